/*
 * A storage path with a flag for whether a permission is needed, compared and hashed by both
 * fields; the constructor rejects a null path.
 */
package slm.pellemex.core.model;

import kotlin.jvm.internal.Intrinsics;

public final class Storage {
  public final String path;
  public final boolean requirePermission;
  public Storage(String path, boolean requirePermission) {
    Intrinsics.checkNotNullParameter(path, "path");
    this.path = path;
    this.requirePermission = requirePermission;
  }
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof Storage)) return false;
    Storage that = (Storage) other;
    if (!Intrinsics.areEqual(path, that.path)) return false;
    if (requirePermission != that.requirePermission) return false;
    return true;
  }
  public int hashCode() {
    // Result is path.hashCode()*31, plus 1231 when the flag is true or 1237 when it is false.
    int result = path.hashCode();
    result = result * 31;
    result = result + Boolean.hashCode(requirePermission);
    return result;
  }
  public String toString() {
    return "Storage(path=" + path + ", requirePermission=" + requirePermission + ")";
  }
}
