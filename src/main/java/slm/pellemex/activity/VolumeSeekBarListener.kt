/*
 * Maps the seek bar's progress onto the music stream volume and, once the user lets go, schedules
 * the volume control to hide three seconds later.
 */
package slm.pellemex.activity

import android.media.AudioManager
import android.widget.SeekBar
import kotlin.jvm.internal.Ref
import slm.pellemex.util.runPostDelayed

/**
 * Shared flag that, when set, skips exactly one progress change.
 */
class VolumeSeekBarListener(
    private val suppressVolumeUpdate: Ref.BooleanRef,
    private val activity: MainActivity,
) : SeekBar.OnSeekBarChangeListener {
  override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
    if (!suppressVolumeUpdate.element) {
      val unused: Int = seekBar.max
      val unusedAudioManager: AudioManager = activity.audioManager
      // Multiplying first avoids truncation: progress 50, max 100, stream max 15 give 750 / 100 =
      // 7.
      val unusedVolumeLevel =
          (progress * unusedAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) / unused
      unusedAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, unusedVolumeLevel, 1)
      activity.updateVolumeIcon()
    }
    // Cleared after every change.
    suppressVolumeUpdate.element = false
  }

  override fun onStartTrackingTouch(seekBar: SeekBar) {
    activity.setHideVolumeJob(null)
  }

  override fun onStopTrackingTouch(seekBar: SeekBar) {
    activity.setHideVolumeJob(null)
    // Clears any pending hide job before arming a new one.
    activity.setHideVolumeJob(runPostDelayed(3000L, activity.hideVolumeRunnable))
  }
}
