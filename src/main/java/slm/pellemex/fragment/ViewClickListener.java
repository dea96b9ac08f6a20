/*
 * Routes MediaPickerFragment's clicks by an action code. Code 0 selects translation and 1 selects
 * tafsir. Any other code opens the book dialog for the current media, with a BookSelectListener
 * attached. The dialog opens only when both the media list and the current media are set;
 * otherwise the click does nothing.
 */
package slm.pellemex.fragment;

import android.view.View;

import java.util.List;

import app.dialog.MediaDialog;
import holder.ContextHolder;
import kotlin.jvm.internal.Intrinsics;
import slm.pellemex.core.model.media.BaseMedia;
import slm.pellemex.core.model.media.GroupedMedia;

public final class ViewClickListener implements View.OnClickListener {
    public final int action;
    public final MediaPickerFragment fragment;

    public ViewClickListener(MediaPickerFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        int action = this.action;
        MediaPickerFragment mediaPickerFragment = this.fragment;
        switch (action) {
            case 0:
                {
                    int defaultValue = MediaPickerFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(mediaPickerFragment, "this$0");
                    mediaPickerFragment.setTafserEnabled(false);
                    return;
                }
            case 1:
                {
                    int defaultValue = MediaPickerFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(mediaPickerFragment, "this$0");
                    mediaPickerFragment.setTafserEnabled(true);
                    return;
                }
            default:
                {
                    int defaultValue = MediaPickerFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(mediaPickerFragment, "this$0");
                    List medias = mediaPickerFragment.medias;
                    if (medias != null) {
                        GroupedMedia book = mediaPickerFragment.currentMedia;
                        if (book != null) {
                            // Marks the selected entry before the dialog shows; BookSelectListener
                            // clears the mark when a book is picked. An index past the end of the
                            // list is skipped.
                            if (mediaPickerFragment.selectedIndex < medias.size()) {
                                ((BaseMedia) medias.get(mediaPickerFragment.selectedIndex)).downloaded = true;
                            }
                            ContextHolder context;
                            // A context that is not a ContextHolder gives null, and the check
                            // below then throws, so the fragment's context must be a
                            // ContextHolder.
                            if (mediaPickerFragment.getContext() instanceof ContextHolder) {
                                context = (ContextHolder) mediaPickerFragment.getContext();
                            } else {
                                context = null;
                            }
                            Intrinsics.checkNotNullExpressionValue(context, "getContextHolder(...)");
                            int selectedIndex = mediaPickerFragment.selectedIndex;
                            // The dialog gets the list and the current selectedIndex. The listener
                            // gets the same list and the book, which is what picks are compared
                            // against.
                            MediaDialog mediaDialog = new MediaDialog(context, medias, selectedIndex);
                            mediaDialog.clickListener = new BookSelectListener(mediaPickerFragment, medias, book);
                            mediaDialog.show();
                        }
                    }
                    return;
                }
        }
    }
}
