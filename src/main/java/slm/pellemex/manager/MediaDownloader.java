/*
 * Resolves a media item to a local file path for the caller. If the file is already present, the
 * path is reported at once. Otherwise the file is fetched from a configurable base URL into that
 * same path through the download use case. Without a network the listener gets an error, so every
 * outcome reaches the caller only through the DownloadListener.
 */
package slm.pellemex.manager;

import android.content.Context;
import android.landoulsi.util.LNetworkUtil;

import contract.MediaDownloadManager;
import storage.UserPreferences;

import download.DownloadListener;
import download.DownloadRequest;
import download.DownloadUseCaseProvider;

import logging.CrashlyticsLogger;

import media.MediaUtil;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import slm.pellemex.core.model.media.BaseMedia;
import slm.pellemex.usecase.DirectDownloadUseCase;
import slm.pellemex.util.MediaLabelProvider;

public final class MediaDownloader implements MediaDownloadManager {
    /** The preference key of the download server's base URL. */
    public static final String KEY_DOWNLOAD_URL = "KEY_DOWNLOAD_URL";

    public final Context context;
    public final UserPreferences userPreferences;
    public final MediaUtil mediaUtil;
    public final DownloadUseCaseProvider downloadUseCase;

    public MediaDownloader(
            Context context,
            UserPreferences userPreferences,
            MediaUtil mediaUtil,
            DownloadUseCaseProvider downloadUseCase) {

        this.context = context;
        this.userPreferences = userPreferences;
        this.mediaUtil = mediaUtil;
        this.downloadUseCase = downloadUseCase;
    }

    /**
     * doubleRangeBars picks both the remote file name and the local save path, so a downloaded
     * file lands exactly where getFullPath points on the next call.
     */
    public final void downloadMedia(BaseMedia media, int doubleRangeBars, DownloadListener onDownloadFinished) {
        // The injected MediaUtil must be a MediaLabelProvider, or this cast throws
        // ClassCastException.
        MediaLabelProvider mediaUtilInst = (MediaLabelProvider) mediaUtil;
        if (mediaUtilInst.isAvailable(media)) {
            onDownloadFinished.onSuccess(media.getFullPath(doubleRangeBars));
        } else {
            Context context = this.context;
            if (LNetworkUtil.isNetworkAvailable(context)) {
                String rootUrl = "https://data.example/pellemex/quran_data/";
                // The server's base URL is a setting whose default is the one above.
                rootUrl = userPreferences.store.get(rootUrl, KEY_DOWNLOAD_URL);
                // The file name is appended with no separator, so a custom base URL must end with
                // '/' as the default does.
                String stringPlus = rootUrl + media.getFileName(doubleRangeBars);
                String savePath = media.getFullPath(doubleRangeBars);
                String msg = "downloadFile url = " + stringPlus;
                if (CrashlyticsLogger.logger != null) {
                    FirebaseCrashlytics.getInstance().log(msg);
                }
                // The use case must likewise be a DirectDownloadUseCase. The listener is handed
                // on, so success or failure of the download is reported by the queue, not here.
                DirectDownloadUseCase downloadUseCaseInst = (DirectDownloadUseCase) downloadUseCase;
                downloadUseCaseInst.enqueueRequest(new DownloadRequest(stringPlus, savePath), onDownloadFinished);
            } else {
                // No network connection
                int errorCode = 4;
                onDownloadFinished.onError(null, errorCode);
            }
        }
    }
}
