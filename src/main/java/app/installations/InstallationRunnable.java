/*
 * Runs one of three jobs picked by kind. Kind 0 asks a FirebaseInstallations instance to register
 * or refresh. Kind 1 does that register-or-refresh work itself through the instance's private
 * members. Any other kind shows the soft keyboard for a View. In kind 1 the stored entry is read,
 * one server call is made with no lock held, and the result is written back. Then FID listeners,
 * the cached FID and the state or error callbacks are updated, in that order. Both the read and
 * the write take the same in-process monitor and then the cross-process file lock.
 */
package app.installations;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import app.core.LibraryInternals;

import com.google.firebase.FirebaseApp;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.installations.local.PersistedInstallation;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import androidx.core.view.WindowInsetsControllerCompat;
import com.google.firebase.installations.Utils;
import com.google.firebase.installations.internal.FidListener;

import java.io.IOException;
import java.util.Iterator;
import java.util.WeakHashMap;

import com.google.firebase.installations.local.PersistedInstallationEntry;
import java.util.Set;

public final class InstallationRunnable implements Runnable {
    /**
     * For kind 1, bypasses the early return for an unexpired token. For the keyboard job, tries
     * the window insets controller before InputMethodManager.
     */
    public final boolean force;
    /**
     * Picks the job in run(): 0, 1, or any other value for the keyboard.
     */
    public final int kind;
    /**
     * A FirebaseInstallations for kinds 0 and 1, a View otherwise. run() casts it without
     * checking, so a mismatch throws ClassCastException.
     */
    public final Object target;

    public InstallationRunnable(int kind, Object obj, boolean force) {
        this.kind = kind;
        this.target = obj;
        this.force = force;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Stays null unless the keyboard job finds a controller. Null sends it to the
        // InputMethodManager fallback.
        WindowInsetsControllerCompat controller = null;
        switch (this.kind) {
            case 0:
                // Calls the instance's private doRegistrationOrRefresh(boolean) by name, passing
                // force through unchanged.
                LibraryInternals.call(this.target, FirebaseInstallations.class, "doRegistrationOrRefresh", new Class<?>[] {boolean.class}, this.force);
                return;
            case 1: {
                FirebaseInstallations installations = (FirebaseInstallations) this.target;
                boolean force = this.force;
                PersistedInstallation.RegistrationStatus errorStatus = PersistedInstallation.RegistrationStatus.REGISTER_ERROR;
                // Read with no receiver. This object is the monitor taken before the file lock,
                // for both the read and the write of the stored entry.
                Object guard = hidden(null, "lockGenerateFid");
                PersistedInstallationEntry entry;
                // Read the stored entry while holding the cross-process lock.
                synchronized (guard) {
                    FirebaseApp app = (FirebaseApp) hidden(installations, "firebaseApp");
                    // A null lock is tolerated: the read still runs, and only the release is
                    // skipped.
                    Object processLock = acquireLock(app.getApplicationContext());
                    try {
                        entry = ((PersistedInstallation) hidden(installations, "persistedInstallation")).readPersistedInstallationEntryValue();
                    } finally {
                        if (processLock != null) {
                            releaseLock(processLock);
                        }
                    }
                }
                // Filled by exactly one server call below. Every path that leaves it unfilled
                // returns before the write.
                PersistedInstallationEntry updated;
                try {
                    // An entry in REGISTER_ERROR or UNREGISTERED state goes to
                    // registerFidWithServer. Every other state takes the token fetch branch.
                    if (entry.getRegistrationStatus() == errorStatus || entry.getRegistrationStatus() == PersistedInstallation.RegistrationStatus.UNREGISTERED) {
                        updated = callServer(installations, "registerFidWithServer", entry);
                    } else {
                        // Without force, a token that Utils does not report as expired ends the
                        // job here: nothing is written and no listener or callback fires.
                        if (!force && !((Utils) hidden(installations, "utils")).isAuthTokenExpired(entry)) {
                            return;
                        }
                        updated = callServer(installations, "fetchAuthTokenFromServer", entry);
                    }
                } catch (FirebaseInstallationsException e) {
                    triggerOnException(installations, e);
                    return;
                }
                // The server call ran outside both locks. The write takes them again in the same
                // order as the read: monitor first, then file lock.
                synchronized (guard) {
                    FirebaseApp app = (FirebaseApp) hidden(installations, "firebaseApp");
                    Object processLock = acquireLock(app.getApplicationContext());
                    try {
                        ((PersistedInstallation) hidden(installations, "persistedInstallation")).insertOrUpdatePersistedInstallationEntry(updated);
                    } finally {
                        if (processLock != null) {
                            releaseLock(processLock);
                        }
                    }
                }
                synchronized (installations) {
                    // Listeners are called only when the set is non-empty and the ID in the
                    // returned entry differs from the one read. The set is read under the
                    // instance's own monitor.
                    if (!((Set) hidden(installations, "fidListeners")).isEmpty() && !TextUtils.equals(entry.getFirebaseInstallationId(), updated.getFirebaseInstallationId())) {
                        Iterator it = ((Set) hidden(installations, "fidListeners")).iterator();
                        while (it.hasNext()) {
                            ((FidListener) it.next()).onFidChanged(updated.getFirebaseInstallationId());
                        }
                    }
                }
                PersistedInstallation.RegistrationStatus registeredStatus = PersistedInstallation.RegistrationStatus.REGISTERED;
                // Only a REGISTERED result updates the cached FID, under the same instance monitor
                // as the listener set.
                if (updated.getRegistrationStatus() == registeredStatus) {
                    String id = updated.getFirebaseInstallationId();
                    synchronized (installations) {
                        LibraryInternals.setField(installations, FirebaseInstallations.class, "cachedFid", id);
                    }
                }
                PersistedInstallation.RegistrationStatus status = updated.getRegistrationStatus();
                // A REGISTER_ERROR result becomes a BAD_CONFIG failure. NOT_GENERATED or
                // ATTEMPT_MIGRATION becomes an IOException asking for a retry.
                if (status == errorStatus) {
                    triggerOnException(installations, new FirebaseInstallationsException(FirebaseInstallationsException.Status.BAD_CONFIG));
                    return;
                } else if (status == PersistedInstallation.RegistrationStatus.NOT_GENERATED || status == PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION) {
                    triggerOnException(installations, new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                    return;
                } else {
                    // Every other status, REGISTERED and UNREGISTERED included, is passed with the
                    // updated entry to triggerOnStateReached.
                    LibraryInternals.call(installations, FirebaseInstallations.class, "triggerOnStateReached", new Class<?>[] {PersistedInstallationEntry.class}, updated);
                    return;
                }
            }
            // Any kind other than 0 or 1 lands here.
            default: {
                View view = (View) this.target;
                // Without force, the controller path is skipped and InputMethodManager is used
                // directly.
                if (this.force) {
                    // Below API 30 the controller is built from the hosting Activity's window.
                    // From 30 on, ViewCompat looks it up for the view.
                    if (Build.VERSION.SDK_INT < 30) {
                        // Walk the context chain up to the hosting activity's window.
                        for (Context context = view.getContext(); context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
                            if (context instanceof Activity) {
                                Window window = ((Activity) context).getWindow();
                                // An Activity with no window leaves controller null. The break
                                // stops the walk at the first Activity either way.
                                if (window != null) {
                                    controller = new WindowInsetsControllerCompat(window, view);
                                }
                                break;
                            }
                        }
                    } else {
                        controller = ViewCompat.getWindowInsetsController(view);
                    }
                    // With no controller found, control falls through to the InputMethodManager
                    // path.
                    if (controller != null) {
                        controller.show(WindowInsetsCompat.Type.ime());
                        return;
                    }
                }
                // Fallback: asks InputMethodManager to show input for the view with flag 1,
                // SHOW_IMPLICIT.
                Context context = view.getContext();
                ((InputMethodManager) ContextCompat.getSystemService(context, InputMethodManager.class)).showSoftInput(view, 1);
                return;
            }
        }
    }

    // The private members of FirebaseInstallations that its refresh job (kind 1) was inlined from.
    private static Object hidden(Object installations, String name) {
        // A null first argument reads the field with no receiver, as for lockGenerateFid.
        return LibraryInternals.field(installations, FirebaseInstallations.class, name);
    }

    /**
     * Invokes a private method that takes one entry, by name, and casts its result to an entry.
     * The throws clause lets run() catch FirebaseInstallationsException around these calls.
     */
    private static PersistedInstallationEntry callServer(FirebaseInstallations installations, String method, PersistedInstallationEntry entry) throws FirebaseInstallationsException {
        return (PersistedInstallationEntry) LibraryInternals.call(installations, FirebaseInstallations.class, method, new Class<?>[] {PersistedInstallationEntry.class}, entry);
    }

    private static void triggerOnException(FirebaseInstallations installations, Exception e) {
        LibraryInternals.call(installations, FirebaseInstallations.class, "triggerOnException", new Class<?>[] {Exception.class}, e);
    }

    // CrossProcessLock, the file lock that guards the stored entry across processes.
    private static Object acquireLock(Context context) {
        try {
            Class<?> lockClass = Class.forName("com.google.firebase.installations.CrossProcessLock");
            // Calls the static acquire(Context, String) with the file name generatefid.lock. The
            // read and the write in run() both use this same name.
            return LibraryInternals.call(null, lockClass, "acquire", new Class<?>[] {Context.class, String.class}, context, "generatefid.lock");
        } catch (ClassNotFoundException e) {
            // A missing lock class becomes an unchecked IllegalStateException, thrown out of run()
            // from inside the synchronized block.
            throw new IllegalStateException(e);
        }
    }

    private static void releaseLock(Object processLock) {
        // releaseAndClose is looked up with no arguments on the lock object's own runtime class.
        LibraryInternals.call(processLock, processLock.getClass(), "releaseAndClose", new Class<?>[0]);
    }
}
