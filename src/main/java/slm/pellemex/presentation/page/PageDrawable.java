/*
 * Declares no methods and serves only as a type.
 */
package slm.pellemex.presentation.page;

public interface PageDrawable {
}
