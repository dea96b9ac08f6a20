package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

import kankan.wheel.widget.adapters.WheelViewAdapter;

/**
 * Stand-in for the android-wheel widget's WheelView (not served by any registry here); written from
 * its callers. A vertical picker: it shows the current item in the middle with its neighbours above
 * and below, a vertical drag moves one item per row height and a tap selects the row tapped, and
 * every change of the current item is told to the changing listeners as (wheel, old, new).
 */
public class WheelView extends LinearLayout {
    private static final int VISIBLE_ITEMS = 5;

    /** The changing listeners (addChangingListener adds here). */
    public final List<OnWheelChangedListener> y = new LinkedList<>();

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private Drawable centerDrawable;
    private final int touchSlop;
    private float lastY;
    private float downY;
    private boolean dragged;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        removeAllViews();
        refreshItems();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        y.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to index, kept within the items, and tells the listeners when it changed. */
    public void setCurrentItem(int index) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (count == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, count - 1));
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        refreshItems();
        for (OnWheelChangedListener listener : y) {
            listener.onChanged(this, old, index);
        }
    }

    /** The drawable laid over the middle row, marking the current item. */
    public void setCenterDrawable(int resId) {
        centerDrawable = getContext().getDrawable(resId);
        invalidate();
    }

    private void refreshItems() {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (count == 0) {
            removeAllViews();
            return;
        }
        for (int row = 0; row < VISIBLE_ITEMS; row++) {
            int index = currentItem - VISIBLE_ITEMS / 2 + row;
            View old = row < getChildCount() ? getChildAt(row) : null;
            View view = viewAdapter.getItem(Math.max(0, Math.min(index, count - 1)), old, this);
            if (view != old) {
                if (old != null) {
                    removeViewAt(row);
                }
                addView(view, row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // Rows before the first or after the last item keep their height but show nothing.
            view.setVisibility(index >= 0 && index < count ? VISIBLE : INVISIBLE);
        }
        invalidate();
    }

    private float rowHeight() {
        View middle = getChildAt(VISIBLE_ITEMS / 2);
        int height = middle != null && middle.getHeight() > 0 ? middle.getHeight() : getHeight() / VISIBLE_ITEMS;
        return Math.max(1, height);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View middle = getChildAt(VISIBLE_ITEMS / 2);
        if (centerDrawable != null && middle != null) {
            centerDrawable.setBounds(0, middle.getTop(), getWidth(), middle.getBottom());
            centerDrawable.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragged = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged |= Math.abs(event.getY() - downY) > touchSlop;
                // Dragging up brings the following items into the middle.
                int steps = (int) ((lastY - event.getY()) / rowHeight());
                if (steps != 0) {
                    lastY -= steps * rowHeight();
                    setCurrentItem(currentItem + steps);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    int row = (int) (event.getY() / rowHeight());
                    setCurrentItem(currentItem + Math.min(row, VISIBLE_ITEMS - 1) - VISIBLE_ITEMS / 2);
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }
}
