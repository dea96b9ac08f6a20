/*
 * Wraps one TextView in a final field set only by the constructor.
 */
package app.pellemex.layout;

import android.widget.TextView;

/** Minimal one-TextView holder. */
public final class SingleTextView {
    public final TextView text;

    public SingleTextView(TextView text) {
        this.text = text;
    }
}
