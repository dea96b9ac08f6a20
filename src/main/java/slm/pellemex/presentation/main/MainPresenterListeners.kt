/*
 * Holds the bodies of the presenter's page-state and media-status listeners as extension
 * functions, which @JvmStatic makes static for Java callers. onMediaStatus maps each playback
 * state onto the activity's recite bar. Errors and the end of playback hide the progress views and
 * show the play/pause button. Loading passes -1 to showPlayProgress, loaded passes the reported
 * progress, and an ayah change scrolls to the event's page.
 */
package slm.pellemex.presentation.main

import android.view.View
import bridge.MediaStatusEvent
import slm.pellemex.R
import slm.pellemex.activity.MainActivity
import slm.pellemex.util.showShortToast

/**
 * The listener half of MainPresenter (MainPresenter.java): the bodies of the page-state listener and
 * the service-status listener that onViewAttached registers.
 */
object MainPresenterListeners {

    @JvmStatic
    fun MainPresenter.onIntChanged(state: Int) {
        when (state) {
            0 -> {}
            1 -> {}
        }
    }

    @JvmStatic
    fun MainPresenter.onMediaStatus(status: MediaStatusEvent) {
        // A null view or any other view type ends the handler without touching the UI.
        val activity = (view as? MainActivity) ?: return

        // States not listed fall to the empty else branch and change nothing.
        when (status.state) {
            MediaStatusEvent.PlaybackStatus.ERROR -> {
                val errStr = status.message

                activity.binding.reciteBar.mpPlayPause.setImageResource(R.drawable.ic_play)
                activity.binding.reciteBar.mpPlayPause.visibility = View.VISIBLE
                activity.binding.reciteBar.playProgress.visibility = View.GONE
                activity.binding.reciteBar.playProgressText.visibility = View.GONE
                // The toast shows the event's message only after the controls are reset.
                showShortToast(activity, errStr)
            }

            MediaStatusEvent.PlaybackStatus.ENDED -> {
                activity.binding.reciteBar.mpPlayPause.visibility = View.VISIBLE
                activity.binding.reciteBar.playProgress.visibility = View.GONE
                activity.binding.reciteBar.playProgressText.visibility = View.GONE

                // Only the ENDED branch schedules hiding the menu.
                activity.scheduleHideMenu()
                activity.binding.reciteBar.mpPlayPause.setImageResource(R.drawable.ic_pause)
            }

            MediaStatusEvent.PlaybackStatus.LOADING -> {
                activity.showPlayProgress(-1)
            }

            MediaStatusEvent.PlaybackStatus.LOADED -> {
                activity.showPlayProgress(status.progress)
            }

            MediaStatusEvent.PlaybackStatus.AYAH_CHANGED -> {
                // Scrolls smoothly to the page carried by the event.
                activity.goToPage(status.page, -1, smoothScroll = true)
            }

            else -> {}
        }
    }
}
