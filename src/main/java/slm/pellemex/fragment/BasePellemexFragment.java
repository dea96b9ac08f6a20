/*
 * Base for fragments whose view setup first wires listeners, then sets a toolbar title when
 * getTitleResId is non-zero, and sends clicks on a back control to the host activity's back
 * handling.
 */
package slm.pellemex.fragment;

import android.view.View;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

public abstract class BasePellemexFragment extends BaseFragment {
  public static final int UNUSED_INT = 0;

  public abstract int getTitleResId();

  @Override
  public final void onViewCreated(final View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    this.setupListeners();
    // Zero means the subclass sets no title here.
    if (this.getTitleResId() != 0) {
      final String s;
      s = this.getString(this.getTitleResId());
      Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
      this.setToolbarTitle(s, 2131361813);
    }
    // Goes through handleBackPress, which is not final, so a subclass may change it.
    this.rootView.findViewById(2131361806).setOnClickListener(v -> handleBackPress());
  }

  public void handleBackPress() {
    final ComponentActivity activity;
    activity = this.getHostActivity();
    if (activity != null) {
      activity.onBackPressed();
    }
  }
}
