package slm.pellemex.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// The progress updater of QuranMediaPlayer (QuranMediaPlayer.java), started by play().

// While playing, pushes a progress update to the main thread every 250 ms
fun QuranMediaPlayer.startPlayProgressUpdater() {
        GlobalScope.launch(Dispatchers.Default) {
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
