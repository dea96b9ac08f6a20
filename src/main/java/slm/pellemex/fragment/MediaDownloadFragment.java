/*
 * Shows one page per media type in a ViewPager and runs downloads from the row buttons on those
 * pages. A download click shows the progress panel in an indeterminate state, then either starts a
 * direct download through MediaDownloader with a DownloadCallback, or saves the media as JSON in
 * the preference store and starts DownloadService. A receiver registered in onCreate takes the
 * ACTION_START, ACTION_PROGRESS, ACTION_END and ACTION_FAIL broadcasts, and static entry points
 * let outside code start, update or stop the progress panel. Dependencies are injected in
 * onAttach, the binding is built in onCreateView, and setupListeners needs the titles and dialog
 * that onCreate makes.
 */
package slm.pellemex.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.landoulsi.util.LNetworkUtil;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import sorting.SortHeaderBinding;
import compat.AlertDialogBuilder;
import compat.AlertParams;
import app.compat.AppEventReceiver;
import contract.MediaDownloadManager;
import storage.UserPreferences;
import component.AppComponent;
import app.dialog.SimpleDialog;
import app.pellemex.layout.ReciteControlViews;
import logging.CrashlyticsLogger;
import maps.MapFactory;
import media.MediaUtil;
import provider.FileUriProvider;
import app.media.serializer.BaseMediaSerializer;
import util.ArrayUtils;
import views.ViewFinder;

import slm.pellemex.activity.DialogClickListener;
import slm.pellemex.activity.PageChangeListener;
import slm.pellemex.activity.PagerAdapterImpl;
import slm.pellemex.core.model.media.BaseMedia;
import slm.pellemex.core.model.media.GroupedMedia;
import slm.pellemex.core.model.media.MediaType;
import slm.pellemex.core.util.JsonHolder;
import slm.pellemex.manager.MediaDownloader;
import slm.pellemex.manager.PellemexConfig;
import slm.pellemex.persistance.PersistenceStore;
import slm.pellemex.service.DownloadService;
import slm.pellemex.usecase.DirectDownloadUseCase;
import slm.pellemex.util.ExtensionsKt;
import slm.pellemex.util.MediaLabelProvider;
import slm.pellemex.widget.page.DownloadPageView;
import slm.pellemex.widget.row.DownloadRowView;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import component.Components;

/**
 * Taking the row click interface lets each DownloadRowView send its delete, download and open
 * clicks to this fragment.
 */
public final class MediaDownloadFragment extends BasePellemexFragment
    implements DownloadRowView.ClickListener {
  public static final int UNUSED_INT2 = 0;
  public static final int DEFAULT_VALUE = 0;
  /**
   * Injected in onAttach; onDownloadClick casts it to MediaDownloader.
   */
  public MediaDownloadManager mediaDownloadManager;
  /**
   * Injected in onAttach; onDownloadClick casts it to MediaLabelProvider to build the progress
   * title.
   */
  public MediaUtil mediaUtil;
  public ReciteControlViews binding;
  /**
   * Tab titles read from a string array in onCreate; selectMediaTab uses the tab index to pick
   * one.
   */
  public List mediaArray;
  /**
   * Built in onCreate from mediaArray; selectMediaTab and setupListeners throw if it is still
   * null.
   */
  public SimpleDialog mediaDialog;
  /**
   * Non-null while registered; onDestroy unregisters it and sets it back to null.
   */
  public AppEventReceiver downloadReceiver;
  public BaseMedia currentMedia;
  /**
   * Four keys in a fixed order; the size, 4, sets the pager's page count and is passed to
   * mirrorIndex in setupListeners.
   */
  public final List mediaTypes = ArrayUtils.asList(new String[] {MediaType.IMAGES.getKey(), MediaType.TAFSERS.getKey(),
      MediaType.TRANSLATIONS.getKey(), MediaType.SOUNDS.getKey()});

  /**
   * Makes the panel visible and the bar determinate, then logs the value to Crashlytics when the
   * logger is set. A value from 0 to 100 updates the text and the bar: 42.75 shows "42.8 %" and
   * sets the bar to 42. Any other value, such as -1 or 100.5, hides the panel instead.
   */
  public static final void access$updateDownloadProgress(
      final MediaDownloadFragment mediaDownloadFragment, final float i) {
    ReciteControlViews binding;
    binding = mediaDownloadFragment.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    View downloadProgressLayout;
    downloadProgressLayout = binding.downloadProgressLayout;
    Intrinsics.checkNotNullExpressionValue(downloadProgressLayout, "downloadProgressLayout");
    downloadProgressLayout.setVisibility(0);
    binding = mediaDownloadFragment.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    ProgressBar progressBar;
    progressBar = (ProgressBar) binding.progressBar;
    progressBar.setIndeterminate(false);
    Intrinsics.checkNotNullExpressionValue(mediaDownloadFragment.TAG, "TAG");
    String str;
    str = "progress = " + i;
    Intrinsics.checkNotNullParameter(str, "msg");
    if (CrashlyticsLogger.logger != null) {
      FirebaseCrashlytics.getInstance().log(str);
    }
    // 0.1e3f is 100 and both ends are included; NaN fails both tests, so it hides the panel.
    if (0.0f <= i && i <= 0.1e3f) {
      binding = mediaDownloadFragment.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      TextView closeButton;
      closeButton = (TextView) binding.closeButton;
      // Locale.ENGLISH keeps a dot as the decimal sign on any device locale, and "%.1f" rounds to
      // one place.
      closeButton.setText(
          String.format(Locale.ENGLISH, "%.1f %%", Arrays.copyOf(new Object[] {Float.valueOf(i)}, 1)));
      final int m;
      // The cast drops the fraction, so 99.9 puts the bar at 99 while the text reads "99.9 %".
      m = (int) i;
      binding = mediaDownloadFragment.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      progressBar = (ProgressBar) binding.progressBar;
      progressBar.setProgress(m);
      return;
    }
    mediaDownloadFragment.hideDownloadProgress("onDownloadProgress");
  }

  /**
   * Only shows the panel and makes the bar determinate; the text and progress value stay as they
   * were until the first update arrives.
   */
  public static final void access$showDownloadProgress(
      final MediaDownloadFragment mediaDownloadFragment) {
    ReciteControlViews binding;
    binding = mediaDownloadFragment.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    View downloadProgressLayout;
    downloadProgressLayout = binding.downloadProgressLayout;
    Intrinsics.checkNotNullExpressionValue(downloadProgressLayout, "downloadProgressLayout");
    downloadProgressLayout.setVisibility(0);
    binding = mediaDownloadFragment.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    ProgressBar progressBar;
    progressBar = (ProgressBar) binding.progressBar;
    progressBar.setIndeterminate(false);
  }

  /**
   * Inflates the layout and looks up each required child in turn. n always holds the ID being
   * looked up, so when a lookup returns null, the exception names that view. When every view is
   * found, the inflated view, cast to LinearLayout, becomes the binding's root and the return
   * value.
   */
  @Override
  public final View onCreateView(
      final LayoutInflater layoutInflater,
      final ViewGroup viewGroup) {
    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
    final View inflate;
    inflate = layoutInflater.inflate(2131558459, viewGroup, false);
    // Must be set before each lookup; if it lagged behind, the error would name the wrong view.
    int n = 2131361871;
    final View header = ViewFinder.find(inflate, 2131361871);
    if (header != null) {
      final SortHeaderBinding headerBinding = SortHeaderBinding.bind(header);
      n = 2131362007;
      final TextView titleText = (TextView) ViewFinder.find(inflate, 2131362007);
      if (titleText != null) {
        n = 2131362008;
        final ProgressBar progressBar = (ProgressBar) ViewFinder.find(inflate, 2131362008);
        if (progressBar != null) {
          n = 2131362009;
          final LinearLayout progressLayout = (LinearLayout) ViewFinder.find(inflate, 2131362009);
          if (progressLayout != null) {
            n = 2131362010;
            final TextView progressText = (TextView) ViewFinder.find(inflate, 2131362010);
            if (progressText != null) {
              n = 2131362011;
              final AppCompatImageView playButton = (AppCompatImageView) ViewFinder.find(inflate, 2131362011);
              if (playButton != null) {
                n = 2131362093;
                final LinearLayout infoLayout = (LinearLayout) ViewFinder.find(inflate, 2131362093);
                if (infoLayout != null) {
                  n = 2131362094;
                  final AppCompatImageView pauseButton = (AppCompatImageView) ViewFinder.find(inflate, 2131362094);
                  if (pauseButton != null) {
                    n = 2131362095;
                    final AppCompatImageView nextButton = (AppCompatImageView) ViewFinder.find(inflate, 2131362095);
                    if (nextButton != null) {
                      n = 2131362480;
                      final ViewPager extraView = (ViewPager) ViewFinder.find(inflate, 2131362480);
                      if (extraView != null) {
                        final LinearLayout root;
                        binding = new ReciteControlViews(
                            root = (LinearLayout) inflate,
                            headerBinding,
                            titleText,
                            progressBar,
                            progressLayout,
                            progressText,
                            playButton,
                            infoLayout,
                            pauseButton,
                            nextButton,
                            extraView);
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    final String resourceName;
    // Turns the missing ID into its resource name for the message.
    resourceName = inflate.getResources().getResourceName(n);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final int getTitleResId() {
    // Zero makes the base class skip the title, which selectMediaTab sets from mediaArray instead.
    return 0x0;
  }

  /**
   * The from value appears only in the log line. 8 is View.GONE, so the panel takes no layout
   * space while hidden.
   */
  public final void hideDownloadProgress(final String str) {
    Intrinsics.checkNotNullParameter(str, "from");
    Intrinsics.checkNotNullExpressionValue(TAG, "TAG");
    final String message;
    message = "hideDownloadProgressView ".concat(str);
    Intrinsics.checkNotNullParameter(message, "msg");
    if (CrashlyticsLogger.logger != null) {
      FirebaseCrashlytics.getInstance().log(message);
    }
    final ReciteControlViews binding;
    binding = this.binding;
    if (binding != null) {
      final View downloadProgressLayout;
      downloadProgressLayout = binding.downloadProgressLayout;
      Intrinsics.checkNotNullExpressionValue(downloadProgressLayout, "downloadProgressLayout");
      downloadProgressLayout.setVisibility(8);
      return;
    }
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }

  /**
   * Static entry point that passes straight to updateDownloadProgress.
   */
  public static final void updateProgress(final MediaDownloadFragment fragment, final float progress) {
    access$updateDownloadProgress(fragment, progress);
  }

  /**
   * Static entry point that passes straight to showDownloadProgress.
   */
  public static final void onDownloadStarted(final MediaDownloadFragment fragment) {
    access$showDownloadProgress(fragment);
  }

  /**
   * Closes the progress panel and redraws the pages' rows, whose media may be on disk now.
   */
  public final void refreshState(final String from) {
    hideDownloadProgress(from);
    final ViewPager pager = (ViewPager) binding.extraView;
    // Visits only the pager's current child views, so pages the pager has not built as children
    // are not refreshed here.
    for (int i = 0; i < pager.getChildCount(); i++) {
      if (pager.getChildAt(i) instanceof DownloadPageView) {
        ((DownloadPageView) pager.getChildAt(i)).refresh();
      }
    }
  }

  /**
   * Same effect as refreshState; from is used only for the log line.
   */
  public final void onDownloadStopped(final String from) {
    refreshState(from);
  }

  /**
   * The retry button: checks the network again and, when it is back, starts the download of the
   * media last handed to DownloadService again.
   */
  public final void startDownload() {
    // The offline notice is updated first, whatever the outcome. The panel is shown and the
    // service started only when LNetworkUtil.a returns true and a selected media is stored; the
    // intent itself carries no extras.
    updateInfoLayout();
    if (LNetworkUtil.a(getContext()) && userPreferences.getSelectedMedia() != null) {
      onDownloadStarted(this);
      getContext().startService(new Intent(getContext(), DownloadService.class));
    }
  }

  /**
   * Static entry point for the retry action.
   */
  public static final void retryAction(final MediaDownloadFragment fragment) {
    fragment.startDownload();
  }

  public final boolean isAttached() {
    return isAdded();
  }

  public final UserPreferences getPreferences() {
    return userPreferences;
  }

  public final android.content.res.Resources requireResources() {
    return getResources();
  }

  /**
   * The notice is visible (0) while LNetworkUtil.a returns false and gone (8) while it returns
   * true, so it tracks connectivity at each call.
   */
  public final void updateInfoLayout() {
    final ReciteControlViews binding;
    binding = this.binding;
    if (binding != null) {
      final View infoLayout;
      infoLayout = (LinearLayout) binding.infoLayout;
      Intrinsics.checkNotNullExpressionValue(infoLayout, "infoLayout");
      infoLayout.setVisibility(!LNetworkUtil.a(getContext()) ? 0 : 8);
    }
    else {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
  }

  /**
   * n must be a valid index into mediaArray, or List.get throws. The dialog and the toolbar title
   * are both moved to tab n, and both fields must have been set in onCreate.
   */
  public final void selectMediaTab(final int n) {
    final MediaDownloadFragment mediaDownloadFragment;
    mediaDownloadFragment = this;
    final SimpleDialog mediaDialog;
    mediaDialog = mediaDownloadFragment.mediaDialog;
    if (mediaDialog != null) {
      mediaDialog.selectItem(n);
      final List mediaArray;
      mediaArray = mediaDownloadFragment.mediaArray;
      if (mediaArray != null) {
        final String str;
        str = (String)mediaArray.get(n);
        Intrinsics.checkNotNullParameter(str, "title");
        mediaDownloadFragment.setToolbarTitle(str, 2131361813);
        return;
      }
      Intrinsics.throwUninitializedPropertyAccessException("mediaArray");
      throw null;
    }
    Intrinsics.throwUninitializedPropertyAccessException("dialog");
    throw null;
  }

  @Override
  public final void onAttach(final Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    final AppComponent component;
    component = Components.of(this);
    appConfig = (PellemexConfig)component.appConfigProvider.get();
    userPreferences = (UserPreferences)component.userPreferencesProvider.get();
    mediaDownloadManager = (MediaDownloadManager)component.mediaDownloadManagerProvider.get();
    mediaUtil = (MediaUtil)component.mediaUtilProvider.get();
    super.onAttach(context);
  }

  @Override
  public final void onCreate() {
    final MediaDownloadFragment mediaDownloadFragment;
    final AppEventReceiver appEventReceiver;
    mediaDownloadFragment = this;
    String[] stringArray;
    stringArray = mediaDownloadFragment.getResources().getStringArray(2130903040);
    Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
    // The resource array is copied into a list, so mediaArray does not share the array that
    // getStringArray returned.
    mediaDownloadFragment.mediaArray = ArrayUtils.asList(Arrays.copyOf(stringArray, stringArray.length));
    final List mediaArray;
    mediaArray = mediaDownloadFragment.mediaArray;
    if (mediaArray == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mediaArray");
      throw null;
    }
    mediaDownloadFragment.mediaDialog = new SimpleDialog(mediaDownloadFragment, mediaArray, 0);
    // Registration is guarded so a repeated onCreate adds no second receiver; onDestroy nulls
    // the field so a later onCreate registers again.
    if (mediaDownloadFragment.downloadReceiver == null) {
      mediaDownloadFragment.downloadReceiver = new AppEventReceiver(4, mediaDownloadFragment);
      final IntentFilter intentFilter;
      intentFilter = new IntentFilter();
      // Only these four actions reach the receiver.
      intentFilter.addAction("ACTION_START");
      intentFilter.addAction("ACTION_PROGRESS");
      intentFilter.addAction("ACTION_END");
      intentFilter.addAction("ACTION_FAIL");
      appEventReceiver = mediaDownloadFragment.downloadReceiver;
      // From API 33 the overload with a flags argument is used; older versions use the
      // two-argument form.
      if (Build.VERSION.SDK_INT >= 33) {
        mediaDownloadFragment.getContext().registerReceiver(appEventReceiver, intentFilter, 4);
      }
      else {
        mediaDownloadFragment.getContext().registerReceiver(appEventReceiver, intentFilter);
      }
    }
  }

  @Override
  public final void onDeleteClick(final DownloadRowView downloadRowView) {
    Intrinsics.checkNotNullParameter(downloadRowView, "view");
    final Context context;
    final AlertDialogBuilder p2;
    context = this.getContext();
    p2 = new AlertDialogBuilder(context);
    final String title;
    title = downloadRowView.getData().title;
    final String format;
    format = this.getResources().getString(2131886155, new Object[]{title});
    final AlertParams params;
    params = (AlertParams)p2.params;
    params.message = format;
    final MultiActionListener listener;
    // The dialog itself deletes nothing; the work belongs to this listener, which gets the row,
    // context, fragment and title.
    listener = new MultiActionListener(downloadRowView, context, this, title, 0);
    params.positiveButtonText = params.context.getText(2131886404);
    params.positiveButtonListener = listener;
    p2.create().show();
  }

  /**
   * The receiver lives as long as the fragment (from onCreate), so it also serves a view made
   * again.
   */
  @Override
  public final void onDestroy() {
    try {
      final Context context;
      context = this.getContext();
      // If this throws, the two assignments below are skipped and both fields keep their values.
      context.unregisterReceiver(this.downloadReceiver);
      this.downloadReceiver = null;
      this.currentMedia = null;
    }
    catch (Exception ex) {
      // Reporting happens only when CrashlyticsLogger.logger is set; otherwise the exception is
      // dropped.
      if (CrashlyticsLogger.logger != null) {
        FirebaseCrashlytics.getInstance().recordException(ex);
      }
    }
    // Runs on every path, including after a caught exception.
    super.onDestroy();
  }

  @Override
  public final void onDownloadClick(final DownloadRowView downloadRowView) {
    Intrinsics.checkNotNullParameter(downloadRowView, "view");
    final Context context;
    context = this.getContext();
    final ReciteControlViews binding;
    binding = this.binding;
    if (binding != null) {
      final View downloadProgressLayout;
      downloadProgressLayout = binding.downloadProgressLayout;
      Intrinsics.checkNotNullExpressionValue(downloadProgressLayout, "downloadProgressLayout");
      downloadProgressLayout.setVisibility(0);
      final PellemexConfig eventManager;
      eventManager = this.appConfig;
      if (eventManager != null) {
        // The event's only parameter is the media's directory, under the key "media".
        eventManager.trackEvent("DOWNLOAD_CLICK", MapFactory.mapOf(new Pair<>("media", downloadRowView.getData().directory)));
        final ReciteControlViews binding2;
        binding2 = this.binding;
        if (binding2 != null) {
          final MediaUtil mediaUtil;
          mediaUtil = this.mediaUtil;
          if (mediaUtil != null) {
            final String format;
            format = this.getResources().getString(2131886169, new Object[]{((MediaLabelProvider)mediaUtil).getLabel(downloadRowView.getData())});
            // The title shows a formatted string built around the media's label.
            binding2.titleText.setText((CharSequence)format);
            final ReciteControlViews binding3;
            binding3 = this.binding;
            if (binding3 != null) {
              final ProgressBar progressBar;
              progressBar = (ProgressBar)binding3.progressBar;
              // The bar stays indeterminate, with empty text, until a progress update makes it
              // determinate.
              progressBar.setIndeterminate(true);
              final ReciteControlViews binding4;
              binding4 = this.binding;
              if (binding4 != null) {
                final TextView closeButton;
                closeButton = (TextView)binding4.closeButton;
                closeButton.setText((CharSequence)"");
                final ReciteControlViews binding5;
                binding5 = this.binding;
                if (binding5 != null) {
                  final ProgressBar progressBar2;
                  progressBar2 = (ProgressBar)binding5.progressBar;
                  progressBar2.setProgress(0);
                  final MediaDownloadManager mediaDownloadManager;
                  mediaDownloadManager = this.mediaDownloadManager;
                  if (mediaDownloadManager != null) {
                    final BaseMedia data;
                    data = downloadRowView.getData();
                    final DownloadCallback callback;
                    // One callback serves both the direct path and the offline failure report.
                    callback = new DownloadCallback(this, context);
                    final MediaDownloader mediaDownloader;
                    mediaDownloader = (MediaDownloader)mediaDownloadManager;
                    Intrinsics.checkNotNullParameter(data, "media");
                    // On this path onStart is called here, before downloadMedia, so the panel
                    // reacts before any download work begins.
                    if (data instanceof GroupedMedia && ((GroupedMedia)data).isDirectDownload()) {
                      callback.onStart();
                      mediaDownloader.downloadMedia(data, 0, callback);
                    }
                    else {
                      // Service path: the use case's pending listeners are emptied, and the
                      // network is checked with the downloader's own context.
                      mediaDownloader.downloadUseCase.getPendingListeners().clear();
                      final Context downloaderContext;
                      downloaderContext = mediaDownloader.context;
                      if (LNetworkUtil.a(downloaderContext)) {
                        final Intent intent;
                        intent = new Intent(downloaderContext, DownloadService.class);
                        final BaseMediaSerializer serializer;
                        serializer = BaseMediaSerializer.INSTANCE;
                        final UserPreferences preferences;
                        preferences = mediaDownloader.userPreferences;
                        final String json;
                        // The media goes to the service as JSON saved under EXTRA_MEDIA_KOTLIN in
                        // the preference store, not as an intent extra.
                        json = JsonHolder.getJson().encodeToString(serializer, data);
                        ((PersistenceStore)preferences.store).save(json, "EXTRA_MEDIA_KOTLIN");
                        // The fragment's callback is not passed to the service, so progress on
                        // this path can only come back through the broadcasts.
                        downloaderContext.startService(intent);
                      }
                      else {
                        // Offline: no service is started, and failure is reported with a null
                        // first argument and code 4.
                        callback.onFailure(null, 4);
                      }
                    }
                    return;
                  }
                  Intrinsics.throwUninitializedPropertyAccessException("mediaDownloadManager");
                  throw null;
                }
                else {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
                }
              }
              else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
              }
            }
            else {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
          }
          else {
            Intrinsics.throwUninitializedPropertyAccessException("mediaUtil");
            throw null;
          }
        }
        else {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
      }
      else {
        Intrinsics.throwUninitializedPropertyAccessException("eventManager");
        throw null;
      }
    }
    else {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
  }

  @Override
  public final void onOpenClick(final DownloadRowView downloadRowView) {
    Intrinsics.checkNotNullParameter(downloadRowView, "view");
    final Context context;
    context = this.getContext();
    String rootPath;
    // Declared outside the try so the catch block can show it; it stays null when getRootPath
    // itself throws.
    rootPath = null;
    try {
      rootPath = downloadRowView.getData().getRootPath();
      final File file;
      file = new File(rootPath);
      final Intent intent;
      intent = new Intent("android.intent.action.VIEW");
      // setFlags replaces every flag, so it must come before addFlags, or it would wipe the flag
      // added below.
      intent.setFlags(335544320);
      intent.setDataAndType(FileUriProvider.getUri(context, context.getApplicationContext().getPackageName() + ".provider", file), "resource/folder");
      // 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the content
      // URI.
      intent.addFlags(1);
      this.startActivity(intent);
    }
    catch (Exception ex) {
      if (rootPath != null) {
        ExtensionsKt.showLongToast(context, rootPath);
      }
      if (CrashlyticsLogger.logger != null) {
        FirebaseCrashlytics.getInstance().recordException(ex);
      }
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    this.updateInfoLayout();
  }

  @Override
  public final void setupListeners() {
    final ReciteControlViews binding;
    binding = this.binding;
    if (binding != null) {
      final View abTitleArrow;
      abTitleArrow = (AppCompatImageView)((SortHeaderBinding)binding.seekBar).abTitleArrow;
      Intrinsics.checkNotNullExpressionValue(abTitleArrow, "abTitleArrow");
      abTitleArrow.setVisibility(0);
      final List mediaTypes;
      mediaTypes = this.mediaTypes;
      final PagerAdapterImpl pagerAdapterImpl;
      pagerAdapterImpl = new PagerAdapterImpl(this, mediaTypes.size());
      final ReciteControlViews binding2;
      binding2 = this.binding;
      if (binding2 != null) {
        final ViewPager extraView;
        extraView = (ViewPager)binding2.extraView;
        extraView.setAdapter(pagerAdapterImpl);
        // Throws if onCreate has not built mediaDialog and mediaArray.
        this.selectMediaTab(0);
        final ReciteControlViews binding3;
        binding3 = this.binding;
        if (binding3 != null) {
          final ViewPager extraView2;
          extraView2 = (ViewPager)binding3.extraView;
          // The adapter is set first, because setCurrentItem needs the page count.
          extraView2.setCurrentItem(ExtensionsKt.mirrorIndex(this.requireContext(), mediaTypes.size(), 0));
          binding3.playButton.setOnClickListener(new DownloadActionListener(this, 0));
          binding3.nextButton.setOnClickListener(new DownloadActionListener(this, 1));
          binding3.pauseButton.setOnClickListener(new DownloadActionListener(this, 2));
          final SimpleDialog mediaDialog;
          mediaDialog = this.mediaDialog;
          if (mediaDialog != null) {
            mediaDialog.clickListener = new DialogClickListener(2, this);
            final ReciteControlViews binding4;
            binding4 = this.binding;
            if (binding4 != null) {
              final LinearLayout titleContainer;
              titleContainer = (LinearLayout)((SortHeaderBinding)binding4.seekBar).titleContainer;
              titleContainer.setOnClickListener(new DownloadActionListener(this, 3));
              final ReciteControlViews binding5;
              binding5 = this.binding;
              if (binding5 != null) {
                final ViewPager extraView3;
                extraView3 = (ViewPager)binding5.extraView;
                // Added last, so the earlier setCurrentItem call is made before this listener is
                // attached.
                extraView3.addOnPageChangeListener(new PageChangeListener(2, this));
                return;
              }
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            else {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
          }
          else {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
          }
        }
        else {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
      }
      else {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
    }
    else {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
  }
}
