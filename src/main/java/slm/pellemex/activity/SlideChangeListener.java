/*
 * Seeks the reader's media player when the user releases the recite slider; progress and
 * touch-start events are ignored.
 */
package slm.pellemex.activity;

import android.landoulsi.ui.widget.LSliderView;

import slm.pellemex.model.QuranMediaPlayer;
import slm.pellemex.presentation.main.MainPresenter;

public final class SlideChangeListener implements LSliderView.OnSlideChangeListener {
    public final MainActivity activity;

    public SlideChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(int i4) {
    }

    @Override
    public void onStartTrackingTouch() {
    }

    @Override
    public void onStopTrackingTouch(int i4) {
        MainPresenter presenter = this.activity.getPresenter();
        // The slider value plus 3 is taken as a percentage of the duration. For example, 47 on a
        // 200000 ms track gives 50% and a seek to 100000 ms. The computed position is also kept in
        // positionMs.
        int i5 = i4 + 3;
        QuranMediaPlayer quranMediaPlayer = (QuranMediaPlayer) presenter.player;
        quranMediaPlayer.positionMs = (quranMediaPlayer.getDuration() * i5) / 100;
        quranMediaPlayer.seekTo(quranMediaPlayer.positionMs);
    }
}
