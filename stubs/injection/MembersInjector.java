// Stand-in for the minified name `injection.MembersInjector` of the shrunk build: dagger's MembersInjector.
package injection;

public interface MembersInjector<T> extends dagger.MembersInjector<T> {
}
