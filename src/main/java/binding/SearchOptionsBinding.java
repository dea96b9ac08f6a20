package binding;

import android.view.View;
import android.widget.LinearLayout;

import kankan.wheel.widget.WheelView;

/**
 * Views of the page picker's layout (2131558462): the juz, page and surah wheels and the confirm
 * view. Not the search panel's binding of the same simple name (search.SearchOptionsBinding).
 */
public final class SearchOptionsBinding {
    public final LinearLayout root;
    public final WheelView juzWheel;
    public final View confirmButton;
    public final WheelView pageWheel;
    public final WheelView surahWheel;

    public SearchOptionsBinding(LinearLayout root, WheelView juzWheel, View confirmButton, WheelView pageWheel,
                                WheelView surahWheel) {
        this.root = root;
        this.juzWheel = juzWheel;
        this.confirmButton = confirmButton;
        this.pageWheel = pageWheel;
        this.surahWheel = surahWheel;
    }
}
