package slm.pellemex.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import kotlin.collections.r_2;

public final class QuranViewPager extends ViewPager {
    public QuranViewPager(Context context) {
        super(context);
        r_2.k(context, "context");
    }

    public QuranViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        r_2.k(context, "context");
        r_2.k(attributeSet, "attrs");
    }
}
