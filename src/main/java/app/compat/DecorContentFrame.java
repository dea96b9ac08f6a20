package app.compat;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

import compatview.ThemedContextWrapper;

public final class DecorContentFrame extends ContentFrameLayout {

    public final AppCompatDelegateImpl owner;

    public DecorContentFrame(AppCompatDelegateImpl appCompatDelegateImpl, ThemedContextWrapper context) {
        super(context, null);
        this.owner = appCompatDelegateImpl;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Coordinates are relative to this frame, so a down event more than 5 pixels past any edge
        // counts as outside. It is consumed so children never see it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            int i = (int) ev.getX();
            int i2 = (int) ev.getY();
            // A touch just outside the frame closes the panel.
            if (i < -5 || i2 < -5 || i > getWidth() + 5 || i2 > getHeight() + 5) {
                owner.closePanel(owner.getPanelState(0), true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The owner sees key events first, and normal view dispatch runs only if it declines.
        return owner.handleKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public void setBackgroundResource(int resId) {
        setBackgroundDrawable(com.google.android.play.core.assetpacks.U_2.f(getContext(), resId));
    }
}
