package app.listener

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.dratabex.englishtoitaliandictionary.ui.translate.Translator

internal class KeyTouchListener(private val translator: Translator) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // A touch on the input shows the custom keyboard and hides the system one. Returning false
        // lets the touch go on to the field, so the cursor still moves.
        translator.keyboardLayout.visibility = View.VISIBLE
        translator.keyboardHidden = false
        val imm = translator.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
        return false
    }
}
