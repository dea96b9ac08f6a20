/*
 * Keeps media load requests waiting on a permission, keyed by permission name. When a permission
 * result arrives with the expected request code, the matching load is resumed through its
 * presenter.
 */
package slm.pellemex.util;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import slm.pellemex.presenter.MediaLoadRequest;

public final class PermissionRequester {
    public PermissionTarget listener;
    public final LinkedHashMap<String, MediaLoadRequest> pendingRequests;

    /**
     * Only request code 213 is mapped here, to the storage write permission.
     */
    public final Map<Integer, String> permissionCodes;

    public PermissionRequester() {
        Integer requestCode = 213;
        this.permissionCodes = MapsKt.mapOf(new Pair<>(requestCode, "android.permission.WRITE_EXTERNAL_STORAGE"));
        this.pendingRequests = new LinkedHashMap<>();
    }

    /**
     * Nothing happens when no request is pending for the permission or the code is not 213, and in
     * every case the request stays in the map.
     */
    public final void dispatchResult(String str, int i) {
        MediaLoadRequest mediaLoadRequest = this.pendingRequests.get(str);
        if (mediaLoadRequest != null) {
            Intrinsics.checkNotNullParameter(str, "permission");
            if (i == 213) {
                mediaLoadRequest.presenter.loadMediaFromFile(mediaLoadRequest.media, mediaLoadRequest.requestCode, mediaLoadRequest.filePath);
            }
        }
    }
}
