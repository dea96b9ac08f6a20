/*
 * Builds views for inflation: fixed factory methods return AppCompat widgets, and createViewByName
 * loads any other view class by name, caching its two-argument constructor in a map shared by all
 * instances.
 */
package app.compat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.SimpleArrayMap;

import java.lang.reflect.Constructor;

public class ViewInflater {
    /**
     * The constructor each looked-up view class must declare publicly, since getConstructor finds
     * only public ones.
     */
    public static final Class<?>[] CONSTRUCTOR_SIGNATURE =
            new Class<?>[] {Context.class, AttributeSet.class};

    public static final int[] ON_CLICK_ATTRS = new int[] {android.R.attr.onClick};

    public static final int[] ACCESSIBILITY_HEADING_ATTRS = new int[] {android.R.attr.accessibilityHeading};
    public static final int[] ACCESSIBILITY_PANE_TITLE_ATTRS =
            new int[] {android.R.attr.accessibilityPaneTitle};
    public static final int[] SCREEN_READER_FOCUSABLE_ATTRS =
            new int[] {android.R.attr.screenReaderFocusable};

    /**
     * Each prefix ends in a dot so concat forms a full class name, for example android.widget.
     * plus Button gives android.widget.Button.
     */
    public static final String[] WIDGET_PACKAGE_PREFIXES =
            new String[] {"android.widget.", "android.view.", "android.webkit."};

    /**
     * Keyed by the bare name without prefix, so the first class found for a name is reused
     * whatever prefix later calls pass.
     */
    public static final SimpleArrayMap CONSTRUCTOR_CACHE = new SimpleArrayMap();

    /**
     * Holds the arguments handed to each new view, in CONSTRUCTOR_SIGNATURE order; the same array
     * is reused for every call.
     */
    public final Object[] constructorArgs = new Object[2];

    public AppCompatTextView createTextView(Context context, AttributeSet attrs) {
        return new AppCompatTextView(context, attrs);
    }

    public AppCompatRadioButton createRadioButton(Context context, AttributeSet attrs) {
        return new AppCompatRadioButton(context, attrs);
    }

    public AppCompatButton createSpinner(Context context, AttributeSet attrs) {
        // The third argument is a default style attribute from the app's resources.
        return new AppCompatButton(context, attrs, 2130968733);
    }

    public AppCompatCheckBox createCheckBox(Context context, AttributeSet attrs) {
        return new AppCompatCheckBox(context, attrs);
    }

    public AppCompatEditText createEditText(Context context, AttributeSet attrs) {
        return new AppCompatEditText(context, attrs);
    }

    public final View createViewByName(Context context, String name, String prefix) {
        Constructor<? extends View> constructor = (Constructor<? extends View>) CONSTRUCTOR_CACHE.get(name);
        try {
            if (constructor == null) {
                // Class not found in the cache, see if it's real, and try to add it
                Class<? extends View> clazz =
                        Class.forName(
                                        prefix != null ? prefix.concat(name) : name,
                                        false,
                                        context.getClassLoader())
                                .asSubclass(View.class);

                constructor = clazz.getConstructor(CONSTRUCTOR_SIGNATURE);
                CONSTRUCTOR_CACHE.put(name, constructor);
            }
            constructor.setAccessible(true);
            return constructor.newInstance(constructorArgs);
        } catch (Exception e) {
            return null;
        }
    }
}
