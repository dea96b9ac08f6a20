/*
 * Groups three AppCompatImageViews and a TextView in final fields. The constructor stores them in
 * argument order, images first and the text last, without null checks.
 */
package app.pellemex.layout;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class ThreeImageViews {
    public final AppCompatImageView imageA;
    public final AppCompatImageView imageB;
    public final AppCompatImageView imageC;
    public final TextView text;

    public ThreeImageViews(AppCompatImageView imageA, AppCompatImageView imageB, AppCompatImageView imageC, TextView text) {
        this.imageA = imageA;
        this.imageB = imageB;
        this.imageC = imageC;
        this.text = text;
    }
}
