/*
 * A single click-listener class that serves several buttons of a download row, with each
 * instance's action fixed when it is constructed.
 */
package slm.pellemex.widget.row;

import android.view.View;

public final class DownloadRowClickListener implements View.OnClickListener {
    public final int actionIndex;
    public final DownloadRowView row;

    public DownloadRowClickListener(DownloadRowView downloadRowView, int i) {
        this.actionIndex = i;
        this.row = downloadRowView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionIndex;
        DownloadRowView downloadRowView = this.row;
        // Index 0 downloads and 1 opens; every other index, such as 2 or -1, deletes.
        switch (i) {
            case 0:
                DownloadRowView.handleDownloadClick(downloadRowView, view);
                break;
            case 1:
                DownloadRowView.handleOpenClick(downloadRowView, view);
                break;
            default:
                DownloadRowView.handleDeleteClick(downloadRowView, view);
                break;
        }
    }
}
