/*
 * Runs a search screen in two modes selected by searchMode: a subject browser that walks a stack
 * of SubjectNode levels in binding.list.recycler, and a free-text search whose results show in the
 * slider's searchTextRecyclerView next to checkbox options. onAttach takes its dependencies from
 * the app component, onCreateView builds the binding, and initViews seeds the checkboxes and
 * attaches the listeners, so binding must exist before most methods run. Searches run as
 * coroutines on GlobalScope; startSearchJob cancels any earlier searchJob before launching, while
 * handleBackPress, restartSearch and refreshSubjectViews decide when a search starts, is dropped
 * or is unwound.
 */
package slm.pellemex.fragment;

import android.content.Context;
import android.landoulsi.ui.widget.LRecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import app.pellemex.layout.ReciteControlViews;
import app.pellemex.layout.ReciteScreenViews;
import app.pellemex.layout.RecyclerHolder;
import app.pellemex.layout.ReaderViews;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.GlobalScope;
import component.Components;

import logging.CrashlyticsLogger;
import views.ViewFinder;
import search.SearchOptionsBinding;
import adapter.RowAdapter;
import storage.FileManager;
import storage.UserPreferences;
import matching.AyaMatcher;
import component.AppComponent;
import slm.pellemex.activity.MainActivity;
import slm.pellemex.core.model.search.SubjectNode;
import slm.pellemex.persistance.PersistenceStore;
import slm.pellemex.util.ExtensionsKt;
import slm.pellemex.widget.row.SearchResultRow;
import slm.pellemex.widget.row.SearchSubjectRow;

public final class SearchFragment extends BasePellemexFragment {
    public static final int INITIAL_STATE = 0;

    /**
     * Set only in onCreateView; every read checks for null and throws Kotlin's
     * UninitializedPropertyAccessException, so methods that touch views must not run before the
     * view is created.
     */
    public ReciteScreenViews binding;

    public boolean ignoreHamazat;

    public AyaMatcher itemBinding;

    /**
     * Latest result rows; updateResultsVisibility treats null or empty as no results, and
     * clearResults resets it to null.
     */
    public List searchResults;

    /**
     * Handle of the running search coroutine, or null when none is stored; startSearchJob and
     * restartSearch cancel it before replacing or dropping it.
     */
    public Job searchJob;

    /**
     * Filled in onAttach from the app component and handed out by getFileManager.
     */
    public FileManager searchCache;
    /**
     * True shows the subject views (subject search icon, title, subject list) and hides the
     * text-search views, false the opposite, once switchSearchViews applies it; it also decides
     * which recycler showSearchResults fills.
     */
    public boolean searchMode;

    /**
     * Path of opened SubjectNode levels, created by initBackStack; the top is the level on screen,
     * and handleBackPress pops it while more than one level remains.
     */
    public Stack backStack;

    /**
     * Back follows a fixed order: in text mode an empty query or visible options switch to subject
     * mode, while shown results are first cleared by emptying the query; in subject mode it pops
     * one subject level, and from the last level it returns to text mode and lets the base class
     * handle back.
     */
    @Override
    public final void handleBackPress() {
        if (!this.searchMode) {
            // The ID looked up here is the one onCreateView binds as searchTextOptions, and
            // visibility 0 is View.VISIBLE, so this branch also runs when the options rather than
            // results are on screen.
            if (TextUtils.isEmpty(getQueryText()) || rootView.findViewById(2131362348).getVisibility() == 0) {
                ReciteScreenViews binding = this.binding;
                if (binding != null) {
                    EditText searchEditText = (EditText) binding.controls.progressBar;
                    Intrinsics.checkNotNullExpressionValue(searchEditText, "searchEditText");
                    ExtensionsKt.hideKeyboard(searchEditText);
                    // searchMode is set before switchSearchViews because that method reads the
                    // field, not its argument, to pick which views to show; the true argument only
                    // matters on the text branch.
                    this.searchMode = true;
                    switchSearchViews(true);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Recomputes visibility from the current query and results before the query field is
            // emptied.
            updateResultsVisibility();
            ReciteScreenViews binding2 = this.binding;
            if (binding2 != null) {
                ((EditText) binding2.controls.progressBar).setText("");
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        AbstractCollection entries = this.backStack;
        if (entries == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backStack");
            throw null;
        }
        // Example: a stack of root, A and B pops B and shows A; once only root is left, the next
        // back leaves subject mode instead of popping.
        if (entries.size() > 1) {
            Stack stack = this.backStack;
            if (stack == null) {
                Intrinsics.throwUninitializedPropertyAccessException("backStack");
                throw null;
            }
            stack.pop();
            Stack stack2 = this.backStack;
            if (stack2 != null) {
                // peek cannot hit an empty stack here because the stack held more than one entry
                // before the pop.
                setTitle(((SubjectNode) stack2.peek()).title, 2131361808);
                refreshSubjectViews();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("backStack");
                throw null;
            }
        }
        // searchMode is cleared before switchSearchViews so the text-search views come back;
        // passing false skips focusing the query field and the delayed keyboard.
        this.searchMode = false;
        switchSearchViews(false);
        super.handleBackPress();
    }

    /**
     * Trimmed query text, e.g. "  abc " gives "abc" with length 3, which meets the three-character
     * minimum used by restartSearch and updateResultsVisibility.
     */
    public final String getQueryText() {
        ReciteScreenViews binding = this.binding;
        if (binding != null) {
            return kotlin.text.StringsKt.trim(((EditText) binding.controls.progressBar).getText().toString()).toString();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Does nothing when no MainActivity is attached; otherwise hides the keyboard, asks the
     * activity to go to the page for suraNo and ayahNo, then sets the activity's overlay view to
     * GONE and clears its current fragment.
     */
    public final void navigateToAyah(int suraNo, int ayahNo) {
        MainActivity mainActivity = getMainActivity();
        if (mainActivity != null) {
            ReciteScreenViews binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            EditText searchEditText = (EditText) binding.controls.progressBar;
            Intrinsics.checkNotNullExpressionValue(searchEditText, "searchEditText");
            ExtensionsKt.hideKeyboard(searchEditText);
            mainActivity.goToPage(suraNo, ayahNo, true);
            ReaderViews binding2 = mainActivity.binding;
            if (binding2 != null) {
                View searchContainer = binding2.overlay;
                Intrinsics.checkNotNullExpressionValue(searchContainer, "searchContainer");
                searchContainer.setVisibility(8);
                mainActivity.setCurrentFragment(null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * Rebuilds the screen for the SubjectNode on top of backStack: a node with neither subNodes
     * nor relatedNodes starts a search in subject mode, any other node fills the subject list, and
     * in both cases the title becomes the node's title. An empty stack returns with nothing
     * changed.
     */
    public final void refreshSubjectViews() {
        AbstractCollection entries = this.backStack;
        if (entries == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backStack");
            throw null;
        }
        if (entries.isEmpty()) {
            return;
        }
        Stack stack = this.backStack;
        if (stack == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backStack");
            throw null;
        }
        SubjectNode peek = (SubjectNode) stack.peek();
        if (peek != null) {
            List relatedNodes = peek.relatedNodes;
            List subNodes = peek.subNodes;
            // Only both lists being null counts as a leaf; an empty but non-null list does not,
            // and yields an empty row list instead.
            if (subNodes == null && relatedNodes == null) {
                this.searchMode = true;
                startSearchJob(this);
            } else {
                ReciteScreenViews binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LRecyclerView recycler = binding.list.recycler;
                // Sub-nodes come first, then related nodes; a null list adds nothing.
                List rows = new ArrayList();
                if (subNodes != null) {
                    rows.addAll(subNodes);
                }
                if (relatedNodes != null) {
                    rows.addAll(relatedNodes);
                }
                // A new adapter replaces the old one on each call, so the list reflects the
                // current top node.
                recycler.setAdapter(new RowAdapter(this, SearchSubjectRow.class, rows));
            }
            String title = peek.title;
            Intrinsics.checkNotNullParameter(title, "title");
            setTitle(title, 2131361808);
            return;
        }
        // A null top entry only leaves a Crashlytics log line, and only when
        // CrashlyticsLogger.logger is set; views and title stay as they were.
        String tag = TAG;
        Intrinsics.checkNotNullExpressionValue(tag, "TAG");
        if (CrashlyticsLogger.logger != null) {
            FirebaseCrashlytics.getInstance().log("refreshSubjectViews subjectNode null");
        }
    }

    /**
     * Shows either the results list or the search options, not both: results need a non-null,
     * non-empty searchResults and a trimmed query of at least three characters. Example: results
     * present but query "ab" (length 2) hides the list and the result count and shows the options.
     */
    public final void updateResultsVisibility() {
        List list = this.searchResults;
        if (list == null || list.isEmpty() || getQueryText().length() < 3) {
            ReciteScreenViews binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            LRecyclerView searchTextRecyclerView = (LRecyclerView) binding.slider.searchTextRecyclerView;
            Intrinsics.checkNotNullExpressionValue(searchTextRecyclerView, "searchTextRecyclerView");
            searchTextRecyclerView.setVisibility(8);
            ReciteScreenViews binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView resultCount = (TextView) binding2.controls.closeButton;
            Intrinsics.checkNotNullExpressionValue(resultCount, "resultCount");
            resultCount.setVisibility(8);
            ReciteScreenViews binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            LinearLayout searchTextOptions = (LinearLayout) binding3.slider.searchTextOptions;
            Intrinsics.checkNotNullExpressionValue(searchTextOptions, "searchTextOptions");
            searchTextOptions.setVisibility(0);
            return;
        }
        // Reapplies the stored results through showSearchResults, which in subject mode fills the
        // subject list instead of the slider recycler.
        showSearchResults(this.searchResults);
        ReciteScreenViews binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LRecyclerView searchTextRecyclerView2 = (LRecyclerView) binding4.slider.searchTextRecyclerView;
        Intrinsics.checkNotNullExpressionValue(searchTextRecyclerView2, "searchTextRecyclerView");
        searchTextRecyclerView2.setVisibility(0);
        ReciteScreenViews binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout searchTextOptions2 = (LinearLayout) binding5.slider.searchTextOptions;
        Intrinsics.checkNotNullExpressionValue(searchTextOptions2, "searchTextOptions");
        searchTextOptions2.setVisibility(8);
    }

    /**
     * Clears searchMode as a flag only, without switching views, and searches again from the
     * current query when it has three or more trimmed characters.
     */
    public final void restartSearch() {
        this.searchMode = false;
        if (getQueryText().length() >= 3) {
            startSearchJob(this);
            return;
        }
        // With fewer than three characters no search is started, the stored job reference is
        // dropped, and the results give way to the options.
        Job job = this.searchJob;
        if (job != null) {
            job.cancel(null);
        }
        this.searchJob = null;
        clearResults();
    }

    /**
     * The query as the result list's click handler reads it (getQueryText).
     */
    public final String getSearchQuery() {
        return getQueryText();
    }

    /**
     * The file reader of the search data; searchCache holds it.
     */
    public final FileManager getFileManager() {
        return searchCache;
    }

    /**
     * Drops the last results: the list and the count hide and the options show.
     */
    public final void clearResults() {
        this.searchResults = null;
        updateResultsVisibility();
    }

    /**
     * Starts with an empty stack; refreshSubjectViews does nothing until the stack holds a node.
     */
    @Override
    public final void initBackStack() {
        this.backStack = new Stack<>();
    }

    /**
     * Shows one group of three views and hides the other, choosing by searchMode rather than z3;
     * z3 only acts when the text-search views are shown, focusing the query field and posting
     * ShowSearchKeyboard after 100 ms.
     */
    public final void switchSearchViews(boolean z3) {
        ReciteScreenViews binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (this.searchMode) {
            AppCompatImageView subjectSearch = binding.controls.pauseButton;
            Intrinsics.checkNotNullExpressionValue(subjectSearch, "abSearchSubjectSearch");
            TextView subjectTitle = binding.controls.titleText;
            Intrinsics.checkNotNullExpressionValue(subjectTitle, "abSearchSubjectTitle");
            LinearLayout root = binding.list.root;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            View[] subjectViews = {subjectSearch, subjectTitle, root};
            for (int i3 = 0; i3 < 3; i3++) {
                subjectViews[i3].setVisibility(0);
            }
            FrameLayout textLayout = (FrameLayout) binding.controls.container;
            Intrinsics.checkNotNullExpressionValue(textLayout, "abSearchTextLayout");
            View textSpaceEnd = (View) binding.controls.seekBar;
            Intrinsics.checkNotNullExpressionValue(textSpaceEnd, "abSearchTextSpaceEnd");
            LinearLayout sliderRoot = (LinearLayout) binding.slider.root;
            Intrinsics.checkNotNullExpressionValue(sliderRoot, "getRoot(...)");
            View[] textViews = {textLayout, textSpaceEnd, sliderRoot};
            for (int i4 = 0; i4 < 3; i4++) {
                textViews[i4].setVisibility(8);
            }
            return;
        }
        AppCompatImageView subjectSearch2 = binding.controls.pauseButton;
        Intrinsics.checkNotNullExpressionValue(subjectSearch2, "abSearchSubjectSearch");
        TextView subjectTitle2 = binding.controls.titleText;
        Intrinsics.checkNotNullExpressionValue(subjectTitle2, "abSearchSubjectTitle");
        LinearLayout root2 = binding.list.root;
        Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
        View[] subjectViews2 = {subjectSearch2, subjectTitle2, root2};
        for (int i5 = 0; i5 < 3; i5++) {
            subjectViews2[i5].setVisibility(8);
        }
        FrameLayout textLayout2 = (FrameLayout) binding.controls.container;
        Intrinsics.checkNotNullExpressionValue(textLayout2, "abSearchTextLayout");
        View textSpaceEnd2 = (View) binding.controls.seekBar;
        Intrinsics.checkNotNullExpressionValue(textSpaceEnd2, "abSearchTextSpaceEnd");
        LinearLayout sliderRoot2 = (LinearLayout) binding.slider.root;
        Intrinsics.checkNotNullExpressionValue(sliderRoot2, "getRoot(...)");
        View[] textViews2 = {textLayout2, textSpaceEnd2, sliderRoot2};
        for (int i6 = 0; i6 < 3; i6++) {
            textViews2[i6].setVisibility(0);
        }
        if (z3) {
            ((EditText) binding.controls.progressBar).requestFocus();
            ExtensionsKt.runPostDelayed(100L, new ShowSearchKeyboard(binding));
        }
    }

    /**
     * searchMode starts false, so the switchSearchViews(true) call here shows the text-search
     * views, focuses the query field and schedules the keyboard.
     */
    @Override
    public final void initViews() {
        // Launched before the views are configured. What it does is defined in
        // LoadSubjectTreeJob.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSubjectTreeJob(this));
        // The second argument is the ID onCreateView binds as the action bar's title text.
        setTitle(getString(2131886357), 2131361808);
        switchSearchViews(true);
        ReciteScreenViews binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatCheckBox ignoreHamazatBox = (AppCompatCheckBox) binding.slider.ignoreHamazatBox;
        UserPreferences userPreferences = getUserPreferences();
        Boolean bool = Boolean.TRUE;
        PersistenceStore persistenceStore = (PersistenceStore) userPreferences.store;
        // Checkbox states are restored before any change listener is attached further down, so
        // these setChecked calls do not reach PreferenceCheckListener.
        ignoreHamazatBox.setChecked(((Boolean) persistenceStore.get(bool, "ignoreHamazat")).booleanValue());
        ReciteScreenViews binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatCheckBox instantSearchBox = (AppCompatCheckBox) binding2.slider.instantSearchBox;
        UserPreferences userPreferences2 = getUserPreferences();
        Boolean bool2 = Boolean.TRUE;
        PersistenceStore persistenceStore2 = (PersistenceStore) userPreferences2.store;
        instantSearchBox.setChecked(((Boolean) persistenceStore2.get(bool2, "instantSearch")).booleanValue());
        ReciteScreenViews binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.list.recycler.setOnItemClickListener(new ResultItemClickListener(this, 0));
        ReciteScreenViews binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LRecyclerView) binding4.slider.searchTextRecyclerView).setOnItemClickListener(new ResultItemClickListener(this, 1));
        ReciteScreenViews binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((EditText) binding5.controls.progressBar).addTextChangedListener(new SearchTextWatcher(this));
        ReciteScreenViews binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((EditText) binding6.controls.progressBar).setOnEditorActionListener(new SearchEditorActionListener(0, this));
        ReciteScreenViews binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding7.controls.pauseButton.setOnClickListener(new SearchClickListener(this, 0));
        ReciteScreenViews binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding8.controls.nextButton.setOnClickListener(new SearchClickListener(this, 1));
        ReciteScreenViews binding9 = this.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatCheckBox) binding9.slider.instantSearchBox).setOnCheckedChangeListener(new PreferenceCheckListener(this, 0));
        ReciteScreenViews binding10 = this.binding;
        if (binding10 != null) {
            ((AppCompatCheckBox) binding10.slider.ignoreHamazatBox).setOnCheckedChangeListener(new PreferenceCheckListener(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * A null list is ignored and leaves the current adapter; otherwise a fresh RowAdapter of
     * SearchResultRow rows goes to the subject list in subject mode or to the slider's
     * searchTextRecyclerView in text mode.
     */
    public final void showSearchResults(List list) {
        if (list != null) {
            if (this.searchMode) {
                ReciteScreenViews binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.list.recycler.setAdapter(new RowAdapter(this, SearchResultRow.class, list));
                return;
            }
            ReciteScreenViews binding2 = this.binding;
            if (binding2 != null) {
                ((LRecyclerView) binding2.slider.searchTextRecyclerView).setAdapter(new RowAdapter(this, SearchResultRow.class, list));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * appConfig, userPreferences and searchCache are taken from the app component before
     * super.onAttach, so they are set by the time the base class's attach logic and later
     * lifecycle steps run.
     */
    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AppComponent appComponent = Components.of(this);
        this.appConfig = appComponent.appConfig.get();
        this.userPreferences = (UserPreferences) appComponent.userPreferences.get();
        searchCache = (FileManager) appComponent.searchCache.get();
        super.onAttach(context);
    }

    /**
     * Static, taking the fragment explicitly. Any earlier job is cancelled and its reference
     * dropped before the result count is hidden and the progress view shown, so a new search
     * replaces rather than joins the previous one; the new Job is stored in searchJob as the
     * handle for cancelling it.
     */
    public static void startSearchJob(SearchFragment searchFragment) {
        Job job = searchFragment.searchJob;
        if (job != null) {
            job.cancel(null);
        }
        searchFragment.searchJob = null;
        ReciteScreenViews binding = searchFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView resultCount = (TextView) binding.controls.closeButton;
        Intrinsics.checkNotNullExpressionValue(resultCount, "resultCount");
        resultCount.setVisibility(8);
        ReciteScreenViews binding2 = searchFragment.binding;
        if (binding2 != null) {
            View searchProgress = binding2.progress;
            Intrinsics.checkNotNullExpressionValue(searchProgress, "searchProgress");
            searchProgress.setVisibility(0);
            searchFragment.searchJob = BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RunSearchJob(searchFragment));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final int getTitleResId() {
        return 2131886351;
    }

    /**
     * Inflates the layout and looks up each required child by ID, one nested null check per view.
     * i3 holds the last ID tried under the inflated root, i4 the last under the action bar and i5
     * the last under the options container, so the NullPointerException names the missing
     * resource. Example: if the title view under the action bar is absent, i4 still holds its ID
     * and the action-bar throw reports it.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131558464, viewGroup, false);
        int i3 = 2131361871;
        View actionBar = ViewFinder.findChildViewById(inflate, 2131361871);
        outer:
        {
            if (actionBar != null) {
                int i4 = 2131361806;
                AppCompatImageView leftIcon = (AppCompatImageView) ViewFinder.findChildViewById(actionBar, 2131361806);
                if (leftIcon != null) {
                    i4 = 2131361807;
                    AppCompatImageView rightIcon = (AppCompatImageView) ViewFinder.findChildViewById(actionBar, 2131361807);
                    if (rightIcon != null) {
                        i4 = 2131361808;
                        TextView titleText = (TextView) ViewFinder.findChildViewById(actionBar, 2131361808);
                        if (titleText != null) {
                            i4 = 2131361809;
                            FrameLayout container = (FrameLayout) ViewFinder.findChildViewById(actionBar, 2131361809);
                            if (container != null) {
                                i4 = 2131361810;
                                AppCompatImageView closeButton = (AppCompatImageView) ViewFinder.findChildViewById(actionBar, 2131361810);
                                if (closeButton != null) {
                                    i4 = 2131361811;
                                    View seekBar = ViewFinder.findChildViewById(actionBar, 2131361811);
                                    if (seekBar != null) {
                                        LinearLayout root = (LinearLayout) actionBar;
                                        i4 = 2131362322;
                                        TextView resultCount = (TextView) ViewFinder.findChildViewById(actionBar, 2131362322);
                                        if (resultCount != null) {
                                            i4 = 2131362345;
                                            EditText progressBar = (EditText) ViewFinder.findChildViewById(actionBar, 2131362345);
                                            if (progressBar != null) {
                                                i4 = 2131362407;
                                                View searchProgress = ViewFinder.findChildViewById(actionBar, 2131362407);
                                                if (searchProgress != null) {
                                                    ReciteControlViews controls = new ReciteControlViews(root, leftIcon, rightIcon, titleText, container, closeButton, seekBar, root, resultCount, progressBar, searchProgress);
                                                    i3 = 2131361968;
                                                    FrameLayout list = (FrameLayout) ViewFinder.findChildViewById(inflate, 2131361968);
                                                    if (list != null) {
                                                        i3 = 2131362110;
                                                        View slider = ViewFinder.findChildViewById(inflate, 2131362110);
                                                        if (slider != null) {
                                                            LRecyclerView recycler = (LRecyclerView) ViewFinder.findChildViewById(slider, 2131362347);
                                                            if (recycler == null) {
                                                                // The recycler inside the slider throws at once with
                                                                // its own ID, since no counter tracks it.
                                                                throw new NullPointerException("Missing required view with ID: ".concat(slider.getResources().getResourceName(2131362347)));
                                                            }
                                                            RecyclerHolder slider2 = new RecyclerHolder((LinearLayout) slider, recycler, 1);
                                                            i3 = 2131362111;
                                                            View list2 = ViewFinder.findChildViewById(inflate, 2131362111);
                                                            if (list2 != null) {
                                                                int i5 = 2131362082;
                                                                AppCompatCheckBox ignoreHamazatBox = (AppCompatCheckBox) ViewFinder.findChildViewById(list2, 2131362082);
                                                                if (ignoreHamazatBox != null) {
                                                                    i5 = 2131362097;
                                                                    AppCompatCheckBox instantSearchBox = (AppCompatCheckBox) ViewFinder.findChildViewById(list2, 2131362097);
                                                                    if (instantSearchBox != null) {
                                                                        i5 = 2131362348;
                                                                        LinearLayout searchTextOptions = (LinearLayout) ViewFinder.findChildViewById(list2, 2131362348);
                                                                        if (searchTextOptions != null) {
                                                                            i5 = 2131362349;
                                                                            LRecyclerView searchTextRecyclerView = (LRecyclerView) ViewFinder.findChildViewById(list2, 2131362349);
                                                                            if (searchTextRecyclerView != null) {
                                                                                SearchOptionsBinding list3 = new SearchOptionsBinding((LinearLayout) list2, ignoreHamazatBox, instantSearchBox, searchTextOptions, searchTextRecyclerView, 8);
                                                                                i3 = 2131362346;
                                                                                ProgressBar progress2 = (ProgressBar) ViewFinder.findChildViewById(inflate, 2131362346);
                                                                                if (progress2 != null) {
                                                                                    LinearLayout root2 = (LinearLayout) inflate;
                                                                                    // The binding is stored before returning, which
                                                                                    // every other method depends on.
                                                                                    this.binding = new ReciteScreenViews(root2, controls, slider2, list3, progress2);
                                                                                    Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
                                                                                    return root2;
                                                                                }
                                                                                // A missing progress view breaks out to the final
                                                                                // throw, where i3 already holds its ID.
                                                                                break outer;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                // Reached when any child of the options container is
                                                                // missing; i5 names it.
                                                                throw new NullPointerException("Missing required view with ID: ".concat(list2.getResources().getResourceName(i5)));
                                                            }
                                                        }
                                                    }
                                                    // Reached when the list, slider or options container
                                                    // under the root is missing; the break skips the
                                                    // action-bar throw so i3 names the missing view.
                                                    break outer;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any child of the action bar is missing; i4 names it.
                throw new NullPointerException("Missing required view with ID: ".concat(actionBar.getResources().getResourceName(i4)));
            }
        }
        // Reached when the action bar itself is missing or through break outer, with i3 naming the
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
    }
}
