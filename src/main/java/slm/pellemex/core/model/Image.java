/*
 * Wraps a Bitmap in an Object field. Equality, hashing and text all go through that object, so two
 * Images are equal exactly when their data objects compare equal.
 */
package slm.pellemex.core.model;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class Image {
  public final Object data;

  public Image(Bitmap data) {
    this.data = data;
  }

  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof Image)) return false;
    Image that = (Image) other;
    if (!Intrinsics.areEqual(data, that.data)) return false;
    return true;
  }
  public final int hashCode() {
    return data.hashCode();
  }
  public final String toString() {
    return "Image(data=" + data + ")";
  }
}
