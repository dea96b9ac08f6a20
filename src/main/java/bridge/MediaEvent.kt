package bridge

import slm.pellemex.core.model.MediaAction

/**
 * One media action from the screen: the reciter's directory and the page it applies to.
 */
data class MediaEvent(val action: MediaAction, val media: String?, val page: Int, val position: Int)
