package slm.pellemex.activity;

import androidx.fragment.app.FragmentManager;

/**
 * Back-stack listener of the reader: once the last screen is popped, the reader is the main
 * content again, so the menu may hide by itself.
 */
public final class ActivityHolder implements FragmentManager.OnBackStackChangedListener {
    public final BaseBindingActivity target;
    public ActivityHolder(BaseBindingActivity target) {
        this.target = target;
    }

    @Override
    public void onBackStackChanged() {
        MainActivity activity = (MainActivity) target;
        if (activity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
            activity.setMainContentShown(true);
            activity.setCurrentFragment(null);
        }
    }
}
