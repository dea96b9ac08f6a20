// Stand-in for a made-up name of the shrunk build: androidx.appcompat's `AlertDialog.Builder`, whose
// settings (its `P`, here `params`) are filled in directly. create() hands them on to the real builder.
package dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public final class AlertDialogBuilder {
    public final Object params = new AlertParams();
    private final Context context;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialog create() {
        AlertParams p = (AlertParams) params;
        return new AlertDialog.Builder(context)
                .setItems(p.items, p.itemClickListener)
                .setCancelable(p.cancelable)
                .create();
    }
}
