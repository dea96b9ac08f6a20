package app.compat;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.n_2;

import compatview.ViewAnimatorSet;
import dispatch.KeyDispatchHelper;
import viewcompat.KeyEventComponent;

public abstract class AppCompatActivityBase extends n_2 implements AppCompatCallbacks {

    public AppCompatDelegateImpl delegate;
    public final KeyEventDispatcher keyDispatcher = new KeyEventDispatcher(this);

    /**
     * A theme id of 0 means the theme attribute resolved from the context is used. It is resolved
     * once for the superclass and again for the delegate, so both get the same id.
     */
    public AppCompatActivityBase(Context context, int themeResId) {
        int resolvedThemeResId;
        if (themeResId == 0) {
            TypedValue value = new TypedValue();
            context.getTheme().resolveAttribute(2130968969, value, true);
            resolvedThemeResId = value.resourceId;
        } else {
            resolvedThemeResId = themeResId;
        }
        super(context, resolvedThemeResId);
        // The delegate's themeResId is set before its onCreate runs.
        AppCompatDelegate delegate = getDelegate();
        if (themeResId == 0) {
            TypedValue value = new TypedValue();
            context.getTheme().resolveAttribute(2130968969, value, true);
            themeResId = value.resourceId;
        }
        ((AppCompatDelegateImpl) delegate).themeResId = themeResId;
        delegate.onCreate();
    }

    @Override
    public final void setContentView(int s) {
        getDelegate().setContentView(s);
    }

    @Override
    public final void setContentView(View view) {
        getDelegate().setContentView(view);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        getDelegate().setContentView(view, layoutParams);
    }

    @Override
    public final void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
        AppCompatDelegateImpl delegateImpl = (AppCompatDelegateImpl) getDelegate();
        // The sub-decor is ensured first because the content container is looked up inside it.
        delegateImpl.ensureSubDecor();
        ViewGroup content = (ViewGroup) delegateImpl.subDecor.findViewById(android.R.id.content);
        content.addView(view, layoutParams);
        delegateImpl.callbackWrapper.setWrapped(delegateImpl.window.getCallback());
    }

    @Override
    public final View findViewById(int i) {
        AppCompatDelegateImpl delegateImpl = (AppCompatDelegateImpl) getDelegate();
        // The sub-decor is ensured before every lookup, so calling this before setContentView
        // still builds it.
        delegateImpl.ensureSubDecor();
        return delegateImpl.window.findViewById(i);
    }

    @Override
    public final void dismiss() {
        // The delegate is destroyed only after the superclass dismiss has run.
        super.dismiss();
        getDelegate().onDestroy();
    }

    @Override
    public final void setTitle(int title) {
        super.setTitle(title);
        // The resource is resolved here so the delegate always receives text, never a resource id.
        getDelegate().setTitle(getContext().getString(title));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        getDelegate().setTitle(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view factory is installed before the superclass onCreate, and the delegate's
        // onCreate runs after it.
        getDelegate().installViewFactory();
        super.onCreate(savedInstanceState);
        getDelegate().onCreate();
    }

    @Override
    public final void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }

    @Override
    public final void onStop() {
        super.onStop();
        AppCompatDelegateImpl delegateImpl = (AppCompatDelegateImpl) getDelegate();
        // After the delegate stops, action mode animations are disabled and any running one is
        // cancelled, so none keeps going after stop.
        delegateImpl.onHostStop();
        ActionModeHost actionModeHost = delegateImpl.actionModeHost;
        if (actionModeHost != null) {
            actionModeHost.animationsEnabled = false;
            ViewAnimatorSet currentAnimation = actionModeHost.currentAnimation;
            if (currentAnimation != null) {
                currentAnimation.cancel();
            }
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        View decorView = getWindow().getDecorView();
        KeyEventComponent keyDispatcher = this.keyDispatcher;
        return KeyDispatchHelper.dispatchKeyEvent(keyDispatcher, decorView, this, event);
    }

    public final boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    public final AppCompatDelegate getDelegate() {
        // The delegate is created on first use and reused after. The constructor already calls
        // this, so it exists from construction on.
        if (this.delegate == null) {
            SerialExecutor executor = AppCompatDelegate.serialExecutor;
            this.delegate = new AppCompatDelegateImpl(getContext(), getWindow(), this, this);
        }
        return this.delegate;
    }
}
