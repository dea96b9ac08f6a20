// Stand-in for the minified name `androidx.recyclerview.widget.l_2` of the shrunk build: androidx
// recyclerview's DividerItemDecoration, vertical (the orientation argument was folded in).
package androidx.recyclerview.widget;

import android.content.Context;

public class l_2 extends DividerItemDecoration {
    public l_2(Context context) {
        super(context, VERTICAL);
    }
}
