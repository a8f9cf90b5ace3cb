package com.dratabex.englishtoitaliandictionary.app.adapter

import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import com.dratabex.englishtoitaliandictionary.ui.home.HomeFragment

class HomeClickListener(private val action: Int, private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Action 0 is the microphone: the recogniser's phrases come back to the fragment's
        // onActivityResult under speechRequestCode.
        if (action == 0) {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            fragment.startActivityForResult(intent, fragment.speechRequestCode)
        }
    }
}
