/*
 * Passes download events on to MediaDownloadFragment. A failure or a success shows a short toast
 * and refreshes the fragment's state, and progress is turned into a whole percentage for
 * updateProgress. A success also writes the file path to the Crashlytics log when the logger is
 * set.
 */
package slm.pellemex.fragment;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import download.DownloadListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import logging.CrashlyticsLogger;
import slm.pellemex.util.ExtensionsKt;

public final class DownloadCallback implements DownloadListener {
    public final MediaDownloadFragment fragment;
    public final Context context;

    public DownloadCallback(MediaDownloadFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onFailure(String message, int code) {
        int defaultValue = MediaDownloadFragment.DEFAULT_VALUE;
        MediaDownloadFragment mediaDownloadFragment = this.fragment;
        // A null message skips the toast but still refreshes the state.
        if (message != null) {
            ExtensionsKt.showShortToast(mediaDownloadFragment.getContext(), message);
        }
        mediaDownloadFragment.refreshState("onDownloadFailure");
    }

    @Override
    public final void onSuccess(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        MediaDownloadFragment mediaDownloadFragment = this.fragment;
        String string = mediaDownloadFragment.getString(2131886109);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        ExtensionsKt.showShortToast(this.context, string);
        Intrinsics.checkNotNullExpressionValue(mediaDownloadFragment.TAG, "TAG");
        String logMessage = "filePath = ".concat(filePath);
        Intrinsics.checkNotNullParameter(logMessage, "msg");
        // Sends the path to Crashlytics only once CrashlyticsLogger.logger has been set.
        if (CrashlyticsLogger.logger != null) {
            FirebaseCrashlytics.getInstance().log(logMessage);
        }
        mediaDownloadFragment.refreshState("onDownloadSuccess");
    }

    @Override
    public final void onProgress(long downloaded, long total) {
        // A total of 0 would divide by zero, so progress is not reported until the size is known.
        // The long division truncates before the cast: 50 of 200 gives 25, 1 of 3 gives 33, and
        // the float never carries a fraction.
        if (total != 0L) {
            float progress = (int) (100 * downloaded / total);
            MediaDownloadFragment.updateProgress(this.fragment, progress);
        }
    }

    /**
     * Delegates to the fragment's static retryAction.
     */
    public final void retry() {
        MediaDownloadFragment.retryAction(this.fragment);
    }
}
