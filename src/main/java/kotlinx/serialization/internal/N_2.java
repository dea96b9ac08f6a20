package kotlinx.serialization.internal;

import android.content.Context;

import androidx.fragment.app.Fragment;

import component.AppComponent;
import kotlinx.serialization.descriptors.SerialDescriptor;
import repository.KeyValueRepository;
import slm.pellemex.QuranApp;
import slm.pellemex.persistance.KeyValueRepositorySharedPreferences;

/**
 * Reaches the application's component from any context or fragment, and the preferences store
 * before the component exists. r is kotlinx's missing-field check.
 */
public final class N_2 {

    private N_2() {
    }

    public static AppComponent g(Context context) {
        // Views and activities pass their own contexts; the component lives on the application.
        return ((QuranApp) context.getApplicationContext()).getAppComponent();
    }

    public static AppComponent h(Fragment fragment) {
        return g(fragment.requireContext());
    }

    /**
     * Used by QuranApp.attachBaseContext, before onCreate has built the component.
     */
    public static KeyValueRepository m(Context context) {
        return new KeyValueRepositorySharedPreferences(context);
    }

    public static void r(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
