/*
 * Handles long presses on the translator screen: action 0 hides the system soft keyboard and sets
 * keyboardHidden to false, and any other action deletes one character before the cursor through
 * the Translator's inputConnection.
 */
package app.listener

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.dratabex.englishtoitaliandictionary.ui.translate.Translator

internal class TranslatorLongClickAction(
    private val translator: Translator,
    private val action: Int
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        when (action) {
            0 -> {
                val imm = translator.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Needs a focused view; with none, the !! throws.
                imm.hideSoftInputFromWindow(translator.currentFocus!!.windowToken, 0)
                translator.keyboardHidden = false
                // Returning false leaves the long press unconsumed, so a normal click can still
                // follow.
                return false
            }
            else -> {
            val ic = translator.inputConnection!!
            // delete the previous character
            ic.deleteSurroundingText(1, 0)
            Log.d("Translator : long press", "true")
            return true
        }}
    }
}
