package slm.pellemex.core.model;

import shared.Companion;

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

  public static final Companion Companion = new Companion(0, 0);
}
