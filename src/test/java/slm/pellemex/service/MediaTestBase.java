package slm.pellemex.service;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import mediaserver.StaticFileServer;
import slm.pellemex.QuranApp;
import slm.pellemex.activity.MainActivity;
import slm.pellemex.core.model.Storage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the reader as a user would, with the download server stand-in on loopback. */
abstract class MediaTestBase {
    final Application app = RuntimeEnvironment.getApplication();
    StaticFileServer server;
    File serverRoot;

    /** The reader in the given language, past the first-run language dialog. */
    MainActivity startReader(String language) {
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit()
                .putBoolean("languageChosen", true).putString("KEY_APP_LANGUAGE", language).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        return activity;
    }

    /** Serves serverRoot and points the download base URL setting at it. */
    void startServer() throws Exception {
        serverRoot = Files.createTempDirectory("media").toFile();
        server = new StaticFileServer(serverRoot.toPath(), 0);
        server.start();
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit()
                .putString("KEY_DOWNLOAD_URL", server.getBaseUrl()).commit();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    static File serve(File root, String path, byte[] bytes) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        return file;
    }

    Storage storage() {
        return ((QuranApp) app).appComponent.dataPathProvider.get().resolveDataPaths();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper while background work (downloads, decoding) goes on. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle(20);
        }
    }

    /** The first view under root of the given class whose predicate holds. */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, Class<T> type, java.util.function.Predicate<T> test) {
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
}
