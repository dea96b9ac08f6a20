/*
 * A single click-listener class that serves a favorite row's buttons, with each instance's action
 * fixed when it is constructed.
 */
package slm.pellemex.widget.row;

import android.view.View;

public final class FavoriteRowClickListener implements View.OnClickListener {
    public final int actionIndex;
    public final FavoriteRowView row;

    public FavoriteRowClickListener(FavoriteRowView favoriteRowView, int i) {
        this.actionIndex = i;
        this.row = favoriteRowView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionIndex;
        FavoriteRowView favoriteRowView = this.row;
        // Index 0 deletes, and every other index opens.
        switch (i) {
            case 0:
                FavoriteRowView.onDeleteButtonClick(favoriteRowView, view);
                break;
            default:
                FavoriteRowView.onOpenClick(favoriteRowView, view);
                break;
        }
    }
}
