/*
 * Handles a pick in the book dialog that ViewClickListener opens from MediaPickerFragment's title.
 * It maps the clicked position to a directory name. If that name differs from the book the dialog
 * was opened for, it replaces the fragment's current media with one for that directory, saves the
 * choice, refreshes the title and logs an event. It reads and writes the fragment's public fields
 * directly, so onAttach and onCreate must have filled them. The dialog is dismissed on every path
 * that does not throw.
 */
package slm.pellemex.fragment;

import android.content.DialogInterface;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import maps.MapFactory;
import events.AppConfig;
import media.MediaUtil;
import paths.DataPathProvider;
import slm.pellemex.core.model.Storage;
import slm.pellemex.core.model.media.BaseMedia;
import slm.pellemex.core.model.media.GroupedMedia;
import slm.pellemex.core.model.media.TafsirMedia;
import slm.pellemex.core.model.media.TranslationMedia;
import slm.pellemex.persistance.PersistenceStore;
import slm.pellemex.provider.DataPathProviderImpl;
import slm.pellemex.util.MediaLabelProvider;

public final class BookSelectListener implements DialogInterface.OnClickListener {
    /**
     * The media the dialog was opened for; its directory is what the picked name is compared
     * against.
     */
    public final GroupedMedia book;
    public final MediaPickerFragment fragment;
    /**
     * The same list the dialog shows; the fragment's selectedIndex indexes into it.
     */
    public final List medias;

    public BookSelectListener(MediaPickerFragment mediaPickerFragment, List list, GroupedMedia groupedMedia) {
        this.fragment = mediaPickerFragment;
        this.medias = list;
        this.book = groupedMedia;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        Storage storageResolveDataPaths;
        int defaultValue = MediaPickerFragment.DEFAULT_VALUE;
        MediaPickerFragment mediaPickerFragment = this.fragment;
        Intrinsics.checkNotNullParameter(mediaPickerFragment, "this$0");
        List list = this.medias;
        Intrinsics.checkNotNullParameter(list, "$medias");
        BaseMedia groupedMedia = this.book;
        Intrinsics.checkNotNullParameter(groupedMedia, "$book");
        // Clears the flag ViewClickListener set on the selected entry before showing the dialog.
        // The bound check skips an index past the end, such as 5 with three entries.
        if (mediaPickerFragment.selectedIndex < list.size()) {
            ((BaseMedia) list.get(mediaPickerFragment.selectedIndex)).downloaded = false;
        }
        MediaUtil mediaUtil = mediaPickerFragment.mediaUtil;
        if (mediaUtil == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaUtil");
            throw null;
        }
        // The click position i indexes the names for the book's media type, so the dialog rows are
        // taken to follow getNames' order; names [a, b, c] with i = 2 gives c.
        String str = (String) ((MediaLabelProvider) mediaUtil).getNames(groupedMedia.getMediaType()).get(i);
        String currentDirectory = groupedMedia.directory;
        // Picking the book already shown changes nothing and only closes the dialog.
        if (!Intrinsics.areEqual(str, currentDirectory)) {
            // The mode flag decides which directory field, media class and preference key change;
            // the two branches mirror each other.
            if (mediaPickerFragment.isTafser) {
                mediaPickerFragment.tafserDir = str;
                DataPathProvider dataPathProvider = mediaPickerFragment.dataPathProvider;
                if (dataPathProvider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dataPathProvider");
                    throw null;
                }
                storageResolveDataPaths = ((DataPathProviderImpl) dataPathProvider).resolveDataPaths();
                // The current media is replaced by a new object, not edited. The next line saves
                // the choice with the same second argument that onCreate reads back on the next
                // start.
                mediaPickerFragment.currentMedia = new TafsirMedia(storageResolveDataPaths, str, null);
                ((PersistenceStore) mediaPickerFragment.getUserPreferences().store).put(str, "tafsers/");
            } else {
                mediaPickerFragment.translationDir = str;
                DataPathProvider dataPathProvider2 = mediaPickerFragment.dataPathProvider;
                if (dataPathProvider2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dataPathProvider");
                    throw null;
                }
                storageResolveDataPaths = ((DataPathProviderImpl) dataPathProvider2).resolveDataPaths();
                mediaPickerFragment.currentMedia = new TranslationMedia(storageResolveDataPaths, str, null);
                ((PersistenceStore) mediaPickerFragment.getUserPreferences().store).put(str, "translations/");
            }
            // Refreshes the pager and recomputes selectedIndex and the title from the new
            // currentMedia.
            mediaPickerFragment.updateTitle();
            AppConfig appConfig = mediaPickerFragment.eventManager;
            if (appConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("eventManager");
                throw null;
            }
            // The logged book is currentDirectory, which was read from the book the listener was
            // built with, before the switch.
            appConfig.logEvent("SELECT_BOOK", MapFactory.mapOf(new Pair<>("book", currentDirectory)));
        }
        dialog.dismiss();
    }
}
