package slm.pellemex.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.robolectric.RuntimeEnvironment;

import slm.pellemex.manager.PellemexFileReader;

/**
 * Test data behind a key of the tests' own: sample files encrypted with it (the app's format, AES
 * of the whole file) and added to the app's assets as one extra asset package.
 */
final class SampleData {
    static final String KEY = "frag2-sample-key";

    private SampleData() {
    }

    /** Sets the key and adds the files (asset name to plain text) encrypted with it. */
    static void addEncryptedAssets(Map<String, String> files) throws Exception {
        PellemexFileReader.decryptionKey = KEY;
        Application app = RuntimeEnvironment.getApplication();
        File zip = File.createTempFile("sample", ".apk", app.getCacheDir());
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (Map.Entry<String, String> file : files.entrySet()) {
                out.putNextEntry(new ZipEntry("assets/" + file.getKey()));
                out.write(cipher.doFinal(file.getValue().getBytes(StandardCharsets.UTF_8)));
                out.closeEntry();
            }
        }
        // AssetManager.addAssetPath is hidden; the shadowed asset manager loads the package.
        app.getAssets().getClass().getMethod("addAssetPath", String.class).invoke(app.getAssets(), zip.getAbsolutePath());
    }

    /** Lines joined as one text file. */
    static String lines(String... lines) {
        return String.join("\n", lines) + "\n";
    }

    /** Runs the main looper until the background work the condition waits for is done. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
