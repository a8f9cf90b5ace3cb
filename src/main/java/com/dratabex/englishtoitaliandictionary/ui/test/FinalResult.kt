package com.dratabex.englishtoitaliandictionary.ui.test

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dratabex.englishtoitaliandictionary.R

class FinalResult : AppCompatActivity() {
  private lateinit var tvFinelResult_noOfQue: TextView
  private lateinit var tv_Final_True_Ans: TextView
  private lateinit var tv_Final_False_Ans: TextView
  private lateinit var textview_Final_True_percent: TextView
  private lateinit var textview_Final_False_percent: TextView
  private var truePercent = 0
  private var falsePercent = 0
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.layout_final_result)
    setTitle("Test Result")
    tvFinelResult_noOfQue = findViewById<View>(R.id.tv_final_noOfQue) as TextView
    tv_Final_True_Ans = findViewById<View>(R.id.tv_Final_True_Ans) as TextView
    tv_Final_False_Ans = findViewById<View>(R.id.tv_Final_False_Ans) as TextView
    textview_Final_True_percent = findViewById<View>(R.id.tv_Final_True_Percent) as TextView
    textview_Final_False_percent = findViewById<View>(R.id.tv_Final_False_Percent) as TextView
    val extras = intent.extras
    val qCount = extras!!.getString("noQue")
    val TtureAns = extras.getString("noCorrect")
    val WrongAns = extras.getString("noIncorrect")
    // The count shown is noQue minus one, e.g. "11" gives 10.
    val countOfQue = qCount!!.toInt() - 1

    // A "0" count skips the division and keeps 0%. Otherwise integer division truncates: 7 * 100 /
    // 9 = 77.
    if (!TtureAns.equals("0")) {
      truePercent = TtureAns!!.toInt() * 100 / countOfQue
    }
    if (!WrongAns.equals("0")) {
      falsePercent = WrongAns!!.toInt() * 100 / countOfQue
    }
    tvFinelResult_noOfQue.text = countOfQue.toString()
    tv_Final_True_Ans.text = TtureAns
    tv_Final_False_Ans.text = WrongAns
    textview_Final_True_percent.text = String.format("%s%%", truePercent.toString())
    textview_Final_False_percent.text = String.format("%s%%", falsePercent.toString())
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {

      // Every menu item, not only home/up, closes this screen.
      onBackPressed()

    return super.onOptionsItemSelected(item)
  }
}
