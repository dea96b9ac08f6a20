/*
 * Names of event kinds: a reciter dialog, a button click and a line selection.
 */
package slm.pellemex.model;

public enum FireBaseEventId {
    RECITER_DIALOG,
    BUTTON_CLICK,
    LINE_SELECTED;
}
