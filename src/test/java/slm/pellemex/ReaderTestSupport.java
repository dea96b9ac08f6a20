package slm.pellemex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import mediaserver.StaticFileServer;
import slm.pellemex.activity.MainActivity;
import slm.pellemex.manager.MediaDownloader;
import storage.UserPreferences;

/** The tests' shared steps: the app's settings, the main looper, the reader as a returning user opens it. */
public final class ReaderTestSupport {

    private ReaderTestSupport() {
    }

    public static UserPreferences prefs() {
        return ((QuranApp) RuntimeEnvironment.getApplication()).appComponent.userPreferencesProvider.get();
    }

    /** Runs the main looper's tasks that are due now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The reader past the first-run language dialog, 300 ms after it is shown. */
    public static MainActivity open() {
        return open(null);
    }

    public static MainActivity open(Intent intent) {
        prefs().store.put(true, "languageChosen");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle(300);
        return activity;
    }

    /** A click on a menu view, handled 50 ms later. */
    public static void click(View view) {
        assertTrue(view.performClick());
        idle(60);
    }

    /** Runs the main looper while background work goes on, for up to 20 s. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle(20);
        }
    }

    /** The first view under root, depth first, of the given class whose predicate holds. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, Class<T> type, Predicate<T> test) {
        if (type.isInstance(root) && test.test((T) root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The app's format: AES of the whole file, with the given test key. */
    public static byte[] encrypt(String key, byte[] plain) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher.doFinal(plain);
    }

    public static byte[] encrypt(String key, String text) throws Exception {
        return encrypt(key, text.getBytes(StandardCharsets.UTF_8));
    }

    /** Serves root on loopback and points the download base URL setting at it; the caller stops it. */
    public static StaticFileServer startServer(File root) throws Exception {
        StaticFileServer server = new StaticFileServer(root.toPath(), 0);
        server.start();
        prefs().store.put(server.getBaseUrl(), MediaDownloader.KEY_DOWNLOAD_URL);
        return server;
    }
}
