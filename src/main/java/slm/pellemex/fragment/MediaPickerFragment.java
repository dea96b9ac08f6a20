/*
 * Keeps the chosen book and mode and the page header in step with the pager. onAttach injects the
 * collaborators, and onCreate loads the saved directories and the starting mode. onCreateView
 * builds the binding, and setupViews wires the pager and click handlers; the other methods assume
 * this order and throw UninitializedPropertyAccessException otherwise. currentMedia, medias and
 * selectedIndex form shared selection state: setTafserEnabled and BookSelectListener replace
 * currentMedia, updateTitle derives selectedIndex from it, and ViewClickListener and
 * BookSelectListener read all three to run the book dialog.
 */
package slm.pellemex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import component.Components;

import bindings.FragmentBinding;
import component.AppComponent;
import events.AppConfig;
import headers.ActionBarBinding;
import managers.MediaManager;
import storage.UserPreferences;
import media.MediaUtil;
import pageheader.PageHeaderBinding;
import paths.DataPathProvider;
import slm.pellemex.activity.PageChangeListener;
import slm.pellemex.activity.PagerAdapterImpl;
import slm.pellemex.core.model.Storage;
import slm.pellemex.core.model.media.GroupedMedia;
import slm.pellemex.core.model.media.TafsirMedia;
import slm.pellemex.core.model.media.TranslationMedia;
import slm.pellemex.persistance.PersistenceStore;
import slm.pellemex.provider.DataPathProviderImpl;
import slm.pellemex.util.ExtensionsKt;
import slm.pellemex.util.MediaLabelProvider;
import slm.pellemex.widget.ProgressLoadingView;
import views.ViewFinder;

/**
 * Shows tafsir or translation pages for the pellemex, with tabs to switch mode and a title that
 * opens a book picker.
 */
public class MediaPickerFragment extends BasePellemexFragment {
    /**
     * Set by onCreateView only when every view is found; each view access checks it and throws
     * while it is null.
     */
    public FragmentBinding binding;
    /**
     * The book now shown; it stays null until setTafserEnabled or BookSelectListener sets it, and
     * while it is null updateTitle does nothing.
     */
    public GroupedMedia currentMedia;
    /**
     * Position of currentMedia's directory among the names for its media type; it is -1 until
     * updateTitle first runs and is never below 0 afterwards.
     */
    public int selectedIndex = -1;
    /**
     * True shows tafsir and false shows translation; it is read from the arguments in onCreate and
     * changed by setTafserEnabled.
     */
    public boolean isTafser;
    /**
     * Media list for the current type, loaded from MediaManager when the media is rebuilt; while
     * it is null a title click opens no dialog.
     */
    public List medias;
    public PagerAdapterImpl pagerAdapter;
    /**
     * Directories of the chosen tafsir and translation, loaded in onCreate and updated by
     * BookSelectListener; setTafserEnabled builds the media from the one that matches the mode.
     */
    public String tafserDir;
    public String translationDir;

    /**
     * This field and the two below, together with eventManager, are filled in onAttach.
     */
    public MediaUtil mediaUtil;
    public MediaManager mediaManager;
    public DataPathProvider dataPathProvider;
    /** Where the book choice is logged. */
    public AppConfig eventManager;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Inflates the layout and looks up each required view by id, nesting one null check per lookup
     * so the first missing view stops the build. Each id is stored in missingId (root level) or
     * missingHeaderId (under the app bar) just before its lookup, so the thrown
     * NullPointerException names the resource that was absent.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the view itself is returned to the caller.
        View view = inflater.inflate(2131558458, container, false);
        int missingId = 2131361871;
        // If this app-bar view is absent, control skips the whole block and the last throw reports
        // its id, which missingId still holds.
        View appBar = ViewFinder.findChildViewById(view, 2131361871);
        bind: {
            if (appBar != null) {
                int missingHeaderId = 2131361806;
                AppCompatImageView componentBox = (AppCompatImageView) ViewFinder.findChildViewById(appBar, 2131361806);
                if (componentBox != null) {
                    missingHeaderId = 2131361813;
                    // Some lookups only check that a view exists and keep no reference; a missing
                    // one still stops the build.
                    if ((TextView) ViewFinder.findChildViewById(appBar, 2131361813) != null) {
                        missingHeaderId = 2131361814;
                        AppCompatImageView componentBox2 = (AppCompatImageView) ViewFinder.findChildViewById(appBar, 2131361814);
                        if (componentBox2 != null) {
                            missingHeaderId = 2131361815;
                            LinearLayout screenLayout = (LinearLayout) ViewFinder.findChildViewById(appBar, 2131361815);
                            if (screenLayout != null) {
                                missingHeaderId = 2131361852;
                                if ((LinearLayout) ViewFinder.findChildViewById(appBar, 2131361852) != null) {
                                    // The app-bar view itself becomes the root of the header
                                    // binding.
                                    LinearLayout box = (LinearLayout) appBar;
                                    missingHeaderId = 2131361952;
                                    if ((AppCompatCheckBox) ViewFinder.findChildViewById(appBar, 2131361952) != null) {
                                        missingHeaderId = 2131362345;
                                        if ((AutoCompleteTextView) ViewFinder.findChildViewById(appBar, 2131362345) != null) {
                                            missingHeaderId = 2131362407;
                                            if (ViewFinder.findChildViewById(appBar, 2131362407) != null) {
                                                // Reached only after all eight header lookups have
                                                // passed.
                                                ActionBarBinding screenHeader = new ActionBarBinding(box, componentBox, componentBox2, screenLayout);
                                                // From here on, failures are root-level, so
                                                // missingId is tracked again.
                                                missingId = 2131361886;
                                                AppBarLayout pageIndex = (AppBarLayout) ViewFinder.findChildViewById(view, 2131361886);
                                                if (pageIndex != null) {
                                                    missingId = 2131361912;
                                                    CheckedTextView suraIndex = (CheckedTextView) ViewFinder.findChildViewById(view, 2131361912);
                                                    if (suraIndex != null) {
                                                        missingId = 2131361913;
                                                        CheckedTextView juzIndex = (CheckedTextView) ViewFinder.findChildViewById(view, 2131361913);
                                                        if (juzIndex != null) {
                                                            missingId = 2131361923;
                                                            ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(view, 2131361923);
                                                            if (viewPager != null) {
                                                                missingId = 2131361974;
                                                                CoordinatorLayout contentRoot = (CoordinatorLayout) ViewFinder.findChildViewById(view, 2131361974);
                                                                if (contentRoot != null) {
                                                                    missingId = 2131362132;
                                                                    ProgressLoadingView progressBar = (ProgressLoadingView) ViewFinder.findChildViewById(view, 2131362132);
                                                                    if (progressBar != null) {
                                                                        missingId = 2131362479;
                                                                        View infoHeader = ViewFinder.findChildViewById(view, 2131362479);
                                                                        if (infoHeader != null) {
                                                                            // The page header's children are bound by its own
                                                                            // binding class rather than checked here.
                                                                            PageHeaderBinding infoHeaderHeader = PageHeaderBinding.bind(infoHeader);
                                                                            LinearLayout container2 = (LinearLayout) view;
                                                                            // binding is assigned only when every lookup
                                                                            // succeeds, so any throw leaves it null.
                                                                            binding = new FragmentBinding(container2, screenHeader, pageIndex, suraIndex, juzIndex, viewPager, contentRoot, progressBar, infoHeaderHeader);
                                                                            Intrinsics.checkNotNullExpressionValue(container2, "getRoot(...)");
                                                                            return container2;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // Reached when a root-level view after the header is
                                                // missing; leaving the labelled block skips the
                                                // header throw and falls to the last one, with
                                                // missingId.
                                                break bind;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Header-level failure: the id named is the last header id that was tried.
                String resourceName = appBar.getResources().getResourceName(missingHeaderId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // Either the app bar itself or a later root-level view was missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getTitleResId() {
        return 0;
    }

    /**
     * Switches between tafsir and translation. The two tabs are set to match enabled on every
     * call. The media is rebuilt only when none exists yet or the mode actually changes, so
     * clicking the active tab does nothing more. Needs binding, dataPathProvider, mediaManager and
     * the directory for the chosen mode, and throws UninitializedPropertyAccessException when any
     * of them is null.
     */
    public final void setTafserEnabled(boolean enabled) {
        FragmentBinding binding = this.binding;
        if (binding != null) {
            ((CheckedTextView) binding.translationTab).setChecked(!enabled);
            FragmentBinding binding2 = this.binding;
            if (binding2 != null) {
                ((CheckedTextView) binding2.tafserTab).setChecked(enabled);
                // With isTafser false and a media already set, enabled false returns early and
                // enabled true rebuilds as tafsir.
                if (this.currentMedia == null || this.isTafser != enabled) {
                    this.isTafser = enabled;
                    if (enabled) {
                        DataPathProvider dataPathProvider = this.dataPathProvider;
                        if (dataPathProvider != null) {
                            Storage storageResolveDataPaths = ((DataPathProviderImpl) dataPathProvider).resolveDataPaths();
                            String str = this.tafserDir;
                            if (str == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tafserDir");
                                throw null;
                            }
                            this.currentMedia = new TafsirMedia(storageResolveDataPaths, str, null);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("dataPathProvider");
                            throw null;
                        }
                    } else {
                        DataPathProvider dataPathProvider2 = this.dataPathProvider;
                        if (dataPathProvider2 != null) {
                            Storage storageResolveDataPaths2 = ((DataPathProviderImpl) dataPathProvider2).resolveDataPaths();
                            String str2 = this.translationDir;
                            if (str2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("translationDir");
                                throw null;
                            }
                            // Only the switch to translation shows a long toast; the tafsir branch
                            // shows none.
                            this.currentMedia = new TranslationMedia(storageResolveDataPaths2, str2, null);
                            Context context = getContext();
                            String string = q(2131886396);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            ExtensionsKt.showLongToast(context, string);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("dataPathProvider");
                            throw null;
                        }
                    }
                    // medias follows the new media's type, and updateTitle then recomputes
                    // selectedIndex and the title against it.
                    MediaManager mediaManager = this.mediaManager;
                    if (mediaManager != null) {
                        GroupedMedia groupedMedia = this.currentMedia;
                        Intrinsics.checkNotNull(groupedMedia);
                        this.medias = mediaManager.getMedias(groupedMedia.getMediaType());
                        updateTitle();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mediaManager");
                    throw null;
                }
                // Mode unchanged and a media already present: only the tabs were updated.
                return;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Refreshes the pager and recomputes selectedIndex and the header title from currentMedia, and
     * does nothing while currentMedia is null. Names and descriptions for a type are read at the
     * same index, so each description must sit at its name's position.
     */
    public final void updateTitle() {
        GroupedMedia groupedMedia = this.currentMedia;
        if (groupedMedia != null) {
            PagerAdapterImpl adapter = this.pagerAdapter;
            // pagerAdapter is null until setupViews creates it, so on a first run the early calls
            // skip the refresh.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            MediaUtil mediaUtil = this.mediaUtil;
            if (mediaUtil == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaUtil");
                throw null;
            }
            // A directory missing from the names falls back to position 0: with names [a, b, c],
            // directory b gives 1 and x gives 0.
            int index = ((MediaLabelProvider) mediaUtil).getNames(groupedMedia.getMediaType()).indexOf(groupedMedia.directory);
            this.selectedIndex = index >= 0 ? index : 0;
            MediaUtil mediaUtil2 = this.mediaUtil;
            if (mediaUtil2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaUtil");
                throw null;
            }
            String title = (String) ((MediaLabelProvider) mediaUtil2).getDescriptions(groupedMedia.getMediaType()).get(this.selectedIndex);
            Intrinsics.checkNotNullParameter(title, "title");
            // Writes into the view with the same id that onCreateView checked under the app bar.
            setViewText(title, 2131361813);
        }
    }

    /**
     * getString(id), under the shrunk build's name for it.
     */
    public final String q(int id) {
        return getString(id);
    }

    /**
     * requireContext(), under the shrunk build's name for it.
     */
    public final Context K() {
        return requireContext();
    }

    /**
     * The reader's current page, which the book pager follows.
     */
    public final int getPage() {
        return getCurrentPage();
    }

    /**
     * Fills the page header with the sura name, the page number and the juz name, all derived from
     * one page number. binding is read again before each write and any unset read throws.
     */
    public final void updatePageInfo(int page) {
        FragmentBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) ((PageHeaderBinding) binding.pageInfo).suraName).setText(ExtensionsKt.formatSura(K(), page));
        FragmentBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) ((PageHeaderBinding) binding2.pageInfo).pageNumber).setText(String.valueOf(page));
        FragmentBinding binding3 = this.binding;
        if (binding3 != null) {
            ((TextView) ((PageHeaderBinding) binding3.pageInfo).juzName).setText(ExtensionsKt.formatJuz(K(), page));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Loads the saved tafsir and translation directories, with fixed defaults when nothing is
     * stored, using the same second arguments BookSelectListener writes with, so a book picked
     * earlier is restored. isTafser keeps its false default unless the arguments contain the key.
     * Both directories must be set before setTafserEnabled runs.
     */
    @Override
    public final void onCreate() {
        this.tafserDir = (String) ((PersistenceStore) getUserPreferences().store).get("moyassar", "tafsers/");
        this.translationDir = (String) ((PersistenceStore) getUserPreferences().store).get("en_ahmedali", "translations/");
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("isTafser")) {
            this.isTafser = bundle.getBoolean("isTafser");
        }
    }

    /**
     * Wires the views after onCreateView. It shows the title arrow, sets the media for the current
     * mode, builds the pager on the current page and attaches the click handlers.
     */
    @Override
    public final void setupViews() {
        FragmentBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View abTitleArrow = (AppCompatImageView) ((ActionBarBinding) binding.header).abTitleArrow;
        Intrinsics.checkNotNullExpressionValue(abTitleArrow, "abTitleArrow");
        // 0 is View.VISIBLE.
        abTitleArrow.setVisibility(0);
        // A view made again shows the title of the media kept, which setTafserEnabled leaves as it
        // is; before any media is chosen this does nothing.
        updateTitle();
        // Passing the current mode still builds the media on a first run, because setTafserEnabled
        // also acts when currentMedia is null.
        setTafserEnabled(this.isTafser);
        // The adapter is created after setTafserEnabled, so on a first run the updateTitle calls
        // above find pagerAdapter unset.
        PagerAdapterImpl adapter = this.pagerAdapter = new PagerAdapterImpl(1, this);
        FragmentBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ViewPager) binding2.pager).setAdapter(adapter);
        FragmentBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ViewPager) binding3.pager).setCurrentItem(604 - getPage(), false);
        // The header is filled once for the starting page, since the listener added next is
        // attached after setCurrentItem and only sees later changes.
        updatePageInfo(getPage());
        FragmentBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ViewPager) binding4.pager).addOnPageChangeListener(new PageChangeListener(1, this));
        FragmentBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((CheckedTextView) binding5.translationTab).setOnClickListener(new ViewClickListener(this, 0));
        FragmentBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((CheckedTextView) binding6.tafserTab).setOnClickListener(new ViewClickListener(this, 1));
        FragmentBinding binding7 = this.binding;
        if (binding7 != null) {
            ((LinearLayout) ((ActionBarBinding) binding7.header).abTitleLayout).setOnClickListener(new ViewClickListener(this, 2));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Fills the injected fields, including the inherited userPreferences, from the app component
     * before calling the superclass; the methods above read them and throw if any is missing.
     */
    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AppComponent appComponent = Components.of(this);
        this.eventManager = (AppConfig) appComponent.eventManagerProvider.get();
        this.userPreferences = (UserPreferences) appComponent.userPreferencesProvider.get();
        this.mediaUtil = (MediaUtil) appComponent.mediaUtilProvider.get();
        this.mediaManager = (MediaManager) appComponent.mediaManagerProvider.get();
        this.dataPathProvider = (DataPathProvider) appComponent.dataPathProviderProvider.get();
        super.onAttach(context);
    }
}
