package android.landoulsi.util;

import android.content.Context;
import android.view.View;

/**
 * Layout direction helper: the pagers and tabs mirror their order when the screen reads right to
 * left (Arabic).
 */
public final class LLayoutUtil {
    private LLayoutUtil() {
    }

    public static boolean isRightToLeft(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
