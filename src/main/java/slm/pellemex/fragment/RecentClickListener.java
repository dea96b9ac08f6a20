/*
 * Applies the recent screen's clicks to the owning fragment's shared state: its recent list, its
 * selected entries, its adapter, its current sort and two image views in its binding. Each branch
 * changes that state, then either calls notifyDataSetChanged on the adapter or passes the new sort
 * to sortRecent.
 */
package slm.pellemex.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import bindings.SortHeaderBinding;
import slm.pellemex.core.model.Recent;

/**
 * Click handler of the recent screen: 0 clears the list, 1 syncs the selection with the
 * select-all checkbox, 2 toggles the page sort, anything else toggles the date sort.
 */
public final class RecentClickListener implements View.OnClickListener {
    public final int action;
    public final RecentFragment fragment;

    @Override
    public final void onClick(View view) {
        RecentFragment recentFragment = this.fragment;
        switch (this.action) {
            case 0:
                // One new empty list becomes both the fragment's list and the saved recent pages,
                // so the two share that instance.
                ArrayList arrayList = new ArrayList();
                recentFragment.recentList = arrayList;
                recentFragment.getUserPreferences().setRecentPages(arrayList);
                RecyclerView.Adapter adapter = recentFragment.adapter;
                adapter.notifyDataSetChanged();
                recentFragment.dismiss();
                return;
            case 1:
                // The selection is rebuilt from scratch each time: emptied, then refilled with
                // every recent entry only while the select-all box is checked, so unchecking it
                // clears the selection.
                recentFragment.entries.clear();
                if (((AppCompatCheckBox) ((SortHeaderBinding) recentFragment.binding.b).checkBox).isChecked()) {
                    List list = recentFragment.recentList;
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Recent recent = (Recent) it.next();
                        List list2 = recentFragment.entries;
                        // contains skips entries equal to one already added, so duplicates in the
                        // recent list appear once in the selection.
                        if (!list2.contains(recent)) {
                            list2.add(recent);
                        }
                    }
                }
                RecyclerView.Adapter adapter2 = recentFragment.adapter;
                adapter2.notifyDataSetChanged();
                return;
            case 2:
                // 8 is View.GONE and 0 is View.VISIBLE, so the page branch shows only view e and
                // the date branch below shows only view d.
                AppCompatImageView appCompatImageView = (AppCompatImageView) recentFragment.binding.d;
                appCompatImageView.setVisibility(8);
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) recentFragment.binding.e;
                appCompatImageView2.setVisibility(0);
                RecentFragment.RecentSort recentSort = recentFragment.currentSort;
                // Toggle rule: the result is PAGE_DESC only when the current sort is PAGE_ASC;
                // from PAGE_DESC or any date sort the click gives PAGE_ASC.
                RecentFragment.RecentSort recentSort2 = RecentFragment.RecentSort.PAGE_ASC;
                if (recentSort == recentSort2) {
                    recentSort2 = RecentFragment.RecentSort.PAGE_DESC;
                }
                recentFragment.sortRecent(recentSort2);
                return;
            default:
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) recentFragment.binding.e;
                appCompatImageView3.setVisibility(8);
                AppCompatImageView appCompatImageView4 = (AppCompatImageView) recentFragment.binding.d;
                appCompatImageView4.setVisibility(0);
                RecentFragment.RecentSort recentSort3 = recentFragment.currentSort;
                // Same toggle for dates: DATE_ASC becomes DATE_DESC, and any other current sort
                // becomes DATE_ASC.
                RecentFragment.RecentSort recentSort4 = RecentFragment.RecentSort.DATE_ASC;
                if (recentSort3 == recentSort4) {
                    recentSort4 = RecentFragment.RecentSort.DATE_DESC;
                }
                recentFragment.sortRecent(recentSort4);
                return;
        }
    }

    public RecentClickListener(RecentFragment recentFragment, int i) {
        this.action = i;
        this.fragment = recentFragment;
    }
}
