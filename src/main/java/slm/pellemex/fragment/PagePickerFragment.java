/*
 * Picks a page with three linked wheels: page numbers 1 to 604, 114 surah labels and 30 juz
 * labels. onCreate reads the current page and fills the label arrays. setupListeners then attaches
 * the adapters, sets each wheel's position from the current page using the MushafPages start-page
 * tables, and adds the fragment to each wheel. onChanged keeps the wheels in step, turning a surah
 * or juz choice into its start page. Confirming opens the chosen page in MainActivity and goes
 * back.
 */
package slm.pellemex.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import binding.SearchOptionsBinding;
import storage.UserPreferences;
import component.AppComponent;
import quran.MushafPages;
import slm.pellemex.activity.MainActivity;
import views.ViewFinder;
import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

import kotlin.jvm.internal.Intrinsics;

import component.Components;

/**
 * One instance serves all three wheels; onChanged tells them apart by comparing the wheel
 * reference with the binding's wheels.
 */
public final class PagePickerFragment extends BasePellemexFragment implements OnWheelChangedListener {
  public static final int UNUSED_INT3 = 0;

  /**
   * Built in onCreateView; setupListeners, onChanged and goToSelectedPage all read it.
   */
  public SearchOptionsBinding binding;
  /**
   * Array index i holds the label for page i + 1, which is also the page wheel's item index.
   */
  public final String[] pageNumbers;
  public final String[] surahNames;
  public final String[] juzNames;
  /**
   * A page number that starts at 1, read in onCreate; wheel positions are this value minus 1.
   */
  public int currentPage;
  // Set while onChanged moves the other wheels, so their own changes are not followed back.
  private boolean syncing;

  /**
   * The array sizes fix the lengths that the onCreate loops fill and the wheels show: 604 pages,
   * 114 surahs and 30 juz.
   */
  public PagePickerFragment() {
    String[] strings2;
    strings2 = new String[604];
    this.pageNumbers = strings2;
    strings2 = new String[114];
    this.surahNames = strings2;
    strings2 = new String[30];
    this.juzNames = strings2;
  }

  @Override
  public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
    final View inflate;
    // Same lookup pattern as the download screen: n holds the ID being looked up, so a missing
    // view is named in the exception.
    inflate = layoutInflater.inflate(2131558462, viewGroup, false);
    int n;
    n = 2131362103;
    final WheelView juzWheel;
    juzWheel = (WheelView) ViewFinder.find(inflate, 2131362103);
    if (juzWheel != null) {
      n = 2131362242;
      final View confirmButton;
      confirmButton = ViewFinder.find(inflate, 2131362242);
      if (confirmButton != null) {
        n = 2131362277;
        final WheelView pageWheel;
        pageWheel = (WheelView) ViewFinder.find(inflate, 2131362277);
        if (pageWheel != null) {
          n = 2131362386;
          final WheelView surahWheel;
          surahWheel = (WheelView) ViewFinder.find(inflate, 2131362386);
          if (surahWheel != null) {
            final LinearLayout root;
            this.binding = new SearchOptionsBinding(root = (LinearLayout) inflate, juzWheel, confirmButton, pageWheel, surahWheel);
            switch (7) {
              default:
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
          }
        }
      }
    }
    final String resourceName;
    resourceName = inflate.getResources().getResourceName(n);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final int getTitleResId() {
    // A non-zero ID, so the base class sets the toolbar title from it.
    return 2131886205;
  }

  /**
   * Each item inflates the given item layout and writes its text into android.R.id.text1.
   * getContext is used, so the fragment must be attached.
   */
  public final ArrayWheelAdapter<String> createWheelAdapter(final String[] array) {
    final ArrayWheelAdapter<String> stringWheelAdapter;
    stringWheelAdapter = new ArrayWheelAdapter<>(this.getContext(), array);
    stringWheelAdapter.setItemResource(2131558470);
    stringWheelAdapter.setItemTextResource(android.R.id.text1);
    return stringWheelAdapter;
  }

  @Override
  public final void onAttach(final Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    final AppComponent component;
    component = Components.of(context);
    this.appConfig = component.appConfigProvider.get();
    this.userPreferences = (UserPreferences)component.userPreferencesProvider.get();
    super.onAttach(context);
  }

  @Override
  public final void onCreate() {
    final PagePickerFragment pagePickerFragment;
    int n;
    String s;
    pagePickerFragment = this;
    // Read once per onCreate; setupListeners positions the wheels from this copy.
    pagePickerFragment.currentPage = this.getCurrentPage();
    n = 0;
    while (n < pagePickerFragment.pageNumbers.length) {
      pagePickerFragment.pageNumbers[n] = "" + (n + 1);
      ++n;
    }
    n = 0;
    while (n < pagePickerFragment.juzNames.length) {
      s = (pagePickerFragment.getString(2131886388) + " " + (n + 1));
      pagePickerFragment.juzNames[n] = s;
      ++n;
    }
    final String[] stringArray;
    stringArray = pagePickerFragment.getResources().getStringArray(2130903067);
    Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
    n = 0;
    while (n < pagePickerFragment.surahNames.length) {
      final String[] surahNames2;
      surahNames2 = pagePickerFragment.surahNames;
      s = (n + 1) + "- " + stringArray[n];
      surahNames2[n] = s;
      ++n;
    }
  }

  @Override
  public final void setupListeners() {
    final PagePickerFragment pagePickerFragment;
    pagePickerFragment = this;
    final SearchOptionsBinding binding;
    binding = pagePickerFragment.binding;
    if (binding != null) {
      ((WheelView) binding.pageWheel).setViewAdapter(pagePickerFragment.createWheelAdapter(pagePickerFragment.pageNumbers));
      final SearchOptionsBinding binding2;
      binding2 = pagePickerFragment.binding;
      if (binding2 != null) {
        final WheelView wheelView;
        wheelView = (WheelView) binding2.surahWheel;
        wheelView.setViewAdapter(pagePickerFragment.createWheelAdapter(pagePickerFragment.surahNames));
        final SearchOptionsBinding binding3;
        binding3 = pagePickerFragment.binding;
        if (binding3 != null) {
          final WheelView wheelView2;
          wheelView2 = (WheelView) binding3.juzWheel;
          wheelView2.setViewAdapter(pagePickerFragment.createWheelAdapter(pagePickerFragment.juzNames));
          final SearchOptionsBinding binding4;
          binding4 = pagePickerFragment.binding;
          if (binding4 != null) {
            final WheelView pageWheel;
            pageWheel = (WheelView) binding4.pageWheel;
            pageWheel.setCenterDrawable(2131231102);
            final SearchOptionsBinding binding5;
            binding5 = pagePickerFragment.binding;
            if (binding5 != null) {
              final WheelView surahWheel;
              surahWheel = (WheelView) binding5.surahWheel;
              surahWheel.setCenterDrawable(2131231102);
              final SearchOptionsBinding binding6;
              binding6 = pagePickerFragment.binding;
              if (binding6 != null) {
                final WheelView juzWheel;
                juzWheel = (WheelView) binding6.juzWheel;
                juzWheel.setCenterDrawable(2131231102);
                final int currentPage;
                currentPage = pagePickerFragment.currentPage;
                final SearchOptionsBinding binding7;
                binding7 = pagePickerFragment.binding;
                if (binding7 != null) {
                  final WheelView pageWheel2;
                  pageWheel2 = (WheelView) binding7.pageWheel;
                  // Page 1 is item 0, so page 10 puts the wheel at item 9.
                  pageWheel2.setCurrentItem(currentPage - 1);
                  final SearchOptionsBinding binding8;
                  binding8 = pagePickerFragment.binding;
                  if (binding8 != null) {
                    final WheelView wheelView3;
                    wheelView3 = (WheelView) binding8.surahWheel;
                    // Index of the last surah that starts on or before the current page
                    int n;
                    n = 0;
                    // With currentPage at or below 0, n stays 0. The loop stops at the first start
                    // page above the current page. If none is above it, n ends at 113.
                    if (currentPage > 0) {
                      for (int i = 0; i < 114; ++i) {
                        if (MushafPages.surahStartPages[i] > currentPage) {
                          n = i - 1;
                          break;
                        }
                        n = i;
                      }
                    }
                    wheelView3.setCurrentItem(n);
                    final SearchOptionsBinding binding9;
                    binding9 = pagePickerFragment.binding;
                    if (binding9 != null) {
                      final WheelView wheelView4;
                      wheelView4 = (WheelView) binding9.juzWheel;
                      // Index of the last juz that starts on or before the current page
                      n = 0;
                      // Same scan as for surahs; if no juz start page is above the current page, n
                      // ends at 29.
                      if (currentPage > 0) {
                        for (int i = 0; i < 30; ++i) {
                          if (MushafPages.juzStartPages[i] > currentPage) {
                            n = i - 1;
                            break;
                          }
                          n = i;
                        }
                      }
                      wheelView4.setCurrentItem(n);
                      final SearchOptionsBinding binding10;
                      binding10 = pagePickerFragment.binding;
                      if (binding10 != null) {
                        final WheelView wheelView5;
                        wheelView5 = (WheelView) binding10.pageWheel;
                        // The same fragment is added to y of each of the three wheels.
                        wheelView5.y.add(pagePickerFragment);
                        final SearchOptionsBinding binding11;
                        binding11 = pagePickerFragment.binding;
                        if (binding11 != null) {
                          final WheelView wheelView6;
                          wheelView6 = (WheelView) binding11.surahWheel;
                          wheelView6.y.add(pagePickerFragment);
                          final SearchOptionsBinding binding12;
                          binding12 = pagePickerFragment.binding;
                          if (binding12 != null) {
                            final WheelView wheelView7;
                            wheelView7 = (WheelView) binding12.juzWheel;
                            wheelView7.y.add(pagePickerFragment);
                            final SearchOptionsBinding binding13;
                            binding13 = pagePickerFragment.binding;
                            if (binding13 != null) {
                              final View confirmButton;
                              confirmButton = (View) binding13.confirmButton;
                              // The lambda captures the fragment, so a click reads the page wheel
                              // as it is at that moment.
                              confirmButton.setOnClickListener(v -> pagePickerFragment.goToSelectedPage());
                              return;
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
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
  }

  /**
   * Turning one wheel moves the others: a surah or juz moves the page wheel to its first page, and
   * the page picks the surah and juz that hold it.
   */
  @Override
  public final void onChanged(final WheelView wheel, final int oldValue, final int newValue) {
    if (this.syncing) {
      return;
    }
    this.syncing = true;
    final int page;
    if (wheel == this.binding.pageWheel) {
      // Item index 0 is page 1; the page wheel is already where the user put it, so it is not
      // moved.
      page = newValue + 1;
    } else {
      // A surah or juz choice maps to its start page, and the page wheel moves there. Picking juz
      // index 2 gives page juzStartPages[2] and page item juzStartPages[2] - 1.
      page = (wheel == this.binding.surahWheel ? MushafPages.surahStartPages : MushafPages.juzStartPages)[newValue];
      this.binding.pageWheel.setCurrentItem(page - 1);
    }
    // The wheel that changed is skipped, so a surah choice updates only the juz wheel, and a juz
    // choice updates only the surah wheel.
    if (wheel != this.binding.surahWheel) {
      this.binding.surahWheel.setCurrentItem(indexHolding(MushafPages.surahStartPages, page));
    }
    if (wheel != this.binding.juzWheel) {
      this.binding.juzWheel.setCurrentItem(indexHolding(MushafPages.juzStartPages, page));
    }
    this.syncing = false;
  }

  // Index of the last start page on or before page.
  private static int indexHolding(final int[] startPages, final int page) {
    int index = 0;
    while (index + 1 < startPages.length && startPages[index + 1] <= page) {
      ++index;
    }
    return index;
  }

  /**
   * Confirm: the reader opens the page on the page wheel, and the index closes.
   */
  public final void goToSelectedPage() {
    final MainActivity activity = this.getMainActivity();
    if (activity != null) {
      activity.goToPage(this.binding.pageWheel.getCurrentItem() + 1, -1, true);
    }
    this.handleBackPress();
  }
}
