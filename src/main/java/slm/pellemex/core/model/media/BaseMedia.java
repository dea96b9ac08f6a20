package slm.pellemex.core.model.media;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import slm.pellemex.core.model.Storage;

/**
 * Equality and hash use only the directory and the exact class, so two media of different types
 * with the same directory are not equal.
 */
public abstract class BaseMedia {
    public final Storage paths;
    public final String directory;
    public final String title;
    public boolean downloaded;
    public final Lazy<Storage> basePath;
    public final int pageCount;

    public BaseMedia(Storage paths, String directory, String title) {
        Intrinsics.checkNotNullParameter(directory, "directory");
        this.paths = paths;
        this.directory = directory;
        this.title = title;
        this.basePath = kotlin.LazyKt.lazy(new BaseMediaBasePath() {
            @Override
            public Storage getPaths() {
                return BaseMedia.this.paths;
            }

            @Override
            protected boolean matchesFilter() {
                return BaseMedia.this.matchesFilter();
            }
        });
        // Default page count. GroupedMedia overrides getPageCount to report 60 instead.
        this.pageCount = 604;
    }

    public abstract MediaType getMediaType();

    public abstract boolean isDefault();

    public int getPageCount() {
        return this.pageCount;
    }

    /** The number of files of a whole download (DownloadService), numbered from 1. */
    public final int totalFiles() {
        return getPageCount();
    }

    /** The media's folder (for a translation, the folder of all translations). */
    public final String getPath() {
        return getRootPath();
    }

    /** The media's type, as the dialog rows name it. */
    public final MediaType getType() {
        return getMediaType();
    }

    /** The flag the media dialog marks its chosen row with. */
    public final boolean isDownloaded() {
        return downloaded;
    }

    /**
     * Whether the media ships with the app (matchesFilter): the dialog rows show it as always
     * there and never offer to delete it.
     */
    public final boolean isRecitation() {
        return matchesFilter();
    }

    /** Where the download of file i is saved. */
    public final String filePath(int i) {
        return getFullPath(i);
    }

    /**
     * Null means there is no filter list, and matchesFilter then returns false.
     */
    public String[] getFilters() {
        return null;
    }

    public int toPage(int page) {
        return page;
    }

    public String getRootPath() {
        String parent = getMediaType().getParent();
        return ((Storage) this.basePath.getValue()).path + parent + this.directory;
    }

    /**
     * Example: IMAGES with directory hafs_madina_green and page 3 gives
     * "images/hafs_madina_green/3.qur".
     */
    public String getFileName(int page) {
        String parent = getMediaType().getParent();
        String extension = getMediaType().getExtension();
        return parent + this.directory + "/" + page + extension;
    }

    public String getRelativePath(int page) {
        return getFileName(page);
    }

    /**
     * Goes through getRelativePath, which subclasses can remap (TafsirMedia maps a page to its
     * group). getFullPath below always uses the raw file name of a number already mapped.
     */
    public final String getPagePath(int page) {
        return util.CrashlyticsLogger.concat(((Storage) this.basePath.getValue()).path, getRelativePath(page));
    }

    public final String getFullPath(int page) {
        return util.CrashlyticsLogger.concat(((Storage) this.basePath.getValue()).path, getFileName(page));
    }

    public final boolean matchesFilter() {
        if (getFilters() != null) {
            String[] filters = getFilters();
            Intrinsics.checkNotNull(filters);
            if (ArraysKt.contains(filters, this.directory)) return true;
        }
        return false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BaseMedia other = (BaseMedia) o;
        return Intrinsics.areEqual(this.directory, other.directory);
    }

    @Override
    public final int hashCode() {
        return this.directory.hashCode();
    }

    @Override
    public final String toString() {
        return "Media{title='" + this.title + "', directory='" + this.directory + "'}";
    }
}
