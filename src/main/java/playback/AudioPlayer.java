package playback;

import java.util.List;

/**
 * The recitation player: plays one page's sound file at a time and tells its listeners.
 */
public interface AudioPlayer {
    List<PlayerCallback> getListeners();

    boolean isPlaying();

    /** A sound is set and not stopped: playing, paused or finished. */
    boolean isStarted();

    /** The sound set is prepared, so play(null) resumes it without loading. */
    boolean isPrepared();

    /** Plays path, or the last path when it is null or empty. */
    void play(String path);

    void pause();

    void stop();

    void reset();

    /** The page of the sound being played. */
    void setIndex(int index);

    /** Tells the listeners the playback position. */
    void updateProgress();
}
