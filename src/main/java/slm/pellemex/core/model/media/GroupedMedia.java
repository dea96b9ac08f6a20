/*
 * Base for media kept as 60 group files rather than one file per page: getPageCount, and with it
 * totalFiles, reports groupSize instead of BaseMedia's 604, and a subclass may declare the whole
 * media one single file.
 */
package slm.pellemex.core.model.media;

import kotlin.jvm.internal.Intrinsics;

import slm.pellemex.core.model.Storage;

public abstract class GroupedMedia extends BaseMedia {
    public final int groupSize;

    public GroupedMedia(Storage paths, String directory, String title) {
        super(paths, directory, title);
        Intrinsics.checkNotNullParameter(directory, "directory");
        this.groupSize = 60;
    }

    @Override
    public final int getPageCount() {
        return this.groupSize;
    }

    public boolean isSingleFile() {
        return false;
    }

    /** One file, downloaded directly rather than by DownloadService. */
    public final boolean isDirectDownload() {
        return isSingleFile();
    }
}
