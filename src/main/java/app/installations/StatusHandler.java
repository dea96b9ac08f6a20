/*
 * Receives an installation entry's state or a failure; each method returns whether it handled the
 * event.
 */
package app.installations;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public interface StatusHandler {
    boolean onError(Exception exception);

    boolean onRegisterState(PersistedInstallationEntry entry);
}
