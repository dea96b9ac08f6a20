package component;

import android.content.Context;

import androidx.fragment.app.Fragment;

import slm.pellemex.QuranApp;

/**
 * Reaches the application's component from any context or fragment.
 */
public final class Components {

    private Components() {
    }

    public static AppComponent of(Context context) {
        // Views and activities pass their own contexts; the component lives on the application.
        return ((QuranApp) context.getApplicationContext()).getAppComponent();
    }

    public static AppComponent of(Fragment fragment) {
        return of(fragment.requireContext());
    }
}
