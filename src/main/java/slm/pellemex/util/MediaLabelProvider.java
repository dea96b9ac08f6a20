/*
 * Supplies display labels and availability checks for media items. Each media type's ordinal picks
 * two string-array resources, one of directory names and one of descriptions, which are read as
 * parallel lists. getLabel finds the item's directory in the names and returns the description at
 * the same index. isAvailable relies on the item's own filter check and adds a file test for
 * translations.
 */
package slm.pellemex.util;

import android.content.Context;

import java.io.File;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import media.MediaUtil;

import slm.pellemex.core.model.media.BaseMedia;
import slm.pellemex.core.model.media.MediaType;

public final class MediaLabelProvider implements MediaUtil {

    public final Context context;

    public MediaLabelProvider(Context context) {
        this.context = context;
    }

    public final List<String> getDescriptions(MediaType mediaType) {
        int i;
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        // Ordinals 0 to 3 each select one array, and any other ordinal throws
        // NoWhenBranchMatchedException, so a new media type needs a branch both here and in
        // getNames.
        int iOrdinal = mediaType.ordinal();
        if (iOrdinal == 0) {
            i = 2130903048;
        } else if (iOrdinal == 1) {
            i = 2130903060;
        } else if (iOrdinal == 2) {
            i = 2130903065;
        } else {
            if (iOrdinal != 3) {
                throw new NoWhenBranchMatchedException();
            }
            i = 2130903058;
        }
        String[] stringArray = this.context.getResources().getStringArray(i);
        Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
        return ArraysKt.asList(stringArray);
    }

    public final List<String> getNames(MediaType mediaType) {
        int i;
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        // For each ordinal this must pick the array that lines up, index for index, with the one
        // getDescriptions picks for the same ordinal.
        int iOrdinal = mediaType.ordinal();
        if (iOrdinal == 0) {
            i = 2130903049;
        } else if (iOrdinal == 1) {
            i = 2130903061;
        } else if (iOrdinal == 2) {
            i = 2130903066;
        } else {
            if (iOrdinal != 3) {
                throw new NoWhenBranchMatchedException();
            }
            i = 2130903059;
        }
        String[] stringArray = this.context.getResources().getStringArray(i);
        Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
        return ArraysKt.asList(stringArray);
    }

    @Override
    public final String getLabel(BaseMedia baseMedia) {
        Intrinsics.checkNotNullParameter(baseMedia, "media");
        // indexOf compares with equals and returns the first match, so a duplicated name always
        // maps to its first entry. Example: a directory at index 2 of the names gives description
        // 2, while a directory absent from the names gives -1 and an empty label.
        int iIndexOf = getNames(baseMedia.getMediaType()).indexOf(baseMedia.directory);
        return iIndexOf >= 0 ? getDescriptions(baseMedia.getMediaType()).get(iIndexOf) : "";
    }

    @Override
    public final boolean isAvailable(BaseMedia baseMedia) {
        boolean zMatchesFilter;
        Intrinsics.checkNotNullParameter(baseMedia, "media");
        boolean zMatchesFilter2 = true;
        // Translations also count as available when their first page file exists
        if (baseMedia.getMediaType() == MediaType.TRANSLATIONS) {
            // The file lookup runs only when the filter check fails, and the path probed is the
            // one for page 0.
            if (!baseMedia.matchesFilter() && !new File(baseMedia.getPagePath(0)).exists()) {
                zMatchesFilter2 = false;
            }
            zMatchesFilter = zMatchesFilter2;
        } else {
            zMatchesFilter = baseMedia.matchesFilter();
        }
        return zMatchesFilter;
    }
}
