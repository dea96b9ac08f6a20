/*
 * Finishes a WindowDecorActionBar show or hide animation by updating the bar's private fields once
 * the animator reports its end. Those fields are read and written by name through
 * LibraryInternals, so each name used here must match a field of the owner class exactly. The type
 * chosen at construction decides which of the two end paths runs.
 */
package app.compat;

import android.view.View;

import androidx.appcompat.app.WindowDecorActionBar;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import app.core.LibraryInternals;

import java.util.WeakHashMap;

public final class AnimatorEndListener extends ViewPropertyAnimatorListenerAdapter {
    /**
     * 0 selects the path that leaves the bar container gone; any other value only clears the
     * running animation and re-lays out the container.
     */
    public final int type;
    public final WindowDecorActionBar owner;

    public AnimatorEndListener(WindowDecorActionBar owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(View animated) {
        switch (type) {
            case 0:
                // The cast unboxes the field value, so a null value here throws before anything is
                // reset.
                if ((Boolean) hidden("mContentAnimations")) {
                    View view = (View) hidden("mContentView");
                    if (view != null) {
                        view.setTranslationY(0.0f);
                        ((ActionBarContainer) hidden("mContainerView")).setTranslationY(0.0f);
                    }
                }
                ((ActionBarContainer) hidden("mContainerView")).setVisibility(View.GONE);
                ((ActionBarContainer) hidden("mContainerView")).setTransitioning(false);
                // Clearing the current animation marks the bar idle; the deferred callback below
                // runs only after that.
                setHidden("mCurrentShowAnim", null);
                ActionMode.Callback callback = (ActionMode.Callback) hidden("mDeferredModeDestroyCallback");
                // The deferred pair is cleared right after use, so the destroy callback fires at
                // most once for each deferral.
                if (callback != null) {
                    callback.onDestroyActionMode((ActionMode) hidden("mDeferredDestroyActionMode"));
                    setHidden("mDeferredDestroyActionMode", null);
                    setHidden("mDeferredModeDestroyCallback", null);
                }
                ActionBarOverlayLayout overlayLayout = (ActionBarOverlayLayout) hidden("mOverlayLayout");
                if (overlayLayout != null) {
                    // The bar's visible size has changed, so window insets are requested again for
                    // the overlay layout.
                    ViewCompat.requestApplyInsets(overlayLayout);
                }
                return;
            default:
                setHidden("mCurrentShowAnim", null);
                ((ActionBarContainer) hidden("mContainerView")).requestLayout();
                return;
        }
    }

    // The action bar's own fields, which its listeners read and clear.
    private Object hidden(String name) {
        return LibraryInternals.field(owner, WindowDecorActionBar.class, name);
    }

    private void setHidden(String name, Object value) {
        LibraryInternals.setField(owner, WindowDecorActionBar.class, name, value);
    }
}
