/*
 * Decides whether a stored installation's auth token must be fetched again, treating a token as
 * stale one hour before it actually expires.
 */
package app.installations;

import android.text.TextUtils;

import app.heartbeat.AppServices;

import com.google.firebase.installations.local.PersistedInstallationEntry;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class AuthTokenValidator {
    public static final long ONE_HOUR_SECONDS;
    public static final Pattern TOKEN_PATTERN;
    public static AuthTokenValidator instance;
    public final AppServices store;

    static {
        TimeUnit timeUnit = TimeUnit.HOURS;
        // One hour in seconds (3600), the early margin needsRefresh adds to the current time.
        ONE_HOUR_SECONDS = timeUnit.toSeconds(1L);
        TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    }

    public AuthTokenValidator(AppServices appServices) {
        this.store = appServices;
    }

    /** True when there is no token or it expires within the next hour. */
    public final boolean needsRefresh(PersistedInstallationEntry entry) {
        if (TextUtils.isEmpty(entry.getAuthToken())) {
            return true;
        }
        // Expiry is creation time plus lifetime, both in epoch seconds. For example, a token
        // created at 1000 with lifetime 3600 expires at 4600: at now 1000 the test 4600 < 1000 +
        // 3600 is false, so no refresh is needed, while at now 1001 it is true.
        return entry.getTokenCreationEpochInSecs() + entry.getExpiresInSecs() < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + ONE_HOUR_SECONDS;
    }
}
