/*
 * List row that shows one search hit: its aya number, page, sura number and name, the row's
 * position, and the matched text with the hit highlighted. getViewRoot must run before initViews,
 * because it inflates the layout and stores the binding that initViews reads. initViews throws if
 * the binding is still unset.
 */
package slm.pellemex.widget.row;

import android.content.Context;
import android.landoulsi.ui.widget.ListRow;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import component.Components;

import app.pellemex.layout.SearchResultBinding;

import views.ViewFinder;

import model.aya.AyaTextLocator;

import slm.pellemex.widget.AyaView;

public final class SearchResultRow extends ListRow<AyaTextLocator> {
    private SearchResultBinding binding;

    public SearchResultRow(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void getViewRoot(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        View viewInflate = layoutInflater.inflate(2131558573, this, false);
        addView(viewInflate);
        // missingId is advanced before each lookup, so the exception names the first child view
        // that is absent and the views after it are never searched.
        int missingId = 2131361897;
        TextView text = (TextView) ViewFinder.findChildViewById(viewInflate, 2131361897);
        if (text != null) {
            missingId = 2131361898;
            AyaView ayaView = (AyaView) ViewFinder.findChildViewById(viewInflate, 2131361898);
            if (ayaView != null) {
                missingId = 2131362236;
                TextView pageNumber = (TextView) ViewFinder.findChildViewById(viewInflate, 2131362236);
                if (pageNumber != null) {
                    missingId = 2131362237;
                    TextView position = (TextView) ViewFinder.findChildViewById(viewInflate, 2131362237);
                    if (position != null) {
                        missingId = 2131362384;
                        TextView soura = (TextView) ViewFinder.findChildViewById(viewInflate, 2131362384);
                        if (soura != null) {
                            RelativeLayout root = (RelativeLayout) viewInflate;
                            this.binding = new SearchResultBinding(text, ayaView, pageNumber, position, soura);
                            return;
                        }
                    }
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
        SearchResultBinding searchResultBinding = this.binding;
        if (searchResultBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AyaTextLocator data = getData();
        searchResultBinding.ayaView.setAya(data.number);
        searchResultBinding.pageNumber.setText(String.valueOf(data.page));
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        int i = data.soura;
        // The sura name is looked up lazily and cached on the result
        if (data.souraName == null) {
            // Sura numbers are one-based: sura 1 reads index 0, while 0 or a number past the
            // array's end throws ArrayIndexOutOfBoundsException.
            data.souraName = context.getResources().getStringArray(2130903067)[data.soura - 1];
        }
        String str = data.souraName;
        Intrinsics.checkNotNull(str);
        // For sura 3, the text is 3, a dash and a space, then the array's third entry.
        searchResultBinding.soura.setText(i + "- " + str);
        // The first row, at position 0, is shown as 1.
        searchResultBinding.position.setText((getPosition() + 1) + "");
        String str2 = data.content;
        Pair<Integer, Integer> pair = data.pair;
        if (pair != null && str2 != null) {
            // The pair holds a start offset and a length: for content "abcdef" and pair (2, 3),
            // the hit is "cde". Offsets past the end throw StringIndexOutOfBoundsException.
            int iIntValue = pair.getFirst().intValue();
            String strSubstring = str2.substring(iIntValue, pair.getSecond().intValue() + iIntValue);
            Intrinsics.checkNotNullExpressionValue(strSubstring, "substring(...)");
            // The replacement matches text, not position, so every occurrence of the hit text is
            // wrapped, including any that come before the offset.
            str2 = StringsKt.replace(str2, strSubstring, "<font color=\"red\">" + strSubstring + "</font>", false);
        }
        // The content is parsed as HTML, so the font tag colors the hit and any markup already in
        // the content is interpreted as well.
        searchResultBinding.text.setText(Html.fromHtml(str2));
    }
}
