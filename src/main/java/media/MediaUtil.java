package media;

import java.util.List;

import slm.pellemex.core.model.media.BaseMedia;
import slm.pellemex.core.model.media.MediaType;

/**
 * The media catalogue's labels and availability; its one implementation is MediaLabelProvider.
 */
public interface MediaUtil {
    List<String> getDescriptions(MediaType mediaType);

    List<String> getNames(MediaType mediaType);

    String getLabel(BaseMedia media);

    boolean isAvailable(BaseMedia media);

    default List<String> getMediaNames(MediaType mediaType) {
        return getNames(mediaType);
    }

    default String getMediaName(BaseMedia media) {
        return getLabel(media);
    }

    /** isAvailable, as the media dialog rows call it. */
    default boolean isFileAvailable(BaseMedia media) {
        return isAvailable(media);
    }
}
