/*
 * Writes a checkbox's new state into the search fragment's preference store as a Boolean, under a
 * key picked by the action code fixed at construction; nothing is refreshed here, so readers see
 * the change on their next read of the store.
 */
package slm.pellemex.fragment;

import android.widget.CompoundButton;

import slm.pellemex.persistance.PersistenceStore;

// Stores the search option toggles: 0 for instant search, anything else for ignoring hamzas.
public final class PreferenceCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final SearchFragment fragment;

    public PreferenceCheckListener(SearchFragment searchFragment, int i) {
        this.action = i;
        this.fragment = searchFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SearchFragment searchFragment = this.fragment;
        switch (this.action) {
            case 0:
                ((PersistenceStore) searchFragment.getUserPreferences().store).put(Boolean.valueOf(z), "instantSearch");
                return;
            // Any code other than 0, negative ones included, lands here and writes the hamza key.
            default:
                ((PersistenceStore) searchFragment.getUserPreferences().store).put(Boolean.valueOf(z), "ignoreHamazat");
                return;
        }
    }
}
