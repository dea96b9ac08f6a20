/*
 * Holds one of three view sets under shared field names, chosen by which constructor runs: the
 * first sets mode 1, the second mode 2, the third mode 0. bindingType always equals mode. Each
 * constructor assigns from its own argument order, so one field holds different widgets per mode,
 * and fields typed Object or View keep whatever that mode passes. The getters return mode 1 views
 * under the reader's names and cast without checks, so callers must test mode before using them.
 */
package app.pellemex.layout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import sorting.SortHeaderBinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewpager.widget.ViewPager;

public final class ReciteControlViews {
    public final LinearLayout root;
    /** Tells which of the constructors filled this holder. */
    public final int mode;
    /** The same as mode, under the name the reader's click listener reads. */
    public final int bindingType;
    public final LinearLayout controls;
    /**
     * An AppCompatImageView in mode 1, a TextView in modes 2 and 0.
     */
    public final View closeButton;
    public final AppCompatImageView playButton;
    public final ViewGroup container;
    public final TextView titleText;
    public final AppCompatImageView pauseButton;
    public final AppCompatImageView nextButton;
    /**
     * An AppCompatImageView in mode 1, any View in mode 2, a SortHeaderBinding in mode 0.
     */
    public final Object seekBar;
    /**
     * A ProgressBar in modes 1 and 0, an EditText in mode 2.
     */
    public final View progressBar;
    /**
     * An AppCompatSeekBar in mode 1, a ViewPager in mode 0, any View in mode 2.
     */
    public final View extraView;
    /** Mode 0 (downloads screen): the download panel (controls) and the no-network panel (container). */
    public LinearLayout downloadProgressLayout;
    /**
     * Not final: assigned only by the mode 0 constructor and null in modes 1 and 2, like
     * downloadProgressLayout.
     */
    public LinearLayout infoLayout;

    public ReciteControlViews(LinearLayout root, LinearLayout controls, AppCompatImageView playButton,
                              AppCompatImageView pauseButton, FrameLayout container, AppCompatImageView nextButton,
                              AppCompatImageView seekBar, AppCompatImageView closeButton, ProgressBar progressBar,
                              TextView titleText, AppCompatSeekBar extraView) {
        this.mode = 1;
        this.bindingType = 1;
        this.root = root;
        this.controls = controls;
        this.playButton = playButton;
        this.pauseButton = pauseButton;
        this.container = container;
        this.nextButton = nextButton;
        this.seekBar = seekBar;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.extraView = extraView;
    }

    // The reader's names for the mode 1 views (its recite bar).
    public LinearLayout getMediaControlButtons() {
        return controls;
    }

    public AppCompatImageView getMediaCloseButton() {
        // Returns pauseButton, the fourth argument of the mode 1 constructor.
        return pauseButton;
    }

    public AppCompatImageView getMpPlayPause() {
        return playButton;
    }

    public ViewGroup getPlayPauseContainer() {
        return container;
    }

    public AppCompatImageView getRepeatButton() {
        return nextButton;
    }

    public AppCompatImageView getStopButton() {
        // Returns seekBar, the seventh mode 1 argument. In mode 0 it holds a SortHeaderBinding and
        // the cast throws ClassCastException.
        return (AppCompatImageView) seekBar;
    }

    public AppCompatImageView getVolumeButton() {
        // Returns closeButton, the eighth mode 1 argument. In modes 2 and 0 it is a TextView, so
        // the cast fails.
        return (AppCompatImageView) closeButton;
    }

    public ProgressBar getPlayProgress() {
        // The ninth mode 1 argument. Mode 2 stores an EditText here, so the cast fails.
        return (ProgressBar) progressBar;
    }

    public TextView getPlayProgressText() {
        return titleText;
    }

    public AppCompatSeekBar getVolumeControlBar() {
        // The eleventh mode 1 argument.
        return (AppCompatSeekBar) extraView;
    }

    public ReciteControlViews(LinearLayout root, AppCompatImageView playButton, AppCompatImageView pauseButton,
                              TextView titleText, FrameLayout container, AppCompatImageView nextButton,
                              View seekBar, LinearLayout controls, TextView closeButton,
                              EditText progressBar, View extraView) {
        this.mode = 2;
        this.bindingType = 2;
        this.root = root;
        this.playButton = playButton;
        this.pauseButton = pauseButton;
        this.titleText = titleText;
        this.container = container;
        this.nextButton = nextButton;
        this.seekBar = seekBar;
        this.controls = controls;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.extraView = extraView;
    }

    public ReciteControlViews(LinearLayout root, SortHeaderBinding seekBar, TextView titleText,
                              ProgressBar progressBar, LinearLayout controls, TextView closeButton,
                              AppCompatImageView playButton, LinearLayout container, AppCompatImageView pauseButton,
                              AppCompatImageView nextButton, ViewPager extraView) {
        this.mode = 0;
        this.bindingType = 0;
        this.root = root;
        this.seekBar = seekBar;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.controls = controls;
        this.closeButton = closeButton;
        this.playButton = playButton;
        this.container = container;
        this.pauseButton = pauseButton;
        this.nextButton = nextButton;
        this.extraView = extraView;
        // Both extra names point at the same objects as controls and container, so either name
        // reaches the same view.
        this.downloadProgressLayout = controls;
        this.infoLayout = container;
    }
}
