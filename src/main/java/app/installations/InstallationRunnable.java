package app.installations;

import lock.ProcessLock;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import app.AppHandle;

import logging.CrashlyticsLogger;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.installations.local.PersistedInstallation$RegistrationStatus;

import contentsupport.ContentSupport;
import contentsupport.ServiceSupport;

import viewsupport.ControllerProvider;
import viewsupport.ViewSupport;
import viewsupport.WindowInsetsControllerCompat;

import java.io.IOException;
import java.util.Iterator;
import java.util.WeakHashMap;

import store.InstallationEntry;

/**
 * Runs one of three jobs chosen by kind: 0 and 1 act on a FirebaseInstallations target, and any
 * other kind shows the keyboard for a View.
 */
public final class InstallationRunnable implements Runnable {
    public final boolean force;
    public final int kind;
    public final Object target;

    public InstallationRunnable(int kind, Object obj, boolean force) {
        this.kind = kind;
        this.target = obj;
        this.force = force;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WindowInsetsControllerCompat controller = null;
        switch (this.kind) {
            case 0:
                ((FirebaseInstallations) this.target).a(this.force);
                return;
            // Refresh flow: read the entry under both locks, register or refresh without holding
            // them, then write the result back under both locks.
            case 1: {
                FirebaseInstallations installations = (FirebaseInstallations) this.target;
                boolean force = this.force;
                PersistedInstallation$RegistrationStatus errorStatus = PersistedInstallation$RegistrationStatus.REGISTER_ERROR;
                // The static guard orders threads in this process; ProcessLock covers other
                // processes that share the stored entry.
                Object guard = FirebaseInstallations.m;
                InstallationEntry entry;
                // Read the stored entry while holding the cross-process lock.
                synchronized (guard) {
                    AppHandle app = installations.a;
                    app.ensureActive();
                    ProcessLock processLock = ProcessLock.acquire(app.context);
                    try {
                        entry = installations.c.g();
                    } finally {
                        // acquire may return null, in which case only the in-process guard is
                        // held.
                        if (processLock != null) {
                            processLock.release();
                        }
                    }
                }
                InstallationEntry updated;
                try {
                    // Errored or unregistered entries are registered again; registered ones are
                    // refreshed only when forced or when the token is missing or expires within
                    // the hour.
                    if (entry.status == errorStatus || entry.status == PersistedInstallation$RegistrationStatus.UNREGISTERED) {
                        updated = installations.h(entry);
                    } else {
                        if (!force && !installations.d.needsRefresh(entry)) {
                            return;
                        }
                        updated = installations.b(entry);
                    }
                } catch (FirebaseInstallationsException e) {
                    installations.i(e);
                    return;
                }
                // The result is written back under the same two locks, so every reader sees a
                // complete entry.
                synchronized (guard) {
                    AppHandle app = installations.a;
                    app.ensureActive();
                    ProcessLock processLock = ProcessLock.acquire(app.context);
                    try {
                        installations.c.f(updated);
                    } finally {
                        if (processLock != null) {
                            processLock.release();
                        }
                    }
                }
                synchronized (installations) {
                    // Listeners are involved only when the installation ID actually changed.
                    if (!installations.k.isEmpty() && !TextUtils.equals(entry.installationId, updated.installationId)) {
                        Iterator it = installations.k.iterator();
                        if (it.hasNext()) {
                            CrashlyticsLogger.notifyListener(it.next());
                            throw null;
                        }
                    }
                }
                PersistedInstallation$RegistrationStatus registeredStatus = PersistedInstallation$RegistrationStatus.REGISTERED;
                // Only a registered result updates j, under the instance lock.
                if (updated.status == registeredStatus) {
                    String id = updated.installationId;
                    synchronized (installations) {
                        installations.j = id;
                    }
                }
                PersistedInstallation$RegistrationStatus status = updated.status;
                if (status == errorStatus) {
                    installations.i(new FirebaseInstallationsException());
                    return;
                } else if (status == PersistedInstallation$RegistrationStatus.NOT_GENERATED || status == PersistedInstallation$RegistrationStatus.ATTEMPT_MIGRATION) {
                    installations.i(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                    return;
                } else {
                    installations.j(updated);
                    return;
                }
            }
            // Shows the soft keyboard for the target view.
            default: {
                View view = (View) this.target;
                // With force set, the insets controller is tried first; if none is found, this
                // falls through to InputMethodManager.
                if (this.force) {
                    WeakHashMap viewMap = ViewSupport.viewMap;
                    // Below API 30 the controller is built from the activity window found by
                    // unwrapping the context; the loop stops at the first Activity even when its
                    // window is null.
                    if (Build.VERSION.SDK_INT < 30) {
                        // Walk the context chain up to the hosting activity's window.
                        for (Context context = view.getContext(); context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
                            if (context instanceof Activity) {
                                Window window = ((Activity) context).getWindow();
                                if (window != null) {
                                    controller = new WindowInsetsControllerCompat(window, view);
                                }
                                break;
                            }
                        }
                    } else {
                        controller = ControllerProvider.get(view);
                    }
                    if (controller != null) {
                        controller.a.o();
                        return;
                    }
                }
                Context context = view.getContext();
                Object sync = ContentSupport.sync;
                ((InputMethodManager) ServiceSupport.getSystemService(context, InputMethodManager.class)).showSoftInput(view, 1);
                return;
            }
        }
    }
}
