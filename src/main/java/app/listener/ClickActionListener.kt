package app.listener

import android.view.View
import com.dratabex.englishtoitaliandictionary.ui.translate.Translator

internal class ClickActionListener(
    private val translator: Translator,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Action 0 speaks the translated text; any other value is the space key.
        when (action) {
            0 -> translator.speak(translator.translateText.text.toString())
            else -> translator.commitSpace()
        }
    }
}
