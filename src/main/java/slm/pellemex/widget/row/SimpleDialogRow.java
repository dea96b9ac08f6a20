/*
 * Dialog list row that shows a text from a pair and gives it a highlighted background when the
 * pair's flag is true.
 */
package slm.pellemex.widget.row;

import android.content.Context;
import android.landoulsi.ui.widget.ListRow;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import component.Components;

import app.pellemex.layout.SingleTextView;

import views.ViewFinder;

public final class SimpleDialogRow extends ListRow<Pair<? extends String, ? extends Boolean>> {
    private SingleTextView binding;

    public SimpleDialogRow(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void getViewRoot(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        View viewInflate = layoutInflater.inflate(2131558588, this, false);
        addView(viewInflate);
        // Only one child view is required, and if it is absent the exception reports its resource
        // name.
        TextView textView = (TextView) ViewFinder.findChildViewById(viewInflate, 2131361996);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(2131361996)));
        }
        RelativeLayout root = (RelativeLayout) viewInflate;
        this.binding = new SingleTextView(textView);
    }

    @Override
    public void initInjection() {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        Components.of(context);
    }

    @Override
    public void initViews() {
        SingleTextView singleTextView = this.binding;
        if (singleTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = singleTextView.text;
        // The pair's first value is the text to show.
        textView.setText((CharSequence) ((Pair) getData()).getFirst());
        // The second value marks the selected row
        if (((Boolean) ((Pair) getData()).getSecond()).booleanValue()) {
            textView.setBackgroundResource(2131100466);
        } else {
            // Color 0 is fully transparent, so a row bound again with a false flag loses any
            // earlier highlight.
            textView.setBackgroundColor(0);
        }
    }
}
