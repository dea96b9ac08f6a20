/*
 * Looks up the views of one book page once and keeps them as final fields; bind is the only way to
 * build one. Every view except scrollView goes through required, which throws at bind time if the
 * layout lacks it, so a bound page never has those fields null. The header's views are searched
 * under the header's own view, not the page root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import slm.pellemex.R;
import slm.pellemex.widget.ProgressLoadingView;
import slm.pellemex.widget.QuranImageView;

/**
 * Views of layout view_quran_page. scrollView is only in the landscape variant and is null
 * otherwise.
 */
public final class ViewQuranPageBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout container;
    public final Header header;
    public final QuranImageView pageImage;
    public final View rightBorder;
    public final View leftBorder;
    public final View rightShadow;
    public final View leftShadow;
    public final ProgressLoadingView loadingView;
    public final ScrollView scrollView;

    private ViewQuranPageBinding(View root) {
        // The cast throws ClassCastException if the inflated root is not a FrameLayout, before any
        // lookup runs.
        this.root = (FrameLayout) root;
        this.container = required(root, R.id.container);
        // The header view is found first, and Header then searches only inside it for its four
        // labels.
        this.header = new Header(required(root, R.id.header));
        this.pageImage = required(root, R.id.pageImage);
        this.rightBorder = required(root, R.id.rightBorder);
        this.leftBorder = required(root, R.id.leftBorder);
        this.rightShadow = required(root, R.id.rightShadow);
        this.leftShadow = required(root, R.id.leftShadow);
        this.loadingView = required(root, R.id.loadingView);
        this.scrollView = ViewBindings.findChildViewById(root, R.id.scrollView);
    }

    public static ViewQuranPageBinding bind(View root) {
        return new ViewQuranPageBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The generic return type lets each field take its own view type without a cast at the call; a
     * view of some other type fails with ClassCastException at the assignment, not here.
     */
    static <T extends View> T required(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // The message names the missing id by its resource name, not its number.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /** Views of the included quran_page_header. */
    public static final class Header {
        public final View root;
        public final View stretchContainer;
        public final TextView pageNumber;
        public final TextView pageCenteredText;
        public final TextView juzNumber;

        /**
         * Shares the page binding's required check, so a header missing any of its four labels
         * fails the whole bind.
         */
        Header(View root) {
            this.root = root;
            this.stretchContainer = required(root, R.id.stretchContainer);
            this.pageNumber = required(root, R.id.pageNumber);
            this.pageCenteredText = required(root, R.id.pageCenteredText);
            this.juzNumber = required(root, R.id.juzNumber);
        }
    }
}
