/*
 * Playback commands, each constant fixing an int key: 0, 1 and 2 in order.
 */
package slm.pellemex.core.model;

public enum MediaAction {
  PLAY_PAUSE(0),
  SEEK_TO(1),
  STOP(2);

  private String value;
  private final int key;

  MediaAction(int key) {
    this.key = key;
  }
}
