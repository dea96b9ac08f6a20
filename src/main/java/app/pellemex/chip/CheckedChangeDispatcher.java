/*
 * Forwards a CompoundButton's checked change, with the button and new state, to a receiver picked
 * by kind. Kind 0 goes to the Chip's own stored onCheckedChangeListener, kind 1 to
 * RecentRowView.onRowCheckChanged, and any other kind to SettingRow.onSettingCheckChanged.
 */
package app.pellemex.chip;

import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import app.core.LibraryInternals;

import slm.pellemex.widget.row.RecentRowView;
import slm.pellemex.widget.row.SettingRow;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener  {
    public final int kind;
    public final View target;

    public CheckedChangeDispatcher(View view, int kind) {
        this.kind = kind;
        this.target = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int kind = this.kind;
        View view = this.target;
        switch (kind) {
            case 0:
                Chip chip = (Chip) view;
                // Read from the chip's private field at each change, so a listener set later is
                // still reached. Null forwards nothing.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (CompoundButton.OnCheckedChangeListener) LibraryInternals.field(chip, Chip.class, "onCheckedChangeListener");
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    return;
                }
                return;
            case 1:
                // target is cast unchecked; it must match the view type for kind, or
                // ClassCastException is thrown.
                RecentRowView.onRowCheckChanged((RecentRowView) view, compoundButton, isChecked);
                return;
            default:
                SettingRow.onSettingCheckChanged((SettingRow) view, compoundButton, isChecked);
                return;
        }
    }
}
