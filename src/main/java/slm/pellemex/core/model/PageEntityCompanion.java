/*
 * Returns PageEntity's lazily built serializer; the first call creates it, later calls reuse it.
 */
package slm.pellemex.core.model;

import kotlinx.serialization.KSerializer;

public final class PageEntityCompanion {
  public PageEntityCompanion() {
  }
  public final KSerializer serializer() {
    return (KSerializer) PageEntity._serializer.getValue();
  }
}
