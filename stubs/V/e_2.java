// Stand-in for the minified name `V.e_2` of the shrunk build: androidx.core's
// ActivityCompat.RequestPermissionsRequestCodeValidator.
package V;

import androidx.core.app.ActivityCompat;

public interface e_2 extends ActivityCompat.RequestPermissionsRequestCodeValidator {
}
