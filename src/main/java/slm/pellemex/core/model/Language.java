/*
 * Two languages, each pairing a short code as key with the language's name, written in that
 * language, as value.
 */
package slm.pellemex.core.model;

public enum Language {
  ARABIC("ar", "العربية"),
  ENGLISH("en", "English");

  private final String value;
  private final String key;

  Language(String key, String value) {
    this.key = key;
    this.value = value;
  }

  public final String getKey() {
    return key;
  }

  public final String getValue() {
    return value;
  }
}
