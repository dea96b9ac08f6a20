package kankan.wheel.widget.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the android-wheel widget's adapter type (not served by any registry here);
 * written from its callers. Gives a wheel its item count and the view of one item.
 */
public interface WheelViewAdapter {
    int getItemsCount();

    /** The view of item index, filling convertView when it is given. */
    View getItem(int index, View convertView, ViewGroup parent);
}
