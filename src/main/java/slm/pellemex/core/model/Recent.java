/*
 * A visited page and line with the time of the visit, compared and hashed over all three fields.
 * The app constructor stamps the current time. The seenMask constructor, fed by RecentSerializer,
 * requires page and fills an absent line with 0 and an absent stamp with the time of decoding.
 */
package slm.pellemex.core.model;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class Recent extends PageEntity {
  public static final RecentCompanion Companion = new RecentCompanion();
  public final int page;
  public final int line;
  public final long dateMillis;

  public Recent(int page, int line) {
    super(0);
    this.page = page;
    this.line = line;
    // Because the stamp is part of equals, two visits to the same page and line in different
    // milliseconds are unequal.
    this.dateMillis = System.currentTimeMillis();
  }

  // Used by the serializer: seenMask has one bit per decoded field, only page is required.
  public Recent(int seenMask, int page, int line, long dateMillis) {
    super();
    if (1 != (seenMask & 1)) {
      PluginExceptionsKt.throwMissingFieldException(seenMask, 1, RecentSerializer.descriptor);
      throw null;
    }
    this.page = page;
    if ((seenMask & 2) == 0) {
      this.line = 0;
    } else {
      this.line = line;
    }
    if ((seenMask & 4) == 0) {
      this.dateMillis = System.currentTimeMillis();
    } else {
      this.dateMillis = dateMillis;
    }
  }

  @Override
  public int getPage() {
    return page;
  }
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof Recent)) return false;
    Recent that = (Recent) other;
    if (page != that.page) return false;
    if (line != that.line) return false;
    if (dateMillis != that.dateMillis) return false;
    return true;
  }
  public int hashCode() {
    int pageHash = Integer.hashCode(page) * 31;
    int result = (Integer.hashCode(line) + pageHash) * 31;
    result = Long.hashCode(dateMillis) + result;
    return result;
  }
  public String toString() {
    return "Recent(page=" + page + ", line=" + line + ", dateMillis=" + dateMillis + ")";
  }
}
