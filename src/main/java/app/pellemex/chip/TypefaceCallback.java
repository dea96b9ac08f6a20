/*
 * Reacts to font loading for chip text in two ways chosen by kind. Kind 0 refreshes a Chip when
 * its typeface arrives. Any other kind marks a TextDrawableHelper's text width dirty and tells the
 * ChipDrawable it reports to that its size changed, then redraws it. The delegate sits in a
 * WeakReference, so each redraw first checks that it is still there.
 */
package app.pellemex.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.internal.TextDrawableHelper;
import com.google.android.material.resources.TextAppearanceFontCallback;

import app.core.LibraryInternals;

import java.lang.ref.WeakReference;

public final class TypefaceCallback extends TextAppearanceFontCallback {
    /**
     * 0 means target is a Chip; any other value means a TextDrawableHelper.
     */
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
                // A Chip does nothing on failure and keeps its current text.
                return;
            default:
                TextDrawableHelper helper = (TextDrawableHelper) this.target;
                helper.setTextWidthDirty(true);
                TextDrawableHelper.TextDrawableDelegate delegate = (TextDrawableHelper.TextDrawableDelegate) ((WeakReference) LibraryInternals.field(helper, TextDrawableHelper.class, "delegate")).get();
                // A cleared reference skips the redraw. A delegate that is not a ChipDrawable
                // throws ClassCastException on the next line.
                if (delegate != null) {
                    ChipDrawable drawable = (ChipDrawable) delegate;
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
                ChipDrawable background = (ChipDrawable) chip.getChipDrawable();
                // Sets the text again: the drawable's text when it draws text itself, else the
                // chip's own text. requestLayout and invalidate then remeasure and repaint.
                chip.setText((Boolean) LibraryInternals.call(background, ChipDrawable.class, "shouldDrawText", new Class<?>[0]) ? background.getText() : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // A font delivered synchronously is skipped. Only a later delivery runs the same
                // width reset and redraw as the failure path.
                if (!synchronous) {
                    TextDrawableHelper helper = (TextDrawableHelper) this.target;
                    helper.setTextWidthDirty(true);
                    TextDrawableHelper.TextDrawableDelegate delegate = (TextDrawableHelper.TextDrawableDelegate) ((WeakReference) LibraryInternals.field(helper, TextDrawableHelper.class, "delegate")).get();
                    if (delegate != null) {
                        ChipDrawable drawable = (ChipDrawable) delegate;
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
