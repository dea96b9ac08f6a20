package app.compat;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import compatview.ActionModeCallback;
import support.LocaleHelper;
import viewcompat.ViewCompatApi;
import viewcompat.ViewCompatRegistry;

import java.util.WeakHashMap;

public final class AnimatorEndListener extends LocaleHelper {
    public final int type;
    public final ActionModeHost owner;

    public AnimatorEndListener(ActionModeHost owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd() {
        // Type 0 resets offsets and hides the container. It then delivers any deferred destroy
        // callback and clears it before insets are requested again.
        switch (type) {
            case 0:
                if (owner.contentAnimationsEnabled) {
                    View view = owner.contentView;
                    if (view != null) {
                        view.setTranslationY(0.0f);
                        owner.containerView.setTranslationY(0.0f);
                    }
                }
                owner.containerView.setVisibility(View.GONE);
                owner.containerView.setTransitioning(false);
                owner.currentAnimation = null;
                ActionModeCallback callback = owner.pendingCallback;
                // Both pending fields are cleared right after the call, so onDestroyActionMode
                // reaches the callback only once.
                if (callback != null) {
                    callback.onDestroyActionMode(owner.pendingMode);
                    owner.pendingMode = null;
                    owner.pendingCallback = null;
                }
                ActionBarOverlayLayout overlayLayout = owner.overlayLayout;
                if (overlayLayout != null) {
                    WeakHashMap viewMap = ViewCompatRegistry.viewMap;
                    ViewCompatApi.requestApplyInsets(overlayLayout);
                }
                return;
            default:
                // Clearing currentAnimation tells onStop there is nothing left to cancel.
                owner.currentAnimation = null;
                owner.containerView.requestLayout();
                return;
        }
    }
}
