/*
 * Adapts AppCompatActivityBase to the androidx KeyEventDispatcher.Component interface, so the
 * dispatcher reaches the dialog's plain key dispatch instead of its override.
 */
package app.compat;

import android.view.KeyEvent;

public final class KeyEventDispatcher implements androidx.core.view.KeyEventDispatcher.Component {

    public final AppCompatActivityBase activity;

    public KeyEventDispatcher(AppCompatActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent event) {
        return activity.superDispatchKeyEvent(event);
    }
}
