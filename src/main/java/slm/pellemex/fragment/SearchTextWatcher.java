/*
 * Compares the query field's trimmed text before and after each edit, so edits that only add or
 * remove surrounding spaces start nothing.
 */
package slm.pellemex.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.text.StringsKt;

import slm.pellemex.persistance.PersistenceStore;

// Clears the results on empty input and, with instant search on, searches as the user types.
public final class SearchTextWatcher implements TextWatcher {
    public final SearchFragment fragment;
    public String lastText;

    @Override
    public final void afterTextChanged(Editable editable) {
        String text = StringsKt.trim(editable.toString()).toString();
        // Blank text passes even when unchanged, so the results are cleared on every edit that
        // leaves the field blank.
        if (StringsKt.isBlank(text) || !text.equals(this.lastText)) {
            if (StringsKt.isBlank(text)) {
                SearchFragment searchFragment = this.fragment;
                searchFragment.clearResults();
            } else if (((Boolean) ((PersistenceStore) this.fragment.getUserPreferences().store).get(Boolean.TRUE, "instantSearch")).booleanValue()) {
                if (((EditText) this.fragment.binding.controls.progressBar).isFocused()) {
                    this.fragment.restartSearch();
                }
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.lastText = StringsKt.trim(charSequence.toString()).toString();
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public SearchTextWatcher(SearchFragment searchFragment) {
        this.fragment = searchFragment;
        this.lastText = "";
    }
}
