/*
 * Loads media pages for the attached MediaLoadListener, picking one of three sources in loadMedia.
 * Media that matches its own filter loads from assets. Otherwise, when the resolved data path
 * needs no permission, loadMediaFromFile reads the page file if it exists, or downloads it through
 * MediaDownloader with a MediaDownloadCallback that reports back to this presenter. When
 * permission is needed, the load is parked as a MediaLoadRequest in the PermissionRequester under
 * the permission string mapped to code 213. It is then either dispatched at once, if already
 * granted, or requested from the hosting activity.
 */
package slm.pellemex.presenter;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import base.BridgeHolder;

import contract.Config;

import contract.MediaDownloadManager;

import loader.MediaLoadListener;

import storage.FileManager;
import storage.UserPreferences;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

import media.MediaUtil;

import paths.DataPathProvider;

import slm.pellemex.activity.BaseBindingActivity;
import slm.pellemex.core.model.media.BaseMedia;
import slm.pellemex.manager.MediaDownloader;
import slm.pellemex.manager.MediaLoader;
import slm.pellemex.util.PermissionRequester;
import slm.pellemex.util.PermissionTarget;

public final class MediaPresenter extends BridgeHolder<MediaLoadListener> {
    public final DataPathProvider pathProvider;
    public final PermissionRequester permissionManager;
    public final MediaUtil mediaUtil;
    public final MediaDownloadManager downloadScheduler;
    public final UserPreferences settings;
    public final FileManager downloadManager;
    public final MediaLoader cacheManager;

    public MediaPresenter(final Config appConfig, final MediaDownloadManager downloadScheduler, final DataPathProvider pathProvider, final PermissionRequester permissionManager,
                          final MediaUtil mediaUtil, final UserPreferences settings, final FileManager downloadManager, final MediaLoader cacheManager) {
        this.downloadScheduler = downloadScheduler;
        this.pathProvider = pathProvider;
        this.permissionManager = permissionManager;
        this.mediaUtil = mediaUtil;
        this.settings = settings;
        this.downloadManager = downloadManager;
        this.cacheManager = cacheManager;
    }

    public final UserPreferences getUserPreferences() {
        return this.settings;
    }

    /**
     * A page image is loaded like any other media.
     */
    public final void loadPageImage(final BaseMedia media, final int page) {
        loadMedia(media, page);
    }

    /**
     * The listener hears every load until clearLoadListener.
     */
    public final void setLoadListener(final MediaLoadListener listener) {
        attachView(listener);
    }

    public final void clearLoadListener() {
        detachView();
    }

    /**
     * n serves both as the page index and as the request code carried through the download and
     * load callbacks.
     */
    public final void loadMedia(final BaseMedia baseMedia, final int n) {
        Intrinsics.checkNotNullParameter(baseMedia, "media");
        // The path is computed first because all three branches, including the parked request,
        // need it.
        final String pagePath = baseMedia.getPagePath(n);
        if (baseMedia.matchesFilter()) {
            MediaPresenterLoadMediaFromAssetsKt.launchLoadMediaFromAssets(this, baseMedia, n, pagePath);
        }
        else if (!this.pathProvider.resolveDataPaths().requirePermission) {
            this.loadMediaFromFile(baseMedia, n, pagePath);
        }
        else {
            final MediaLoadRequest mediaLoadRequest = new MediaLoadRequest(this, baseMedia, n, pagePath);
            final PermissionRequester permissionManager = this.permissionManager;
            // Code 213 must already be mapped to a permission string; otherwise the load fails
            // fast with IllegalStateException.
            final String s = (String) permissionManager.permissionCodes.get(213);
            if (s == null) {
                throw new IllegalStateException("Permission requestCode not mapped".toString());
            }
            // The request is stored before the grant check, keyed by the permission string, so it
            // waits whether the grant is immediate or arrives later.
            permissionManager.pendingRequests.put(s, mediaLoadRequest);
            final int sdk_INT = Build.VERSION.SDK_INT;
            final String[] array = { s };
            final PermissionTarget listener = permissionManager.listener;
            // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is already
            // held, so the request is dispatched with no prompt.
            if (listener != null && ((BaseBindingActivity)listener).checkSelfPermission(array[0]) == 0) {
                permissionManager.dispatchResult(s, 213);
                return;
            }
            final PermissionTarget listener2 = permissionManager.listener;
            Activity activity;
            // Only an Activity can show the prompt. With any other listener nothing is requested
            // and the load stays parked.
            if (!(listener2 instanceof Activity)) {
                activity = null;
            }
            else {
                activity = (Activity)listener2;
            }
            if (activity != null) {
                final String[] array2 = { s };
                final HashSet<Integer> set = new HashSet<Integer>();
                // An empty permission string is rejected before any request is made.
                if (TextUtils.isEmpty((CharSequence)array2[0])) {
                    throw new IllegalArgumentException("Permission request for permissions "
                            + Arrays.toString(array2) + " must not contain null or empty values");
                }
                // Below API 33, a POST_NOTIFICATIONS request is marked here; with its only
                // permission marked, the size check below returns without prompting.
                if (sdk_INT < 33 && TextUtils.equals((CharSequence)array2[0], (CharSequence)"android.permission.POST_NOTIFICATIONS")) {
                    set.add(0);
                }
                final int size = set.size();
                String[] array3;
                if (size > 0) {
                    array3 = new String[1 - size];
                }
                else {
                    array3 = array2;
                }
                if (size > 0) {
                    if (size == 1) {
                        return;
                    }
                    if (!set.contains(0)) {
                        array3[0] = array2[0];
                    }
                }
                // The user's answer comes back to the activity with request code 213, matching the
                // code used to look up the permission.
                activity.requestPermissions(array2, 213);
            }
        }
    }

    /**
     * requestCode is the page code and s is the page file path from getPagePath.
     */
    public final void loadMediaFromFile(final BaseMedia media, final int requestCode, final String s) {
        this.downloadManager.getClass();
        Intrinsics.checkNotNullParameter(s, "filePath");
        if (new File(s).exists()) {
            MediaPresenterLoadMediaFromMemoryKt.launchLoadMediaFromMemory(this, media, requestCode, s, false);
        }
        else {
            // The downloader is given the page derived by toPage, while the callback keeps the
            // original requestCode for reporting back.
            final int page = media.toPage(requestCode);
            final MediaDownloadCallback mediaDownloadCallback = new MediaDownloadCallback(this, media, requestCode);
            final MediaDownloadManager downloadScheduler = this.downloadScheduler;
            ((MediaDownloader)downloadScheduler).downloadMedia(media, page, mediaDownloadCallback);
        }
    }
}
