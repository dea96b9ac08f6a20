package com.google.android.play.core.assetpacks;

import android.content.Context;
import android.view.View;

/**
 * A name of the shrunk build for the app's own check whether the screen reads right to left
 * (Arabic), as the pagers and tabs mirror their order then.
 */
public final class U_2 {
    private U_2() {
    }

    public static boolean h(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
