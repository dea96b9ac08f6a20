package app.pellemex.chip;

import utils.ArrayUtils;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import texthelper.TextDelegate;
import texthelper.TextHelper;

/**
 * Font load callback for two targets: kind 0 expects a Chip, and any other kind a TextHelper whose
 * delegate is a ChipBackground.
 */
public final class TypefaceCallback extends ArrayUtils {
    public final int kind;
    public final Object target;

    public TypefaceCallback(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        switch (this.kind) {
            case 0:
                return;
            default:
                TextHelper helper = (TextHelper) this.target;
                helper.textWidthDirty = true;
                // The delegate reference may already be cleared; then only the dirty flag is set
                // and nothing is redrawn.
                TextDelegate delegate = (TextDelegate) helper.delegateRef.get();
                if (delegate != null) {
                    ChipBackground drawable = (ChipBackground) delegate;
                    drawable.onTextSizeChange();
                    drawable.invalidateSelf();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean synchronous) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.target;
                ChipBackground background = chip.p;
                // Setting the text again makes the chip lay out with the new typeface; drawable
                // text is used when useDrawableText is on.
                chip.setText(background.useDrawableText ? background.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // Synchronous results return without touching the helper; only a late result marks
                // the width dirty and redraws.
                if (!synchronous) {
                    TextHelper helper = (TextHelper) this.target;
                    helper.textWidthDirty = true;
                    TextDelegate delegate = (TextDelegate) helper.delegateRef.get();
                    if (delegate != null) {
                        ChipBackground drawable = (ChipBackground) delegate;
                        drawable.onTextSizeChange();
                        drawable.invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
