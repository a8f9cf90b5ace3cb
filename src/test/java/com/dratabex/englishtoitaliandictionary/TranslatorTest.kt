/*
 * Tests the Translator screen opened from MainActivity's menu, covering its built-in keyboard,
 * word suggestions, translation, copy, share, clear and speak icons. Before each test, open clears
 * AppUtils.words and translationCount, because both are shared and would otherwise carry over
 * between tests. For translation, translate.url is pointed at a LocalTranslateService started in
 * the test, and each check waits for the output text to change; the spinner's selection picks the
 * target language. Suggestions are read by measuring and laying out the horizontal RecyclerView by
 * hand.
 */
package com.dratabex.englishtoitaliandictionary

import android.content.ClipboardManager
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import app.common.AppUtils
import com.dratabex.englishtoitaliandictionary.ui.translate.Translator
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TranslatorTest {
    /**
     * Set by open before each test; the getters below look views up on it every time, so they
     * always see the current activity's views.
     */
    private lateinit var t: Translator
    private val input get() = t.findViewById<EditText>(R.id.guj_edittext)
    private val output get() = t.findViewById<TextView>(R.id.translate_txt)
    private val key1 get() = t.findViewById<TextView>(R.id.button_1).text.toString()

    @Before
    fun open() {
        freshStart()
        AppUtils.words.clear()
        AppUtils.translationCount = 0
        // Opened as MainActivity's menu opens it.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(main).clickMenuItem(R.id.nav_translator)
        t = Robolectric.buildActivity(Translator::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A single down event at (1, 1) is enough for the input to show the app keyboard.
     */
    private fun touchInput() = input.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))

    private fun back() {
        // Sends a full press, down and then up; the down event must be reported as handled.
        assertTrue(t.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        t.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    private fun keyboard(visibility: Int) = assertEquals(visibility, t.findViewById<View>(R.id.guj).visibility)

    private fun tap(id: Int) = assertTrue(t.findViewById<View>(id).performClick())

    private fun suggestions(): List<String> {
        val list = t.suggestionRecyclerView
        // Wide enough to lay out every row of the horizontal strip.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 4000, 100)
        // Only laid-out children exist, so the text of each row is read in order, and an empty
        // strip gives an empty list.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.textViewsuggetion).text.toString() }
    }

    @Test
    fun keyboardShowsOnTapTypesInEachModeAndHides() {
        val imm = t.getSystemService(InputMethodManager::class.java)
        // Even after the system keyboard is asked for, the app keyboard appears only when the
        // input is touched, and the system keyboard is then not visible.
        imm.showSoftInput(input, 0)
        keyboard(View.GONE)
        touchInput()
        keyboard(View.VISIBLE)
        assertFalse(shadowOf(imm).isSoftInputVisible)
        // Hiding the layout by hand shows that a click on the input also brings the keyboard back.
        t.keyboardLayout.visibility = View.GONE
        input.performClick()
        keyboard(View.VISIBLE)

        // Builds qQ1q one key at a time: shift is tapped again to turn it off before digits mode,
        // and digits mode is tapped again to return to lower case. Then button_33 and its layout
        // each add a space, and button_36 adds a newline.
        tap(R.id.button_1)
        tap(R.id.button_21) // shift
        assertEquals("Q", key1)
        tap(R.id.button_1)
        tap(R.id.button_21)
        tap(R.id.button_31) // digits and symbols
        assertEquals("1", key1)
        tap(R.id.button_1)
        tap(R.id.button_31)
        assertEquals("q", key1)
        tap(R.id.button_1)
        tap(R.id.button_33)
        tap(R.id.button_33_layout)
        tap(R.id.button_36)
        assertEquals("qQ1q  \n", input.text.toString())
        // A tap removes the newline and a long press removes one more character, which leaves
        // "qQ1q ".
        tap(R.id.button_delete)
        assertTrue(t.findViewById<View>(R.id.button_delete).performLongClick())
        assertEquals("qQ1q ", input.text.toString())

        // button_34 hides the keyboard, and imageView08 toggles it on and off.
        tap(R.id.button_34)
        keyboard(View.GONE)
        touchInput()
        keyboard(View.VISIBLE)
        tap(R.id.imageView08)
        keyboard(View.GONE)
        tap(R.id.imageView08)
        keyboard(View.VISIBLE)
        back() // hides the keyboard first
        keyboard(View.GONE)
        assertFalse(t.isFinishing)
        back()
        assertTrue(t.isFinishing)
    }

    @Test
    fun typedWordListsDictionaryWordsAndTapReplacesIt() {
        tap(R.id.mbutton_13) // c
        tap(R.id.button_11) // a
        // After c and a, the strip lists the dictionary words starting with ca, the same six the
        // home search gives.
        assertEquals(listOf("caffè", "cane", "carta", "casa", "cavallo", "cavolo"), suggestions())
        // Child 3 is casa; choosing it replaces the typed "ca" rather than adding to it.
        t.suggestionRecyclerView.getChildAt(3).findViewById<View>(R.id.textViewsuggetion).performClick()
        assertEquals("casa", input.text.toString())
        tap(R.id.button_33)
        assertEquals("casa ", input.text.toString())
        // After a space no word is being typed, so the strip is empty.
        assertEquals(emptyList<String>(), suggestions())
        // After a delete the tap replaces only the word before the cursor.
        tap(R.id.mbutton_13)
        tap(R.id.button_11)
        tap(R.id.mbutton_13)
        // Typing c, a, c and then deleting leaves "ca" after the space; choosing cane at index 1
        // replaces only that word and keeps "casa ".
        tap(R.id.button_delete)
        assertEquals("cane", suggestions()[1])
        t.suggestionRecyclerView.getChildAt(1).findViewById<View>(R.id.textViewsuggetion).performClick()
        assertEquals("casa cane", input.text.toString())
    }

    @Test
    fun translateButtonSpinnerAndSpeakIconShowTheTranslation() {
        // Port 0 lets the server take any free port, and its actual port goes into translate.url.
        val server = translate.LocalTranslateService.start(0)
        System.setProperty("translate.url", "http://127.0.0.1:" + server.address.port)
        // The spinner selects and reports on layout, as on a device.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        try {
            // Text with a full stop is translated sentence by sentence and joined back with ". ".
            input.setText("ciao. casa")
            tap(R.id.translat_img)
            waitFor("both sentences") { output.text.toString() == "hello. house" }
            input.setText("ciao casa")
            tap(R.id.translat_img)
            waitFor("translation") { output.text.toString() == "hello house" }
            // A new selection translates the current input again without another tap.
            t.spinner.setSelection(23) // French: the stand-in leaves the text as it is
            waitFor("French") { output.text.toString() == "ciao casa" }
            t.spinner.setSelection(18) // English
            waitFor("English") { output.text.toString() == "hello house" }
            input.setText("cane")
            tap(R.id.iv_speak_translate1)
            waitFor("speak icon translation") { output.text.toString() == "dog" }
            // Each tap is waited on until the shared progress dialog has closed.
            repeat(2) {
                tap(R.id.translat_img)
                waitFor("translation done") { !AppUtils.progressDialog!!.isShowing }
            }
            // Seven requests in total: one per tap, the two-sentence tap included, one per spinner
            // change, one from the speak icon and two from the loop.
            assertEquals(7, AppUtils.translationCount)
            assertNull(t.interstitialAd)
        } finally {
            System.clearProperty("translate.url")
            System.clearProperty("robolectric.useRealSpinnerSelection")
            server.stop(0)
        }
    }

    @Test
    fun emptyInputAndNoNetworkSendNothing() {
        assertEquals("Please Enter the text", ShadowToast.getTextOfLatestToast()) // the spinner's first report
        ShadowToast.reset()
        t.spinner.onItemSelectedListener!!.onItemSelected(t.spinner, null, 18, 18) // a report with no view
        assertEquals("Please Enter the text", ShadowToast.getTextOfLatestToast())
        // Whitespace-only input counts as empty for both the translate button and the
        // speak-and-translate icon.
        for (button in listOf(R.id.translat_img, R.id.iv_speak_translate1)) {
            ShadowToast.reset()
            input.setText("   ")
            tap(button)
            assertEquals("Please Enter the text", ShadowToast.getTextOfLatestToast())
        }
        // With no active network the request is refused with a toast; the progress dialog is not
        // showing and the count does not rise.
        shadowOf(t.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        input.setText("ciao")
        tap(R.id.translat_img)
        assertEquals("Check your network connection..!", ShadowToast.getTextOfLatestToast())
        assertFalse(AppUtils.progressDialog!!.isShowing)
        assertEquals(0, AppUtils.translationCount)
    }

    @Test
    fun copyIconsCopyTrimmedInputOrAskForText() {
        val clipboard = t.getSystemService(ClipboardManager::class.java)
        for (icon in listOf(R.id.iv_copy_translate, R.id.iv_copy_translate1)) {
            // The icon id is put into the text so each pass gives a different clip, and the
            // surrounding spaces must be trimmed away.
            input.setText("  ciao $icon ")
            tap(icon)
            assertEquals("ciao $icon", clipboard.primaryClip!!.getItemAt(0).text.toString())
            assertEquals("Copy", ShadowToast.getTextOfLatestToast())
            input.setText("  ")
            tap(icon)
            assertEquals("Oops write Something", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun shareIconsOfferTrimmedInputAndOutput() {
        input.setText(" ciao ")
        output.text = " hello\n"
        // The first share icon sends the input and the second sends the output, each trimmed,
        // including the trailing newline.
        for ((icon, text) in listOf(R.id.iv_Share_translate to "ciao", R.id.iv_share_translate1 to "hello")) {
            tap(icon)
            val chooser = shadowOf(t).nextStartedActivity
            assertEquals("Share using", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
            @Suppress("DEPRECATION")
            val inner = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals("Word :- $text", inner.getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    @Test
    fun clearIconEmptiesInputOutputAndSuggestions() {
        tap(R.id.mbutton_13)
        output.text = "hello"
        // Typing c fills the shared words list; the clear icon must empty it as well as both texts
        // and the strip.
        assertTrue(AppUtils.words.isNotEmpty())
        tap(R.id.iv_close_translate)
        assertEquals("", input.text.toString())
        assertEquals("", output.text.toString())
        assertTrue(AppUtils.words.isEmpty())
        assertEquals(emptyList<String>(), suggestions())
    }

    @Test
    fun speakIconSpeaksTheTranslation() {
        output.text = "hello house"
        // This speak icon reads the output text, not the input.
        tap(R.id.iv_speak_translate)
        assertEquals("hello house", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
    }
}
