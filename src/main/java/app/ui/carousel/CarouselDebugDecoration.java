/*
 * Item decoration that draws one debug line per entry in its list over a carousel RecyclerView.
 * Each line's colour is blended between two fixed colours. Its axis and extent come from the
 * layout manager's orientation and padding, read through CarouselItemState. A horizontal carousel
 * gets vertical lines at x 0; a vertical carousel gets horizontal lines at y 0.
 */
package app.ui.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {
    /**
     * Wrapping a new empty list means the list can never gain entries after construction.
     */
    public final List<Object> items = Collections.unmodifiableList(new ArrayList());
    public final Paint paint = new Paint();

    public CarouselDebugDecoration() {
        paint.setStrokeWidth(5.0f);
        paint.setColor(-65281);
    }

    @Override // androidx.recyclerview.widget.O_2
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView) {
        Paint paint = this.paint;
        // The stroke width from the dimension resource replaces the 5 set in the constructor on
        // every draw.
        paint.setStrokeWidth(recyclerView.getResources().getDimension(2131165442));
        for (Object debugLine : this.items) {
            debugLine.getClass();
            // Blends the two debug colors at a fixed fraction of 0.
            float fraction = 1.0f - 0.0f;
            // Each channel is start times (1 - f) plus end times f. With f fixed at 0, the paint
            // ends up exactly the start colour used in the constructor.
            float alpha = Color.alpha(-65281) * fraction;
            float blendedAlpha = Color.alpha(-16776961) * 0.0f + alpha;
            float red = Color.red(-65281) * fraction;
            float blendedRed = Color.red(-16776961) * 0.0f + red;
            float green = Color.green(-65281) * fraction;
            float blendedGreen = Color.green(-16776961) * 0.0f + green;
            float blue = Color.blue(-65281) * fraction;
            paint.setColor(Color.argb((int) blendedAlpha, (int) blendedRed, (int) blendedGreen, (int) (Color.blue(-16776961) * 0.0f + blue)));
            // A horizontal carousel gets a vertical line here; the else path below draws a
            // horizontal line for vertical carousels.
            boolean drawVertical = ((CarouselLayoutManager) recyclerView.getLayoutManager()).isHorizontal();
            int start = 0;
            if (drawVertical) {
                // This branch runs only when the manager is horizontal, so of() returns kind 1.
                // The line starts at the top padding and ends at height minus bottom padding.
                CarouselItemState state = CarouselItemState.of((CarouselLayoutManager) recyclerView.getLayoutManager());
                switch (state.kind) {
                    case 0:
                        break;
                    default:
                        start = state.layoutManager.getPaddingTop();
                        break;
                }
                float top = start;
                CarouselItemState endState = CarouselItemState.of((CarouselLayoutManager) recyclerView.getLayoutManager());
                int kind = endState.kind;
                CarouselLayoutManager manager = endState.layoutManager;
                int end;
                switch (kind) {
                    case 0:
                        end = manager.getHeight();
                        break;
                    default:
                        end = manager.getHeight() - manager.getPaddingBottom();
                        break;
                }
                float bottom = end;
                debugLine.getClass();
                canvas.drawLine(0.0f, top, 0.0f, bottom, paint);
                // continue skips the horizontal-line drawing that follows for this entry.
                continue;
            }
            // Here the manager is vertical, so of() returns kind 0. The line runs from the left
            // padding to width minus right padding. For example, width 1080 with 40 of padding on
            // each side spans 40 to 1040.
            CarouselItemState state = CarouselItemState.of((CarouselLayoutManager) recyclerView.getLayoutManager());
            switch (state.kind) {
                case 0:
                    start = state.layoutManager.getPaddingLeft();
                    break;
                default:
                    break;
            }
            float left = start;
            float right = CarouselItemState.of((CarouselLayoutManager) recyclerView.getLayoutManager()).getMaxScrollOffset();
            debugLine.getClass();
            canvas.drawLine(left, 0.0f, right, 0.0f, paint);
        }
    }
}
