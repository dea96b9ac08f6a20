package slm.pellemex.service;

import android.app.Application;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import mediaserver.StaticFileServer;
import slm.pellemex.QuranApp;
import slm.pellemex.ReaderTestSupport;
import slm.pellemex.activity.MainActivity;
import slm.pellemex.core.model.Storage;

import static slm.pellemex.ReaderTestSupport.open;
import static slm.pellemex.ReaderTestSupport.prefs;

/** Starts the reader as a user would, with the download server stand-in on loopback. */
abstract class MediaTestBase {
    final Application app = RuntimeEnvironment.getApplication();
    StaticFileServer server;
    File serverRoot;

    /** The reader in the given language, past the first-run language dialog. */
    MainActivity startReader(String language) {
        prefs().store.put(language, "KEY_APP_LANGUAGE");
        return open();
    }

    /** Serves serverRoot and points the download base URL setting at it. */
    void startServer() throws Exception {
        serverRoot = Files.createTempDirectory("media").toFile();
        server = ReaderTestSupport.startServer(serverRoot);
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
}
