/*
 * Routes the events of one download to one of two receivers, chosen by the constructor: a
 * MediaPresenter (kind 0) or a DownloadService (kind 1). For the presenter, progress becomes a
 * percentage for the attached view, success hands the file path to launchLoadMediaFromMemory, and
 * failure is reported to the view as an exception. For the service, every success or failure first
 * removes this requestCode from downloadIndexes. While codes remain and the service is not
 * stopped, a success refreshes the foreground notification and broadcasts progress. Otherwise it
 * broadcasts ACTION_END and cancels the notification. Crashlytics logging happens only when
 * CrashlyticsLogger.logger is set.
 */
package slm.pellemex.presenter;

import androidx.core.app.NotificationCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.landoulsi.common.exception.NoInternetException;

import download.DownloadListener;

import kotlin.jvm.internal.Intrinsics;

import loader.MediaLoadListener;

import logging.AppLog;
import logging.CrashlyticsLogger;

import media.MediaUtil;

import slm.pellemex.core.model.media.BaseMedia;
import slm.pellemex.manager.NotificationHelper;
import slm.pellemex.service.DownloadService;
import slm.pellemex.util.MediaLabelProvider;

public final class MediaDownloadCallback implements DownloadListener {
    // 0: target is a MediaPresenter, 1: target is a DownloadService
    public final int kind;
    /**
     * Each constructor sets kind and target together, so the casts made in the callbacks always
     * match the object stored here.
     */
    public final Object target;
    public final BaseMedia media;
    /**
     * For the presenter this is the page number given to loadMedia. For the service it is the
     * value this file holds in downloadIndexes.
     */
    public final int requestCode;

    public MediaDownloadCallback(final MediaPresenter target, final BaseMedia media, final int requestCode) {
        this.kind = 0;
        this.target = target;
        this.media = media;
        this.requestCode = requestCode;
    }

    /**
     * Service form: requestCode must be the value this download was given in downloadIndexes, or
     * it will never be removed.
     */
    public MediaDownloadCallback(final int requestCode, final BaseMedia media, final DownloadService target) {
        this.kind = 1;
        this.requestCode = requestCode;
        this.target = target;
        this.media = media;
    }

    @Override
    public void onProgress(final long bytesWritten, final long totalBytes) {
        switch (this.kind) {
            default: {
                return;
            }
            case 0: {
                // Skipped when totalBytes is 0, because the percentage below would divide by zero.
                if (totalBytes == 0L) {
                    return;
                }
                // Multiplies before dividing so integer division keeps precision, e.g. 512 of 2048
                // bytes gives 51200 / 2048 = 25.
                final int i = (int)(100L * bytesWritten / totalBytes);
                // A result of 0 is not forwarded: 10 of 2048 bytes gives 1000 / 2048 = 0, and the
                // view hears nothing until 1 percent.
                if (i > 0) {
                    // With no listener attached the percentage is dropped, but the log line below
                    // is still written.
                    final MediaLoadListener listener = (MediaLoadListener) ((MediaPresenter)this.target).view;
                    if (listener != null) {
                        listener.onProgress(i);
                    }
                }
                final String msg = "onProgress, bytesWritten: " + bytesWritten + ", totalBytes: " + totalBytes + ", percent: " + i;
                Intrinsics.checkNotNullParameter(msg, "msg");
                if (CrashlyticsLogger.logger != null) {
                    FirebaseCrashlytics.getInstance().log(msg);
                }
            }
        }
    }

    @Override
    public void onSuccess(final String s) {
        switch (this.kind) {
            default: {
                Intrinsics.checkNotNullParameter(s, "filePath");
                final int startFlags = DownloadService.START_FLAGS;
                AppLog.debug("onSuccess " + this.requestCode, "DownloadService");
                final DownloadService downloadService = (DownloadService)this.target;
                // Removes the entry equal to requestCode, so this file stops counting as pending
                // whichever branch follows.
                downloadService.downloadIndexes.remove(Integer.valueOf(this.requestCode));
                if (!downloadService.downloadIndexes.isEmpty() && !downloadService.isStopped) {
                    // Number of files finished so far, e.g. totalFiles 10 with 3 still pending
                    // gives 7, shown as "7 / 10" and broadcast as 70.0.
                    final int n = downloadService.totalFiles - downloadService.downloadIndexes.size();
                    final int totalFiles = downloadService.totalFiles;
                    final BaseMedia media = this.media;
                    Intrinsics.checkNotNullParameter(media, "media");
                    final NotificationHelper notificationManager = downloadService.notificationManager;
                    // An unset lateinit property throws here rather than failing later on a null
                    // builder.
                    if (notificationManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
                        throw null;
                    }
                    final MediaUtil mediaUtil = downloadService.mediaUtil;
                    if (mediaUtil == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mediaUtil");
                        throw null;
                    }
                    // The title is a string resource with the media's label filled in.
                    final String string = downloadService.getString(2131886169, new Object[] { ((MediaLabelProvider)mediaUtil).getLabel(media) });
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    final NotificationCompat.Builder builder = notificationManager.downloadNotification.getValue();
                    // The builder cuts title and text to 5120 characters.
                    builder.setContentTitle(string);
                    final String progressText = n + " / " + totalFiles;
                    builder.setContentText(progressText);
                    builder.setProgress(totalFiles, n, false);
                    // Posting under the same notification id each time replaces the previous
                    // progress notification.
                    downloadService.startForeground(2108157, builder.build());
                    downloadService.sendBroadcastAction("ACTION_PROGRESS", n * 100.0f / downloadService.totalFiles, "");
                } else {
                    // Reached when this was the last pending file or the service was stopped; both
                    // end with 100 percent.
                    AppLog.debug("timer = " + downloadService.progressTimer, "DownloadService");
                    downloadService.sendBroadcastAction("ACTION_END", 100.0F, "");
                    if (downloadService.notificationManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
                        throw null;
                    }
                    NotificationHelper.cancelDownloadNotification(downloadService);
                }
                break;
            }
            case 0: {
                // The downloaded file is now on disk. The final argument is true here, while
                // loadMediaFromFile passes false for a file that already existed.
                Intrinsics.checkNotNullParameter(s, "filePath");
                if (CrashlyticsLogger.logger != null) {
                    FirebaseCrashlytics.getInstance().log("onSuccess");
                }
                final MediaPresenter mediaPresenter = (MediaPresenter)this.target;
                mediaPresenter.getClass();
                MediaPresenterLoadMediaFromMemoryKt.launchLoadMediaFromMemory(mediaPresenter, this.media, this.requestCode, s, true);
                break;
            }
        }
    }

    @Override
    public void onFailure(final String s, final int n) {
        switch (this.kind) {
            default: {
                // Service failure ends this file's request and cancels the notification; the end
                // is broadcast when it was the last one pending.
                final int startFlags = DownloadService.START_FLAGS;
                final String msg = "onFailure " + this.requestCode;
                Intrinsics.checkNotNullParameter(msg, "msg");
                if (CrashlyticsLogger.logger != null) {
                    FirebaseCrashlytics.getInstance().log(msg);
                }
                final DownloadService downloadService = (DownloadService)this.target;
                downloadService.downloadIndexes.remove(Integer.valueOf(this.requestCode));
                if (downloadService.downloadIndexes.isEmpty()) {
                    downloadService.sendBroadcastAction("ACTION_END", 100.0F, "");
                }
                // The notification is cancelled even when other files are still pending; a later
                // success for those files posts it again through startForeground.
                final NotificationHelper notificationManager = downloadService.notificationManager;
                if (notificationManager != null) {
                    NotificationHelper.cancelDownloadNotification(downloadService);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
                throw null;
            }
            case 0: {
                // This exception is always logged, but the view receives it only when the status
                // code is 4.
                final IllegalStateException ex = new IllegalStateException("onFailure " + s + ", statusCode: " + n);
                if (CrashlyticsLogger.logger != null) {
                    FirebaseCrashlytics.getInstance().recordException(ex);
                }
                // Any status code other than 4 reaches the view as a NoInternetException instead
                // of the detailed exception.
                if (n != 4) {
                    final MediaLoadListener listener = (MediaLoadListener) ((MediaPresenter)this.target).view;
                    if (listener == null) {
                        return;
                    }
                    listener.onLoadFailed((Exception)new NoInternetException());
                }
                else {
                    final MediaLoadListener listener = (MediaLoadListener) ((MediaPresenter)this.target).view;
                    if (listener == null) {
                        return;
                    }
                    listener.onLoadFailed((Exception)ex);
                }
            }
        }
    }
}
