package slm.pellemex.core.model.media;

import kotlin.collections.h_2;
import kotlin.collections.r_2;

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
    public final Lazy basePath;
    public final int pageCount;

    public BaseMedia(Storage paths, String directory, String title) {
        r_2.k(directory, "directory");
        this.paths = paths;
        this.directory = directory;
        this.title = title;
        this.basePath = kotlin.LazyKt.lazy(new BaseMediaBasePath(this));
        // Default page count. GroupedMedia overrides getPageCount to report 60 instead.
        this.pageCount = 604;
    }

    public abstract MediaType getMediaType();

    public abstract boolean isDefault();

    public int getPageCount() {
        return this.pageCount;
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
     * The path of a file number the caller has already mapped (the download passes toPage(page),
     * the group for tafsir), so it uses the raw file name, like the download URL.
     */
    public final String getFullPath(int page) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(((Storage) this.basePath.getValue()).path, getFileName(page));
    }

    /**
     * The file that holds a page: goes through getRelativePath, which subclasses can remap
     * (TafsirMedia maps a page to its group file).
     */
    public final String getPagePath(int page) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(((Storage) this.basePath.getValue()).path, getRelativePath(page));
    }

    public final boolean matchesFilter() {
        if (getFilters() != null) {
            String[] filters = getFilters();
            r_2.h(filters);
            if (h_2.N(filters, this.directory)) return true;
        }
        return false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BaseMedia other = (BaseMedia) o;
        return r_2.f(this.directory, other.directory);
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
