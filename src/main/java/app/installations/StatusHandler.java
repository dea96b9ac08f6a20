package app.installations;

import store.InstallationEntry;

/**
 * Implementations return true only after they complete their listener.
 */
public interface StatusHandler {
    boolean onError(Exception exception);

    boolean onRegisterState(InstallationEntry entry);
}
