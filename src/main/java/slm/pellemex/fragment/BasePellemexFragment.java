package slm.pellemex.fragment;

import android.view.View;

import androidx.activity.m_2;

import com.google.android.material.datepicker.n_2;

import kotlin.collections.r_2;

public abstract class BasePellemexFragment extends BaseFragment {
  public static final int UNUSED_INT = 0;

  public abstract int getTitleResId();

  /**
   * setupListeners runs before the title is set, so a subclass title set there is replaced when
   * getTitleResId is nonzero.
   */
  @Override
  public final void onViewCreated(final View view) {
    r_2.k(view, "view");
    this.setupListeners();
    if (this.getTitleResId() != 0) {
      final String s;
      s = this.getString(this.getTitleResId());
      r_2.j(s, "getString(...)");
      this.setToolbarTitle(s, 2131361813);
    }
    ((View)this.rootView.findViewById(2131361806)).setOnClickListener(new n_2(7, this));
  }

  /**
   * Does nothing when no host activity is attached.
   */
  public void handleBackPress() {
    final m_2 activity;
    activity = this.getHostActivity();
    if (activity != null) {
      activity.onBackPressed();
    }
  }
}
