/*
 * Handles dialog clicks for two kinds of row, chosen by an action code, and casts the
 * constructor's untyped arguments to what each branch needs. Code 0 reads them as a download row,
 * a context, the download fragment and a title. That branch deletes the row's downloaded files and
 * shows a toast. Any other code passes them as a setting row, a dialog, a list preference and a
 * string array to SettingRow.onDialogItemClick, together with the click.
 */
package slm.pellemex.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.landoulsi.ui.widget.ListRow;

import java.io.File;
import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.SimpleDialog;
import choice.ListPreference;
import slm.pellemex.core.model.media.BaseMedia;
import slm.pellemex.core.model.media.GroupedMedia;
import slm.pellemex.util.ExtensionsKt;
import slm.pellemex.widget.row.DownloadRowView;
import slm.pellemex.widget.row.SettingRow;

public final class MultiActionListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ListRow row;
    /**
     * primary, secondary and payload have no fixed type; their meaning depends on action, and a
     * wrong pairing fails with ClassCastException in onClick.
     */
    public final Object primary;
    public final Object secondary;
    public final Serializable payload;

    public MultiActionListener(ListRow row, Object primary, Object secondary, Serializable payload, int action) {
        this.action = action;
        this.row = row;
        this.primary = primary;
        this.secondary = secondary;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.action;
        Serializable payload = this.payload;
        Object secondary = this.secondary;
        Object primary = this.primary;
        ListRow row = this.row;
        switch (action) {
            case 0:
                {
                    ListRow view = (DownloadRowView) row;
                    Context context = (Context) primary;
                    MediaDownloadFragment fragment = (MediaDownloadFragment) secondary;
                    String title = (String) payload;
                    int defaultValue = MediaDownloadFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(view, "$view");
                    Intrinsics.checkNotNullParameter(context, "$context");
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // This path is scanned only when it is a directory and the media is not
                    // single-file.
                    File file = new File(((BaseMedia) view.getData()).getPath());
                    BaseMedia media = (BaseMedia) view.getData();
                    // A single-file media (a translation) shares its root folder with the others,
                    // so only its own file is deleted.
                    if (media instanceof GroupedMedia && ((GroupedMedia) media).isSingleFile()) {
                        new File(media.getPagePath(0)).delete();
                    } else
                    if (file.isDirectory()) {
                        String[] names = file.list();
                        if (names != null) {
                            int length = names.length;
                            for (int index = 0; index < length; index++) {
                                new File(file, names[index]).delete();
                            }
                        }
                    }
                    // The toast names the title whatever the delete calls returned.
                    Object[] args = {title};
                    String string = fragment.getString(2131886160, args);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ExtensionsKt.showShortToast(context, string);
                    return;
                }
            default:
                // Every action other than 0 comes here.
                SettingRow.onDialogItemClick((SettingRow) row, (SimpleDialog) primary, (ListPreference) secondary, (String[]) payload, dialog, which);
                return;
        }
    }
}
