/*
 * Supplies per-row view types for a RowAdapter of settings, leaving all list handling to
 * RowAdapter; the constructor only forwards its controller, row class and items.
 */
package slm.pellemex.fragment;

import adapter.RowAdapter;
import choice.SettingCheckBoxEntity;
import choice.ListPreference;
import settings.BaseSetting;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchAdapter extends RowAdapter {
    @Override
    public final int getItemViewType(Object obj) {
        // Items must be BaseSetting; anything else fails this cast before the null check runs.
        BaseSetting item = (BaseSetting) obj;
        Intrinsics.checkNotNullParameter(item, "item");
        // List settings (ListPreference) get view type 1, and every other item gets type 0.
        if (item instanceof ListPreference) {
            return 1;
        }
        return item instanceof SettingCheckBoxEntity ? 0 : 0;
    }

    public SearchAdapter(Object controller, Class rowType, List items) {
        super(controller, rowType, items);
    }
}
