/*
 * Handles taps on search result rows by action code. Code 0 drills into a subject node or opens a
 * verse locator's page. Any other code first moves the locator's cursor to the last line of its
 * page whose text the fragment's matcher finds for the current query, then opens that page at the
 * cursor.
 */
package slm.pellemex.fragment;

import android.landoulsi.ui.widget.LRecyclerView;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import kotlin.text.StringsKt;

import matching.AyaMatcher;
import model.aya.AyaTextLocator;
import slm.pellemex.core.model.search.SubjectNode;
import slm.pellemex.manager.PellemexFileReader;

public final class ResultItemClickListener implements LRecyclerView.OnItemClickListener {
    public final int action;
    public final SearchFragment fragment;

    public ResultItemClickListener(SearchFragment searchFragment, int i) {
        this.action = i;
        this.fragment = searchFragment;
    }

    @Override // android.landoulsi.ui.widget.LRecyclerView.OnItemClickListener
    public final void onItemClick(RecyclerView.Adapter adapter, View view, Object obj, int i) {
        SearchFragment searchFragment = this.fragment;
        switch (this.action) {
            case 0:
                // The node is pushed first, so it is on top of the back stack while the subject
                // opens and the views refresh.
                if (obj instanceof SubjectNode) {
                    Stack stack = searchFragment.backStack;
                    stack.push(obj);
                    searchFragment.openSubject(((SubjectNode) obj).title, 2131361808);
                    searchFragment.refreshSubjectViews();
                    return;
                }
                if (obj instanceof AyaTextLocator) {
                    AyaTextLocator ayaTextLocator = (AyaTextLocator) obj;
                    searchFragment.navigateToAyah(ayaTextLocator.page, ayaTextLocator.cursor);
                    return;
                }
                // Items of any other type are ignored.
                return;
            default:
                if (obj instanceof AyaTextLocator) {
                    AyaMatcher ayaMatcher = searchFragment.itemBinding;
                    if (ayaMatcher != null) {
                        PellemexFileReader pellemexFileReader = (PellemexFileReader) searchFragment.getFileManager();
                        int i4 = ((AyaTextLocator) obj).page;
                        String readLineAt = pellemexFileReader.readLineAt("quran_pages.txt", i4 - 1, true, true);
                        if (!(readLineAt == null || StringsKt.isBlank(readLineAt))) {
                            List split = StringsKt.split(readLineAt, new String[]{"*"}, false, 0);
                            // Only a page of exactly 15 '*'-separated lines is scanned; a null
                            // matcher, a null or blank line, or any other count leaves the cursor
                            // unchanged before navigating.
                            if (split.size() == 15) {
                                // Collect the page lines that match the search; the cursor ends on the last one
                                ArrayList<Number> arrayList = new ArrayList<>();
                                for (int nextInt = 0; nextInt <= split.size() - 1; nextInt++) {
                                    if (ayaMatcher.match((String) split.get(nextInt), searchFragment.getSearchQuery()) != null) {
                                        arrayList.add(Integer.valueOf(nextInt));
                                    }
                                }
                                // Each pass overwrites the cursor, so it ends as the last matching
                                // index plus one: matches at indices 2 and 9 give cursor 10, and
                                // no match leaves it as it was.
                                for (Number number : arrayList) {
                                    AyaTextLocator ayaTextLocator2 = (AyaTextLocator) obj;
                                    // The locator object itself is changed, so the new cursor
                                    // stays on that item after the click.
                                    ayaTextLocator2.cursor = number.intValue() + 1;
                                }
                            }
                        }
                    }
                    AyaTextLocator ayaTextLocator3 = (AyaTextLocator) obj;
                    searchFragment.navigateToAyah(ayaTextLocator3.page, ayaTextLocator3.cursor);
                    return;
                }
                return;
        }
    }
}
