// Stand-in for the minified name `Z2.g_2` of the shrunk build: kotlin-stdlib's `kotlin.reflect.KProperty`,
// the element type of a class's delegated-property array.
package Z2;

import kotlin.reflect.KProperty;

public interface g_2 extends KProperty<Object> {
}
