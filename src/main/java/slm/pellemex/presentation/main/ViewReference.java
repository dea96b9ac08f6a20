/*
 * Names the reader's controls, from the recite slider and menus to media buttons.
 */
package slm.pellemex.presentation.main;

public enum ViewReference {
    RECITE_SLIDER,
    RECENT,
    SETTINGS,
    INDEX,
    BOOKS,
    SEARCH,
    DOWNLOADS,
    INVERT_COLORS,
    ROTATE,
    BOOKMARK,
    MEDIA_PLAYER,
    PLAY_PAUSE,
    STOP,
    REPEAT,
    MEDIA_CLOSE,
    VOLUME,
    CHOOSE_RECITER
}
