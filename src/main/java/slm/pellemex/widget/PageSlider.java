/*
 * Slider view with a page-number label that counts down as the slider's progress goes up.
 */
package slm.pellemex.widget;

import android.content.Context;
import android.landoulsi.ui.widget.LSliderView;
import android.util.AttributeSet;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class PageSlider extends LSliderView {
    public PageSlider(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        setOrientation(0);
    }

    @Override
    public int getLayoutId() {
        return 2131558603;
    }

    /**
     * Keeps the slide's center at least half a slide from each frame edge: with a frame of 400 and
     * a slide of 40, the center ranges from 20 to 380.
     */
    @Override
    public float getMaxXPos() {
        return getFrameWidth() - (getSlideWidth() / 2);
    }

    @Override
    public float getMinXPos() {
        return getSlideWidth() / 2;
    }

    public final void setPage(int i) {
        ((TextView) findViewById(2131362272)).setText(i + "");
    }

    // The slider runs opposite to the page numbers
    @Override
    public void setProgress(int i) {
        super.setProgress(i);
        // Progress 0 shows page 604, progress 100 shows 504, and progress 604 shows 0.
        setPage(604 - i);
    }

    public PageSlider(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        setOrientation(0);
    }
}
