// Stand-in for a made-up name of the shrunk build: androidx.appcompat's `AlertController.AlertParams`,
// the settings of an AlertDialogBuilder (list items, their click listener, cancelable).
package dialog;

import android.content.DialogInterface;

public final class AlertParams {
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemClickListener;
    public boolean cancelable = true;
}
