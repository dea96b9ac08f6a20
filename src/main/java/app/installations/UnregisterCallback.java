/*
 * Completes a TaskCompletionSource with the installation ID once the entry is UNREGISTERED,
 * REGISTERED or REGISTER_ERROR. Other states return false and leave the task pending.
 */
package app.installations;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.local.PersistedInstallation;
import com.google.firebase.installations.local.PersistedInstallationEntry;

public final class UnregisterCallback implements StatusHandler {
    public final TaskCompletionSource listener;

    public UnregisterCallback(TaskCompletionSource listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onRegisterState(PersistedInstallationEntry entry) {
        if (entry.getRegistrationStatus() != PersistedInstallation.RegistrationStatus.UNREGISTERED && entry.getRegistrationStatus() != PersistedInstallation.RegistrationStatus.REGISTERED && entry.getRegistrationStatus() != PersistedInstallation.RegistrationStatus.REGISTER_ERROR) {
            return false;
        }
        // trySetResult ignores an already completed task instead of throwing.
        this.listener.trySetResult(entry.getFirebaseInstallationId());
        return true;
    }

    @Override
    public final boolean onError(Exception exception) {
        // Errors leave the task incomplete and report the event as not handled.
        return false;
    }
}
