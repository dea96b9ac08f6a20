package slm.pellemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;

import java.io.FileNotFoundException;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import slm.pellemex.activity.MainActivity;

/** The application's start; the device speaks French, so each language seen is the stored one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class QuranAppTest {

    @Test
    public void startAppliesTheStoredLanguage() {
        QuranApp app = (QuranApp) RuntimeEnvironment.getApplication();
        // Nothing stored yet: the settings' default, Arabic
        assertEquals("ar", Locale.getDefault().getLanguage());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("\u0627\u0644\u0635\u0641\u062d\u0629", activity.getString(R.string.lblPage));

        // A language stored later is applied again when the configuration changes
        app.getAppComponent().userPreferencesProvider.get().store.put("en", "KEY_APP_LANGUAGE");
        app.onConfigurationChanged(new Configuration(app.getResources().getConfiguration()));
        assertEquals("en", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void startWithoutKeyAssetRecordsTheFailureAndGoesOn() {
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").stream()
                .anyMatch(log -> log.throwable instanceof FileNotFoundException));
    }
}
