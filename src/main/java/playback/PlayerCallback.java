package playback;

/**
 * Hears the recitation player: start, pause, stop, the end of a sound, and the playback position in
 * percent while it plays.
 */
public interface PlayerCallback {
    void onPlaybackStarted();

    void onPlaybackPaused();

    void onPlaybackStopped();

    void onPlaybackCompleted();

    void onPositionChanged(int percent);
}
