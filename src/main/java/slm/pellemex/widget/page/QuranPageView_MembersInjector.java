/*
 * Sets a page view's presenter from a provider each time injectMembers runs.
 */
package slm.pellemex.widget.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import slm.pellemex.presenter.PagePresenter;

public final class QuranPageView_MembersInjector implements MembersInjector {
    private final Provider presenterProvider;

    public QuranPageView_MembersInjector(Provider provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new QuranPageView_MembersInjector(provider);
    }

    public static void injectPresenter(QuranPageView quranPageView, PagePresenter pagePresenter) {
        quranPageView.presenter = pagePresenter;
    }

    /**
     * The cast means only QuranPageView instances can be passed in; any other object throws
     * ClassCastException.
     */
    public void injectMembers(Object o) {
        injectMembers((QuranPageView) o);
    }

    public void injectMembers(QuranPageView quranPageView) {
        injectPresenter(quranPageView, (PagePresenter) this.presenterProvider.get());
    }
}
