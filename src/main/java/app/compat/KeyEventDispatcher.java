package app.compat;

import android.view.KeyEvent;

import viewcompat.KeyEventComponent;

/**
 * Calls the superclass dispatch directly, so the helper's callback never re-enters the activity's
 * overridden dispatchKeyEvent.
 */
public final class KeyEventDispatcher implements KeyEventComponent {

    public final AppCompatActivityBase activity;

    public KeyEventDispatcher(AppCompatActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        return activity.superDispatchKeyEvent(event);
    }
}
