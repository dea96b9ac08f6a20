/*
 * A ComponentDialog that hands content views, titles, lifecycle events and view lookups to an
 * AppCompatDelegate, so the dialog gets AppCompat theming and its action bar. The delegate is
 * created lazily on first use and is already set up inside the constructor; after that each
 * override forwards to it. Key events go through the androidx key dispatcher, with a companion
 * component that calls back into the plain dialog dispatch.
 */
package app.compat;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentDialog;
import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.app.AppCompatDelegate;

public abstract class AppCompatActivityBase extends ComponentDialog implements AppCompatCallback {

    public AppCompatDelegate delegate;
    public final KeyEventDispatcher keyDispatcher = new KeyEventDispatcher(this);

    public AppCompatActivityBase(Context context, int themeResId) {
        // The theme id is resolved before calling the private constructor because super must
        // receive the final id in its first statement.
        this(context, themeResId, resolveThemeResId(context, themeResId));
    }

    private static int resolveThemeResId(Context context, int themeResId) {
        int resolvedThemeResId;
        // A zero id means no explicit theme, so the id is read from a theme attribute of the given
        // context, and value.resourceId holds what that attribute points to.
        if (themeResId == 0) {
            TypedValue value = new TypedValue();
            context.getTheme().resolveAttribute(2130968969, value, true);
            resolvedThemeResId = value.resourceId;
        } else {
            resolvedThemeResId = themeResId;
        }
        return resolvedThemeResId;
    }

    private AppCompatActivityBase(Context context, int themeResId, int resolvedThemeResId) {
        super(context, resolvedThemeResId);
        // getDelegate needs getWindow, which is ready only after super has run, so this call must
        // come after it.
        AppCompatDelegate delegate = getDelegate();
        if (themeResId == 0) {
            TypedValue value = new TypedValue();
            context.getTheme().resolveAttribute(2130968969, value, true);
            themeResId = value.resourceId;
        }
        delegate.setTheme(themeResId);
        // The delegate is started here with no saved state; onCreate later calls the delegate's
        // onCreate again with the real bundle.
        delegate.onCreate(null);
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
        getDelegate().addContentView(view, layoutParams);
    }

    @Override
    public final View findViewById(int i) {
        return getDelegate().findViewById(i);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        getDelegate().onDestroy();
    }

    @Override
    public final void setTitle(int title) {
        super.setTitle(title);
        // The delegate takes text, so the resource id is turned into its string first.
        getDelegate().setTitle(getContext().getString(title));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        getDelegate().setTitle(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view factory must be installed before super.onCreate so that views inflated during
        // creation already go through the delegate.
        getDelegate().installViewFactory();
        super.onCreate(savedInstanceState);
        getDelegate().onCreate(savedInstanceState);
    }

    @Override
    public final void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }

    @Override
    public final void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        View decorView = getWindow().getDecorView();
        androidx.core.view.KeyEventDispatcher.Component keyDispatcher = this.keyDispatcher;
        // The dispatcher can hand the event back through keyDispatcher, which reaches
        // superDispatchKeyEvent rather than this override, so dispatch does not loop.
        return androidx.core.view.KeyEventDispatcher.dispatchKeyEvent(keyDispatcher, decorView, this, event);
    }

    public final boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    public final AppCompatDelegate getDelegate() {
        if (this.delegate == null) {
            this.delegate = AppCompatDelegate.create(getContext(), getWindow(), this);
        }
        return this.delegate;
    }
}
