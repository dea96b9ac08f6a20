package settings;

/** Stand-in for a Firebase Crashlytics internal (Crashlytics is served by no registry here): the app's settings data that a settings parser reads (AppSettingsData). */
public class AppSettings {
}
