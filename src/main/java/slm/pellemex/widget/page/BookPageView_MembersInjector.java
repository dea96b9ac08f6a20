/*
 * Injects a media presenter and user preferences into a book page view, each taken from its own
 * provider when injectMembers runs.
 */
package slm.pellemex.widget.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import storage.UserPreferences;

import slm.pellemex.presenter.MediaPresenter;

public final class BookPageView_MembersInjector implements MembersInjector {
    private final Provider mediaPresenterProvider;
    private final Provider userPreferencesProvider;

    public BookPageView_MembersInjector(Provider provider, Provider provider2) {
        this.mediaPresenterProvider = provider;
        this.userPreferencesProvider = provider2;
    }

    public static MembersInjector create(Provider provider, Provider provider2) {
        return new BookPageView_MembersInjector(provider, provider2);
    }

    /**
     * These static setters write straight into the view's fields, so those fields must stay
     * visible to this package.
     */
    public static void injectMediaPresenter(BookPageView bookPageView, MediaPresenter mediaPresenter) {
        bookPageView.mediaPresenter = mediaPresenter;
    }

    public static void injectUserPreferences(BookPageView bookPageView, UserPreferences userPreferences) {
        bookPageView.userPreferences = userPreferences;
    }

    /**
     * The untyped entry point casts its argument, so passing anything other than a BookPageView
     * throws ClassCastException.
     */
    public void injectMembers(Object o) {
        injectMembers((BookPageView) o);
    }

    public void injectMembers(BookPageView bookPageView) {
        // The providers are asked again on each injection; whether that gives a new or a shared
        // instance depends on their bindings.
        injectMediaPresenter(bookPageView, (MediaPresenter) this.mediaPresenterProvider.get());
        injectUserPreferences(bookPageView, (UserPreferences) this.userPreferencesProvider.get());
    }
}
