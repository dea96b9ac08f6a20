/*
 * Holds four TextViews in final fields textA to textD, each set from the constructor argument in
 * the same position.
 */
package app.pellemex.layout;

import android.widget.TextView;

public final class FourTextViews {
    public final TextView textA;
    public final TextView textB;
    public final TextView textC;
    public final TextView textD;

    public FourTextViews(TextView textA, TextView textB, TextView textC, TextView textD) {
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
    }
}
