/*
 * Injects a media helper, taken from a provider, into a media dialog row each time injectMembers
 * runs.
 */
package slm.pellemex.widget.row;

import dagger.MembersInjector;

import javax.inject.Provider;

import media.MediaUtil;

public final class MediaDialogRow_MembersInjector implements MembersInjector {
    private final Provider mediaUtilProvider;

    public MediaDialogRow_MembersInjector(Provider provider) {
        this.mediaUtilProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new MediaDialogRow_MembersInjector(provider);
    }

    public static void injectMediaUtil(MediaDialogRow mediaDialogRow, MediaUtil mediaUtil) {
        mediaDialogRow.mediaUtil = mediaUtil;
    }

    /**
     * Casts its argument, so passing anything other than a MediaDialogRow throws
     * ClassCastException.
     */
    public void injectMembers(Object o) {
        injectMembers((MediaDialogRow) o);
    }

    public void injectMembers(MediaDialogRow mediaDialogRow) {
        injectMediaUtil(mediaDialogRow, (MediaUtil) this.mediaUtilProvider.get());
    }
}
