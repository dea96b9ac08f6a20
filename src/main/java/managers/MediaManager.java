package managers;

import java.util.ArrayList;
import java.util.List;

import slm.pellemex.core.model.Storage;
import slm.pellemex.core.model.media.BaseMedia;
import slm.pellemex.core.model.media.ImageMedia;
import slm.pellemex.core.model.media.MediaType;
import slm.pellemex.core.model.media.SoundMedia;
import slm.pellemex.core.model.media.TafsirMedia;
import slm.pellemex.core.model.media.TranslationMedia;
import slm.pellemex.provider.DataPathProviderImpl;
import slm.pellemex.util.MediaLabelProvider;

/**
 * The media catalogue: the media of each type that the app knows, from the names and descriptions
 * in its resources, stored under the data folder.
 */
public final class MediaManager {

    public final MediaLabelProvider mediaUtil;
    public final DataPathProviderImpl dataPathProvider;

    public MediaManager(MediaLabelProvider mediaUtil, DataPathProviderImpl dataPathProvider) {
        this.mediaUtil = mediaUtil;
        this.dataPathProvider = dataPathProvider;
    }

    /**
     * One media per name of the type, in the order of the names; the description is its title.
     */
    public List<BaseMedia> getMedias(MediaType type) {
        Storage storage = dataPathProvider.resolveDataPaths();
        List<String> names = mediaUtil.getNames(type);
        List<String> titles = mediaUtil.getDescriptions(type);
        List<BaseMedia> medias = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            String name = names.get(i);
            String title = i < titles.size() ? titles.get(i) : "";
            switch (type) {
                case IMAGES:
                    medias.add(new ImageMedia(storage, name, title));
                    break;
                case TAFSERS:
                    medias.add(new TafsirMedia(storage, name, title));
                    break;
                case TRANSLATIONS:
                    medias.add(new TranslationMedia(storage, name, title));
                    break;
                default:
                    medias.add(new SoundMedia(storage, name, title));
                    break;
            }
        }
        return medias;
    }

    public List<BaseMedia> findMedia(MediaType type) {
        return getMedias(type);
    }
}
