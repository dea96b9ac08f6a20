package slm.pellemex.model;

import androidx.core.content.FileProvider;

/**
 * Adds nothing to FileProvider; all behaviour is inherited.
 */
public final class GenericFileProvider extends FileProvider {

}
