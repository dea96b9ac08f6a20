// Stand-in for the minified name `compat.AlertParams` of the shrunk build: appcompat's
// AlertController.AlertParams, the fields of an AlertDialogBuilder.
package compat;

import android.content.Context;
import android.content.DialogInterface;

public class AlertParams {
    public final Context context;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemClickListener;
    public boolean cancelable = true;

    public AlertParams(Context context) {
        this.context = context;
    }
}
