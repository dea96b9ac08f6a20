/*
 * Base for dialogs that use user preferences. After the view is created it runs setupViews, sets
 * the title text from getTitleResId, and makes one view dismiss the dialog. userPreferences must
 * be injected before getUserPreferences is called, or that call throws.
 */
package slm.pellemex.fragment;

import android.landoulsi.ui.base.LDialogFragment;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import storage.UserPreferences;

public abstract class PreferencesDialogFragment extends LDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public UserPreferences userPreferences;

    public abstract int getTitleResId();

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        setupViews();
        ((TextView) view.findViewById(2131361813)).setText(getString(getTitleResId()));
        // A click on this view closes the dialog.
        view.findViewById(2131361806).setOnClickListener(v -> dismiss());
    }

    public final UserPreferences getUserPreferences() {
        UserPreferences userPreferences = this.userPreferences;
        if (userPreferences != null) {
            return userPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userPreferences");
        throw null;
    }
}
