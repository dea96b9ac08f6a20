/*
 * Routes clicks from MediaDownloadFragment's views by an action code fixed at construction, so one
 * class serves several buttons. Code 0 stops the download service and drops pending listeners.
 * Code 1 opens the system Wi-Fi settings, and code 2 starts a download. Any other code shows the
 * fragment's media dialog.
 */
package slm.pellemex.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import contract.MediaDownloadManager;
import slm.pellemex.manager.MediaDownloader;
import slm.pellemex.service.DownloadService;
import slm.pellemex.usecase.DirectDownloadUseCase;

public final class DownloadActionListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; any value other than 0, 1 or 2 falls to the dialog branch.
     */
    public final int action;
    public final MediaDownloadFragment fragment;

    public DownloadActionListener(MediaDownloadFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        int action = this.action;
        MediaDownloadFragment fragment = this.fragment;
        switch (action) {
            case 0:
                {
                    int defaultValue = MediaDownloadFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Stops DownloadService with an explicit intent. It then clears the use case's
                    // pending listeners and refreshes the fragment's state, tagged stopDownload.
                    fragment.getContext().stopService(new Intent(fragment.getContext(), DownloadService.class));
                    MediaDownloadManager mediaDownloadManager = fragment.mediaDownloadManager;
                    if (mediaDownloadManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mediaDownloadManager");
                        throw null;
                    }
                    ((MediaDownloader) mediaDownloadManager).downloadUseCase.getPendingListeners().clear();
                    fragment.refreshState("stopDownload");
                    return;
                }
            case 1:
                {
                    int defaultValue = MediaDownloadFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    return;
                }
            case 2:
                {
                    int defaultValue = MediaDownloadFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.startDownload();
                    return;
                }
            default:
                {
                    int defaultValue = MediaDownloadFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Throws if the fragment has not yet created its dialog.
                    Dialog dialog = fragment.mediaDialog;
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                    dialog.show();
                    return;
                }
        }
    }
}
