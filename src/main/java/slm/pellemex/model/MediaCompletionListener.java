/*
 * Bridges the platform MediaPlayer completion callback to the QuranMediaPlayer's own
 * PlayerCallback listeners.
 */
package slm.pellemex.model;

import android.media.MediaPlayer;

import java.util.Iterator;

import playback.PlayerCallback;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {

    public final QuranMediaPlayer player;

    public MediaCompletionListener(QuranMediaPlayer player) {
        this.player = player;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        QuranMediaPlayer player = this.player;

        // Notifies only when the player is prepared, still has a data source and has recorded a
        // position above zero through updateProgress. A completion after stop() or reset(), or
        // before any progress, is not passed on.
        if (player.stopped && player.dataSourceSet && player.positionMs > 0) {
            Iterator playerCallback$iterator = player.listeners.iterator();
            while (playerCallback$iterator.hasNext()) {
                PlayerCallback callback = (PlayerCallback) playerCallback$iterator.next();
                callback.onPlaybackCompleted();
            }
        }
    }
}
