/*
 * Drives the quiz screen (TestFragment) through MainActivity's menu. Time is moved forward on the
 * main looper with idle, so the 60-second timer and the pause after an answer run without real
 * waiting. rightSlot makes a round usable by restarting it through the fragment's countDownTimer,
 * running and startRound members until all four options have text and exactly one equals
 * correctAnswer. The tests then click that slot or the slot after it and check the colours, the
 * counters, questionNumber and the FinalResult intent. openTest and the empty-table test both call
 * freshStart before building MainActivity.
 */
package com.dratabex.englishtoitaliandictionary

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.text.WordFormatter
import com.dratabex.englishtoitaliandictionary.ui.test.FinalResult
import com.dratabex.englishtoitaliandictionary.ui.test.TestFragment
import database.DictionaryDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class QuizTest {
    /**
     * The option texts and the clickable layouts around them are listed in the same A-to-D order,
     * so one slot index picks both.
     */
    private val optionIds = listOf(R.id.tv_Test_OptoinA, R.id.tv_Text_OptionB, R.id.tv_Text_OptionC, R.id.tv_Text_OptionD)
    private val layoutIds = listOf(R.id.ll_Opt_A, R.id.ll_Opt_B, R.id.ll_Opt_C, R.id.ll_Opt_D)
    private lateinit var main: MainActivity
    private lateinit var quiz: TestFragment

    private fun <T : View> view(id: Int): T = main.findViewById(id)
    private fun text(id: Int) = view<TextView>(id).text.toString()
    private fun options() = optionIds.map { text(it) }
    private fun option(slot: Int): View = view(layoutIds[slot])
    /**
     * Advances the paused main looper by the given time, running every timer tick and delayed post
     * that falls due within that span.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    /**
     * Null when the background is not a plain colour, such as the bar drawable restored between
     * questions.
     */
    private fun colour(slot: Int) = (option(slot).background as? ColorDrawable)?.color

    /** Opens the Test screen from the menu and waits for the row count and first question. */
    private fun openTest(waitForQuestion: Boolean = true) {
        freshStart()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(main).clickMenuItem(R.id.nav_test)
        shadowOf(Looper.getMainLooper()).idle()
        // Taken after idle, so the fragment transaction started by the menu click has been
        // committed.
        quiz = main.supportFragmentManager.findFragmentById(R.id.fragment_container) as TestFragment
        if (waitForQuestion) waitFor("the first question") { text(R.id.tv_Test_Question).isNotEmpty() }
    }

    /** The slot showing the right answer; moves on while rows collided (wrong options left empty on purpose). */
    private fun rightSlot(): Int {
        // Each retry cancels the round's timer before starting the next one, so ticks from the
        // abandoned round do not keep running.
        while (options().any { it.isEmpty() } || options().count { it == quiz.correctAnswer } != 1) {
            quiz.countDownTimer?.cancel()
            quiz.running = true
            quiz.startRound()
        }
        return options().indexOf(quiz.correctAnswer)
    }

    @Test
    fun questionShowsADictionaryWordWithItsMeaningAmongFourOptions() {
        openTest()
        rightSlot()
        val word = text(R.id.tv_Test_Question)
        DictionaryDatabase.database!!.rawQuery(
            "SELECT italian_meaning FROM dict_italian WHERE italian_word = ?", arrayOf(word)).use {
            assertTrue("$word is a dictionary word", it.moveToFirst())
            // The right answer is the stored meaning, trimmed and passed through formatMeaning
            // with an empty second argument, so the test builds its expectation the same way.
            assertEquals(WordFormatter.formatMeaning(it.getString(0).trim(), ""), quiz.correctAnswer)
        }
        assertTrue(options().all { it.isNotEmpty() })
    }

    @Test
    fun emptyDictionaryShowsNoDataToastAndNoQuestion() {
        freshStart()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The table is emptied after the database is open but before the Test item is clicked, so
        // the quiz loads from an empty table.
        waitFor("the database") { DictionaryDatabase.database != null }
        DictionaryDatabase.database!!.delete("dict_italian", null, null)
        shadowOf(main).clickMenuItem(R.id.nav_test)
        // With no rows the quiz shows this toast and leaves the question and all four options
        // blank.
        waitFor("the toast") { ShadowToast.getTextOfLatestToast() == "No Data in Database" }
        assertEquals("", text(R.id.tv_Test_Question))
        assertTrue(options().all { it.isEmpty() })
    }

    @Test
    fun rightAndWrongAnswersAreColouredCountedAndFollowedByTheNextQuestion() {
        openTest()
        val correct = main.getColor(R.color.correct)
        var slot = rightSlot()
        option(slot).performClick()
        assertEquals(correct, colour(slot))
        assertEquals("1", text(R.id.tv_Test_True))
        // After an answer every option is made unclickable, so a second tap cannot be counted.
        assertTrue(layoutIds.indices.none { option(it).isClickable })
        val asked = quiz.questionNumber
        // Two seconds brings the next question: questionNumber rises by one, and the options get
        // the bar drawable back and become clickable again.
        idle(2)
        assertEquals(asked + 1, quiz.questionNumber)
        assertTrue(layoutIds.indices.all { option(it).isClickable })
        assertTrue(layoutIds.indices.all { shadowOf(option(it).background).createdFromResId == R.drawable.bar })

        slot = rightSlot()
        // (slot + 1) % 4 is always a different slot; for example, 3 wraps round to 0.
        val wrong = (slot + 1) % 4
        option(wrong).performClick()
        // A wrong pick colours itself as incorrect and also marks the right slot as correct, while
        // only the false counter rises.
        assertEquals(main.getColor(R.color.incorrect), colour(wrong))
        assertEquals(correct, colour(slot))
        assertEquals("1", text(R.id.tv_Test_False))
        assertEquals("1", text(R.id.tv_Test_True))
        assertFalse(option(slot).isClickable)

        // Leaving while the next question is pending starts no round once the screen is gone.
        val answered = quiz.questionNumber
        // The screen is left while the two-second wait is still pending; 64 seconds covers both
        // that wait and a full timer, and questionNumber must not move.
        shadowOf(main).clickMenuItem(R.id.nav_home)
        idle(64)
        assertEquals(answered, quiz.questionNumber)
    }

    @Test
    fun timerCountsDownFromSixtyAndTimesOutAsWrong() {
        openTest()
        rightSlot()
        val asked = quiz.questionNumber
        // One second passes before the timer reads 60, so after 31 seconds it reads 30, and at 61
        // seconds the timeout counts as a wrong answer and the next question starts.
        idle(1)
        assertEquals("60", text(R.id.tv_Test_Timer))
        idle(30)
        assertEquals("30", text(R.id.tv_Test_Timer))
        assertEquals("0", text(R.id.tv_Test_False))
        idle(30)
        assertEquals("1", text(R.id.tv_Test_False))
        assertEquals("0", text(R.id.tv_Test_True))
        assertEquals(asked + 1, quiz.questionNumber)
    }

    @Test
    fun leavingTheTestShowsTheFinalResult() {
        openTest()
        option(rightSlot()).performClick()
        idle(2)
        option((rightSlot() + 1) % 4).performClick()
        idle(2)
        // After two answered questions and their waits, questionNumber already counts the third
        // question shown, so it is one more than the number of answers.
        val asked = quiz.questionNumber
        shadowOf(main).clickMenuItem(R.id.nav_home)
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(FinalResult::class.java.name, intent.component!!.className)
        assertEquals(asked.toString(), intent.getStringExtra("noQue"))
        assertEquals("1", intent.getStringExtra("noCorrect"))
        assertEquals("1", intent.getStringExtra("noIncorrect"))
        // The test screen's timer must not outlive it.
        idle(61)

        val result = Robolectric.buildActivity(FinalResult::class.java, intent).setup().get()
        // FinalResult shows one less than noQue as the number answered, and each percentage is 100
        // divided by that number with integer division: 100 / 2 gives 50%.
        val answered = asked - 1
        assertEquals(answered.toString(), result.findViewById<TextView>(R.id.tv_final_noOfQue).text.toString())
        assertEquals("1", result.findViewById<TextView>(R.id.tv_Final_True_Ans).text.toString())
        assertEquals("1", result.findViewById<TextView>(R.id.tv_Final_False_Ans).text.toString())
        assertEquals("${100 / answered}%", result.findViewById<TextView>(R.id.tv_Final_True_Percent).text.toString())
        assertEquals("${100 / answered}%", result.findViewById<TextView>(R.id.tv_Final_False_Percent).text.toString())
        // The action bar's home item finishes the result screen.
        result.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(result.isFinishing)
    }

    @Test
    fun manyQuestionsNeverReadPastTheLastRow() {
        openTest()
        // A hundred restarts is more than the 42 rows, so the questions must keep coming without
        // reading beyond the last row.
        repeat(100) {
            quiz.countDownTimer?.cancel()
            quiz.running = true
            quiz.startRound()
        }
        assertTrue(text(R.id.tv_Test_Question).isNotEmpty())
    }
}
