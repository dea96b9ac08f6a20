package slm.pellemex.presentation.main;

import android.content.res.Resources;

/**
 * The presenter's access to the app's resources, for strings and arrays looked up by name.
 */
public interface MainCallback {
    Resources getResources();
}
