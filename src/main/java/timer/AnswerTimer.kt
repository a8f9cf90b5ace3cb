package timer

import com.dratabex.englishtoitaliandictionary.ui.test.TestFragment

/**
 * Waits [delay] ms after an answer, so its colours stay visible, then starts the next round.
 */
class AnswerTimer(private val fragment: TestFragment, private val delay: Long) {

    fun start() {
        // On the fragment's handler, which drops the pending round with the view.
        fragment.handler.postDelayed({
            fragment.running = true
            fragment.startRound()
        }, delay)
    }
}
