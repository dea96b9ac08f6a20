package slm.pellemex.model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import playback.AudioPlayer

// The progress updater of QuranMediaPlayer (QuranMediaPlayer.java), started by its play().
class QuranMediaPlayerProgress(player: AudioPlayer) : AudioPlayer by player {

    // While playing, pushes a progress update to the main thread every 250 ms
    private fun CoroutineScope.startPlayProgressUpdater() {
        launch {
            if (isPlaying) {
                val progressUpdatePeriod = 250.toLong()

                delay(progressUpdatePeriod)

                while (true) {
                    // Re-checks isPlaying on the main thread because playback can stop between
                    // posting and running.
                    GlobalScope.launch(Dispatchers.Main) {
                        if (isPlaying) {
                            updateProgress()
                        }
                    }

                    if (!isPlaying) {
                        break
                    } else {
                        delay(progressUpdatePeriod)
                    }
                }
            }
        }
    }

    fun start() = GlobalScope.startPlayProgressUpdater()
}
