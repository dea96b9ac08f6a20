/*
 * Starts the application and MainActivity under Robolectric, lets queued main-thread work run,
 * then draws the activity window and any dialog still showing into one bitmap. The bitmap is saved
 * as target/screen.png. The order matters: the activity must be set up and the looper idled before
 * drawing, and the dialog is drawn last so it lies on top.
 */
package slm.pellemex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import slm.pellemex.activity.MainActivity;

/**
 * The start command (README): starts QuranApp and MainActivity under Robolectric and saves a
 * picture of the screen under target/. Run with mvn -B test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        QuranApp app = (QuranApp) RuntimeEnvironment.getApplication();
        // Reading the language here shows which language the application found at start, before
        // any activity exists.
        System.out.println("QuranApp started with the stored language "
                + app.getAppComponent().userPreferencesProvider.get().getLanguage()
                + " (default locale " + Locale.getDefault() + ")");

        // setup() takes the activity through create, start and resume, so its views are inflated
        // and laid out.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks posted to the main looper, such as the first-start dialog, so they appear
        // in the picture.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so it holds the whole window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // A dialog (the language chooser of a first start) has its own window, drawn centred on top
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogRoot = dialog.getWindow().getDecorView();
            // Centres the dialog by shifting half the size difference: a 1080-pixel-wide window
            // and a 900-pixel-wide dialog give a shift of 90 pixels.
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        // The absolute path makes the printed location usable from any working directory, and
        // mkdirs creates target/ when it does not exist yet.
        File file = new File("target/screen.png").getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("MainActivity started in "
                + activity.getResources().getConfiguration().getLocales().get(0) + "; screen saved to " + file);
    }
}
