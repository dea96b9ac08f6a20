/*
 * Translation media where each translation is one file: getFileName drops the page and yields
 * folder, directory and extension, isSingleFile (and so isDirectDownload) is true, and getRootPath
 * is the shared translations folder. isDefault holds for every instance, and only en_ahmedali
 * matches the filter.
 */
package slm.pellemex.core.model.media;

import kotlin.jvm.internal.Intrinsics;

import slm.pellemex.core.model.Storage;

public final class TranslationMedia extends GroupedMedia {
    public final MediaType mediaType;
    public final boolean available;
    public final String[] filters;
    public final String rootPath;
    public final boolean enabled;

    public TranslationMedia(Storage paths, String directory, String title) {
        super(paths, directory, title);
        Intrinsics.checkNotNullParameter(directory, "directory");
        this.mediaType = MediaType.TRANSLATIONS;
        this.available = true;
        this.filters = new String[]{"en_ahmedali"};
        this.enabled = true;
        String parent = this.mediaType.getParent();
        // Reading basePath here forces its lazy value during construction, and the folder built
        // from it is fixed in rootPath for the object's life.
        this.rootPath = util.CrashlyticsLogger.concat(((Storage) this.basePath.getValue()).path, parent);
    }

    @Override
    public MediaType getMediaType() {
        return this.mediaType;
    }

    @Override
    public boolean isDefault() {
        return this.available;
    }

    @Override
    public boolean isSingleFile() {
        return this.enabled;
    }

    @Override
    public String getRootPath() {
        return this.rootPath;
    }

    @Override
    public String[] getFilters() {
        return this.filters;
    }

    @Override
    public String getFileName(int page) {
        String parent = this.mediaType.getParent();
        String extension = this.mediaType.getExtension();
        return parent + this.directory + extension;
    }
}
