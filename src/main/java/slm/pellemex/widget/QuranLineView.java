/*
 * Frame view that shows one line of text in an inflated auto-shrinking text view.
 */
package slm.pellemex.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"ViewConstructor"})
public final class QuranLineView extends FrameLayout {

    private final String line;

    public QuranLineView(Context context, String str) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "line");
        this.line = str;
        // The view is inflated without being attached and is then added by hand. The layout's root
        // must be an AutoShrinkTextView, or the cast below throws ClassCastException.
        View viewInflate = LayoutInflater.from(context).inflate(2131558606, this, false);
        addView(viewInflate);
        if (viewInflate == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (AutoShrinkTextView) viewInflate;
        textView.setText(buildAyaText(str));
    }

    // Wraps the line unchanged, with no spans applied.
    private final SpannableString buildAyaText(String str) {
        return new SpannableString(str);
    }
}
