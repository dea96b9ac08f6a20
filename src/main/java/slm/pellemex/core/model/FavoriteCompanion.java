/*
 * Gives the single FavoriteSerializer instance for encoding and decoding Favorite.
 */
package slm.pellemex.core.model;

import kotlinx.serialization.KSerializer;

public final class FavoriteCompanion {
  public FavoriteCompanion() {
  }
  public final KSerializer serializer() {
    return FavoriteSerializer.INSTANCE;
  }
}
