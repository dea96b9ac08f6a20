/*
 * Holds two AppCompatImageViews and a TextView. The constructor takes imageA, imageB, then text,
 * which is not the field declaration order.
 */
package app.pellemex.layout;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class ImageTextViews {
    public final AppCompatImageView imageA;
    public final TextView text;
    public final AppCompatImageView imageB;

    public ImageTextViews(AppCompatImageView imageA, AppCompatImageView imageB, TextView text) {
        this.imageA = imageA;
        this.imageB = imageB;
        this.text = text;
    }
}
