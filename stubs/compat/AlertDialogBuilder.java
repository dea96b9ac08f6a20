// Stand-in for the minified name `compat.AlertDialogBuilder` of the shrunk build: appcompat's
// AlertDialog.Builder, whose parameters (`params`, the builder's P) the app sets as fields; create()
// hands them on to the real builder.
package compat;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class AlertDialogBuilder extends AlertDialog.Builder {
    public final AlertParams params;

    public AlertDialogBuilder(Context context) {
        super(context);
        params = new AlertParams(context);
    }

    @Override
    public AlertDialog create() {
        if (params.message != null) {
            setMessage(params.message);
        }
        if (params.positiveButtonText != null) {
            setPositiveButton(params.positiveButtonText, params.positiveButtonListener);
        }
        if (params.items != null) {
            setItems(params.items, params.itemClickListener);
        }
        setCancelable(params.cancelable);
        return super.create();
    }
}
