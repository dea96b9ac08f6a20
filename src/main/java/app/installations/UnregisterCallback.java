package app.installations;

import com.google.firebase.installations.local.PersistedInstallation$RegistrationStatus;

import store.InstallationEntry;
import tasks.ResultListener;

/**
 * Reports the installation ID once the entry reaches UNREGISTERED, REGISTERED or REGISTER_ERROR;
 * any other status returns false.
 */
public final class UnregisterCallback implements StatusHandler {
    public final ResultListener listener;

    public UnregisterCallback(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onRegisterState(InstallationEntry entry) {
        if (entry.status != PersistedInstallation$RegistrationStatus.UNREGISTERED && entry.status != PersistedInstallation$RegistrationStatus.REGISTERED && entry.status != PersistedInstallation$RegistrationStatus.REGISTER_ERROR) {
            return false;
        }
        this.listener.setId(entry.installationId);
        return true;
    }

    @Override
    public final boolean onError(Exception exception) {
        return false;
    }
}
