// Stand-in for the minified name `provider.FileUriProvider` of the shrunk build: androidx.core's
// FileProvider.getUriForFile.
package provider;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public final class FileUriProvider {
    private FileUriProvider() {
    }

    public static Uri getUri(Context context, String authority, File file) {
        return FileProvider.getUriForFile(context, authority, file);
    }
}
