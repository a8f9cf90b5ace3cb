/*
 * Handles clicks on translator buttons, choosing behaviour from the action code fixed at
 * construction. The branches work on the Translator's input field, custom keyboard layout and
 * keyboardHidden flag, so that flag and the layout's visibility must stay in step.
 */
package app.listener

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.dratabex.englishtoitaliandictionary.ui.translate.Translator

internal class TranslatorButtonListener(
    private val translator: Translator,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Action 0 copies the input, 1 swaps the custom keyboard's visibility, and any other value
        // types a space, as the space key does.
        when (action) {
            0 -> {
                val text = translator.inputEditText.text.toString().trim { it <= ' ' }
                val toast: Toast
                // Only non-blank input is copied; the text is trimmed again for the clipboard,
                // giving the same value as text.
                if (text.length > 0) {
                    translator.copyToClipboard(translator.inputEditText.text.toString().trim { it <= ' ' })
                    toast = Toast.makeText(
                        translator.applicationContext, "Copy", Toast.LENGTH_SHORT
                    )
                } else {
                    toast = Toast.makeText(
                        translator.applicationContext, "Oops write Something", Toast.LENGTH_SHORT
                    )
                }
                toast.show()
            }

            1 -> {
                try {
                    // Flips the custom keyboard's visibility and records the new state in
                    // keyboardHidden.
                    if (translator.keyboardHidden == false) {
                        translator.keyboardLayout.visibility = View.GONE
                        translator.keyboardHidden = true
                    } else if (translator.keyboardHidden == true) {
                        translator.keyboardLayout.visibility = View.VISIBLE
                        translator.keyboardHidden = false
                    }
                // The system soft keyboard is then handled according to the result: hidden while
                // the custom keyboard is visible, otherwise toggled with HIDE_NOT_ALWAYS.
                if (translator.keyboardLayout.visibility == View.VISIBLE) {
                    translator.keyboardLayout.visibility = View.VISIBLE
                    val imm = translator.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                } else {
                    translator.keyboardLayout.visibility = View.GONE
                    val imm = translator.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
            else -> translator.commitSpace()
        }
    }
}
