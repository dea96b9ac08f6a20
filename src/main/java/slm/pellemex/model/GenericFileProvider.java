/*
 * Subclass of BaseFileProvider that adds nothing of its own.
 */
package slm.pellemex.model;

import provider.BaseFileProvider;

public final class GenericFileProvider extends BaseFileProvider {

}
