/*
 * Handles taps in three choice dialogs, picked by the type code given at construction: 0 for the
 * reciter list of MainActivity, 1 for the app-language list, and any other value for the
 * media-type list of MediaDownloadFragment. The referenz object must be of the class that matches
 * the type, because onClick casts it without checking. Each branch writes the choice into
 * presenter or preference state and updates the screen. The reciter and media branches then close
 * their dialog themselves.
 */
package slm.pellemex.activity;

import android.content.DialogInterface;
import android.content.res.Configuration;

import androidx.viewpager.widget.ViewPager;

import app.pellemex.layout.ReciteControlViews;

import app.dialog.SimpleDialog;

import kotlin.jvm.internal.Intrinsics;

import storage.UserPreferences;

import slm.pellemex.core.model.Language;
import slm.pellemex.core.model.MediaAction;
import slm.pellemex.fragment.MediaDownloadFragment;
import slm.pellemex.persistance.PersistenceStore;
import slm.pellemex.presentation.main.MainPresenter;
import slm.pellemex.presentation.main.MainView;
import slm.pellemex.util.ExtensionsKt;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; it is fixed for the listener's lifetime.
     */
    public final int type;
    /**
     * Cast in onClick to MainActivity for types 0 and 1, and to MediaDownloadFragment otherwise.
     */
    public final Object referenz;

    public DialogClickListener(int type, Object referenz) {
        this.type = type;
        this.referenz = referenz;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int i4 = this.type;
        Object obj = this.referenz;
        String str = null;
        switch (i4) {
            case 0:
                MainActivity mainActivity = (MainActivity) obj;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                MainPresenter presenter = mainActivity.getPresenter();
                String[] strArr = presenter.sounds;
                // Nothing changes when no reciter list is loaded or the tapped row is already the
                // current one, but the row is still checked and the dialog dismissed below.
                if (strArr != null && presenter.safeIndex() != which) {
                    presenter.currentIndex = which;
                    String[] strArr2 = presenter.sounds;
                    if (strArr2 != null) {
                        int length = strArr2.length;
                        int safeIndex = presenter.safeIndex();
                        // updateSound runs only when the new index lies inside the list. For
                        // example, with 5 reciters and index 5, the preference and title are left
                        // as they were.
                        if (safeIndex >= 0 && safeIndex < length) {
                            presenter.preferences.updateSound(strArr2[presenter.safeIndex()], presenter.soundType);
                            MainView mainView = (MainView) presenter.view;
                            if (mainView != null) {
                                ((MainActivity) mainView).updateReciterTitle();
                            }
                        }
                    }
                    // Stops the current playback, so audio from the previously selected reciter
                    // does not keep running after the switch.
                    MainPresenter.dispatchMediaAction(presenter, MediaAction.STOP);
                    MainView mainView2 = (MainView) presenter.view;
                    if (mainView2 != null) {
                        ((MainActivity) mainView2).scheduleHideMenu();
                    }
                    // PersistenceStore.put takes the value first and the key second, so the chosen
                    // folder name is stored under the key held in soundType.
                    UserPreferences userPreferences = presenter.preferences;
                    userPreferences.getClass();
                    str = presenter.soundType;
                    String str2 = strArr[which];
                    Intrinsics.checkNotNullParameter(str, "keySound");
                    Intrinsics.checkNotNullParameter(str2, "soundDir");
                    ((PersistenceStore) userPreferences.store).put(str2, str);
                }
                // The checked row is set even when the choice was unchanged. An unset
                // reciterDialog throws instead of dismissing.
                SimpleDialog simpleDialog = mainActivity.reciterDialog;
                if (simpleDialog != null) {
                    simpleDialog.setCheckedItem(which);
                    dialog.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("reciterDialog");
                    throw null;
                }
            case 1:
                MainActivity mainActivity2 = (MainActivity) obj;
                Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                // Only position 0 (Arabic) and position 1 (English) set a language key. Any other
                // position leaves str null when it reaches Intrinsics.checkNotNull.
                if (which != 0) {
                    if (which == 1) {
                        str = Language.ENGLISH.getKey();
                    }
                } else {
                    str = Language.ARABIC.getKey();
                }
                UserPreferences userPreferences2 = mainActivity2.getUserPreferences();
                Intrinsics.checkNotNull(str);
                PersistenceStore persistenceStore = (PersistenceStore) userPreferences2.store;
                // Both the language and the languageChosen flag are saved before the locale check,
                // so they are already stored when the activity restarts below.
                persistenceStore.put(str, "KEY_APP_LANGUAGE");
                persistenceStore.put(Boolean.TRUE, "languageChosen");
                Configuration configuration = new Configuration(mainActivity2.getResources().getConfiguration());
                // If the running locale's language differs from the saved one, the activity
                // finishes and restarts with its own intent, so resources load in the new
                // language. Otherwise the presenter only refreshes the existing view.
                if (!Intrinsics.areEqual(configuration.locale.getLanguage(), mainActivity2.getUserPreferences().getLanguage())) {
                    mainActivity2.finish();
                    mainActivity2.startActivity(mainActivity2.getIntent());
                    mainActivity2.overridePendingTransition(17432576, 17432577);
                    return;
                }
                mainActivity2.getPresenter().restoreView(mainActivity2);
                return;
            default:
                MediaDownloadFragment mediaDownloadFragment = (MediaDownloadFragment) obj;
                int i6 = MediaDownloadFragment.UNUSED_INT2;
                Intrinsics.checkNotNullParameter(mediaDownloadFragment, "this$0");
                // An unset binding throws. The tapped row is turned into a pager position with
                // mirrorIndex, the same call PagerAdapterImpl uses to pick a media type for a
                // position, so the selected page shows the tapped type.
                ReciteControlViews reciteControlViews = mediaDownloadFragment.binding;
                if (reciteControlViews == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ViewPager) reciteControlViews.extraView).setCurrentItem(ExtensionsKt.mirrorIndex(mediaDownloadFragment.requireContext(), mediaDownloadFragment.mediaTypes.size(), which));
                // The dialog is closed through the fragment's mediaDialog field, not the
                // DialogInterface argument; an unset field throws.
                SimpleDialog mediaDialog = mediaDownloadFragment.mediaDialog;
                if (mediaDialog != null) {
                    mediaDialog.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
        }
    }
}
