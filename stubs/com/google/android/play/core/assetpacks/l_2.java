package com.google.android.play.core.assetpacks;

import android.content.Intent;

/**
 * Stand-in for a minified Play Core listener registry (com.google.android.play:core, served by no
 * registry here): AppEventReceiver kind 2 hands each broadcast it receives to a(intent).
 */
public interface l_2 {
    void a(Intent intent);
}
