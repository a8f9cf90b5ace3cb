package timer

import android.os.Handler
import android.os.Looper
import com.dratabex.englishtoitaliandictionary.ui.test.TestFragment

/**
 * Waits [delay] ms after an answer, so its colours stay visible, then starts the next round.
 */
class AnswerTimer(private val fragment: TestFragment, private val delay: Long) {

    fun start() {
        Handler(Looper.getMainLooper()).postDelayed({
            fragment.running = true
            fragment.startRound()
        }, delay)
    }
}
