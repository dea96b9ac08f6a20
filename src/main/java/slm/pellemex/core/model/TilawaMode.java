package slm.pellemex.core.model;

import app.heartbeat.AppServices;

/**
 * Mode keys run 0 to 2 and are exposed only through getKey.
 */
public enum TilawaMode {
  NO_REPEAT(0), REPEAT_PAGE(1), CONTINUES(2);
  private final int key;
  private String value;

  TilawaMode(int key) {
    this.key = key;
  }

  public final int getKey() {
    return key;
  }

  /** The key, under the name the readers of KEY_TILAWA_MODE use. */
  public final int getValue() {
    return key;
  }

  /** The mode stored under a key; an unknown key gives NO_REPEAT. */
  public static TilawaMode fromValue(int key) {
    return AppServices.getModeByValue(key);
  }

  /** The same lookup, under the name the reader uses. */
  public static TilawaMode getModeByValue(int key) {
    return fromValue(key);
  }

  public static final AppServices Companion = new AppServices(0, 0);
}
