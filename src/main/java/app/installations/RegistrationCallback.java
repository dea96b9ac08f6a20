/*
 * Completes a token request's TaskCompletionSource from installation state. A registered entry
 * whose token the validator accepts becomes an InstallationTokenResult, and any reported error
 * fails the task.
 */
package app.installations;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.installations.local.PersistedInstallation;
import com.google.firebase.installations.local.PersistedInstallationEntry;

public final class RegistrationCallback implements StatusHandler {
    public final TaskCompletionSource listener;
    public final AuthTokenValidator validator;

    public RegistrationCallback(AuthTokenValidator validator, TaskCompletionSource listener) {
        this.validator = validator;
        this.listener = listener;
    }

    @Override
    public final boolean onRegisterState(PersistedInstallationEntry entry) {
        // Returning false leaves the task pending. For example, a registered entry whose token
        // expires within the hour waits for a later state.
        if (entry.getRegistrationStatus() != PersistedInstallation.RegistrationStatus.REGISTERED || this.validator.needsRefresh(entry)) {
            return false;
        }
        String token = entry.getAuthToken();
        if (token == null) {
            throw new NullPointerException("Null token");
        }
        InstallationTokenResult result = InstallationTokenResult.builder().setToken(token).setTokenExpirationTimestamp(entry.getExpiresInSecs()).setTokenCreationTimestamp(entry.getTokenCreationEpochInSecs()).build();
        TaskCompletionSource resultListener = this.listener;
        // setResult throws IllegalStateException if the task is already complete, so this handler
        // must see at most one success or error.
        resultListener.setResult(result);
        return true;
    }

    @Override
    public final boolean onError(Exception exception) {
        this.listener.setException(exception);
        return true;
    }
}
