package com.google.firebase.remoteconfig;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;

/**
 * Stand-in for Firebase Remote Config's component registrar (firebase-config is served by no
 * registry here), under the shipped build's minified name for its component factory, which
 * HeartBeatComponentFactory kind 1 calls. This build has no Remote Config to build.
 */
public final class RemoteConfigRegistrar {
    private RemoteConfigRegistrar() {
    }

    public static Object a(Qualified<?> executorKey, ComponentContainer container) {
        throw new UnsupportedOperationException("Firebase Remote Config is not part of this build");
    }
}
