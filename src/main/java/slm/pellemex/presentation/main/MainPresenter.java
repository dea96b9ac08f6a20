/*
 * Drives the reader screen and its recitation controls. It keeps the current page, the list of
 * sound ids with the selected index, the media type key and the repeat mode, and links the screen
 * to the audio player and to the page and slider bridges. onViewAttached must run first: it stores
 * the view in target and registers the listeners, and every later view update checks target for
 * null, so after onViewDetached those updates do nothing. On first launch a language dialog is
 * shown instead of running initView, which otherwise restores the saved page, the selected sound
 * and the theme.
 */
package slm.pellemex.presentation.main;

import android.view.View;

import compat.AlertDialogBuilder;
import compat.AlertParams;

import app.pellemex.layout.ReaderViews;

import base.BridgeHolder;

import storage.UserPreferences;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

import playback.AudioPlayer;
import playback.PlayerCallback;

import slm.pellemex.activity.DialogClickListener;
import slm.pellemex.activity.MainActivity;
import slm.pellemex.core.model.Language;
import slm.pellemex.core.model.MediaAction;
import slm.pellemex.core.model.TilawaMode;
import slm.pellemex.core.model.media.MediaType;
import slm.pellemex.model.QuranMediaPlayer;
import slm.pellemex.persistance.PersistenceStore;
import slm.pellemex.provider.ResourceMapperImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import bridge.AudioScreenBridge;
import bridge.AudioServiceBridge;
import bridge.MediaEvent;
import bridge.PageListeners;

public final class MainPresenter extends BridgeHolder  implements PlayerCallback{
    public final UserPreferences preferences;
    public final PageListeners pageListeners;
    public final AudioScreenBridge sliderCallback;
    public final AudioServiceBridge mediaActionCallback;
    public final MainCallback provider;
    public final AudioPlayer player;
    /**
     * Starts as NO_REPEAT and changes only through setTilawaMode.
     */
    public TilawaMode repeatMode ;
    /**
     * Page number, starting at 1 and replaced in initView by the saved page; it is sent with each
     * media action and compared with the player's index when playback starts.
     */
    public int currentPage;
    /**
     * Sound ids for the chosen media type, null until setReciterIds is called; while null,
     * dispatchMediaAction sends nothing and initView picks index 0.
     */
    public String[] sounds;
    /**
     * Becomes -1 when the stored sound is not in sounds, so read it through safeIndex.
     */
    public int currentIndex;
    /**
     * Key under which the selected sound id is stored; it starts as the parent of
     * MediaType.SOUNDS.
     */
    public String soundType ;
    /** The attached view, as onViewAttached receives it (BridgeHolder's view). */
    public Object target;

    public MainPresenter(UserPreferences preferences,
                         PageListeners pageListeners,
                         AudioScreenBridge sliderCallback,
                         AudioServiceBridge mediaActionCallback,
                         ResourceMapperImpl provider,
                         AudioPlayer player
    ) {
        this.preferences = preferences;
        this.pageListeners = pageListeners;
        this.sliderCallback = sliderCallback;
        this.mediaActionCallback = mediaActionCallback;
        this.provider = provider;
        this.player = player;
        currentPage= 1;
        repeatMode= TilawaMode.NO_REPEAT;
        soundType= MediaType.SOUNDS.getParent();

    }

    /**
     * Clamps a negative index to 0: with currentIndex -1 the result is 0, the first entry of
     * sounds.
     */
    public final int safeIndex() {
        int idx = currentIndex;
        return idx < 0 ? 0 : idx;
    }

    @Override
    public final void onViewAttached(Object attachedView) {
        // Throws ClassCastException for anything that is not a MainView, and the code below also
        // casts the view to MainActivity.
        MainView view = (MainView) attachedView;
        Intrinsics.checkNotNullParameter(view, "view");
        // Stored before the dialog can appear, so setupPager and the player callbacks reach the
        // view while the language is still being chosen.
        target = attachedView;
        // The listener bodies are in MainPresenterListeners.kt.
        Function1<Integer, Unit> pageListenerCallback = state -> {
            MainPresenterListeners.onIntChanged(this, state);
            return Unit.INSTANCE;
        };
        // Each attach adds a new listener and onViewDetached clears the whole list, so attach and
        // detach must alternate or callbacks repeat.
        pageListeners.listeners.add(pageListenerCallback);
        Function1<bridge.MediaStatusEvent, Unit> sliderListener = status -> {
            MainPresenterListeners.onMediaStatus(this, status);
            return Unit.INSTANCE;
        };
        // Replaces any earlier slider listener, since the bridge holds only one.
        sliderCallback.listener = sliderListener;
        QuranMediaPlayer player1 = (QuranMediaPlayer) this.player;
        player1.getClass();
        // Registers this presenter for the PlayerCallback methods below; onViewDetached removes it
        // again.
        player1.listeners.add(this);
        // FALSE is the default, so a store with no entry shows the dialog.
        Boolean languageChosen = (Boolean) ((PersistenceStore) preferences.store).get(Boolean.FALSE, "languageChosen");
        if (!languageChosen.booleanValue()) {
            MainActivity activity = (MainActivity) view;
            String[] languages = {Language.ARABIC.getValue(), Language.ENGLISH.getValue()};

            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            DialogClickListener listener = new DialogClickListener(1, activity);

            // Non-cancelable list dialog for choosing the language
            AlertParams params = (AlertParams) builder.params;
            params.items = (CharSequence[]) languages;
            params.itemClickListener = listener;
            // Not cancelable, so the back press and outside taps leave it open until a language is
            // picked.
            params.cancelable = false;

            builder.create().show();
        } else {
            initView(view);
        }
    }

    @Override
    public final void onViewDetached() {
        // Clears every page listener, including any this presenter did not add.
        pageListeners.listeners.clear();

        sliderCallback.listener = null;
        // With target null, the view-updating callbacks below skip their work.
        target = null;

        QuranMediaPlayer player = (QuranMediaPlayer) this.player;
        player.getClass();

        player.listeners.remove(this);
    }


    // Sends the action for the selected sound and the current page to the media callback
    public static void dispatchMediaAction(MainPresenter presenter, MediaAction action) {
        if (presenter.safeIndex() < 0) {
            presenter.currentIndex = 0;
        }

        String[] list = presenter.sounds;
        // With no sound list, no event is sent.
        if (list == null) return;

        // An index past the end of sounds would throw ArrayIndexOutOfBoundsException.
        String name = list[presenter.safeIndex()];

        // With sounds [a, b], currentIndex 1 and page 20, the event names b and page 20.
        MediaEvent event = new MediaEvent(action, name, presenter.currentPage,0);

        Function1<? super MediaEvent, Unit> callback = presenter.mediaActionCallback.listener;
        // Without a listener the action is dropped.
        if (callback != null) callback.invoke(event);
    }


    /**
     * Restores the saved page, the sound selection and the theme; it runs once the language is
     * known, either from onViewAttached or from restoreView.
     */
    public final void initView(MainView view) {

        Intrinsics.checkNotNullParameter(view, "view");

        // Default comes first and key second, as in the other store reads, so a missing page gives
        // 1.
        Object lastPageObj = ((PersistenceStore) preferences.store).get(1, "KEY_CURRENT_PAGE");

        int lastPage = ((Number) lastPageObj).intValue();
        currentPage = lastPage;

        MainActivity activity = (MainActivity) view;

        // Settings are reloaded before the player state is checked and the theme is applied.
        activity.reloadSettings();

        QuranMediaPlayer player = (QuranMediaPlayer) this.player;

        // Only a stopped player resets the default views and the button: showPlayButton if it is
        // playing, otherwise the image resource that onPlaybackPaused also sets.
        if (player.stopped) {
            activity.showDefaultViews();

            if (player.isPlaying()) {
                activity.showPlayButton();
            } else {
                ReaderViews binding1 = activity.binding;
                // Reading binding before the activity has set it throws
                // UninitializedPropertyAccessException.
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding1.reciteBar.playButton.setImageResource(
                        2131230956
                );
            }
        }

        int index;
        String[] list = sounds;

        if (list != null) {
            String defaultType = soundType;
            Intrinsics.checkNotNullParameter(defaultType, "keySounds");


            // Reads the sound stored under the key held in soundType, with the first argument as
            // the default.
            String stored = (String) ((PersistenceStore) preferences.store).get(
                    "alli_jabr",
                    defaultType
            );

            // indexOf gives -1 for a missing id: a stored id absent from [a, b] leaves
            // currentIndex -1, and safeIndex then selects a.
            int pos = ArraysKt.indexOf(list, stored);

            index = pos;
        } else {
            index = 0;
        }


        currentIndex = index;

        // Background depends on night mode
        int theme = UserPreferences.nightMode
                ? 2131099680
                : 2131099678;

        // Stored on the activity as well as applied to the root view below.
        activity.themeResId = theme;

        ReaderViews binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding2.root.setBackgroundResource(theme);

        activity.updateReciterTitle();

    }

    public final UserPreferences getUserPreferences() {
        return preferences;
    }

    // The names MainActivity uses for soundType, sounds, repeatMode and safeIndex.
    public final String getMediaKey() {
        return soundType;
    }

    public final void setMediaKey(String mediaKey) {
        soundType = mediaKey;
    }

    public final String[] getReciterIds() {
        return sounds;
    }

    public final void setReciterIds(String[] reciterIds) {
        sounds = reciterIds;
    }

    public final TilawaMode getTilawaMode() {
        return repeatMode;
    }

    public final void setTilawaMode(TilawaMode tilawaMode) {
        repeatMode = tilawaMode;
    }

    public final int currentReciterIndex() {
        return safeIndex();
    }

    /** After the language is chosen on first launch, the reader opens as on any later launch. */
    public final void restoreView(MainView view) {
        initView(view);
    }

    /**
     * Sets the pages up again, so each one is laid out and loaded anew: after the settings are
     * read (the page type, the orientation) and after night mode changes.
     */
    public final void refresh() {
        setupPager();
    }

    public final void updateTheme() {
        // Same work as refresh.
        setupPager();
    }

    public final void setupPager() {
        // Does nothing when no view is attached.
        MainView view = (MainView) this.target;
        if (view != null) {
            MainActivity activity = (MainActivity) view;
            ReaderViews binding1 = activity.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // After the adapter is set again, goToPage returns the reader to currentPage at the
            // saved position.
            binding1.pager.setAdapter(activity.pagerAdapter);
            activity.goToPage(activity.getPresenter().currentPage,
                    (activity.getUserPreferences().getSavedPosition()), false);
        }
    }

    @Override
    public final void onPlaybackPaused() {

        MainView view = (MainView) this.target;
        if (view != null) {
            MainActivity activity = (MainActivity) view;
            ReaderViews binding1 = activity.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Same image resource that initView sets for a stopped player that is not playing.
            binding1.reciteBar.playButton
                    .setImageResource(2131230956);
        }

    }

    @Override
    public final void onPlaybackStarted() {

        int pageNumber = currentPage;

        QuranMediaPlayer player = (QuranMediaPlayer) this.player;

        // Follows the player onto another page: currentPage 20 and player.index 21 make the reader
        // go to page 21 with position -1.
        if (pageNumber != player.index) {
            MainView view = (MainView) this.target;
            if (view != null) {

                int index = player.index;

                ((MainActivity) view).goToPage(index, -1, false);

            }
        }

        // The play button is shown whether or not the page changed.
        MainView view = (MainView) this.target;
        if (view != null) {
            ((MainActivity) view).showPlayButton();
        }

    }

    @Override
    public final void onPositionChanged(int lineNumber) {
        // Shows the slider, which onPlaybackStopped hides, before moving it.
        MainView view = (MainView) this.target;
        if (view != null) {
            MainActivity activity = (MainActivity) view;
            ReaderViews binding1 = activity.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View horizontalReciterComponent = binding1.reciteSliderView;
            Intrinsics.checkNotNullExpressionValue((
                    Object) horizontalReciterComponent, "reciteSliderView");
            horizontalReciterComponent.setVisibility(0);
            ReaderViews binding2 = activity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.reciteSliderView
                    .setProgress(lineNumber - 3);
        }
    }

    @Override
    public final void onPlaybackStopped() {

        MainView view = (MainView) this.target;
        if (view != null) {
            MainActivity activity = (MainActivity) view;
            ReaderViews binding1 = activity.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // A different image resource from the one the paused state sets.
            binding1.reciteBar.playButton
                    .setImageResource(2131230933);
            ReaderViews binding2 = activity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View horizontalReciterComponent = binding2.reciteSliderView;
            Intrinsics.checkNotNullExpressionValue((Object) horizontalReciterComponent, "reciteSliderView");
            // 8 is View.GONE, which hides the slider that onPositionChanged shows with 0,
            // View.VISIBLE.
            horizontalReciterComponent.setVisibility(8);
        }
    }

    /**
     * Completion changes nothing on screen.
     */
    @Override
    public final void onPlaybackCompleted() {
    }
}
