/*
 * Audio media, one file per page under the SOUNDS folder; isDefault is true for every instance,
 * and with no filters of its own matchesFilter is always false.
 */
package slm.pellemex.core.model.media;

import slm.pellemex.core.model.Storage;

public final class SoundMedia extends BaseMedia {
    public final MediaType mediaType;
    public final boolean alwaysPlayable;

    public SoundMedia(Storage paths, String directory, String title) {
        super(paths, directory, title);
        this.mediaType = MediaType.SOUNDS;
        this.alwaysPlayable = true;
    }

    @Override
    public MediaType getMediaType() {
        return this.mediaType;
    }

    @Override
    public boolean isDefault() {
        return this.alwaysPlayable;
    }
}
