/*
 * Shows one dictionary entry, chosen by the "Word" intent extra, and lets the user hear it spoken
 * aloud. onCreate loads ads and views and starts TextToSpeech with this activity as its init
 * listener. It writes 1 into the entry's italian_history column, then reads the full row through
 * DictionaryDatabase.findWord into mCursor. The word, the formatted meaning and the favourite
 * state come from columns 1, 2 and 4 of that row. mCursor stays open until onDestroy closes it and
 * shuts down the speech engine.
 */
package com.dratabex.englishtoitaliandictionary.ui.meaning

import app.listeners.ActionClickListener as ToMeaningClickListener
import app.listeners.ToolbarClickListener
import adapter.SoundClickListener
import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Typeface
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.common.AppUtils
import com.dratabex.englishtoitaliandictionary.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import database.DatabaseHolder
import database.DictionaryDatabase
import app.text.WordFormatter
import app.listeners2.ActionClickListener
import app.listeners2.MenuClickListener
import app.listeners2.WordClickListener
import java.util.Locale

class MeaningOfWord : AppCompatActivity(), TextToSpeech.OnInitListener {
  @JvmField
  var storedValue: String? = ""
  private val TAG = "MeaningOfWord"

  //flag to indicate whether the current word is in the user's favorites list or not
  @JvmField
  var isFavorite = false
  /**
   * Its background is set to like_detail when isFavorite is true and to like_icon otherwise.
   */
  lateinit var favButton : ImageButton
  private var tts: TextToSpeech? = null


  // speaks the given text aloud with a lowered pitch
  fun speakText(text: String){

    println("String value:- $text")
    println("String value from text view:- ${wordView.text}")
    // tts is assigned in onCreate, so calling this earlier throws on the !! operator; QUEUE_FLUSH
    // drops anything still queued, so each call interrupts the one before it.
    tts!!.setPitch(0.6f);
    tts!!.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
  }
  lateinit var wordView: TextView
  lateinit var meaningView: TextView
  private lateinit var shareImage: ImageView
  private lateinit var speakImage: ImageView
  private lateinit var backArrow: ImageView
  private lateinit var soundImage : ImageView

  lateinit var prefs: SharedPreferences


  @JvmField
  var currentWord: String? = null
  lateinit var mCursor: Cursor

  @SuppressLint("MissingInflatedId")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.meaning_of_word)
    setTitle("Meaning Of Word")
    AppUtils.loadInterstitialAd(applicationContext)
    if (AppUtils.adsEnabled) {
      AppUtils.adsEnabled = false
      AppUtils.loadInterstitialAd(this)
    }
    val adView = findViewById<AdView>(R.id.adViewmeaning)
    val adRequest = AdRequest.Builder().build()
    adView.loadAd(adRequest)
    wordView = findViewById<TextView>(R.id.tv_Meaning_Display_Word)
    meaningView = findViewById<TextView>(R.id.tv_Meaning_Display_Mean)
    shareImage = findViewById<ImageView>(R.id.iv_Share)
    speakImage = findViewById<ImageView>(R.id.iv_Meaning_Speak)
    backArrow = findViewById<ImageView>(R.id.imgBackArrow)
    soundImage = findViewById<ImageView>(R.id.soundimageview)
    favButton = findViewById<ImageButton>(R.id.imageButtonAddFav)

    // Passing this as the listener makes the engine call onInit later, once its setup has
    // finished.
    tts = TextToSpeech(this, this)

    val extras = intent.extras
    // The extra is used both as the row id in the history query below and as the argument to
    // findWord.
    currentWord = extras!!.getString("Word")
    Log.d("Key : ", "Word position is : $currentWord")

    val id = currentWord!!
    if (DatabaseHolder.database == null) {
      DatabaseHolder.database = DictionaryDatabase(DatabaseHolder.myContext)
    }
    val historyCursor: Cursor =
      DictionaryDatabase.database!!.query("dict_italian", arrayOf(
        "id",
        "italian_word",
        "italian_meaning",
        "italian_history"
      ), "id = ?", arrayOf(id), null, null, null)
    // Column indexes follow the projection order, so index 3 is italian_history; toInt throws if
    // that value is not numeric text.
    historyCursor.moveToFirst()
    val historyValue: String = historyCursor.getString(3)
    val oldValue: Int = historyValue.toInt()
    val newValue: Int = oldValue + 1
    Log.d("Key : ", "New VAlue : $newValue")
    val values = ContentValues()
    // The update stores the constant 1 for this id; it does not use newValue.
    values.put("italian_history", 1)
    DictionaryDatabase.database!!.update("dict_italian", values, "id = ?",
      arrayOf(id))
    historyCursor.close()


    if (DatabaseHolder.database == null) {
      DatabaseHolder.database = DictionaryDatabase(DatabaseHolder.myContext)
    }
    // Kept in a field instead of a local so onDestroy can close it.
    mCursor = DictionaryDatabase.findWord(currentWord!!)
    prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE)
    mCursor.moveToFirst()
    val typeface: Typeface = Typeface.createFromAsset(assets, "fonts/CerebriSansPro-Regular.otf")
    meaningView.typeface = typeface
    storedValue = prefs.getString("KEY", "")
    // The trim lambda strips every character up to and including the space character from both
    // ends, for example newlines and tabs.
    wordView.text = mCursor.getString(1).trim { it <= ' ' }
    meaningView.text = WordFormatter.formatMeaning(mCursor.getString(2).trim { it <= ' ' }, storedValue)
    // Reading column names 0 to 4 requires the findWord cursor to have at least five columns.
    val columns = mCursor.getColumnName(0) + mCursor.getColumnName(1) + mCursor.getColumnName(2) + mCursor.getColumnName(3) + mCursor.getColumnName(4)
    Log.e(TAG, columns)
    //getting the value of the fav from the cursor
    isFavorite = mCursor.getString(4) != "0"
    Log.e(TAG, " fav is : $isFavorite")
    //if the current word is in the user's favorites list, updating the drawable to show an icon indicating that the word is in the favorites list
    favButton.setBackgroundResource(
       if (isFavorite){
         R.drawable.like_detail
      }else{
        R.drawable.like_icon
      }
    )

    // The listeners receive this activity, through which they can reach its public fields such as
    // favButton, isFavorite, currentWord and wordView.
    favButton.setOnClickListener(WordClickListener(1, this))
    shareImage.setOnClickListener(ActionClickListener(1, this))
    speakImage.setOnClickListener(MenuClickListener(2, this))
    soundImage.setOnClickListener(SoundClickListener(1, this))
    if (supportActionBar != null) {
      supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }
    val addToFavourites = findViewById<View>(R.id.tv_Add_to_Fav)
    addToFavourites.setOnClickListener(ToMeaningClickListener(3, this))
    backArrow.setOnClickListener(ToolbarClickListener(2, this))
  }

  override fun onDestroy() {
    // Shutdown TTS
    if (tts != null) {
      // stop ends any speech in progress before shutdown releases the engine.
      tts!!.stop()
      tts!!.shutdown()
    }
    mCursor.close()

    super.onDestroy()
  }

  override fun onInit(status: Int) {
    if (status == TextToSpeech.SUCCESS) {
      val result: Int = tts!!.setLanguage(Locale.US)

      // If US English data is missing or unsupported, the speak button is left in whatever state
      // the layout gave it.
      if (result == TextToSpeech.LANG_MISSING_DATA
        || result == TextToSpeech.LANG_NOT_SUPPORTED
      ) {
        Log.e("TTS", "This Language is not supported")
      } else {
        speakImage.isEnabled = true
      }
    } else {
      Log.e("TTS", "Initilization Failed!")
    }
  }
}
