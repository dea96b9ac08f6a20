package config;

import org.json.JSONException;
import org.json.JSONObject;

import settings.AppSettings;

/** Stand-in for a Firebase Crashlytics internal (Crashlytics is served by no registry here): turns the settings JSON into settings (SettingsJsonTransform). */
public interface SettingsParser {
    CachedSettings parseSettings(AppSettings appSettings, JSONObject json) throws JSONException;
}
