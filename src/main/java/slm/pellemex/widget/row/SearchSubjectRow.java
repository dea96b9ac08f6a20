/*
 * List row for one node of a subject tree, showing its title and one of two icons that marks
 * whether the node is a leaf or leads further. As in the other rows, getViewRoot binds the icons
 * and title and must run before initViews.
 */
package slm.pellemex.widget.row;

import android.content.Context;
import android.landoulsi.ui.widget.ListRow;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

import component.Components;

import app.pellemex.layout.ImageTextViews;

import views.ViewFinder;

import slm.pellemex.core.model.search.SubjectNode;

public final class SearchSubjectRow extends ListRow<SubjectNode> {
    private ImageTextViews binding;

    public SearchSubjectRow(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void getViewRoot(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        View viewInflate = layoutInflater.inflate(2131558574, this, false);
        addView(viewInflate);
        // missingId is updated before each lookup, so the exception names the first absent child,
        // and the later lookups are skipped.
        int missingId = 2131362112;
        AppCompatImageView imageA = (AppCompatImageView) ViewFinder.findChildViewById(viewInflate, 2131362112);
        if (imageA != null) {
            missingId = 2131362225;
            AppCompatImageView imageB = (AppCompatImageView) ViewFinder.findChildViewById(viewInflate, 2131362225);
            if (imageB != null) {
                missingId = 2131362228;
                TextView text = (TextView) ViewFinder.findChildViewById(viewInflate, 2131362228);
                if (text != null) {
                    RelativeLayout root = (RelativeLayout) viewInflate;
                    this.binding = new ImageTextViews(imageA, imageB, text);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void initInjection() {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Calls Components.of with the row's context; its result is not kept.
        Components.of(context);
    }

    @Override
    public void initViews() {
        ImageTextViews imageTextViews = this.binding;
        if (imageTextViews == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        imageTextViews.text.setText(getData().title);
        SubjectNode data = getData();
        // A node without sub or related nodes is a leaf
        boolean z = data.subNodes == null && data.relatedNodes == null;
        View view = imageTextViews.imageA;
        View view2 = imageTextViews.imageB;
        // Each branch sets both icons, with 8 meaning gone and 0 meaning visible, so the icon
        // shown never depends on data bound earlier.
        if (z) {
            Intrinsics.checkNotNullExpressionValue(view2, "nextNode");
            view2.setVisibility(8);
            Intrinsics.checkNotNullExpressionValue(view, "leafNode");
            view.setVisibility(0);
            return;
        }
        Intrinsics.checkNotNullExpressionValue(view2, "nextNode");
        view2.setVisibility(0);
        Intrinsics.checkNotNullExpressionValue(view, "leafNode");
        view.setVisibility(8);
    }
}
