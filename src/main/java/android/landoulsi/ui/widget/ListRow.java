package android.landoulsi.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * One row of a RowAdapter list. The adapter builds it with (Context), sets caller, runs
 * initInjection and getViewRoot once, then on every bind sets data and position and runs
 * initViews and initActions.
 */
public abstract class ListRow<T> extends FrameLayout {
    /** The object that built the adapter (a fragment or a dialog). */
    public Object caller;
    private T data;
    private int position = -1;

    public ListRow(Context context) {
        super(context);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getLayoutId(int viewType) {
        return 0;
    }

    /** By default inflates getLayoutId(viewType) into the row. */
    public void getViewRoot(int viewType, LayoutInflater inflater, ViewGroup container) {
        inflater.inflate(getLayoutId(viewType), this, true);
    }

    public void initInjection() {
    }

    public void initActions() {
    }

    public abstract void initViews();
}
