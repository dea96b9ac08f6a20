// Stand-in for firebase-crashlytics's `Firebase.crashlytics` extension (not served by any registry
// here); written from its callers. `com.google.firebase.Firebase` comes from firebase-common.
package com.google.firebase.crashlytics

import com.google.firebase.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
