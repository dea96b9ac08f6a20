/*
 * Wraps the platform MediaPlayer with two flags that track its lifecycle: dataSourceSet, set after
 * setDataSource, and stopped, which play() sets after prepare() and stop() clears. play() runs
 * setDataSource, prepare and start only as far as those flags require, so calling it again after a
 * pause resumes without reloading. State changes are reported to the registered PlayerCallback
 * listeners. Failures are recorded to Crashlytics when its logger is set rather than thrown.
 */
package slm.pellemex.model;

import android.media.MediaPlayer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import logging.CrashlyticsLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import playback.AudioPlayer;
import playback.PlayerCallback;

public final class QuranMediaPlayer extends MediaPlayer implements AudioPlayer {
    /**
     * getListeners returns this list itself, so callers add and remove callbacks on it directly.
     */
    public ArrayList listeners;
    public int index;
    /**
     * Last position in milliseconds read by updateProgress; MediaCompletionListener needs it above
     * zero to report completion.
     */
    public int positionMs;
    /**
     * Path reused when play() gets null or an empty string.
     */
    public String currentPath;
    public boolean dataSourceSet;
    public boolean stopped;

    public QuranMediaPlayer() {
        listeners = new ArrayList();
        // The end of a sound reaches the listeners through onPlaybackCompleted.
        setOnCompletionListener(new MediaCompletionListener(this));
    }

    @Override
    public final List<PlayerCallback> getListeners() {
        return listeners;
    }

    /** A data source is set: playing, paused or finished, until stop() or reset(). */
    @Override
    public final boolean isStarted() {
        return dataSourceSet;
    }

    /** Prepared for the data source now set, so play(null) resumes without a new source. */
    @Override
    public final boolean isPrepared() {
        return stopped && dataSourceSet;
    }

    @Override
    public final void setIndex(int index) {
        this.index = index;
    }

    public final void play(String path) {
        // A null or empty path keeps the previous one, so play(null) resumes the current sound.
        if (path != null && path.length() != 0) {
            currentPath = path;
        }
        String currentMediaPath = currentPath;
        if (currentMediaPath != null && currentMediaPath.length() != 0) {
            try {
                // Each step runs only if an earlier call did not get that far: with a source set
                // and prepared, only start() runs.
                if (!dataSourceSet) {
                    setDataSource(currentMediaPath);
                    dataSourceSet = true;
                    stopped = false;
                }
                if (!stopped) {
                    prepare();
                    stopped = true;
                }

                start();

                // Listeners get a first position at once, and the progress helper is started only
                // while playback is actually running.
                if (dataSourceSet && isPlaying()) {
                    updateProgress();

                    if (isPlaying()) {
                        new QuranMediaPlayerProgress(this).start();
                    }
                }
            } catch (Exception e) {
                if (CrashlyticsLogger.logger != null) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
    }

    /**
     * Reports progress as a whole percentage: 30000 ms into a 120000 ms sound gives 30000 * 100 /
     * 120000 = 25. Listeners are skipped while the duration is not above zero, which avoids a
     * division by zero.
     */
    public final void updateProgress() {
        positionMs = getCurrentPosition();

        ArrayList listeners = this.listeners;
        Iterator<PlayerCallback> iterator = listeners.iterator();

        while (iterator.hasNext()) {
            PlayerCallback callback = iterator.next();
            if (getDuration() > 0) {
                callback.onPositionChanged(positionMs * 100 / getDuration());
            }
        }
    }

    @Override
    public final boolean isPlaying() {
        // Returns false instead of throwing when the native player is in a state where the query
        // fails.
        boolean isPlaying = false;
        try {
            isPlaying = super.isPlaying();
        } catch (Exception e) {
            if (CrashlyticsLogger.logger != null) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        return isPlaying;
    }

    @Override
    public final void pause() {
        try {

            if (CrashlyticsLogger.logger != null) {
                String tag = "pause";
                FirebaseCrashlytics.getInstance().log(tag);
            }

            // Listeners hear of the pause only if it succeeded; an IllegalStateException skips
            // them.
            super.pause();

            Iterator<PlayerCallback> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                PlayerCallback callback = iterator.next();
                callback.onPlaybackPaused();
            }
        } catch (IllegalStateException e) {
            if (CrashlyticsLogger.logger != null) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    public final void release() {
        dataSourceSet = false;
        super.release();
    }

    @Override
    public final void reset() {
        // Clearing dataSourceSet makes the next play() call setDataSource again, since reset()
        // returns the player to its idle state.
        dataSourceSet = false;
        try {
            super.reset();
        } catch (Exception e) {
            if (CrashlyticsLogger.logger != null) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    public final void start() {
        try {

            super.start();

            Iterator<PlayerCallback> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                PlayerCallback callback = iterator.next();
                callback.onPlaybackStarted();
            }
        } catch (IllegalStateException e) {
            if (CrashlyticsLogger.logger != null) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    public final void stop() {
        try {

            // stopped is cleared first so the next play() prepares again. reset() then also clears
            // dataSourceSet, so playback restarts from setDataSource, and listeners are told only
            // after both steps.
            stopped = false;

            super.stop();

            reset();

            Iterator<PlayerCallback> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                PlayerCallback callback = iterator.next();
                callback.onPlaybackStopped();
            }
        } catch (IllegalStateException e) {
            if (CrashlyticsLogger.logger != null) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    public final String toString() {
        // isStopped prints the negation of stopped, so it reads true whenever the player is not
        // prepared.
        return "QuranMediaPlayer, isPlaying: " + isPlaying() + ", isStopped: " + !stopped;
    }
}
