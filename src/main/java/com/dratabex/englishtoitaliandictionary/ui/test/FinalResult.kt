/*
 * Shows the end-of-test summary built from three string extras: the question number, the number of
 * correct answers and the number of wrong answers. The question total is noQue minus one. Each
 * percentage is its count times 100, integer-divided by that total. A count of "0" skips the
 * division and keeps the percentage at 0.
 */
package com.dratabex.englishtoitaliandictionary.ui.test

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dratabex.englishtoitaliandictionary.R

class FinalResult : AppCompatActivity() {
  private lateinit var questionCountView: TextView
  private lateinit var correctCountView: TextView
  private lateinit var wrongCountView: TextView
  private lateinit var correctPercentView: TextView
  private lateinit var wrongPercentView: TextView
  /**
   * These stay 0 unless the matching count differs from "0".
   */
  private var truePercent = 0
  private var falsePercent = 0
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.layout_final_result)
    setTitle("Test Result")
    questionCountView = findViewById<TextView>(R.id.tv_final_noOfQue)
    correctCountView = findViewById<TextView>(R.id.tv_Final_True_Ans)
    wrongCountView = findViewById<TextView>(R.id.tv_Final_False_Ans)
    correctPercentView = findViewById<TextView>(R.id.tv_Final_True_Percent)
    wrongPercentView = findViewById<TextView>(R.id.tv_Final_False_Percent)
    val extras = intent.extras
    val questionNumber = extras!!.getString("noQue")
    val correctCount = extras.getString("noCorrect")
    val wrongCount = extras.getString("noIncorrect")
    // For example, noQue "11" gives a total of 10.
    val countOfQue = questionNumber!!.toInt() - 1

    if (!correctCount.equals("0")) {
      // For example, 7 correct out of 10 gives 70, and 2 out of 3 gives 66, because integer
      // division truncates.
      truePercent = correctCount!!.toInt() * 100 / countOfQue
    }
    if (!wrongCount.equals("0")) {
      falsePercent = wrongCount!!.toInt() * 100 / countOfQue
    }
    questionCountView.text = countOfQue.toString()
    correctCountView.text = correctCount
    wrongCountView.text = wrongCount
    // The doubled percent sign prints a literal percent sign, so 70 becomes "70%".
    correctPercentView.text = String.format("%s%%", truePercent.toString())
    wrongPercentView.text = String.format("%s%%", falsePercent.toString())
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {

      // Every menu item, including the home button, triggers back navigation before the superclass
      // handles the item.
      onBackPressed()

    return super.onOptionsItemSelected(item)
  }
}
