/*
 * Builds a dialog whose content is either an inflated layout or a bare LRecyclerView, finds the
 * first RecyclerView in it and gives it a vertical LinearLayoutManager. onCreate then runs
 * configure and a first refresh. Subclasses supply the rows through createAdapter and handle picks
 * through select. items and selectedIndex are only stored here, for the subclasses' use.
 */
package base;

import android.landoulsi.ui.widget.LRecyclerView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import adapter.RowAdapter;

import holder.ContextHolder;

/**
 * A dialog holding one list: the layout of getLayoutId() (or a bare list when it is 0), its first
 * RecyclerView showing createAdapter(). refresh() rebuilds the adapter, e.g. after select().
 */
public abstract class BaseListDialog extends AppCompatDialog {
    public final ContextHolder contextHolder;
    public List items;
    public int selectedIndex;
    public RecyclerView.Adapter adapter;
    private RecyclerView recycler;

    public BaseListDialog(ContextHolder contextHolder, List items, int selectedIndex) {
        super(contextHolder.getContext());
        this.contextHolder = contextHolder;
        this.items = items;
        this.selectedIndex = selectedIndex;
    }

    public int getLayoutId() {
        return 0;
    }

    public abstract void configure();

    public abstract RowAdapter createAdapter();

    public abstract void select(int position);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        View content = getLayoutId() != 0
                ? LayoutInflater.from(getContext()).inflate(getLayoutId(), null)
                : new LRecyclerView(getContext());
        // A layout with no RecyclerView gives null here, and the next line then throws
        // NullPointerException.
        recycler = findRecycler(content);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        setContentView(content);
        // configure runs after the content is set and before the first adapter is built.
        configure();
        refresh();
    }

    public void refresh() {
        // Before onCreate the list does not exist yet, so refresh does nothing. Each later call
        // builds a new adapter and replaces the old one.
        if (recycler != null) {
            adapter = createAdapter();
            recycler.setAdapter(adapter);
        }
    }

    /**
     * Searches depth-first in child order, so the first RecyclerView found wins, the view itself
     * included.
     */
    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
