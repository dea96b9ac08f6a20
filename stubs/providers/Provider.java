// Stand-in for the minified name `providers.Provider` of the shrunk build: javax.inject's Provider.
package providers;

public interface Provider<T> extends javax.inject.Provider<T> {
}
