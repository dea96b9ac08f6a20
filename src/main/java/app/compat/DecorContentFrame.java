/*
 * A ContentFrameLayout for the delegate's decor that closes the delegate's panel on touches
 * outside its bounds and lets the delegate see key events first; both owner methods are called by
 * name through LibraryInternals.
 */
package app.compat;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.ContentFrameLayout;

import app.core.LibraryInternals;

public final class DecorContentFrame extends ContentFrameLayout {

    public final AppCompatDelegate owner;

    public DecorContentFrame(AppCompatDelegate appCompatDelegateImpl, ContextThemeWrapper context) {
        super(context, null);
        this.owner = appCompatDelegateImpl;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            int i = (int) ev.getX();
            int i2 = (int) ev.getY();
            // A touch just outside the frame closes the panel.
            if (i < -5 || i2 < -5 || i > getWidth() + 5 || i2 > getHeight() + 5) {
                LibraryInternals.call(owner, owner.getClass(), "closePanel", new Class<?>[] {int.class}, 0);
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The frame's own dispatch runs only when the owner's dispatchKeyEvent returns false.
        return (Boolean) LibraryInternals.call(owner, owner.getClass(), "dispatchKeyEvent", new Class<?>[] {KeyEvent.class}, event) || super.dispatchKeyEvent(event);
    }

    @Override
    public void setBackgroundResource(int resId) {
        // The drawable is loaded through AppCompatResources instead of the framework lookup.
        setBackgroundDrawable(AppCompatResources.getDrawable(getContext(), resId));
    }
}
