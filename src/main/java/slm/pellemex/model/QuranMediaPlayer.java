package slm.pellemex.model;

import analytics.AnalyticsHolder;

import android.media.MediaPlayer;

import binding.PageHeaderBinding;

import formatting.MessageFormatter;

import helpers.CrashlyticsLogger;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.r_2;

import kotlinx.coroutines.F_2;
import kotlinx.coroutines.Q_2;

import logging.LogHolder;

import playback.AudioPlayer;
import playback.PlayerCallback;

import reporting.CrashReporter;

import tasks.CrashReport;

/**
 * Notifies PlayerCallback listeners, and reports IllegalStateException from start, pause, stop and
 * isPlaying to Crashlytics instead of throwing it.
 */
public final class QuranMediaPlayer extends MediaPlayer implements AudioPlayer {
    public ArrayList listeners;
    public int index;
    public int positionMs;
    public String currentPath;
    public boolean dataSourceSet;
    /**
     * True once prepare() has succeeded for the current source; cleared by setting a new source
     * and by stop().
     */
    public boolean stopped;

    public final void play(String path) {
        // A null or empty path replays the last currentPath; if none was ever set, play does
        // nothing.
        if (path != null && path.length() != 0) {
            currentPath = path;
        }
        String currentMediaPath = currentPath;
        if (currentMediaPath != null && currentMediaPath.length() != 0) {
            try {
                // setDataSource is legal only once per reset, so the flag guards it until reset()
                // or release() clears it.
                if (!dataSourceSet) {
                    setDataSource(currentMediaPath);
                    dataSourceSet = true;
                    stopped = false;
                }
                // Preparing an already prepared player throws, so prepare runs once per data
                // source.
                if (!stopped) {
                    prepare();
                    stopped = true;
                }

                start();

                // One progress update is pushed at once; the updater job is queued only while
                // playback is still running.
                if (dataSourceSet && isPlaying()) {
                    updateProgress();

                    if (isPlaying()) {
                        r_2.K(Q_2.a, F_2.b, null, new QuranMediaPlayer$startPlayProgressUpdater$1(this, null), 2);
                    }
                }
            } catch (Exception e) {
                // Failures from setDataSource or prepare are reported and swallowed; start() is
                // not reached, so listeners hear nothing.
                if (AnalyticsHolder.instance != null) {
                    com.google.firebase.crashlytics.internal.common.a_2 controller =
                            CrashlyticsLogger.getReporter(LogHolder.formatter).core.g;
                    Thread thread = Thread.currentThread();
                    long currentTimeMillis = System.currentTimeMillis();
                    CrashReport report = new CrashReport(controller, currentTimeMillis, e, thread);
                    PageHeaderBinding worker = controller.e;
                    CrashlyticsLogger.submit(worker, worker, 3, report);
                }
            }
        }
    }

    public final void updateProgress() {
        positionMs = getCurrentPosition();

        ArrayList listeners = this.listeners;
        Iterator<PlayerCallback> iterator = listeners.iterator();

        while (iterator.hasNext()) {
            PlayerCallback callback = iterator.next();
            // A duration of zero or less skips the callbacks, avoiding division by zero.
            if (getDuration() > 0) {
                // Integer percent: 45000 ms of a 180000 ms track gives 25. positionMs * 100 fits
                // an int only up to about 21.4 million ms.
                callback.onProgress(positionMs * 100 / getDuration());
            }
        }
    }

    @Override
    public final boolean isPlaying() {
        boolean isPlaying = false;
        try {
            isPlaying = super.isPlaying();
        } catch (Exception e) {
            if (AnalyticsHolder.instance != null) {
                com.google.firebase.crashlytics.internal.common.a_2 controller =
                        CrashlyticsLogger.getReporter(LogHolder.formatter).core.g;
                Thread thread = Thread.currentThread();
                long currentTimeMillis = System.currentTimeMillis();
                CrashReport report = new CrashReport(controller, currentTimeMillis, e, thread);
                PageHeaderBinding worker = controller.e;
                CrashlyticsLogger.submit(worker, worker, 3, report);
            }
        }
        return isPlaying;
    }

    @Override
    public final void pause() {
        try {

            if (AnalyticsHolder.instance != null) {
                String tag = "pause";
                MessageFormatter.format(new Object[0]);
                CrashReporter.getInstance().core.c(tag);
            }

            super.pause();

            // Listeners hear onPaused only if super.pause() did not throw.
            Iterator<PlayerCallback> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                PlayerCallback callback = iterator.next();
                callback.onPaused();
            }
        } catch (IllegalStateException e) {
            if (AnalyticsHolder.instance != null) {
                com.google.firebase.crashlytics.internal.common.a_2 controller =
                        CrashlyticsLogger.getReporter(LogHolder.formatter).core.g;
                Thread thread = Thread.currentThread();
                long currentTimeMillis = System.currentTimeMillis();
                CrashReport report = new CrashReport(controller, currentTimeMillis, e, thread);
                PageHeaderBinding worker = controller.e;
                CrashlyticsLogger.submit(worker, worker, 3, report);
            }
        }
    }

    @Override
    public final void release() {
        // Only the data-source flag is cleared; stopped keeps its value.
        dataSourceSet = false;
        super.release();
    }

    @Override
    public final void reset() {
        // Cleared before super.reset(), so even if reset throws, the next play() sets the data
        // source again.
        dataSourceSet = false;
        try {
            super.reset();
        } catch (Exception e) {
            if (AnalyticsHolder.instance != null) {
                com.google.firebase.crashlytics.internal.common.a_2 controller =
                        CrashlyticsLogger.getReporter(LogHolder.formatter).core.g;
                Thread thread = Thread.currentThread();
                long currentTimeMillis = System.currentTimeMillis();
                CrashReport report = new CrashReport(controller, currentTimeMillis, e, thread);
                PageHeaderBinding worker = controller.e;
                CrashlyticsLogger.submit(worker, worker, 3, report);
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
                callback.onStarted();
            }
        } catch (IllegalStateException e) {
            if (AnalyticsHolder.instance != null) {
                com.google.firebase.crashlytics.internal.common.a_2 controller =
                        CrashlyticsLogger.getReporter(LogHolder.formatter).core.g;
                Thread thread = Thread.currentThread();
                long currentTimeMillis = System.currentTimeMillis();
                CrashReport report = new CrashReport(controller, currentTimeMillis, e, thread);
                PageHeaderBinding worker = controller.e;
                CrashlyticsLogger.submit(worker, worker, 3, report);
            }
        }
    }

    @Override
    public final void stop() {
        try {

            // Cleared first, so even if super.stop() throws, the next play() prepares again.
            stopped = false;

            super.stop();

            // reset() clears dataSourceSet, so the next play() reloads currentPath from scratch.
            // onStopped fires only after both steps succeed.
            reset();

            Iterator<PlayerCallback> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                PlayerCallback callback = iterator.next();
                callback.onStopped();
            }
        } catch (IllegalStateException e) {
            if (AnalyticsHolder.instance != null) {
                com.google.firebase.crashlytics.internal.common.a_2 controller =
                        CrashlyticsLogger.getReporter(LogHolder.formatter).core.g;
                Thread thread = Thread.currentThread();
                long currentTimeMillis = System.currentTimeMillis();
                CrashReport report = new CrashReport(controller, currentTimeMillis, e, thread);
                PageHeaderBinding worker = controller.e;
                CrashlyticsLogger.submit(worker, worker, 3, report);
            }
        }
    }

    @Override
    public final String toString() {
        // isStopped prints the negation of stopped, so it reads true before prepare and after
        // stop().
        return "QuranMediaPlayer, isPlaying: " + isPlaying() + ", isStopped: " + !stopped;
    }
}
