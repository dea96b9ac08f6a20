package bridge

import slm.pellemex.core.model.MediaStatus

/**
 * One status of AudioService for the screen: the service's status, its page, a progress in percent
 * (-1 when none) and a message to show.
 */
data class MediaStatusEvent(val status: MediaStatus, val page: Int, val progress: Int, val message: String) {

    /** What the screen shows for a status. */
    enum class PlaybackStatus { ERROR, ENDED, LOADING, LOADED, AYAH_CHANGED }

    /** The screen's status for the service's one; null for those the screen does not show. */
    val state: PlaybackStatus?
        get() = when (status) {
            MediaStatus.LOAD_FAILED -> PlaybackStatus.ERROR
            MediaStatus.LOAD_COMPLETED -> PlaybackStatus.ENDED
            MediaStatus.LOADING -> PlaybackStatus.LOADING
            MediaStatus.LOAD_PROGRESS -> PlaybackStatus.LOADED
            MediaStatus.UPDATE_PAGE -> PlaybackStatus.AYAH_CHANGED
            else -> null
        }
}
