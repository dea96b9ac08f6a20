package app.ui.carousel;

import androidx.compose.runtime.snapshots.g_2;
import androidx.recyclerview.widget.Q_2;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselItemState extends g_2 {
    public final CarouselLayoutManager layoutManager;
    public final int kind;

    public CarouselItemState(int i, CarouselLayoutManager carouselLayoutManager, int i2) {
        this.kind = i2;
        this.layoutManager = carouselLayoutManager;
        super(i);
    }

    /**
     * Kind 0 returns n minus D(); with n = 1080 and D() = 40 the result is 1040. Other kinds
     * return n unchanged.
     */
    public final int getMaxScrollOffset() {
        Q_2 layoutManager = this.layoutManager;
        switch (this.kind) {
            case 0:
                return layoutManager.n - layoutManager.D();
            default:
                return layoutManager.n;
        }
    }
}
