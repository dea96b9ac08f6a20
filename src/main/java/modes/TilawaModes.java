package modes;

import slm.pellemex.core.model.TilawaMode;

/** The recitation modes' lookup by key, under the name the reader's repeat button uses. */
public final class TilawaModes {
    private TilawaModes() {
    }

    public static TilawaMode fromValue(int key) {
        return TilawaMode.fromValue(key);
    }
}
