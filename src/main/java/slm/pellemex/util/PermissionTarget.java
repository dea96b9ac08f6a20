/*
 * Declares an empty interface that serves as the type of a permission listener.
 */
package slm.pellemex.util;

public interface PermissionTarget {
}
