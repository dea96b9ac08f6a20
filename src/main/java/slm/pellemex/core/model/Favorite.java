/*
 * A saved bookmark: a page, a required name and a line that defaults to 0, with equality and
 * hashing over all three fields. The app builds one with the (page, line, name) constructor.
 * FavoriteSerializer feeds decoded fields to the seenMask constructor, which rejects input lacking
 * page or name. copy$default builds a changed copy, keeping the receiver fields picked by a bit
 * mask.
 */
package slm.pellemex.core.model;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class Favorite extends PageEntity {
  public static final FavoriteCompanion Companion = new FavoriteCompanion();
  public final int page;
  public final String name;
  public final int line;

  // Used by the serializer: seenMask has one bit per decoded field, page and name are required.
  public Favorite(int seenMask, int page, String name, int line) {
    super();
    // Bits 1 and 2 stand for page and name, so mask 5 (page and line only) fails here, and
    // throwMissingFieldException throws, naming the absent field.
    if (3 != (seenMask & 3)) {
      PluginExceptionsKt.throwMissingFieldException(seenMask, 3, FavoriteSerializer.descriptor);
      throw null;
    }
    this.page = page;
    this.name = name;
    if ((seenMask & 4) == 0) {
      this.line = 0;
    } else {
      this.line = line;
    }
  }

  public Favorite(int page, int line, String name) {
    super(0);
    this.page = page;
    this.name = name;
    this.line = line;
  }

  @Override
  public int getPage() {
    return page;
  }
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof Favorite)) return false;
    Favorite that = (Favorite) other;
    if (page != that.page) return false;
    if (!Intrinsics.areEqual(name, that.name)) return false;
    if (line != that.line) return false;
    return true;
  }
  public int hashCode() {
    int pageHash = Integer.hashCode(page) * 31;
    int result = (name.hashCode() + pageHash) * 31;
    result = Integer.hashCode(line) + result;
    return result;
  }
  public String toString() {
    return "Favorite(page=" + page + ", name=" + name + ", line=" + line + ")";
  }

  // Each set bit of mask0 keeps the receiver's value for that field instead of the argument.
  public static Favorite copy$default(Favorite receiver, int page, String name, int line, int mask0) {
    // Example: mask0 4 takes the given page and name but keeps the receiver's line.
    if ((mask0 & 1) != 0) {
      page = receiver.page;
    }
    if ((mask0 & 2) != 0) {
      name = receiver.name;
    }
    int newLine = (mask0 & 4) != 0 ? receiver.line : line;
    Intrinsics.checkNotNullParameter(name, "name");
    return new Favorite(page, newLine, name);
  }
}
