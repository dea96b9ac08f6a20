/*
 * Keeps a single broadcast registration for an AppCompatDelegate: subclasses pick the kind, which
 * chooses the actions, and the receiver created here reapplies day/night on each matching
 * broadcast.
 */
package app.compat;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import androidx.appcompat.app.AppCompatDelegate;

public abstract class ReceiverRegistration {

    public final AppCompatDelegate owner;
    public AppEventReceiver receiver;

    public abstract int getReceiverType();

    public ReceiverRegistration(AppCompatDelegate owner) {
        this.owner = owner;
    }

    public final void register() {
        // Unregistering first means repeated calls never leave two receivers registered.
        unregister();
        IntentFilter filter = new IntentFilter();
        switch (getReceiverType()) {
            case 0 -> filter.addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED);
            default -> {
                filter.addAction(Intent.ACTION_TIME_CHANGED);
                filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
                filter.addAction(Intent.ACTION_TIME_TICK);
            }
        }
        if (filter.countActions() == 0) return;
        if (receiver == null) receiver = new AppEventReceiver(0, this);
        owner.getContextForDelegate().registerReceiver(receiver, filter);
    }

    public final void unregister() {
        AppEventReceiver receiver = this.receiver;
        if (receiver != null) {
            try {
                owner.getContextForDelegate().unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {}
            this.receiver = null;
        }
    }
}
