package slm.pellemex.presentation.main;

/**
 * Marker type. The presenter stores a ResourceMapperImpl through it.
 */
public interface MainCallback {
}
