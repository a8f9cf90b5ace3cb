/*
 * An activity that translates typed text through a remote web service and offers its own on-screen
 * keyboard, which suggests words from a local database. onCreate binds the views, fills the three
 * shared key maps in AppUtils, prepares the database, the input connection and text-to-speech, and
 * then attaches the listeners. A key press goes through onClick: it looks up the pressed button's
 * text in the map for keyboardMode, asks dbHelper.findWords for suggestions, redraws the list and
 * commits the text through inputConnection. A translation starts from translateText or from a
 * spinner selection; both pass through showInterstitialIfDue before running TranslateTask, which
 * writes the joined result into translateText and resultText. keyboardMode, lastWord, pressedText
 * and AppUtils.words are shared across these paths, so the suggestions depend on the order in
 * which onClick calls them.
 */
package com.dratabex.englishtoitaliandictionary.ui.translate

import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.database.SQLException
import android.database.sqlite.SQLiteException
import android.os.AsyncTask
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dratabex.englishtoitaliandictionary.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd

import app.common.AppUtils
import database.DatabaseHelper
import app.listener.ClickActionListener
import app.listener.InterstitialListener
import listener.InterstitialLoadListener
import app.listener.KeyTouchListener
import app.listener.TranslatorActionClickListener
import app.listener.TranslatorButtonListener
import app.listener.TranslatorClickAction
import app.listener.TranslatorKeyClickListener
import app.listener.TranslatorLongClickListener
import app.listener.TranslatorLongClickAction
import app.listeners.ToolbarClickListener

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

import org.apache.http.client.methods.HttpPost
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.params.HttpProtocolParams
import org.json.JSONArray

/**
 * The activity is the click listener for most keyboard keys and the text-to-speech init callback,
 * so the framework calls onClick and onInit rather than the activity's own code.
 */
class Translator : AppCompatActivity(), View.OnClickListener, TextToSpeech.OnInitListener {

    /**
     * Prefix for the log tags; some calls add another word straight after it, as in logTag +
     * "position".
     */
    val logTag = "ItalianStatus : "
    val deleteBuffer = StringBuilder()
    /**
     * Close, speak, copy and share icons for the translation area. Most have a twin ending in 1,
     * and onCreate gives each of these views its own listener object.
     */
    lateinit var ivCloseTranslate: ImageView
    lateinit var ivSpeakTranslate: ImageView
    lateinit var ivSpeakTranslate1: ImageView
    lateinit var ivCopyTranslate: ImageView
    lateinit var ivCopyTranslate1: ImageView
    lateinit var ivShareTranslate: ImageView
    lateinit var ivShareTranslate1: ImageView
    /**
     * Row container that setItalianKeyboard hides while it shows buttonRow1 and buttonRow2.
     */
    lateinit var row3Layout: LinearLayout
    /**
     * Number-row keys. setItalianKeyboard sets their labels, but the text they commit comes from
     * the key maps, looked up by view id in onClick.
     */
    lateinit var button1: Button
    lateinit var button2: Button
    lateinit var button3: Button
    lateinit var button4: Button
    lateinit var button5: Button
    lateinit var button6: Button
    lateinit var button7: Button
    lateinit var button8: Button
    lateinit var button9: Button
    lateinit var button0: Button
    lateinit var button11: Button
    lateinit var button12: Button
    lateinit var button13: Button
    lateinit var button14: Button
    lateinit var button15: Button
    lateinit var button16: Button
    lateinit var button17: Button
    lateinit var button18: Button
    lateinit var button19: Button
    lateinit var button20: Button
    /**
     * These keys use the ids mbutton_11 to mbutton_20 but take the strings key_21 to key_30, so
     * their resource numbers are ten above their names.
     */
    lateinit var mButton11: Button
    lateinit var mButton12: Button
    lateinit var mButton13: Button
    lateinit var mButton14: Button
    lateinit var mButton15: Button
    lateinit var mButton16: Button
    lateinit var mButton17: Button
    lateinit var mButton18: Button
    lateinit var mButton19: Button
    lateinit var mButton20: Button
    /**
     * Bound to the id button_21 and an ImageView, so it shows an icon and has no entry in any key
     * map; a separate listener object handles its clicks.
     */
    lateinit var shiftKey: ImageView
    lateinit var button22: Button
    lateinit var button23: Button
    lateinit var button24: Button
    lateinit var button25: Button
    lateinit var button26: Button
    lateinit var button27: Button
    lateinit var button28: Button
    lateinit var button29: Button
    /**
     * Bound to button_31, which has no entry in the key maps; its clicks go to its own listener
     * instead of onClick.
     */
    lateinit var modeKey: Button
    lateinit var commaKey: Button
    lateinit var spaceKey: Button
    /**
     * Bound to button_34, which is also absent from every key map and has its own listener.
     */
    lateinit var systemKeyboardKey: Button
    lateinit var periodKey: Button
    /**
     * An ImageView whose id button_36 maps to "\n" in all three key maps, so in every layout it
     * commits a line break through onClick.
     */
    lateinit var enterKey: ImageView
    /**
     * Has two handlers: a plain click goes to the delete branch of onClick, and a long click goes
     * to a separate listener object.
     */
    lateinit var buttonDelete: ImageView
    /**
     * Extra keys that setItalianKeyboard makes visible; italianKeys and shiftKeys have entries for
     * them.
     */
    lateinit var buttonRow1: Button
    lateinit var buttonRow2: Button
    lateinit var inputLayout: LinearLayout
    lateinit var keyboardLayout: LinearLayout
    lateinit var inputEditText: EditText
    /**
     * Created once in onCreate from inputEditText itself, so every committed key lands in that
     * field. onClick returns early while it is null.
     */
    var inputConnection: InputConnection? = null
    /**
     * Holds the trimmed text after a spinner selection, but the untrimmed text when
     * translateText(String) is called.
     */
    lateinit var sourceText: String
    /**
     * Parallel to languageCodes: the spinner position indexes both arrays, so the two must keep
     * the same order and length, 73 entries each.
     */
    var languageNames: Array<String>? = null
    var languageCodes: Array<String>? = null
    /**
     * Read by showInterstitialIfDue. If it is null when an ad is due, only a log line is written,
     * and that turn of the counter is used up anyway.
     */
    var interstitialAd: InterstitialAd? = null
    lateinit var dbHelper: DatabaseHelper
    lateinit var spinner: Spinner
    /**
     * Set from languageCodes on each spinner selection. TranslateTask reads it when it builds the
     * request, not when the task is created.
     */
    var targetCode: String? = null
    /**
     * Starts at DEFAULT_VALUE, which is 0, and the private setter means only this class changes
     * it; onItemSelected sets it.
     */
    var selectedPosition: Int = DEFAULT_VALUE
        private set
    lateinit var translateText: TextView
    lateinit var translateButton: Button
    lateinit var keyboardButton: Button
    /**
     * Cleared by showInterstitialIfDue and by a tap on inputLayout.
     */
    var keyboardHidden = false
    /**
     * onClick and commitSpace compare it against "Italian", "Italian_Shift" and "Italian_No". Any
     * other value leaves pressedText unchanged and turns off the suggestion code.
     */
    @JvmField
    var keyboardMode = "Italian"
    /**
     * The last translation shown in translateText.
     */
    @JvmField
    var resultText = ""
    /**
     * Kept between key presses; onClick overwrites it only when keyboardMode matches one of the
     * three layouts.
     */
    var pressedText = ""
    /**
     * The word ending at the cursor, as updateLastWord last computed it. Some reads in onClick
     * happen before it is refreshed.
     */
    var lastWord = ""
    var selectedLanguage = ""
    //Text to speech
    lateinit var tts: TextToSpeech
    /**
     * Horizontal list of suggestions; showSuggestions replaces its adapter on every call.
     */
    lateinit var suggestionRecyclerView: RecyclerView
    lateinit var adView: AdView

    /**
     * The labels here use the same resources that onCreate puts in italianKeys for the same ids, so
     * each key shows what it commits in the Italian layout. Change both places together.
     */
    fun setItalianKeyboard() {
        // The mode is set before the keys are relabeled, so the next onClick reads italianKeys and
        // matches the new labels.
        keyboardMode = "Italian"
        shiftKey.setImageResource(R.drawable.ic_arrow_up_bold_outline)
        // Only the Italian layout needs the two extra row keys, so row3Layout gives way to them
        // here.
        row3Layout.visibility = View.GONE
        buttonRow1.visibility = View.VISIBLE
        buttonRow2.visibility = View.VISIBLE
        button1.text = resources.getString(R.string.key_1)
        button2.text = resources.getString(R.string.key_2)
        button3.text = resources.getString(R.string.key_3)
        button4.text = resources.getString(R.string.key_4)
        button5.text = resources.getString(R.string.key_5)
        button6.text = resources.getString(R.string.key_6)
        button7.text = resources.getString(R.string.key_7)
        button8.text = resources.getString(R.string.key_8)
        button9.text = resources.getString(R.string.key_9)
        button0.text = resources.getString(R.string.key_0)
        buttonRow1.text = resources.getString(R.string.key_row1)
        buttonRow2.text = resources.getString(R.string.key_row2)
        button11.text = resources.getString(R.string.key_11)
        button12.text = resources.getString(R.string.key_12)
        button13.text = resources.getString(R.string.key_13)
        button14.text = resources.getString(R.string.key_14)
        button15.text = resources.getString(R.string.key_15)
        button16.text = resources.getString(R.string.key_16)
        button17.text = resources.getString(R.string.key_17)
        button18.text = resources.getString(R.string.key_18)
        button19.text = resources.getString(R.string.key_19)
        button20.text = resources.getString(R.string.key_20)
        mButton11.text = resources.getString(R.string.key_21)
        mButton12.text = resources.getString(R.string.key_22)
        mButton13.text = resources.getString(R.string.key_23)
        mButton14.text = resources.getString(R.string.key_24)
        mButton15.text = resources.getString(R.string.key_25)
        mButton16.text = resources.getString(R.string.key_26)
        mButton17.text = resources.getString(R.string.key_27)
        mButton18.text = resources.getString(R.string.key_28)
        mButton19.text = resources.getString(R.string.key_29)
        mButton20.text = resources.getString(R.string.key_30)
        button22.text = resources.getString(R.string.key_32)
        button23.text = resources.getString(R.string.key_33)
        button24.text = resources.getString(R.string.key_34)
        button25.text = resources.getString(R.string.key_35)
        button26.text = resources.getString(R.string.key_36)
        button27.text = resources.getString(R.string.key_37)
        button28.text = resources.getString(R.string.key_38)
        button29.text = resources.getString(R.string.key_39)
        commaKey.text = resources.getString(R.string.coma)
        // The space and period labels are written as literals, matching the literal " " and "."
        // stored for button_33 and button_35 in italianKeys.
        spaceKey.text = " "
        periodKey.text = "."
        // The mode key now shows the label that leads to the number layout.
        modeKey.text = resources.getString(R.string.number)
    }

    /**
     * Translates the text as the translate button does: empty text only shows a prompt, and
     * without a network nothing is sent.
     */
    fun translateText(text: String) {
        // Stored as given, without trimming, so text made only of spaces counts as non-empty and
        // is sent.
        sourceText = text
        if (text.isEmpty()) {
            Toast.makeText(applicationContext, "Please Enter the text", Toast.LENGTH_SHORT).show()
        } else if (AppUtils.isNetworkAvailable(this)) {
            // The ad check runs before the task starts, so every request that is sent counts
            // toward the next interstitial.
            showInterstitialIfDue()
            TranslateTask().execute(text)
        }
    }

    /**
     * Replaces the current primary clip with a plain-text clip labeled "Copied Text".
     */
    fun copyToClipboard(text: String) {
        println("String value from text view:- $text")
        val clipboard =
            applicationContext.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // ClipData.newPlainText takes the label first and the text second; only the text is pasted
        // elsewhere.
        val clip = ClipData.newPlainText("Copied Text", text)
        clipboard.setPrimaryClip(clip)
    }

    fun showInterstitialIfDue() {
        // The check runs before the increment, and the count lives in AppUtils. Calls one to five
        // see 0 to 4, so the sixth request sees 5 and shows an ad, then the eleventh, the
        // sixteenth, and so on.
        if (AppUtils.translationCount % 5 == 0 && AppUtils.translationCount != 0) {
            if (interstitialAd != null) {
                interstitialAd!!.show(this)
            } else {
                Log.d(
                    "TAG",
                    "The interstitial ad wasn't ready yet."
                )
            }
        }
        // The counter rises whether or not an ad was shown, including when interstitialAd was
        // null.
        AppUtils.translationCount++
        keyboardHidden = false
    }

    /**
     * Every key field is lateinit, so this must run before setItalianKeyboard or any key press.
     * onCreate calls it after setContentView. Most keys are routed to onClick; shift, mode, space,
     * the system keyboard key and long-press delete get separate listener objects.
     */
    fun bindViews() {
        ivCloseTranslate = findViewById(R.id.iv_close_translate)
        ivSpeakTranslate = findViewById(R.id.iv_speak_translate)
        ivSpeakTranslate1 = findViewById(R.id.iv_speak_translate1)
        ivCopyTranslate = findViewById(R.id.iv_copy_translate)
        ivCopyTranslate1 = findViewById(R.id.iv_copy_translate1)
        ivShareTranslate = findViewById(R.id.iv_Share_translate)
        ivShareTranslate1 = findViewById(R.id.iv_share_translate1)

        row3Layout = findViewById(R.id.row3_layout)
        button1 = findViewById(R.id.button_1)
        button2 = findViewById(R.id.button_2)
        button3 = findViewById(R.id.button_3)
        button4 = findViewById(R.id.button_4)
        button5 = findViewById(R.id.button_5)
        button6 = findViewById(R.id.button_6)
        button7 = findViewById(R.id.button_7)
        button8 = findViewById(R.id.button_8)
        button9 = findViewById(R.id.button_9)
        button0 = findViewById(R.id.button_0)

        button11 = findViewById(R.id.button_11)
        button12 = findViewById(R.id.button_12)
        button13 = findViewById(R.id.button_13)
        button14 = findViewById(R.id.button_14)
        button15 = findViewById(R.id.button_15)
        button16 = findViewById(R.id.button_16)
        button17 = findViewById(R.id.button_17)
        button18 = findViewById(R.id.button_18)
        button19 = findViewById(R.id.button_19)
        button20 = findViewById(R.id.button_20)
        mButton11 = findViewById(R.id.mbutton_11)
        mButton12 = findViewById(R.id.mbutton_12)
        mButton13 = findViewById(R.id.mbutton_13)
        mButton14 = findViewById(R.id.mbutton_14)
        mButton15 = findViewById(R.id.mbutton_15)
        mButton16 = findViewById(R.id.mbutton_16)
        mButton17 = findViewById(R.id.mbutton_17)
        mButton18 = findViewById(R.id.mbutton_18)
        mButton19 = findViewById(R.id.mbutton_19)
        mButton20 = findViewById(R.id.mbutton_20)
        // The shift key takes the layout id button_21, the slot that would otherwise continue the
        // letter numbering.
        shiftKey = findViewById(R.id.button_21)
        button22 = findViewById(R.id.button_22)
        button23 = findViewById(R.id.button_23)
        button24 = findViewById(R.id.button_24)
        button25 = findViewById(R.id.button_25)
        button26 = findViewById(R.id.button_26)
        button27 = findViewById(R.id.button_27)
        button28 = findViewById(R.id.button_28)
        button29 = findViewById(R.id.button_29)
        modeKey = findViewById(R.id.button_31)
        commaKey = findViewById(R.id.button_32)
        spaceKey = findViewById(R.id.button_33)
        systemKeyboardKey = findViewById(R.id.button_34)
        periodKey = findViewById(R.id.button_35)
        enterKey = findViewById(R.id.button_36)
        buttonDelete = findViewById(R.id.button_delete)

        // The LinearLayout around the space key gets its own listener, separate from the one on
        // spaceKey, so taps on either go to a listener object rather than to onClick.
        val spaceKeyLayout: LinearLayout = findViewById(R.id.button_33_layout)
        spaceKeyLayout.setOnClickListener(TranslatorButtonListener(this, 2))
        buttonRow1 = findViewById(R.id.button_row1)
        buttonRow2 = findViewById(R.id.button_row2)
        buttonRow1.setOnClickListener(this)
        buttonRow2.setOnClickListener(this)
        button1.setOnClickListener(this)
        button2.setOnClickListener(this)
        button3.setOnClickListener(this)
        button4.setOnClickListener(this)
        button5.setOnClickListener(this)
        button6.setOnClickListener(this)
        button7.setOnClickListener(this)
        button8.setOnClickListener(this)
        button9.setOnClickListener(this)
        button0.setOnClickListener(this)
        button11.setOnClickListener(this)
        button12.setOnClickListener(this)
        button13.setOnClickListener(this)
        button14.setOnClickListener(this)
        button15.setOnClickListener(this)
        button16.setOnClickListener(this)
        button17.setOnClickListener(this)
        button18.setOnClickListener(this)
        button19.setOnClickListener(this)
        button20.setOnClickListener(this)
        mButton11.setOnClickListener(this)
        mButton12.setOnClickListener(this)
        mButton13.setOnClickListener(this)
        mButton14.setOnClickListener(this)
        mButton15.setOnClickListener(this)
        mButton16.setOnClickListener(this)
        mButton17.setOnClickListener(this)
        mButton18.setOnClickListener(this)
        mButton19.setOnClickListener(this)
        mButton20.setOnClickListener(this)

        shiftKey.setOnClickListener(TranslatorKeyClickListener(this, 2))
        button22.setOnClickListener(this)
        button23.setOnClickListener(this)
        button24.setOnClickListener(this)
        button25.setOnClickListener(this)
        button26.setOnClickListener(this)
        button27.setOnClickListener(this)
        button28.setOnClickListener(this)
        button29.setOnClickListener(this)
        modeKey.setOnClickListener(TranslatorActionClickListener(this, 2))
        commaKey.setOnClickListener(this)
        // The space key is not routed through onClick. In this class, commitSpace is the method
        // that commits a space and clears the suggestions.
        spaceKey.setOnClickListener(ClickActionListener(this, 1))
        systemKeyboardKey.setOnClickListener(TranslatorClickAction(this, 1))
        periodKey.setOnClickListener(this)
        enterKey.setOnClickListener(this)
        // Delete has two handlers: a long press goes to TranslatorLongClickAction, and a short
        // press falls into the delete branch of onClick.
        buttonDelete.setOnLongClickListener(TranslatorLongClickAction(this, 1))
        buttonDelete.setOnClickListener(this)
    }

    /**
     * Cuts the text at the cursor, then keeps what follows the last space. For "buon gior|no" the
     * prefix is "buon gior", the last space is at 4, and lastWord becomes "gior". With no
     * selection, selectionEnd is -1 and the whole text is used. Only ' ' splits words, so
     * "ciao\nmon" stays whole.
     */
    fun updateLastWord() {
        var text = inputEditText.text.toString()
        val cursorPos = inputEditText.selectionEnd
        // The cut happens before the space search, so a space after the cursor is never found.
        if (cursorPos >= 0) text = text.substring(0, cursorPos)
        val lastSpaceIndex = text.lastIndexOf(" ")
        if (lastSpaceIndex != -1) text = text.substring(lastSpaceIndex + 1)
        lastWord = text
    }

    /**
     * Each call builds a new adapter around the given list and installs it. The list is passed as
     * the same object, not copied, so AppUtils.words can change under an adapter that is already
     * showing.
     */
    fun showSuggestions(suggestions: ArrayList<String>) {
        val adapter = SuggestionAdapter(this@Translator, suggestions, object : SuggestionAdapter.OnSuggestionClickListener {
                override fun onSuggestionClick(position: Int) {
                    try {
                        // 1. Delete the current word in the EditText
                        updateLastWord()
                        // Removes exactly lastWord.length characters before the cursor. For "buon
                        // gior" that is 4, which leaves "buon ", before the suggestion is
                        // inserted.
                        inputConnection?.deleteSurroundingText(lastWord.length, 0)

                        // 2. Commit the selected word
                        inputConnection?.commitText(suggestions[position], 1)
                    } catch (e: Exception) {
                    }
                }
            })

        suggestionRecyclerView.adapter = adapter
    }

    fun commitSpace() {
        // In the Italian layouts a space ends the word, so the shared list is emptied and redrawn
        // empty. In Italian_No only the space is committed.
        if (keyboardMode == "Italian" || keyboardMode == "Italian_Shift") {
            AppUtils.words.clear()
            showSuggestions(AppUtils.words)
        }
        // Uses !!, so the input connection must already be set by onCreate when this is called.
        inputConnection!!.commitText(" ", 1)
    }

    fun speak(text: String) {
        println("String value from text view:- $text")
        // Pitch 0.6 is below the normal 1.0, so speech sounds lower. The language is the one
        // onInit set.
        tts.setPitch(0.6f)
        // QUEUE_FLUSH drops anything still being spoken, so a new tap restarts speech instead of
        // queuing it.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
    }

    override fun onClick(v: View) {
        // A blank field, spaces included, empties the shared suggestion list first. This happens
        // even when the method then returns because there is no input connection.
        if (inputEditText.text.toString().trim { it <= ' ' } == "") {
            AppUtils.words.clear()
        }
        // Without an input connection nothing can be committed, so key presses do nothing.
        if (inputConnection == null) {
            return
        }
        // Delete takes its own path and never reads the key maps, although button_delete has no
        // entry in them.
        if (v.id == R.id.button_delete) {
            val length = deleteBuffer.length
            if (length > 0) {
            }
            // Asks for any selected text; when there is none, one character before the cursor is
            // deleted, and otherwise the selection is replaced.
            val selectedText = inputConnection!!.getSelectedText(0)
            if (TextUtils.isEmpty(selectedText)) {
                // Removes one character before the cursor and none after it.
                inputConnection!!.deleteSurroundingText(1, 0)

                // Update suggestions after backspace
                updateLastWord()
                var list: ArrayList<String>

                // Only the Italian layouts refresh suggestions after a delete; in Italian_No the
                // list on screen stays as it was.
                if (keyboardMode == "Italian" || keyboardMode == "Italian_Shift") {
                    // When the cursor now sits at the start or right after a space, lastWord is
                    // empty and the list is cleared instead of queried.
                    if (lastWord != " " && lastWord.isNotEmpty() && lastWord != "") {
                        // A word with an apostrophe returns before findWords and showSuggestions,
                        // so the list on screen stays as it was.
                        if (lastWord.contains("'")) return
                        // The lookup sees the word after the deletion. Deleting from "gior"
                        // queries "gio".
                        dbHelper.findWords(lastWord)
                        Log.d(logTag, "found deletetrue")
                        Log.d(logTag, "lastWord delete$lastWord")
                        list = AppUtils.words
                    } else {
                        AppUtils.words.clear()
                        list = AppUtils.words
                    }
                    showSuggestions(list)
                }
            } else {
                // Committing an empty string over a selection removes the selected text as one
                // edit.
                inputConnection!!.commitText("", 1)
            }
        } else {
            // pressedText comes from the map for the current layout. For any other keyboardMode value
            // it keeps the text of the previous key.
            if (keyboardMode == "Italian") {
                Log.d("$logTag type; ", keyboardMode)
                // Each layout has its own map keyed by the pressed view's id, so the same button
                // commits different text in each mode.
                pressedText = AppUtils.italianKeys[v.id]
            } else if (keyboardMode == "Italian_Shift") {
                pressedText = AppUtils.shiftKeys[v.id]
                Log.d("${logTag}type; ", keyboardMode)
            } else if (keyboardMode == "Italian_No") {
                pressedText = AppUtils.symbolKeys[v.id]
                Log.d("$logTag type; ", keyboardMode)
            }

            // Only the letter layouts look up suggestions; Italian_No just commits the symbol.
            if (keyboardMode == "Italian" || keyboardMode == "Italian_Shift") {
                // lastWord here still holds the value from the previous updateLastWord call.
                // Typing an apostrophe after "l" checks "l'" and skips the query.
                if ((lastWord + pressedText).contains("'")) {
                } else {
                    val finalList: ArrayList<String>
                    // A pressed text of one space ends the word, so the list is cleared rather
                    // than queried.
                    if (pressedText != " ") {
                        // updateLastWord runs before commitText, so lastWord does not yet hold
                        // pressedText. The word passed to findWords is the one the field will
                        // hold after the commit.
                        updateLastWord()
                        // Typing "r" when the field ends in "gio" queries "gior".
                        dbHelper.findWords(lastWord + pressedText)
                        Log.d(logTag, "found true")
                        Log.d(logTag, "lastWord $lastWord")
                        finalList = AppUtils.words
                    } else {
                        AppUtils.words.clear()
                        finalList = AppUtils.words
                    }
                    showSuggestions(finalList)
                }
            }
            // This runs even when the apostrophe check skipped the query, so in that case the list
            // redrawn is whatever AppUtils.words held before.
            if (keyboardMode == "Italian" || keyboardMode == "Italian_Shift") {

                showSuggestions(AppUtils.words)
            }

            // The commit comes after the suggestion work so that updateLastWord read the field
            // without this key. A position of 1 leaves the cursor after the inserted text.
            inputConnection!!.commitText(pressedText, 1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById call, including those in bindViews.
        setContentView(R.layout.activity_translator2)
        title = "Translator"
        // The editable source field; its text feeds both suggestions and translation.
        inputEditText = findViewById(R.id.guj_edittext)
        translateText = findViewById(R.id.translate_txt)
        translateButton = findViewById(R.id.translat_img)
        keyboardButton = findViewById(R.id.imageView08)
        spinner = findViewById(R.id.spinner)
        inputLayout = findViewById(R.id.guj_layout)
        // Seventy-three display names. languageCodes below lists the codes in the same order, so
        // position 18 is "English" with "en", and position 36 is "Italian" with "it".
        languageNames = arrayOf(
            "Afrikaans", "Albanian", "Armenian", "Arabic", "Amharic",
            "Azerbaijani", "Basque", "Bengali", "Belarusian", "Bosnian",
            "Bulgarian", "Catalan", "Chinese Simplified", "Chinese Traditional",
            "Croatian", "Czech", "Danish", "Dutch", "English", "Esperanto",
            "Estonian", "Filipino", "Finnish", "French", "Galician", "Georgian",
            "German", "Greek", "Gujarati", "Haitian Creole", "Hebrew", "Hindi",
            "Hungarian", "Icelandic", "Indonesian", "Irish", "Italian", "Japanese",
            "Kannada", "Korean", "Latin", "Latvian", "Lithuanian", "Macedonian",
            "Malay", "Maltese", "Malayalam", "Maori", "Marathi", "Mongolian",
            "Norwegian", "Nepali", "Persian", "Polish", "Portuguese", "Punjabi",
            "Romanian", "Russian", "Serbian", "Slovak", "Slovenian", "Spanish",
            "Swahili", "Swedish", "Tamil", "Telugu", "Thai", "Turkish", "Ukrainian",
            "Urdu", "Vietnamese", "Welsh", "Yiddish"
        )

        // Represent the language codes
        languageCodes = arrayOf(
            "af", "sq", "hy", "ar", "am", "az", "eu", "bn", "be", "bs", "bg", "ca",
            "zh-CN", "zh-TW", "hr", "cs", "da", "nl", "en", "eo", "et", "tl", "fi",
            "fr", "gl", "ka", "de", "el", "gu", "ht", "iw", "hi", "hu", "is", "id",
            "ga", "it", "ja", "kn", "ko", "la", "lv", "lt", "mk", "ms", "mt", "ml",
            "mi", "mr", "mn", "no", "ne", "fa", "pl", "pt", "pa", "ro", "ru", "sr",
            "sk", "sl", "es", "sw", "sv", "ta", "te", "th", "tr", "uk", "ur", "vi",
            "cy", "yi"
        )

        // Starts the ads SDK; the completion callback is left empty.
        MobileAds.initialize(this) { initializationStatus -> }
        AppUtils.loadInterstitialAd(applicationContext)

        // Requests a banner ad for the view adViewtra with a default request.
        adView = findViewById(R.id.adViewtra)
        val adRequest: AdRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        suggestionRecyclerView = findViewById<RecyclerView>(R.id.recyclerviewsug)
        // A horizontal, non-reversed layout, so suggestions scroll sideways in their list order.
        val layoutManager: LinearLayoutManager = LinearLayoutManager(
            applicationContext,
            androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false
        )
        suggestionRecyclerView.layoutManager = layoutManager
        // The callback is attached only if an interstitial already exists at this point.
        interstitialAd?.setFullScreenContentCallback(InterstitialListener(this))
        val adRequest0 = AdRequest.Builder().build()
        // Loads an interstitial for the ad unit id in resources. The outcome goes to
        // InterstitialLoadListener, which receives this activity.
        InterstitialAd.load(
            this, resources.getString(R.string.interstitialAdId), adRequest0,
            InterstitialLoadListener(this)
        )
        // Runs before the spinner and key maps are set up, and before any listener that reaches
        // the key fields.
        bindViews()

        // Built from languageNames, so spinner positions are indexes into languageCodes.
        val spinnerAdapter = ArrayAdapter<String?>(
            this,
            android.R.layout.simple_spinner_item, languageNames!!
        )
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // The dialog is kept in the shared AppUtils field that TranslateTask reads with !!, so it
        // must exist before any translation starts. It cannot be canceled, so it stays until
        // onPostExecute dismisses it.
        AppUtils.progressDialog = ProgressDialog(this)
        AppUtils.progressDialog!!.setMessage("Translating...")
        AppUtils.progressDialog!!.setCancelable(false)
        spinner.setAdapter(spinnerAdapter)
        // Index 18 is "English", so the default target code is "en". If the spinner reports this
        // first selection, onItemSelected runs and, with an empty field, shows the prompt toast.
        spinner.setSelection(18)


        // The container of the custom keyboard; several handlers toggle its visibility.
        keyboardLayout = findViewById(R.id.guj)
        // Tapping the field shows the custom keyboard and hides the system soft keyboard for this
        // window.
        inputEditText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                try {
                    keyboardLayout.visibility = View.VISIBLE
                    (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                        v.windowToken, 0
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        // Touches and long presses on the field go to separate listener objects built with this
        // activity.
        inputEditText.setOnTouchListener(KeyTouchListener(this))
        inputEditText.setOnLongClickListener(TranslatorLongClickListener(this))

        // Tapping the area around the field does the same as tapping the field, and also resets
        // keyboardHidden.
        inputLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    v.windowToken, 0
                )
                // Also clears keyboardHidden, as showInterstitialIfDue does.
                keyboardHidden = false
                keyboardLayout.visibility = View.VISIBLE
            }
        })
        inputLayout.setOnLongClickListener(TranslatorLongClickAction(this, 0))
        // Choosing a language also translates the current text at once, so the spinner acts as a
        // second translate button.
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>, view: View?, position: Int, id: Long
            ) {
                // The selected item is the same string as languageNames[position].
                selectedLanguage = spinner.selectedItem.toString()
                selectedPosition = position
                Log.d("${logTag}position", "" + selectedPosition)
                Log.d("${logTag}item", "" + selectedLanguage)

                // Retrieve the language code corresponding to the selected item
                targetCode = languageCodes!![position]
                // Logs the code that the next TranslateTask will send as the target language.
                Log.d("${logTag}abc", targetCode!!)
                // The custom keyboard is hidden so the result area is visible.
                keyboardLayout.visibility = View.GONE
                val srcText = inputEditText.text.toString()
                var beginIndex = 0
                var endIndex = srcText.length - 1
                var startFound = false
                // The first phase advances beginIndex to the first character above ' '; the second
                // phase then moves endIndex back to the last one.
                while (beginIndex <= endIndex) {
                    val current = (if (!startFound) srcText[beginIndex] else srcText[endIndex])
                    val isSpace = current <= ' '
                    if (!startFound) {
                        if (!isSpace) {
                            startFound = true
                        } else {
                            beginIndex++
                        }
                    } else {
                        if (!isSpace) {
                            break
                        } else {
                            endIndex--
                        }
                    }
                }
                // This matches trim { it <= ' ' }. For "  ciao " begin ends at 2 and end at 5, so
                // sourceText is "ciao". For empty or all-blank text begin passes end and it is "".
                sourceText = srcText.subSequence(beginIndex, endIndex + 1).toString()
                // The request is made only when text other than blanks is present; blank text
                // shows the prompt.
                if (sourceText.isNotEmpty()) {
                    try {
                        URLEncoder.encode(sourceText, "utf-8")
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }

                    // With no network the selection changes the code, but nothing is sent and no
                    // message is shown.
                    if (AppUtils.isNetworkAvailable(this@Translator)) {
                        showInterstitialIfDue()
                        // The task gets the full untrimmed text; sourceText only decides whether a
                        // request is made at all.
                        TranslateTask().execute(inputEditText.getText().toString())
                    }
                } else {
                    // The same prompt that translateText shows for empty text.
                    Toast.makeText(
                        applicationContext,
                        "Please Enter the text", Toast.LENGTH_SHORT
                    ).show()
                }


            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing when nothing is selected
            }


        }
        // The keyboard and translate buttons are handled by listener objects built with this
        // activity and an index.
        keyboardButton.setOnClickListener(TranslatorButtonListener(this, 1))
        translateButton.setOnClickListener(TranslatorKeyClickListener(this, 1))
        // The three maps key each button id to the text it commits: italianKeys for Italian,
        // shiftKeys for Italian_Shift and symbolKeys for Italian_No. onClick reads them by
        // v.id, so a key bound to this needs an entry in every map for a layout it can be pressed
        // in.
        val italianKeys = AppUtils.italianKeys
        // Filling starts here. The maps live in AppUtils, so every part of the program that reads
        // them sees these entries once onCreate has run.
        italianKeys.put(R.id.button_1, resources.getString(R.string.key_1))
        italianKeys.put(R.id.button_2, resources.getString(R.string.key_2))
        italianKeys.put(R.id.button_3, resources.getString(R.string.key_3))
        italianKeys.put(R.id.button_4, resources.getString(R.string.key_4))
        italianKeys.put(R.id.button_5, resources.getString(R.string.key_5))
        italianKeys.put(R.id.button_6, resources.getString(R.string.key_6))
        italianKeys.put(R.id.button_7, resources.getString(R.string.key_7))
        italianKeys.put(R.id.button_8, resources.getString(R.string.key_8))
        italianKeys.put(R.id.button_9, resources.getString(R.string.key_9))
        italianKeys.put(R.id.button_0, resources.getString(R.string.key_0))

        // button_row1 and button_row2 have entries in italianKeys and shiftKeys but none in
        // symbolKeys.
        italianKeys.put(R.id.button_row1, resources.getString(R.string.key_row1))
        italianKeys.put(R.id.button_11, resources.getString(R.string.key_11))
        italianKeys.put(R.id.button_12, resources.getString(R.string.key_12))
        italianKeys.put(R.id.button_13, resources.getString(R.string.key_13))
        italianKeys.put(R.id.button_14, resources.getString(R.string.key_14))
        italianKeys.put(R.id.button_15, resources.getString(R.string.key_15))
        italianKeys.put(R.id.button_16, resources.getString(R.string.key_16))
        italianKeys.put(R.id.button_17, resources.getString(R.string.key_17))
        italianKeys.put(R.id.button_18, resources.getString(R.string.key_18))
        italianKeys.put(R.id.button_19, resources.getString(R.string.key_19))
        italianKeys.put(R.id.button_20, resources.getString(R.string.key_20))

        italianKeys.put(R.id.button_row2, resources.getString(R.string.key_row2))
        // The mbutton ids take key_21 to key_30, the same strings that setItalianKeyboard puts on
        // their labels.
        italianKeys.put(R.id.mbutton_11, resources.getString(R.string.key_21))
        italianKeys.put(R.id.mbutton_12, resources.getString(R.string.key_22))
        italianKeys.put(R.id.mbutton_13, resources.getString(R.string.key_23))
        italianKeys.put(R.id.mbutton_14, resources.getString(R.string.key_24))
        italianKeys.put(R.id.mbutton_15, resources.getString(R.string.key_25))
        italianKeys.put(R.id.mbutton_16, resources.getString(R.string.key_26))
        italianKeys.put(R.id.mbutton_17, resources.getString(R.string.key_27))
        italianKeys.put(R.id.mbutton_18, resources.getString(R.string.key_28))
        italianKeys.put(R.id.mbutton_19, resources.getString(R.string.key_29))
        italianKeys.put(R.id.mbutton_20, resources.getString(R.string.key_30))
        // button_22 to button_29 take key_32 to key_39, so key_31 is skipped here and in
        // setItalianKeyboard alike.
        italianKeys.put(R.id.button_22, resources.getString(R.string.key_32))
        italianKeys.put(R.id.button_23, resources.getString(R.string.key_33))
        italianKeys.put(R.id.button_24, resources.getString(R.string.key_34))
        italianKeys.put(R.id.button_25, resources.getString(R.string.key_35))
        italianKeys.put(R.id.button_26, resources.getString(R.string.key_36))
        italianKeys.put(R.id.button_27, resources.getString(R.string.key_37))
        italianKeys.put(R.id.button_28, resources.getString(R.string.key_38))
        italianKeys.put(R.id.button_29, resources.getString(R.string.key_39))
        // Comma, space, period and enter commit the same text in all three maps, so they behave
        // the same in every layout.
        italianKeys.put(R.id.button_32, resources.getString(R.string.coma))
        italianKeys.put(R.id.button_33, " ")
        italianKeys.put(R.id.button_35, ".")
        italianKeys.put(R.id.button_36, "\n")

        val shiftKeys = AppUtils.shiftKeys
        // Same ids as italianKeys, with shiftkey_ strings, read while keyboardMode is
        // "Italian_Shift".
        shiftKeys.put(R.id.button_1, resources.getString(R.string.shiftkey_1))
        shiftKeys.put(R.id.button_2, resources.getString(R.string.shiftkey_2))
        shiftKeys.put(R.id.button_3, resources.getString(R.string.shiftkey_3))
        shiftKeys.put(R.id.button_4, resources.getString(R.string.shiftkey_4))
        shiftKeys.put(R.id.button_5, resources.getString(R.string.shiftkey_5))
        shiftKeys.put(R.id.button_6, resources.getString(R.string.shiftkey_6))
        shiftKeys.put(R.id.button_7, resources.getString(R.string.shiftkey_7))
        shiftKeys.put(R.id.button_8, resources.getString(R.string.shiftkey_8))
        shiftKeys.put(R.id.button_9, resources.getString(R.string.shiftkey_9))
        shiftKeys.put(R.id.button_0, resources.getString(R.string.shiftkey_0))
        shiftKeys.put(R.id.button_row1, resources.getString(R.string.shiftkey_row1))
        shiftKeys.put(R.id.button_11, resources.getString(R.string.shiftkey_11))
        shiftKeys.put(R.id.button_12, resources.getString(R.string.shiftkey_12))
        shiftKeys.put(R.id.button_13, resources.getString(R.string.shiftkey_13))
        shiftKeys.put(R.id.button_14, resources.getString(R.string.shiftkey_14))
        shiftKeys.put(R.id.button_15, resources.getString(R.string.shiftkey_15))
        shiftKeys.put(R.id.button_16, resources.getString(R.string.shiftkey_16))
        shiftKeys.put(R.id.button_17, resources.getString(R.string.shiftkey_17))
        shiftKeys.put(R.id.button_18, resources.getString(R.string.shiftkey_18))
        shiftKeys.put(R.id.button_19, resources.getString(R.string.shiftkey_19))
        shiftKeys.put(R.id.button_20, resources.getString(R.string.shiftkey_20))
        shiftKeys.put(R.id.button_row2, resources.getString(R.string.shiftkey_row2))
        shiftKeys.put(R.id.mbutton_11, resources.getString(R.string.shiftkey_21))
        shiftKeys.put(R.id.mbutton_12, resources.getString(R.string.shiftkey_22))
        shiftKeys.put(R.id.mbutton_13, resources.getString(R.string.shiftkey_23))
        shiftKeys.put(R.id.mbutton_14, resources.getString(R.string.shiftkey_24))
        shiftKeys.put(R.id.mbutton_15, resources.getString(R.string.shiftkey_25))
        shiftKeys.put(R.id.mbutton_16, resources.getString(R.string.shiftkey_26))
        shiftKeys.put(R.id.mbutton_17, resources.getString(R.string.shiftkey_27))
        shiftKeys.put(R.id.mbutton_18, resources.getString(R.string.shiftkey_28))
        shiftKeys.put(R.id.mbutton_19, resources.getString(R.string.shiftkey_29))
        shiftKeys.put(R.id.mbutton_20, resources.getString(R.string.shiftkey_30))
        shiftKeys.put(R.id.button_22, resources.getString(R.string.shiftkey_32))
        shiftKeys.put(R.id.button_23, resources.getString(R.string.shiftkey_33))
        shiftKeys.put(R.id.button_24, resources.getString(R.string.shiftkey_34))
        shiftKeys.put(R.id.button_25, resources.getString(R.string.shiftkey_35))
        shiftKeys.put(R.id.button_26, resources.getString(R.string.shiftkey_36))
        shiftKeys.put(R.id.button_27, resources.getString(R.string.shiftkey_37))
        shiftKeys.put(R.id.button_28, resources.getString(R.string.shiftkey_38))
        shiftKeys.put(R.id.button_29, resources.getString(R.string.shiftkey_39))
        shiftKeys.put(R.id.button_32, resources.getString(R.string.coma))
        shiftKeys.put(R.id.button_33, " ")
        shiftKeys.put(R.id.button_35, ".")
        shiftKeys.put(R.id.button_36, "\n")

        val symbolKeys = AppUtils.symbolKeys
        // The number layout takes its digits from string resources and writes most symbols as
        // literals.
        symbolKeys.put(R.id.button_1, resources.getString(R.string.one))
        symbolKeys.put(R.id.button_2, resources.getString(R.string.two))
        symbolKeys.put(R.id.button_3, resources.getString(R.string.there))
        symbolKeys.put(R.id.button_4, resources.getString(R.string.four))
        symbolKeys.put(R.id.button_5, resources.getString(R.string.five))
        symbolKeys.put(R.id.button_6, resources.getString(R.string.six))
        symbolKeys.put(R.id.button_7, resources.getString(R.string.seven))
        symbolKeys.put(R.id.button_8, resources.getString(R.string.eight))
        symbolKeys.put(R.id.button_9, resources.getString(R.string.nine))
        symbolKeys.put(R.id.button_0, resources.getString(R.string.zero))
        symbolKeys.put(R.id.button_11, "@")
        symbolKeys.put(R.id.button_12, "#")
        symbolKeys.put(R.id.button_13, "$")
        symbolKeys.put(R.id.button_14, "₹")
        symbolKeys.put(R.id.button_15, "?")
        symbolKeys.put(R.id.button_16, "&")
        symbolKeys.put(R.id.button_17, "(")
        symbolKeys.put(R.id.button_18, ")")
        symbolKeys.put(R.id.button_19, "{")
        symbolKeys.put(R.id.button_20, "}")
        symbolKeys.put(R.id.mbutton_11, "!")
        symbolKeys.put(R.id.mbutton_12, "\"")
        // In Italian_No this key commits an apostrophe. onClick runs its apostrophe check only in
        // the letter layouts, so the check does not happen as this key is typed.
        symbolKeys.put(R.id.mbutton_13, "'")
        symbolKeys.put(R.id.mbutton_14, ":")
        symbolKeys.put(R.id.mbutton_15, ";")
        symbolKeys.put(R.id.mbutton_16, "°")
        symbolKeys.put(R.id.mbutton_17, "<")
        symbolKeys.put(R.id.mbutton_18, ">")
        symbolKeys.put(R.id.mbutton_19, "_")
        symbolKeys.put(R.id.mbutton_20, "/")
        symbolKeys.put(R.id.button_22, "*")
        symbolKeys.put(R.id.button_23, "-")
        symbolKeys.put(R.id.button_24, "+")
        symbolKeys.put(R.id.button_25, "÷")
        symbolKeys.put(R.id.button_26, "%")
        symbolKeys.put(R.id.button_27, "=")
        symbolKeys.put(R.id.button_28, "|")
        symbolKeys.put(R.id.button_29, "\u0964\u0964")
        symbolKeys.put(R.id.button_32, resources.getString(R.string.coma))
        symbolKeys.put(R.id.button_33, " ")
        symbolKeys.put(R.id.button_35, ".")
        symbolKeys.put(R.id.button_36, "\n")

        // The database is prepared before any key press can call findWords, and before
        // openDatabase below.
        try {
            dbHelper = DatabaseHelper(this)
            var dbExists = false

            try {
                // Check for Database
                val dbFile = getDatabasePath("italian.sqlite")
                dbExists = dbFile.exists()
            } catch (ex: SQLiteException) {
            }
            if (dbExists) {
                Log.v("DB Exists", "db exists")
            }
            var dbExist = false
            try {
                val dbFile = getDatabasePath("italian.sqlite")
                dbExist = dbFile.exists()
            } catch (ex: SQLiteException) {
            }
            // If the file is missing, the helper opens it readably and closes it, then
            // copyDatabase fills it.
            if (!dbExist) {
                dbHelper.readableDatabase
                try {
                    dbHelper.close()
                    dbHelper.copyDatabase()
                } catch (e: IOException) {
                    // Error is not an Exception, so the outer catch below lets it through, and a
                    // failed copy ends onCreate with this error.
                    throw Error("Error copying database")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // An SQLException is logged and rethrown, so onCreate stops; any other exception is
            // printed and startup goes on.
            dbHelper.openDatabase()
        } catch (sqle: SQLException) {
            Log.d("Italian: ", sqle.message.toString())
            throw sqle
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // The input connection comes from the field with an empty EditorInfo. Finishing any
        // composing text first means the commits that follow insert plain text.
        inputConnection = inputEditText.onCreateInputConnection(EditorInfo())
        if (inputConnection != null) {
            inputConnection!!.finishComposingText()
        }

        // The engine starts asynchronously; onInit is called later with the result.
        tts = TextToSpeech(applicationContext, this)

        // Each icon gets a listener object built with this activity; two icons share a class but
        // use different indexes.
        ivCloseTranslate.setOnClickListener(TranslatorActionClickListener(this, 1))
        ivSpeakTranslate.setOnClickListener(ClickActionListener(this, 0))
        ivSpeakTranslate1.setOnClickListener(TranslatorClickAction(this, 0))
        ivCopyTranslate.setOnClickListener(ToolbarClickListener(3, this))
        ivCopyTranslate1.setOnClickListener(TranslatorButtonListener(this, 0))
        ivShareTranslate.setOnClickListener(TranslatorKeyClickListener(this, 0))
        ivShareTranslate1.setOnClickListener(TranslatorActionClickListener(this, 0))


    }

    //Text to speech

    override fun onInit(status: Int) {

        // On success US English is chosen, and the speak icons are enabled only if that language
        // has data and is supported.
        if (status == TextToSpeech.SUCCESS) {
            val result = tts!!.setLanguage(Locale.US)

            // Missing data and no support are both treated as unusable; a toast tells the user.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported")
                Toast.makeText(
                    applicationContext, "This Language Not Supported to Speak ",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                ivSpeakTranslate!!.isEnabled = true
                ivSpeakTranslate1.isEnabled = true
            }

        } else {
            Log.e("TTS", "Initilization Failed!")
        }

    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        // Back first hides the custom keyboard and consumes the event; only when the keyboard is
        // already hidden does it reach the default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK &&
            keyboardLayout.visibility == View.VISIBLE
        ) {
            keyboardLayout.visibility = View.GONE
            true
        } else {
            Log.d("Italian : ", "else")
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onPostResume() {
        // Asks keyboardLayout for focus after the activity resumes.
        keyboardLayout.requestFocus()
        super.onPostResume()
    }

    override fun onRestart() {
        super.onRestart()
        // The same focus request also runs when the activity comes back from being stopped.
        keyboardLayout.requestFocus()
    }

    override fun onResume() {
        super.onResume()
        // The custom keyboard starts hidden on every resume; tapping the field or inputLayout shows
        // it again.
        keyboardLayout.visibility = View.GONE
    }

    /**
     * An inner class, so it reads targetCode and writes translateText and resultText on the
     * activity. It takes the text as its one argument and returns the joined translation.
     */
    internal inner class TranslateTask : AsyncTask<String, Void, String>() {


        override fun onPreExecute() {
            super.onPreExecute()

            try {
                // The shared dialog is shown only if it is not already up, so overlapping tasks do
                // not show it twice.
                if (!AppUtils.progressDialog!!.isShowing()) {
                    AppUtils.progressDialog!!.show()
                }
            } catch (e: Exception) {
            }
        }


        override fun doInBackground(vararg arg0: String): String
        {

            // Stays empty on any failure, and onPostExecute then writes the empty string into the
            // result view.
            var responseString = ""

            // Each task makes its own client and shuts it down at the end, so nothing is shared
            // between requests.
            val client = DefaultHttpClient()

            val httpPost: HttpPost


            val params = client.getParams()

            // Connect and read timeouts are 10000 milliseconds each, so a stalled request fails
            // after about ten seconds.
            params.setParameter("http.connection.timeout", 10000)

            params.setParameter("http.socket.timeout", 10000)

            params.setParameter("http.protocol.content-charset", "utf-8")

            // Sets a fixed User-Agent header on every request.
            HttpProtocolParams.setUserAgent(
                params,
                "AndroidTranslate/2.5.3 2.5.3 (gzip)"
            )

            try {

                // The service's address comes from the translate.url setting.
                // The source language is fixed to it, and the target is whatever targetCode holds
                // when the task runs. The input is URL-encoded as UTF-8 so spaces and accented
                // letters survive in the query.
                httpPost =
                    HttpPost(System.getProperty("translate.url", "https://translate.googleapis.com") + "/translate_a/single?client=gtx&ie=UTF-8&oe=UTF-8"
                            + "&sl=it" + "&tl=" + targetCode + "&dt=t&q=" + URLEncoder.encode(
                        arg0[0], "UTF-8"
                    ))
                // Everything goes in the query string, so the POST carries no body. The text "ciao
                // mondo" is sent as q=ciao+mondo, because URLEncoder turns a space into +.
                val response = client.execute(httpPost)
                val inputStream: InputStream

                inputStream = response.getEntity().getContent()

                val inputStreamReader =
                    InputStreamReader(inputStream, "utf-8")

                // A buffer of 8 characters is enough, since only one line is read.
                val reader = BufferedReader(inputStreamReader, 8)

                // Only the first line is parsed. For an empty body readLine returns null, the !!
                // below throws, and the catch turns that into an empty result.
                val responseLine = reader.readLine()

                Log.d("check response", "==>$responseLine")

                // The first response line is read as nested arrays and [0] holds the segments. For a
                // first line shaped like [[["Hello","Ciao",null,null,1]],...] that is the segment
                // ["Hello","Ciao",null,null,1], one for each sentence of the text.
                val jsonArray=  JSONArray(responseLine!!).getJSONArray(0)

                // The translated text is the first element of each segment, joined in order
                for (i in 0 until jsonArray.length()) {
                    // For a text of two sentences with segments ["Hello. ","Ciao. ",...] and ["How
                    // are you?","Come stai?",...], the result is "Hello. How are you?".
                    responseString += jsonArray.getJSONArray(i).get(0).toString()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs after both success and a caught failure, because the catch above does not
            // return.
            client.connectionManager.shutdown()

            return responseString

        }


        override fun onPostExecute(result: String)

        {
            // Runs on the main thread, which is why it can update the view and the dialog.
            Log.d(logTag, "Result  " + result)

            // The dialog is dismissed only if it is showing, so a dialog that failed to show is
            // not dismissed.
            if (AppUtils.progressDialog!!.isShowing()) {

                AppUtils.progressDialog!!.dismiss()

            }
            // The view and resultText get the same string, empty after a failure.
            translateText.text = result
            resultText = result
        }


    }

    override fun onDestroy() {
        // Releases the speech engine before the activity is torn down.
        tts.shutdown()
        super.onDestroy()
    }

    companion object {
        /**
         * The starting value of selectedPosition before the spinner reports any selection.
         */
        const val DEFAULT_VALUE = 0
    }

}
