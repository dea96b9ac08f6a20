package kankan.wheel.widget.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the android-wheel widget's ArrayWheelAdapter (not served by any registry here);
 * written from its callers. Shows each array element's text in an item layout.
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {
    private final Context context;
    private final T[] items;
    private int itemResource;
    private int itemTextResource;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    /** The layout each item is inflated from; 0 gives a plain TextView. */
    public void setItemResource(int itemResource) {
        this.itemResource = itemResource;
    }

    /** The id of the TextView inside the item layout; 0 when the layout itself is the TextView. */
    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = itemResource != 0
                    ? LayoutInflater.from(context).inflate(itemResource, parent, false)
                    : new TextView(context);
        }
        TextView text = itemTextResource != 0 ? view.findViewById(itemTextResource) : (TextView) view;
        T item = items[index];
        text.setText(item instanceof CharSequence ? (CharSequence) item : String.valueOf(item));
        return view;
    }
}
