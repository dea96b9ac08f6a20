/*
 * Exposes a Chip to accessibility services as virtual views. Id 0 is always listed. Id 1 stands
 * for the close icon and gets the description, touch bounds, click action and enabled state.
 */
package app.pellemex.chip;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

import app.core.LibraryInternals;

import java.util.List;

public abstract class ChipAccessibilityHelper extends ExploreByTouchHelper {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        // super receives chip2 as the host view, while every query reads chip.
        super(chip2);
        this.chip = chip;
    }

    @Override
    public final void getVisibleVirtualViews(List list) {
        // Id 0 is listed first and unconditionally, so the list is never empty.
        list.add(0);
        Chip chip = this.chip;
        if (chip.getCloseIcon() != null) {
            // A null chip drawable keeps id 1 out.
            ChipDrawable background = (ChipDrawable) chip.getChipDrawable();
            // The close icon is its own virtual view when it is shown and has a listener.
            if ((background != null && background.isCloseIconVisible()) && LibraryInternals.field(chip, Chip.class, "onCloseIconClickListener") != null) {
                list.add(1);
            }
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        AccessibilityNodeInfo accessibilityNodeInfo = node.unwrap();
        // For id 1 the description is the close icon's own content description when set. Otherwise
        // it is the string resource formatted with the chip text, or with an empty string when the
        // chip has none, then trimmed.
        if (virtualViewId == 1) {
            Chip chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip.getText();
                accessibilityNodeInfo.setContentDescription(chip.getContext().getString(2131886265, !TextUtils.isEmpty(text) ? text : "").trim());
            }
            // Bounds come from the chip's private getCloseIconTouchBoundsInt.
            accessibilityNodeInfo.setBoundsInParent((Rect) LibraryInternals.call(chip, Chip.class, "getCloseIconTouchBoundsInt", new Class<?>[0]));
            node.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
            accessibilityNodeInfo.setEnabled(chip.isEnabled());
            return;
        }
        // Every other id still gets a non-null description and explicit bounds, an empty string
        // and an empty Rect, as ExploreByTouchHelper expects.
        accessibilityNodeInfo.setContentDescription("");
        accessibilityNodeInfo.setBoundsInParent(new Rect());
    }
}
