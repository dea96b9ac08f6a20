/*
 * Injects a media helper, taken from a provider, into a download row view each time injectMembers
 * runs.
 */
package slm.pellemex.widget.row;

import injection.MembersInjector;

import providers.Provider;

import media.MediaUtil;

public final class DownloadRowView_MembersInjector implements MembersInjector {
    private final Provider mediaUtilProvider;

    public DownloadRowView_MembersInjector(Provider provider) {
        this.mediaUtilProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new DownloadRowView_MembersInjector(provider);
    }

    public static void injectMediaUtil(DownloadRowView downloadRowView, MediaUtil mediaUtil) {
        downloadRowView.mediaUtil = mediaUtil;
    }

    /**
     * Casts its argument, so passing anything other than a DownloadRowView throws
     * ClassCastException.
     */
    public void injectMembers(Object o) {
        injectMembers((DownloadRowView) o);
    }

    public void injectMembers(DownloadRowView downloadRowView) {
        injectMediaUtil(downloadRowView, (MediaUtil) this.mediaUtilProvider.get());
    }
}
