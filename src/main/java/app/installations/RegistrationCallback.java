package app.installations;

import com.google.firebase.installations.local.PersistedInstallation$RegistrationStatus;

import store.InstallationEntry;
import tasks.ResultListener;

/**
 * Completes a token request from a registered entry whose token still has more than an hour left.
 */
public final class RegistrationCallback implements StatusHandler {
    public final ResultListener listener;
    public final AuthTokenValidator validator;

    public RegistrationCallback(AuthTokenValidator validator, ResultListener listener) {
        this.validator = validator;
        this.listener = listener;
    }

    @Override
    public final boolean onRegisterState(InstallationEntry entry) {
        // Any other status, or a token that needs refresh, returns false and leaves the listener
        // untouched.
        if (entry.status != PersistedInstallation$RegistrationStatus.REGISTERED || this.validator.needsRefresh(entry)) {
            return false;
        }
        String token = entry.authToken;
        if (token == null) {
            throw new NullPointerException("Null token");
        }
        TokenResult result = new TokenResult(token, entry.expiresInSecs, entry.tokenCreationSecs);
        ResultListener resultListener = this.listener;
        resultListener.completion.l(result);
        return true;
    }

    @Override
    public final boolean onError(Exception exception) {
        this.listener.setException(exception);
        return true;
    }
}
