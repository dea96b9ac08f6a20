package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Stand-in for com.google.firebase:firebase-crashlytics's FirebaseCrashlytics (not served by any
 * registry here); written from its callers. Nothing is sent anywhere: messages and recorded
 * exceptions go to the device log under the tag "FirebaseCrashlytics".
 */
public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "Recorded exception", throwable);
    }
}
