package holder;

import android.content.Context;

/**
 * Anything that can hand out a Context for dialogs and rows: the fragments (LFragment,
 * LDialogFragment) and the list dialogs' callers.
 */
public interface ContextHolder {
    Context getContext();
}
