/*
 * Layout listener that re-applies a carousel's current alignment after its view's bounds change.
 */
package app.ui.carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {
    public final CarouselLayoutManager layoutManager;
    public final int kind;

    public CarouselLayoutChangeListener(CarouselLayoutManager carouselLayoutManager, int i) {
        this.kind = i;
        this.layoutManager = carouselLayoutManager;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Both kinds run identical code, so the kind value given to the constructor does not
        // change behaviour.
        int i9 = this.kind;
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        switch (i9) {
            case 0:
                carouselLayoutManager.getClass();
                // Parameters 1 to 4 are the new left, top, right and bottom, and 5 to 8 the old
                // ones. Nothing happens when all four match.
                if (i != i5 || i2 != i6 || i3 != i7 || i4 != i8) {
                    // Posting defers the alignment call until after the current layout pass, and
                    // setting the alignment to its own current value re-applies it for the new
                    // size.
                    view.post(() -> carouselLayoutManager.setCarouselAlignment(carouselLayoutManager.getCarouselAlignment()));
                    break;
                }
                break;
            default:
                carouselLayoutManager.getClass();
                if (i != i5 || i2 != i6 || i3 != i7 || i4 != i8) {
                    view.post(() -> carouselLayoutManager.setCarouselAlignment(carouselLayoutManager.getCarouselAlignment()));
                    break;
                }
                break;
        }
    }
}
