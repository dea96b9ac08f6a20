/*
 * Pairs a CarouselLayoutManager with its orientation and a kind flag, where kind 1 means
 * horizontal. Callers read padded edges from it, and getMaxScrollOffset picks one edge by kind.
 */
package app.ui.carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselItemState {
    public final int orientation;
    public final CarouselLayoutManager layoutManager;
    public final int kind;

    public CarouselItemState(int i, CarouselLayoutManager carouselLayoutManager, int i2) {
        this.kind = i2;
        this.layoutManager = carouselLayoutManager;
        this.orientation = i;
    }

    // The helper CarouselLayoutManager keeps for its orientation: kind 1 when horizontal, 0 when vertical.
    public static CarouselItemState of(CarouselLayoutManager carouselLayoutManager) {
        int orientation = carouselLayoutManager.getOrientation();
        return new CarouselItemState(orientation, carouselLayoutManager, carouselLayoutManager.isHorizontal() ? 1 : 0);
    }

    /**
     * For kind 0 this is width minus right padding, for example 1080 - 40 = 1040. Kind 1 returns
     * the full width with no padding removed.
     */
    public final int getMaxScrollOffset() {
        CarouselLayoutManager layoutManager = this.layoutManager;
        switch (this.kind) {
            case 0:
                return layoutManager.getWidth() - layoutManager.getPaddingRight();
            default:
                return layoutManager.getWidth();
        }
    }
}
