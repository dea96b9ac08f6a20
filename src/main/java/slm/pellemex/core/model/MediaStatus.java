/*
 * Playback and loading states; each constant's string key spells the constant's own name, so keys
 * stay distinct.
 */
package slm.pellemex.core.model;

public enum MediaStatus {
  STOPPED("STOPPED"),
  LOADING("LOADING"),
  PLAYING("PLAYING"),
  LOAD_FAILED("LOAD_FAILED"),
  LOAD_COMPLETED("LOAD_COMPLETED"),
  LOAD_PROGRESS("LOAD_PROGRESS"),
  UPDATE_PAGE("UPDATE_PAGE");

  private String value;
  private final String key;

  MediaStatus(String key) {
    this.key = key;
  }
}
