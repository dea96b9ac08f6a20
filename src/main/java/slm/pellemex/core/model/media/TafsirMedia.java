/*
 * Tafsir media kept as 60 group files. getRelativePath, and so getPagePath, turns a plain page
 * number into its group number through toPage and MushafPages.HIZB_START_PAGES. Only the moyassar
 * directory is default and matches the filter.
 */
package slm.pellemex.core.model.media;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import quran.MushafPages;
import slm.pellemex.core.model.Storage;

public final class TafsirMedia extends GroupedMedia {
    public final MediaType mediaType;
    public final boolean matchesDirectory;
    public final String[] filters;
    public final boolean enabled;

    public TafsirMedia(Storage paths, String directory, String title) {
        super(paths, directory, title);
        Intrinsics.checkNotNullParameter(directory, "directory");
        this.mediaType = MediaType.TAFSERS;
        this.matchesDirectory = ArraysKt.contains(new String[]{"moyassar"}, directory);
        this.filters = new String[]{"moyassar"};
        this.enabled = true;
    }

    @Override
    public MediaType getMediaType() {
        return this.mediaType;
    }

    @Override
    public boolean isDefault() {
        return this.matchesDirectory;
    }

    @Override
    public String[] getFilters() {
        return this.filters;
    }

    // 1-based number of the group (out of 60) whose start page is the last one not after the given page
    @Override
    public int toPage(int page) {
        int value = 0;
        // Worked trace: if HIZB_START_PAGES[2] <= page < HIZB_START_PAGES[3], the loop sets value
        // 2, breaks at i=3 with value 2, and the method returns group 3. A page of zero or below
        // returns 1, and a page past the last start returns 60.
        if (page > 0) {
            for (int i = 0; i < 60; i++) {
                if (MushafPages.HIZB_START_PAGES[i] > page) {
                    value = i - 1;
                    break;
                }
                value = i;
            }
        }
        return value + 1;
    }

    @Override
    public String getRelativePath(int page) {
        String parent = this.mediaType.getParent();
        int mPage = toPage(page);
        String extension = this.mediaType.getExtension();
        return parent + this.directory + "/" + mPage + extension;
    }
}
