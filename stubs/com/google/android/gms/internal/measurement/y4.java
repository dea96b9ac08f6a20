package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a minified play-services-measurement flag holder (closed source, served by no
 * registry here). AppEventReceiver kind 1 calls a() only to make sure the flags are loaded; the
 * stand-in flags (measurement.MeasurementFlags) need no loading.
 */
public final class y4 {
    private y4() {
    }

    public static void a() {
    }
}
