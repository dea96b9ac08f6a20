/*
 * Groups one AppCompatCheckBox with two TextViews in final fields, stored as given by the
 * constructor without checks.
 */
package app.pellemex.layout;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

public final class CheckBoxViews {
    public final TextView textA;
    public final AppCompatCheckBox checkBox;
    public final TextView textB;

    public CheckBoxViews(AppCompatCheckBox checkBox, TextView textA, TextView textB) {
        this.checkBox = checkBox;
        this.textA = textA;
        this.textB = textB;
    }
}
