package slm.pellemex.fragment;

import static slm.pellemex.ReaderTestSupport.encrypt;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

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
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (Map.Entry<String, String> file : files.entrySet()) {
                out.putNextEntry(new ZipEntry("assets/" + file.getKey()));
                out.write(encrypt(KEY, file.getValue()));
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
}
