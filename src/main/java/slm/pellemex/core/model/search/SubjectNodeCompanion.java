/*
 * Returns the one SubjectNodeSerializer instance that SubjectNode.serializer() hands out.
 */
package slm.pellemex.core.model.search;

import kotlinx.serialization.KSerializer;

public final class SubjectNodeCompanion {
    public final KSerializer serializer() {
        return SubjectNodeSerializer.INSTANCE;
    }
}
