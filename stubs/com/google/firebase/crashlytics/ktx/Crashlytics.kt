// Stand-in for firebase-crashlytics-ktx's `Firebase.crashlytics` extension on the older
// `com.google.firebase.ktx.Firebase` (not served by any registry here); written from its callers.
@file:Suppress("DEPRECATION")

package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
