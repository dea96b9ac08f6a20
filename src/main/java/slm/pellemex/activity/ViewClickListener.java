/*
 * Routes clicks either to the main reader or to a media dialog row, chosen by the int passed as
 * the constructor's last argument. With 0, the callback is MainActivity and the Object is a map
 * entry from ViewReference to View. The entry key's ordinal picks one action, such as opening a
 * screen, toggling night mode, cycling the tilawa mode or controlling playback. Any other value
 * hands the click to MediaDialogRow.onConfirmDeleteClick with the row binding. Most reader actions
 * go through MainPresenter and skip their screen work when the presenter has no view attached,
 * while presenter and preference changes still take place.
 */
package slm.pellemex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.util.Collection;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.pellemex.layout.ItemBinding;
import app.pellemex.layout.ReaderViews;
import app.pellemex.layout.ReciteControlViews;
import app.pellemex.layout.RowBinding;

import modes.TilawaModes;

import storage.UserPreferences;

import slm.pellemex.R;
import slm.pellemex.core.model.MediaAction;
import slm.pellemex.core.model.TilawaMode;
import slm.pellemex.fragment.MediaPickerFragment;
import slm.pellemex.fragment.MediaDownloadFragment;
import slm.pellemex.fragment.FavoriteFragment;
import slm.pellemex.fragment.PagePickerFragment;
import slm.pellemex.fragment.RecentFragment;
import slm.pellemex.fragment.SearchFragment;
import slm.pellemex.fragment.SettingsFragment;
import slm.pellemex.persistance.PersistenceStore;
import slm.pellemex.presentation.main.MainCallback;
import slm.pellemex.presentation.main.MainPresenter;
import slm.pellemex.presentation.main.MainView;
import slm.pellemex.presentation.main.ViewReference;
import slm.pellemex.provider.ResourceMapperImpl;
import slm.pellemex.service.AudioService;
import slm.pellemex.util.ExtensionsKt;
import slm.pellemex.widget.row.MediaDialogRow;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final KeyEvent.Callback kindOf;

    /**
     * The third argument selects the branch and is kept in kind. The first, later cast to
     * MainActivity or MediaDialogRow, goes to kindOf. The second, a map entry or a RowBinding,
     * goes to owner.
     */
    public ViewClickListener( KeyEvent.Callback kind , Object kindOf , int owner) {
        this.kind = owner;
        this.kindOf = kind;
        this.owner = kindOf;
    }

    @Override
    public void onClick(View view) {
        int i4 = this.kind;
        Object obj = this.owner;
        KeyEvent.Callback callback = this.kindOf;
        switch (i4) {
            case 0:
                MainActivity mainActivity = (MainActivity) callback;
                Map.Entry<ViewReference, View> entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(entry, "$entry");
                MainPresenter presenter = mainActivity.getPresenter();
                ViewReference viewReference = entry.getKey();
                Intrinsics.checkNotNullParameter(viewReference, "viewReference");
                // Ordinal 0 and any ordinal above 16 fall through to the default and do nothing.
                switch (viewReference.ordinal()) {
                    case 1:
                        // With stored recent pages, the recent list opens; with none, a toast
                        // shows the no_recent text instead. That string is looked up by name at
                        // runtime, and getIdentifier returns 0 for an unknown name, which makes
                        // getString throw Resources.NotFoundException.
                        if (!((Collection) presenter.preferences.getRecentPages()).isEmpty()) {
                            MainView mainView = (MainView) presenter.view;
                            if (mainView != null) {
                                ((MainActivity) mainView).openFragment(new RecentFragment());
                                return;
                            }
                            return;
                        }
                        MainView mainView2 = (MainView) presenter.view;
                        if (mainView2 != null) {
                            MainCallback mainCallback = presenter.provider;
                            ((ResourceMapperImpl) mainCallback).getClass();
                            String str = "no_recent";
                            String string = ((ResourceMapperImpl) mainCallback).getResources().getString(((ResourceMapperImpl) mainCallback).getResources().getIdentifier(str, "string", ((ResourceMapperImpl) mainCallback).context.getPackageName()));
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            ExtensionsKt.showLongToast((MainActivity) mainView2, string);
                            return;
                        }
                        return;
                    // Settings, page picker, media picker and downloads go through replaceFragment
                    // into contentFragment, while recent pages and favorites go through
                    // openFragment.
                    case 2:
                        MainView mainView3 = (MainView) presenter.view;
                        if (mainView3 != null) {
                            ((MainActivity) mainView3).replaceFragment(new SettingsFragment(), R.id.contentFragment);
                            return;
                        }
                        return;
                    case 3:
                        MainView mainView4 = (MainView) presenter.view;
                        if (mainView4 != null) {
                            ((MainActivity) mainView4).replaceFragment(new PagePickerFragment(), R.id.contentFragment);
                            return;
                        }
                        return;
                    case 4:
                        MainView mainView5 = (MainView) presenter.view;
                        if (mainView5 != null) {
                            // isTafser is true only when the saved language equals "ar" exactly,
                            // case included, since ignoreCase is false.
                            boolean n02 = kotlin.text.StringsKt.equals(presenter.preferences.getLanguage(), "ar", false);
                            MainActivity mainActivity2 = (MainActivity) mainView5;
                            MediaPickerFragment mediaPickerFragment = new MediaPickerFragment();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isTafser", n02);
                            mediaPickerFragment.setArguments(bundle);
                            mainActivity2.replaceFragment(mediaPickerFragment, R.id.contentFragment);
                            return;
                        }
                        return;
                    case 5:
                        MainView mainView6 = (MainView) presenter.view;
                        if (mainView6 != null) {
                            MainActivity mainActivity3 = (MainActivity) mainView6;
                            ReaderViews readerViews = mainActivity3.binding;
                            if (readerViews == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            } else if (readerViews.overlay.getChildCount() == 1) {
                                ReaderViews readerViews2 = mainActivity3.binding;
                                if (readerViews2 != null) {
                                    View view2 = readerViews2.overlay;
                                    Intrinsics.checkNotNullExpressionValue(view2, "searchContainer");
                                    view2.setVisibility(0);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            } else {
                                mainActivity3.replaceFragment(new SearchFragment(), R.id.overlayFragment);
                                return;
                            }
                        } else {
                            return;
                        }
                    case 6:
                        MainView mainView7 = (MainView) presenter.view;
                        if (mainView7 != null) {
                            ((MainActivity) mainView7).replaceFragment(new MediaDownloadFragment(), R.id.contentFragment);
                            return;
                        }
                        return;
                    case 7:
                        MainView mainView8 = (MainView) presenter.view;
                        if (mainView8 != null) {
                            ((MainActivity) mainView8).scheduleHideMenu();
                        }
                        // nightMode is a static field on UserPreferences, so the toggle is shared
                        // by every reader of that field and happens even without an attached view.
                        // updateTheme then runs with the new value.
                        UserPreferences.nightMode = !UserPreferences.nightMode;
                        boolean nightMode = UserPreferences.nightMode;
                        presenter.updateTheme();
                        MainView mainView9 = (MainView) presenter.view;
                        if (mainView9 != null) {
                            MainActivity mainActivity4 = (MainActivity) mainView9;
                            // The chosen background resource is kept in themeResId and applied to
                            // the root view; an unset binding throws.
                            int i6 = nightMode ? 2131099680 : 2131099678;
                            mainActivity4.themeResId = i6;
                            ReaderViews readerViews3 = mainActivity4.binding;
                            if (readerViews3 != null) {
                                readerViews3.root.setBackgroundResource(i6);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        MainView mainView10 = (MainView) presenter.view;
                        if (mainView10 != null) {
                            MainActivity mainActivity5 = (MainActivity) mainView10;
                            // After the theme change, the line highlight returns to the stored
                            // line.
                            mainActivity5.scrollToPageDelayed(presenter.preferences.getCurrentLine());
                            return;
                        }
                        return;
                    case 8:
                        MainView mainView11 = (MainView) presenter.view;
                        if (mainView11 != null) {
                            ((MainActivity) mainView11).toggleOrientation();
                            return;
                        }
                        return;
                    case 9:
                        MainView mainView12 = (MainView) presenter.view;
                        if (mainView12 != null) {
                            ((MainActivity) mainView12).openFragment(new FavoriteFragment());
                            return;
                        }
                        return;
                    case 10:
                        MainView mainView13 = (MainView) presenter.view;
                        if (mainView13 != null) {
                            MainActivity mainActivity7 = (MainActivity) mainView13;
                            // AudioService starts before the default views are restored.
                            // startService is called only when a view is attached.
                            mainActivity7.startService(new Intent(mainActivity7, AudioService.class));
                        }
                        MainView mainView14 = (MainView) presenter.view;
                        if (mainView14 != null) {
                            ((MainActivity) mainView14).showDefaultViews();
                            return;
                        }
                        return;
                    case 11:
                        // Play and pause are left to the presenter's dispatch. Stop, handled next,
                        // also schedules the menu to hide first.
                        MainPresenter.dispatchMediaAction(presenter, MediaAction.PLAY_PAUSE);
                        return;
                    case 12:
                        MainView mainView15 = (MainView) presenter.view;
                        if (mainView15 != null) {
                            ((MainActivity) mainView15).scheduleHideMenu();
                        }
                        MainPresenter.dispatchMediaAction(presenter, MediaAction.STOP);
                        return;
                    case 13:
                        // Cycle through the three tilawa modes
                        int i7 = (presenter.repeatMode.getKey() + 1) % 3;
                        TilawaMode.Companion.getClass();
                        int key2 = (presenter.repeatMode = TilawaModes.fromValue(i7)).getKey();
                        presenter.preferences.getClass();
                        ((PersistenceStore) presenter.preferences.store).put(String.valueOf(key2), "KEY_TILAWA_MODE");
                        MainView mainView16 = (MainView) presenter.view;
                        if (mainView16 != null) {
                            ((MainActivity) mainView16).updateTilawaModeIcon();
                        }
                        MainView mainView17 = (MainView) presenter.view;
                        if (mainView17 != null) {
                            MainCallback mainCallback2 = presenter.provider;
                            ((ResourceMapperImpl) mainCallback2).getClass();
                            String str2 = "pref_tilawa_mode_titles";
                            String[] stringArray = ((ResourceMapperImpl) mainCallback2).getResources().getStringArray(((ResourceMapperImpl) mainCallback2).getResources().getIdentifier(str2, "array", ((ResourceMapperImpl) mainCallback2).context.getPackageName()));
                            Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
                            String str3 = (String) kotlin.collections.ArraysKt.asList(stringArray).get(i7);
                            Intrinsics.checkNotNullParameter(str3, "text");
                            ExtensionsKt.showLongToast((MainActivity) mainView17, str3);
                            return;
                        }
                        return;
                    case 14:
                        // Closes the recite controls: hides the slider and the recite bar, shows
                        // the nav and top bars, and resets the volume stream. scheduleHideMenu
                        // runs twice when a view is attached, and each binding read throws if
                        // binding is unset.
                        MainView mainView18 = (MainView) presenter.view;
                        if (mainView18 != null) {
                            ((MainActivity) mainView18).scheduleHideMenu();
                        }
                        MainView mainView19 = (MainView) presenter.view;
                        if (mainView19 != null) {
                            MainActivity mainActivity8 = (MainActivity) mainView19;
                            mainActivity8.scheduleHideMenu();
                            // Integer.MIN_VALUE is the platform's USE_DEFAULT_STREAM_TYPE, so the
                            // hardware volume keys go back to their default stream.
                            mainActivity8.setVolumeControlStream(Integer.MIN_VALUE);
                            ReaderViews readerViews4 = mainActivity8.binding;
                            if (readerViews4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            View sliderRoot = (LinearLayout) readerViews4.reciteSlider.root;
                            Intrinsics.checkNotNullExpressionValue(sliderRoot, "getRoot(...)");
                            sliderRoot.setVisibility(8);
                            ReaderViews readerViews5 = mainActivity8.binding;
                            if (readerViews5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ReciteControlViews reciteBar = readerViews5.reciteBar;
                            int reciteBarType = reciteBar.bindingType;
                            View reciteBarRoot = reciteBar.root;
                            Intrinsics.checkNotNullExpressionValue(reciteBarRoot, "getRoot(...)");
                            reciteBarRoot.setVisibility(8);
                            ReaderViews readerViews6 = mainActivity8.binding;
                            if (readerViews6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ItemBinding navBar = readerViews6.navBar;
                            int navBarType = navBar.bindingType;
                            View navBarRoot = navBar.root;
                            Intrinsics.checkNotNullExpressionValue(navBarRoot, "getRoot(...)");
                            navBarRoot.setVisibility(0);
                            ReaderViews readerViews7 = mainActivity8.binding;
                            if (readerViews7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ItemBinding topBar = readerViews7.topBar;
                            int topBarType = topBar.bindingType;
                            View topBarRoot = topBar.root;
                            Intrinsics.checkNotNullExpressionValue(topBarRoot, "getRoot(...)");
                            topBarRoot.setVisibility(0);
                        }
                        return;
                    case 15:
                        MainView mainView20 = (MainView) presenter.view;
                        if (mainView20 != null) {
                            MainActivity mainActivity9 = (MainActivity) mainView20;
                            ReaderViews readerViews10 = mainActivity9.binding;
                            if (readerViews10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            } else if (((AppCompatSeekBar) readerViews10.reciteBar.extraView).getVisibility() == 0) {
                                mainActivity9.setHideVolumeJob(null);
                                mainActivity9.setVolumeControlVisible(false);
                                return;
                            } else {
                                mainActivity9.setVolumeControlVisible(true);
                                return;
                            }
                        } else {
                            return;
                        }
                    case 16:
                        MainView mainView21 = (MainView) presenter.view;
                        if (mainView21 != null) {
                            ((MainActivity) mainView21).setHideMenuJob(null);
                        }
                        MainView mainView22 = (MainView) presenter.view;
                        if (mainView22 != null) {
                            MainActivity mainActivity10 = (MainActivity) mainView22;
                            Dialog dialog = mainActivity10.reciterDialog;
                            if (dialog != null) {
                                dialog.show();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("reciterDialog");
                                throw null;
                            }
                        } else {
                            return;
                        }
                    default:
                        return;
                }
            default:
                // Non-zero kinds expect a MediaDialogRow callback and a RowBinding; the clicked
                // view is passed on unchanged.
                MediaDialogRow.onConfirmDeleteClick((MediaDialogRow) callback, (RowBinding) obj, view);
                return;
        }
    }
}
