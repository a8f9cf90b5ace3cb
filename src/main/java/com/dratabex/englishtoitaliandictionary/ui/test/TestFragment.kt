/*
 * Runs a timed multiple-choice quiz that asks for the meaning of a dictionary entry, with four
 * slots of which one holds the right meaning. onCreateView inflates the layout and reads
 * preferences, and onActivityCreated wires the views and click listeners, then calls startRound.
 * startRound resets the slots and starts a timer; the first round counts rows through
 * LoadDataTask, and later rounds call loadQuestion directly, which reads rows through a shared
 * cursor and sets correctOption and correctAnswer. A click or the timer running out scores the
 * round and calls startRound again, setting running to true first. onPause sends the totals to
 * FinalResult.
 */
package com.dratabex.englishtoitaliandictionary.ui.test

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Typeface
import android.os.AsyncTask
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.dratabex.englishtoitaliandictionary.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import app.common.AppUtils
import database.DatabaseHolder
import database.DictionaryDatabase
import java.util.Random
import app.text.WordFormatter

class TestFragment : Fragment() {

    /**
     * Cursor row used for the question, drawn from 1 to dictionaryCount - 1, so row 0 is never
     * asked.
     */
    private var questionIndex = 0

    /**
     * Reused for the three wrong-option rows in turn; its first draw, from 5 to dictionaryCount -
     * 1, also decides whether the wrong options are filled at all.
     */
    private var answerPosition = 0
    // Position (1-4) of the option that holds the correct answer
    private var correctOption = 0


    /**
     * Row count of dict_italian, written by LoadDataTask on its background thread and read by
     * loadQuestion on the main thread; every random row index is bounded by it.
     */
    private var dictionaryCount = 0
    /**
     * Read again on each loadQuestion and passed with every meaning to
     * WordFormatter.formatMeaning.
     */
    private var storedKey: String? = ""
    private lateinit var preferences: SharedPreferences

    private lateinit var timerView: TextView


    private lateinit var questionView: TextView
    lateinit var optionAView: TextView
    lateinit var optionBView: TextView
    private lateinit var optionCView: TextView
    lateinit var optionDView: TextView

    private lateinit var correctCountView: TextView
    private lateinit var wrongCountView: TextView

    /**
     * Formatted meaning of the question row; highlightCorrectOption finds the right slot by
     * comparing each slot's shown text with it.
     */
    lateinit var correctAnswer: String
    private lateinit var questionText: String

    lateinit var optionALayout : LinearLayout
    lateinit var optionBLayout : LinearLayout
    private lateinit var optionCLayout : LinearLayout
    lateinit var optionDLayout : LinearLayout

    /**
     * Timer of the current round, replaced on every startRound and cancelled on a click or when
     * the view is destroyed.
     */
    var countDownTimer : CountDownTimer? = null

    private var correctCount = 0


    private var wrongCount = 0

    /**
     * Counts rounds started, including the one on screen, because startRound raises it before any
     * answer; after three answers with a fourth question showing it is 4, and onPause sends it as
     * noQue.
     */
    var questionNumber = 0
    private lateinit var rootView: View

    private lateinit var progressDialog: ProgressDialog
    /**
     * Comes from DictionaryDatabase.queryWords and is closed and replaced on every loadQuestion;
     * while it is null or has no first row, startRound counts rows again before loading.
     */
    var cursor: Cursor?   = null

    private val random = Random()
    // Runs the next round after an answer; cleared with the view so no round starts after it.
    val handler = Handler(Looper.getMainLooper())

    /**
     * Lets the loop body in startRound run once per call; startRound clears it at the end, so
     * every caller that starts a new round sets it true first.
     */
    var running = true

    /**
     * Round length in milliseconds; onTick shows the remaining time in whole seconds, so 60999 ms
     * left shows as 60.
     */
    private val TIME_LIMIT = 61000
    private val TICK_INTERVAL = 1000

    companion object {
        /**
         * Pause in milliseconds between a click and the next round, during which the coloured
         * slots stay visible.
         */
        const val delayMillis = 2000

        private const val OPTION_A = 1
        private const val OPTION_B = 2
        private const val OPTION_C = 3
        private const val OPTION_D = 4
    }

    var loadingEnabled = true



    override fun onDestroy() {
        super.onDestroy()
        // With running cleared, a startRound call whose caller does not set it again does nothing.
        running = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the timer's onFinish from scoring a wrong answer and calling startRound once the
        // views are gone.
        countDownTimer?.cancel()
        handler.removeCallbacksAndMessages(null)
        cursor?.close()
    }

    override fun onPause() {
        super.onPause()
        // Calling onDestroy here clears running before the result screen opens.
        onDestroy()
        // The test ends here, and its result opens on its own screen.
        startActivity(
            Intent(activity, FinalResult::class.java)
                .putExtra("noQue", questionNumber.toString())
                .putExtra("noCorrect", correctCount.toString())
                .putExtra("noIncorrect", wrongCount.toString())
        )
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        progressDialog = ProgressDialog(activity).apply {
            isIndeterminate = true
            setMessage("Loading")
        }

        // rootView is set by onCreateView, which runs before this callback.
        rootView.findViewById<AdView>(R.id.adViewtest).loadAd(AdRequest.Builder().build())
        questionView = rootView.findViewById<TextView>(R.id.tv_Test_Question)
        optionAView = rootView.findViewById<TextView>(R.id.tv_Test_OptoinA)
        optionBView = rootView.findViewById<TextView>(R.id.tv_Text_OptionB)
        optionCView = rootView.findViewById<TextView>(R.id.tv_Text_OptionC)
        optionDView = rootView.findViewById<TextView>(R.id.tv_Text_OptionD)
        correctCountView = rootView.findViewById<TextView>(R.id.tv_Test_True)
        timerView = rootView.findViewById<TextView>(R.id.tv_Test_Timer)
        wrongCountView = rootView.findViewById<TextView>(R.id.tv_Test_False)
        optionALayout = rootView.findViewById<LinearLayout>(R.id.ll_Opt_A)
        optionBLayout = rootView.findViewById<LinearLayout>(R.id.ll_Opt_B)
        optionCLayout = rootView.findViewById<LinearLayout>(R.id.ll_Opt_C)
        optionDLayout = rootView.findViewById<LinearLayout>(R.id.ll_Opt_D)
       val optionTypeface = Typeface.createFromAsset(requireActivity().assets, "fonts/CerebriSansPro-Regular.otf")
        val questionTypeface = Typeface.createFromAsset(requireActivity().assets, AppUtils.fontPath)

        questionView.setTypeface(questionTypeface)
        optionAView.setTypeface(optionTypeface)
        optionBView.setTypeface(optionTypeface)
        optionCView.setTypeface(optionTypeface)
        optionDView.setTypeface(optionTypeface)

        // Shows the running totals, which are 0 on a new fragment.
        correctCountView.text = correctCount.toString()
        wrongCountView.text = wrongCount.toString()

        // Each listener holds its slot number, 1 to 4, which onClick compares with correctOption.
        optionALayout.setOnClickListener(TestOptionClickListener(OPTION_A))
        optionBLayout.setOnClickListener(TestOptionClickListener(OPTION_B))
        optionCLayout.setOnClickListener(TestOptionClickListener(OPTION_C))
        optionDLayout.setOnClickListener(TestOptionClickListener(OPTION_D))

        // The cursor is still null on this first call, so the round goes through LoadDataTask.
        startRound()

    }



    /**
     * Resets the slots and the timer, then loads a question: a null or empty cursor sends it
     * through LoadDataTask to count rows first, otherwise loadQuestion uses the count already
     * held.
     */
    fun startRound() {
        loadingEnabled = true
        while (running) {
            // In the shown callers the previous timer has already finished or been cancelled by a
            // click, so only one timer counts at a time.
            countDownTimer = QuestionTimer(TIME_LIMIT.toLong(), TICK_INTERVAL.toLong()).start()
            optionALayout.isClickable = true
            optionBLayout.isClickable = true
            optionCLayout.isClickable = true
            optionDLayout.isClickable = true
            questionNumber++
            optionALayout.setBackgroundResource(R.drawable.bar)
            optionBLayout.setBackgroundResource(R.drawable.bar)
            optionCLayout.setBackgroundResource(R.drawable.bar)
            optionDLayout.setBackgroundResource(R.drawable.bar)
           if (cursor==null|| !cursor!!.moveToFirst())
                LoadDataTask().execute()  else loadQuestion()
            running = false
        }
    }


    /**
     * Handles a tap on one option layout: stops the timer, locks all slots, colours the tapped one
     * and schedules the next round after delayMillis.
     */
    inner class TestOptionClickListener(private val option: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            countDownTimer?.cancel()
            disableOptions()
            // The tapped slot gets the correct colour only when its number equals correctOption,
            // otherwise the incorrect colour.
            v.setBackgroundColor(resources.getColor(if (option == correctOption) R.color.correct else R.color.incorrect))
            // correctOption names the slot holding the correct answer, as set in loadQuestion; any
            // value outside 1 to 3 is treated as slot D.
            when (correctOption) {
                // Each branch applies one rule: the slot equal to correctOption counts as correct,
                // and any other counts as wrong and reveals the right slot.
                1 -> {
                    if (option == OPTION_A) incrementCorrect()
                    else {
                        incrementWrong()
                        highlightCorrectOption()
                    }
                }
                2 -> {
                    if (option == OPTION_B) incrementCorrect()
                    else {
                        incrementWrong()
                        highlightCorrectOption()
                    }
                }
                3 -> {
                    if (option == OPTION_C) incrementCorrect()
                    else {
                        incrementWrong()
                        highlightCorrectOption()
                    }
                }
                else -> {
                    if (option == OPTION_D) incrementCorrect()
                    else {
                        incrementWrong()
                        highlightCorrectOption()
                    }
                }
            }
            // running is set first because startRound cleared it in the previous round.
            handler.postDelayed({
                running = true
                startRound()
            }, delayMillis.toLong())
        }
    }

    fun incrementCorrect() {
        correctCountView.text = (++correctCount).toString()
    }

    fun incrementWrong() {
        wrongCountView.text = (++wrongCount).toString()
    }

    /**
     * Taps stay blocked until the next startRound makes the slots clickable again.
     */
    fun disableOptions() {
        optionALayout.isClickable = false
        optionBLayout.isClickable = false
        optionCLayout.isClickable = false
        optionDLayout.isClickable = false
    }

    /**
     * Colours the first slot, in A to D order, whose text equals correctAnswer; if none matches,
     * no background changes, and if a wrong option has the same text, the earlier slot is the one
     * coloured.
     */
    fun highlightCorrectOption() {
        when {
            optionAView.text.toString() == correctAnswer -> optionALayout.setBackgroundColor(resources.getColor(R.color.correct))
            optionBView.text.toString() == correctAnswer -> optionBLayout.setBackgroundColor(
                resources.getColor(R.color.correct)
            )
            optionCView.text.toString() == correctAnswer -> optionCLayout.setBackgroundColor(
                resources.getColor(R.color.correct)
            )
            optionDView.text.toString() == correctAnswer -> optionDLayout.setBackgroundColor(
                resources.getColor(R.color.correct)
            )
        }
    }


    /**
     * Needs dictionaryCount of at least 6 and a cursor with that many rows: Random.nextInt throws
     * IllegalArgumentException unless its bound is positive, and every row read uses a position
     * below dictionaryCount.
     */
    fun loadQuestion() {
        // With dictionaryCount 20, questionIndex falls in 1 to 19, answerPosition in 5 to 19 and
        // correctOption in 1 to 4.
        questionIndex = random.nextInt(dictionaryCount - 1) + 1
        answerPosition = random.nextInt(dictionaryCount - 5) + 5
        correctOption = random.nextInt(4)+1
        // The shared database is created on first use from the context held by DatabaseHolder.
        if (DatabaseHolder.database==null) {
            DatabaseHolder.database = DictionaryDatabase(DatabaseHolder.myContext)
        }
        cursor?.close()
        cursor = DictionaryDatabase.queryWords()
        // Each extracted value is passed through WordFormatter with this stored key; a missing key
        // gives "".
        storedKey = preferences.getString("KEY", "")

        // Column 2 gives the question text and column 3 the meaning; only meanings go through
        // WordFormatter.
        cursor!!.moveToPosition(questionIndex)
        // Each value is trimmed of leading and trailing characters up to ' '
        var question = cursor!!.getString(2)
        // The loop moves start past the leading characters, sets passedSpace at the first
        // character above ' ', then moves end back; " ciao " ends with start 1 and end 4, giving
        // "ciao", and an empty or all-blank value gives "".
        var start = 0
        var end = question.length - 1
        var passedSpace = false
        while (start <= end) {
            val isSpace: Boolean = if (passedSpace) question[end] <= ' ' else question[start] <= ' '
            if (!passedSpace) {
                if (!isSpace) {
                    passedSpace = true
                } else {
                    start++
                }
            } else {
                if (!isSpace) {
                    break
                }
                end--
            }
        }
        question = question.subSequence(start, end + 1).toString()
        questionText = question
        // The meaning is trimmed the same way, then formatted, and becomes correctAnswer.
        var answer = cursor!!.getString(3)
        start = 0
        end = answer.length - 1
        passedSpace = false
        while (start <= end) {
            val isSpace: Boolean = if (passedSpace) answer[end] <= ' ' else answer[start] <= ' '
            if (!passedSpace) {
                if (!isSpace) {
                    passedSpace = true
                } else {
                    start++
                }
            } else {
                if (!isSpace) {
                    break
                }
                end--
            }
        }
        answer = answer.subSequence(start, end + 1).toString()
                answer = WordFormatter.formatMeaning(answer, storedKey)
        correctAnswer = answer

        var optionA: String? = null
        var optionB: String? = null
        var optionC: String? = null
        var optionD: String? = null

        // Wrong options come from other rows; they stay empty when a row would repeat the question
        if (answerPosition != questionIndex && answerPosition + 5 != questionIndex && answerPosition + 10 != questionIndex) {
            // optionC comes from the first draw of answerPosition, which lies between 5 and
            // dictionaryCount - 1.
            cursor!!.moveToPosition(answerPosition)
            var optionText = cursor!!.getString(3)
            start = 0
            end = optionText.length - 1
            passedSpace = false
            while (start <= end) {
                val isSpace: Boolean = if (passedSpace) optionText[end] <= ' ' else optionText[start] <= ' '
                if (!passedSpace) {
                    if (!isSpace) {
                        passedSpace = true
                    } else {
                        start++
                    }
                } else {
                    if (!isSpace) {
                        break
                    }
                    end--
                }
            }
            optionText = optionText.subSequence(start, end + 1).toString()
            optionText = WordFormatter.formatMeaning(optionText, storedKey)
            optionC = optionText

            // This draw lies between 0 and dictionaryCount - 6 and is not compared with
            // questionIndex, so it can land on the question's own row.
            answerPosition = random.nextInt(dictionaryCount - 5)
            cursor!!.moveToPosition(answerPosition)
            // A cursor with no rows leaves optionB as a copy of optionC.
            if (cursor!!.count > 0) {
                optionText = cursor!!.getString(3)
                start = 0
                end = optionText.length - 1
                passedSpace = false
                while (start <= end) {
                    val isSpace: Boolean = if (passedSpace) optionText[end] <= ' ' else optionText[start] <= ' '
                    if (!passedSpace) {
                        if (!isSpace) {
                            passedSpace = true
                        } else {
                            start++
                        }
                    } else {
                        if (!isSpace) {
                            break
                        }
                        end--
                    }
                }
                optionText = optionText.subSequence(start, end + 1).toString()
                optionText = WordFormatter.formatMeaning(optionText, storedKey)
                optionB = optionText
            } else optionB = optionC

            // This row is read at answerPosition + 10, so it is ten rows past the random pick,
            // counted on from the first row past the last one.
            answerPosition = random.nextInt(dictionaryCount - 5)
            // With dictionaryCount 20 and a draw of 12, the row read is 22 % 20 = 2.
            cursor!!.moveToPosition((answerPosition + 10) % dictionaryCount)
            optionText = cursor!!.getString(3)
            start = 0
            end = optionText.length - 1
            passedSpace = false
            while (start <= end) {
                val isSpace: Boolean = if (passedSpace) optionText[end] <= ' ' else optionText[start] <= ' '
                if (!passedSpace) {
                    if (!isSpace) {
                        passedSpace = true
                    } else {
                        start++
                    }
                } else {
                    if (!isSpace) {
                        break
                    }
                    end--
                }
            }
            optionText = optionText.subSequence(start, end + 1).toString()
            optionText = WordFormatter.formatMeaning(optionText, storedKey)
            optionA = optionText
        }

        // The correct answer always goes into optionD before the slots are shuffled by
        // correctOption.
        optionD = answer

        // The question is shown as trimmed, without WordFormatter.
        questionView.setText(questionText)

        // optionD always holds the correct answer, and each branch puts it in the slot whose
        // number equals correctOption (1 shows it in A, 4 in D), so the click listener checks
        // correctness by correctOption alone.
        if (correctOption == 1) {
            optionAView.setText(optionD)
            optionBView.setText(optionC)
            optionCView.setText(optionB)
            optionDView.setText(optionA)
        } else if (correctOption == 2) {
            optionAView.setText(optionC)
            optionBView.setText(optionD)
            optionCView.setText(optionB)
            optionDView.setText(optionA)
        } else if (correctOption == 3) {
            optionAView.setText(optionB)
            optionBView.setText(optionC)
            optionCView.setText(optionD)
            optionDView.setText(optionA)
        } else {
            optionAView.setText(optionA)
            optionBView.setText(optionC)
            optionCView.setText(optionB)
            optionDView.setText(optionD)
        }


    }


    /**
     * Counts dict_italian rows off the main thread behind a progress dialog, then on the main
     * thread either loads the question or shows a toast.
     */
    private inner class LoadDataTask() : AsyncTask<Void, Void, Boolean>() {
        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog.show()
        }

        override fun onPostExecute(success: Boolean) {
            super.onPostExecute(success)
            if (success) {
                loadQuestion()
            } else {
                Toast.makeText(activity, "No Data in Database", Toast.LENGTH_SHORT).show()
            }
            // The dialog is closed in both outcomes.
            progressDialog.cancel()
        }

        protected override fun doInBackground(vararg params: Void?): Boolean? {
            if (DatabaseHolder.database==null) {
                DatabaseHolder.database = DictionaryDatabase(DatabaseHolder.myContext)
            }
            val dictionary = DatabaseHolder.database!!
            var count = 0
            try {
                // use closes the counting cursor once its count is read.
                count = dictionary.getDatabase()!!
                    .rawQuery("Select * from dict_italian", null).use { it.count }
            } catch (e: Exception) {
                // An unavailable database counts as empty
                count = 0
            }


            // Set before doInBackground returns, so loadQuestion in onPostExecute sees the new
            // count.
            dictionaryCount = count
            if (dictionaryCount <= 0) {
                return false
            } else {
                return true
            }
        }
    }

    /**
     * Times one round; running out counts as a wrong answer and starts the next round at once,
     * without the delayMillis pause a click gets.
     */
    private inner class QuestionTimer(timeLimit: Long, timeTick: Long) : CountDownTimer(timeLimit, timeTick) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 45500 ms left shows as 45.
            val seconds = millisUntilFinished / 1000
            timerView.text = seconds.toString()
        }

        override fun onFinish() {
            incrementWrong()
            disableOptions()
            highlightCorrectOption()
            // running is set again because startRound cleared it when this round began.
            running = true
            startRound()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // rootView is kept for onActivityCreated, which looks up every view through it.
        rootView = inflater.inflate(R.layout.fragment_test, container, false)
        // loadQuestion reads KEY from these preferences on every question.
        preferences = requireActivity().getSharedPreferences("MyPrefs" , Context.MODE_PRIVATE)
        AppUtils.loadInterstitialAd(requireActivity())
        return rootView
    }


}
