/*
 * Gives the single RecentSerializer instance for encoding and decoding Recent.
 */
package slm.pellemex.core.model;

import kotlinx.serialization.KSerializer;

public final class RecentCompanion {
  public RecentCompanion() {
  }
  public final KSerializer serializer() {
    return RecentSerializer.INSTANCE;
  }
}
