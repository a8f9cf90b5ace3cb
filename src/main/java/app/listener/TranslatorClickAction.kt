/*
 * Handles a translator click: action 0 sends the trimmed input to translateText, and any other
 * action hides the custom keyboard layout and toggles the system soft keyboard with
 * HIDE_NOT_ALWAYS.
 */
package app.listener

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.dratabex.englishtoitaliandictionary.ui.translate.Translator

internal class TranslatorClickAction(
    private val translator: Translator,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val text = translator.inputEditText.text.toString().trim { it <= ' ' }
                translator.translateText(text)
            }

            else -> {
            translator.keyboardLayout.visibility = View.GONE
            val imm = translator.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0)
        }}
}}
