/*
 * Page-image media: each page has its own file under the IMAGES folder with that type's extension,
 * and BaseMedia's 604-page count stays in force.
 */
package slm.pellemex.core.model.media;

import kotlin.collections.ArraysKt;

import slm.pellemex.core.model.Storage;

public final class ImageMedia extends BaseMedia {
    public final MediaType mediaType;
    public final boolean tajweed;
    public final String[] filters;
    public final boolean tajweedFlag;

    public ImageMedia(Storage paths, String directory, String title) {
        super(paths, directory, title);
        this.mediaType = MediaType.IMAGES;
        // matchesFilter, and so isRecitation, is true only for these two directory names.
        this.filters = new String[]{"text", "hafs_madina_green"};
        // True only for that exact directory name; isColored and isDefault both return it, so this
        // is the one image set reported as default.
        this.tajweed = ArraysKt.contains(new String[]{"hafs_tajweed_600_900"}, directory);
        this.tajweedFlag = ArraysKt.contains(new String[]{"hafs_tajweed_600_900"}, directory);
    }

    /**
     * Coloured (tajweed) pages keep their black text in night mode.
     */
    public boolean isColored() {
        return this.tajweed;
    }

    @Override
    public MediaType getMediaType() {
        return this.mediaType;
    }

    @Override
    public boolean isDefault() {
        return this.tajweed;
    }

    @Override
    public String[] getFilters() {
        return this.filters;
    }
}
