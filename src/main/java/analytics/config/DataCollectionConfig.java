/*
 * Decides whether data collection starts enabled. A stored preference wins, then the app's
 * manifest metadata, and otherwise the value is true. The result is read once, when the object is
 * built, and kept in a final field. Each key gets its own preferences file, because the key is
 * added to the end of the file name.
 */
package analytics.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

import androidx.core.content.ContextCompat;

public final class DataCollectionConfig {
   public final boolean dataCollectionDefaultEnabled;

   public DataCollectionConfig(Context context, String key) {
      // From API 24 the preferences come from device-protected storage, which can be read before
      // the user unlocks the device. Below API 24 the plain context is used.
      Context storageContext = Build.VERSION.SDK_INT < 24 ? context : ContextCompat.createDeviceProtectedStorageContext(context);
      // The preferences file name ends with the key, so two configs with different keys never read
      // each other's stored flag.
      SharedPreferences prefs = storageContext.getSharedPreferences("com.google.firebase.common.prefs:" + key, 0);
      boolean enabled = true;
      // An explicit stored value takes priority even when it is false. The metadata lookup runs
      // only when the preference has never been written.
      if (prefs.contains("firebase_data_collection_default_enabled")) {
         enabled = prefs.getBoolean("firebase_data_collection_default_enabled", true);
      } else {
         try {
            PackageManager packageManager = storageContext.getPackageManager();
            if (packageManager != null) {
               // Looks up this app's own package. If the lookup throws NameNotFoundException,
               // enabled stays true.
               ApplicationInfo info = packageManager.getApplicationInfo(storageContext.getPackageName(), 128);
               if (info != null) {
                  BaseBundle metaData = info.metaData;
                  if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                     // This runs only when the key exists, so a metadata entry overrides the true
                     // default in either direction.
                     enabled = info.metaData.getBoolean("firebase_data_collection_default_enabled");
                  }
               }
            }
         } catch (PackageManager.NameNotFoundException e) {
            // Keeps the enabled default.
         }
      }

      this.dataCollectionDefaultEnabled = enabled;
   }
}
