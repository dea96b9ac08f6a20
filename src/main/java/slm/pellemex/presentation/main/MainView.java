/*
 * Marker for the reader screen, which the presenter casts to MainActivity.
 */
package slm.pellemex.presentation.main;

public interface MainView {
}
