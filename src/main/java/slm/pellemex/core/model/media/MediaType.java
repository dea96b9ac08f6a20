package slm.pellemex.core.model.media;

import app.heartbeat.AppServices;

/**
 * Parents end in "/" because BaseMedia appends the directory directly, and extensions include
 * their leading dot.
 */
public enum MediaType {
    IMAGES("images/", ".qur"),
    TAFSERS("tafsers/", ".tsr"),
    TRANSLATIONS("translations/", ".txt"),
    SOUNDS("sounds_new/", ".mp3");

    private final String parent;
    private final String extension;
    public static final AppServices NONE = new AppServices(0, 0);

    MediaType(String parent, String extension) {
        this.parent = parent;
        this.extension = extension;
    }

    public final String getExtension() {
        return extension;
    }

    public final String getParent() {
        return parent;
    }

    /**
     * The key of the media's preference setting and download entry, which is its parent folder,
     * e.g. "tafsers/".
     */
    public final String getKey() {
        return parent;
    }

    /** The type whose key is key, or null. */
    public static MediaType findMediaType(String key) {
        return AppServices.findMediaType(key);
    }
}
