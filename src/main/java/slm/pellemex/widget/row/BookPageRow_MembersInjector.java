/*
 * Injects user preferences, taken from a provider, into a book page row.
 */
package slm.pellemex.widget.row;

import dagger.MembersInjector;

import javax.inject.Provider;

import storage.UserPreferences;

public final class BookPageRow_MembersInjector implements MembersInjector {
    private final Provider userPreferencesProvider;

    public BookPageRow_MembersInjector(Provider provider) {
        this.userPreferencesProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new BookPageRow_MembersInjector(provider);
    }

    public static void injectUserPreferences(BookPageRow bookPageRow, UserPreferences userPreferences) {
        bookPageRow.userPreferences = userPreferences;
    }

    /**
     * Casts its argument, so only BookPageRow instances can be injected through this entry point.
     */
    public void injectMembers(Object o) {
        injectMembers((BookPageRow) o);
    }

    public void injectMembers(BookPageRow bookPageRow) {
        injectUserPreferences(bookPageRow, (UserPreferences) this.userPreferencesProvider.get());
    }
}
