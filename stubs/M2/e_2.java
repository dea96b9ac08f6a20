// Stand-in for the minified name `M2.e_2` of the shrunk build: kotlin-stdlib's kotlin.Lazy, the type
// of the app's lazily computed fields. kotlin.a_2 makes them.
package M2;

import kotlin.Lazy;

public interface e_2<T> extends Lazy<T> {

    /** A kotlin.Lazy seen as an e_2. */
    final class Of<T> implements e_2<T> {
        private final Lazy<T> lazy;

        public Of(Lazy<T> lazy) {
            this.lazy = lazy;
        }

        @Override
        public T getValue() {
            return lazy.getValue();
        }

        @Override
        public boolean isInitialized() {
            return lazy.isInitialized();
        }
    }
}
