/*
 * Gives a Chip's view the outline of its ChipDrawable. When the chip has no ChipDrawable, the
 * outline gets alpha 0, so no visible shadow is cast.
 */
package app.pellemex.chip;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        ChipDrawable background = (ChipDrawable) this.chip.getChipDrawable();
        if (background != null) {
            background.getOutline(outline);
        } else {
            outline.setAlpha(0.0f);
        }
    }
}
