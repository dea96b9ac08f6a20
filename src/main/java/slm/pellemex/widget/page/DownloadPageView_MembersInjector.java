/*
 * Injects a media manager, taken from its provider, into a download page view.
 */
package slm.pellemex.widget.page;

import injection.MembersInjector;

import providers.Provider;

import managers.MediaManager;

public final class DownloadPageView_MembersInjector implements MembersInjector {
    private final Provider mediaManagerProvider;

    public DownloadPageView_MembersInjector(Provider provider) {
        this.mediaManagerProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new DownloadPageView_MembersInjector(provider);
    }

    public static void injectMediaManager(DownloadPageView downloadPageView, MediaManager mediaManager) {
        downloadPageView.mediaManager = mediaManager;
    }

    /**
     * Casts its argument, so any other kind of object throws ClassCastException.
     */
    public void injectMembers(Object o) {
        injectMembers((DownloadPageView) o);
    }

    public void injectMembers(DownloadPageView downloadPageView) {
        // The provider's result is cast to MediaManager, so a provider of another type fails here.
        injectMediaManager(downloadPageView, (MediaManager) this.mediaManagerProvider.get());
    }
}
