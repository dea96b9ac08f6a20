/*
 * Holds one deferred page load (presenter, media, page code and file path), which
 * MediaPresenter.loadMedia parks with the permission requester while storage permission is
 * checked.
 */
package slm.pellemex.presenter;

import slm.pellemex.core.model.media.BaseMedia;

public final class MediaLoadRequest {
    public final MediaPresenter presenter;
    public final BaseMedia media;
    public final int requestCode;
    public final String filePath;

    public MediaLoadRequest(final MediaPresenter presenter, final BaseMedia media, final int requestCode, final String filePath) {
        this.presenter = presenter;
        this.media = media;
        this.requestCode = requestCode;
        this.filePath = filePath;
    }
}
