package adapter

import android.view.View
import com.dratabex.englishtoitaliandictionary.ui.meaning.MeaningOfWord

class SoundClickListener(private val action: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        // Action 1 is the meaning screen's sound icon: it speaks the meaning shown, while the
        // other speaker speaks the word.
        if (action == 1) {
            val activity = target as MeaningOfWord
            activity.speakText(activity.meaningView.text.toString())
        }
    }
}
