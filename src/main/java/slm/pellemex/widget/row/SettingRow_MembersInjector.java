/*
 * Sets a SettingRow's userPreferences field from a Provider, calling get() once per injection; the
 * untyped injectMembers casts its argument and delegates to the typed overload.
 */
package slm.pellemex.widget.row;

import dagger.MembersInjector;

import javax.inject.Provider;

import storage.UserPreferences;

public final class SettingRow_MembersInjector implements MembersInjector {
    private final Provider userPreferencesProvider;

    public SettingRow_MembersInjector(Provider provider) {
        this.userPreferencesProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new SettingRow_MembersInjector(provider);
    }

    /**
     * Static, so it works without an injector instance and writes the given value straight into
     * the field.
     */
    public static void injectUserPreferences(SettingRow settingRow, UserPreferences userPreferences) {
        settingRow.userPreferences = userPreferences;
    }

    public void injectMembers(Object o) {
        // Any object that is not a SettingRow makes this cast throw ClassCastException.
        injectMembers((SettingRow) o);
    }

    public void injectMembers(SettingRow settingRow) {
        injectUserPreferences(settingRow, (UserPreferences) this.userPreferencesProvider.get());
    }
}
