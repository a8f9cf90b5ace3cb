/*
 * Checks MeaningOfWord reached the way a user reaches it: open finds the home-list row whose word
 * matches, clicks it and builds MeaningOfWord from the intent that click started. The tests then
 * compare the shown texts, the italian_fav and italian_history values read by flags, the heart's
 * background resource, the share chooser and the last text given to text-to-speech. The ids in the
 * queries match the words opened, for example casa is 11, cane is 9 and caffè is 8.
 */
package com.dratabex.englishtoitaliandictionary

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.dratabex.englishtoitaliandictionary.ui.meaning.MeaningOfWord
import database.DictionaryDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.util.ReflectionHelpers

/**
 * The meaning screen (MeaningOfWord), opened as the app opens it: MainActivity starts, and a tap on
 * a home-list row starts MeaningOfWord with the row id in the "Word" extra.
 */
@RunWith(RobolectricTestRunner::class)
class MeaningTest {
    /**
     * Set before each test by start; open needs it to reach the home list.
     */
    private lateinit var main: MainActivity

    @Before
    fun start() {
        main = startApp()
    }

    /** Taps the home-list row of [word] and starts the MeaningOfWord it asks for. */
    private fun open(word: String): MeaningOfWord {
        val list = main.findViewById<ListView>(R.id.listDisplayWordHome)
        // A view is built for every row from the adapter, and the first row whose word equals the
        // text is used; first throws if the word is not in the list.
        val row = (0 until list.adapter.count).map { row(list, it) }
            .first { it.findViewById<TextView>(R.id.tv_custom_list_word).text.toString() == word }
        row.findViewById<View>(R.id.ll_set_id).performClick()
        // Only the intent is taken from the click; the activity is built separately, so the test
        // holds a reference to it.
        val intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(MeaningOfWord::class.java, intent).setup().get()
    }

    /** italian_fav and italian_history of the row with this id. */
    private fun flags(id: String): Pair<Int, Int> =
        DictionaryDatabase.database!!.rawQuery(
            "SELECT italian_fav, italian_history FROM dict_italian WHERE id = ?", arrayOf(id)
        ).use { it.moveToFirst(); it.getInt(0) to it.getInt(1) }

    /**
     * The heart's state is read from the resource its background was created from: like_icon when
     * the word is not a favourite and like_detail when it is.
     */
    private fun heart(activity: MeaningOfWord): Int =
        shadowOf(activity.findViewById<View>(R.id.imageButtonAddFav).background).createdFromResId

    private fun text(activity: MeaningOfWord, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun showsWordAndMeaningAndMarksTheWordViewed() {
        // Before opening, casa has neither flag; opening sets only the history flag and leaves the
        // favourite at 0.
        assertEquals(0 to 0, flags("11"))
        val meaning = open("casa")
        assertEquals("casa", text(meaning, R.id.tv_Meaning_Display_Word))
        assertEquals("house, home", text(meaning, R.id.tv_Meaning_Display_Mean))
        assertEquals(0 to 1, flags("11"))
    }

    @Test
    fun heartTogglesTheFavouriteAndItsIcon() {
        val meaning = open("cane")
        val heart = meaning.findViewById<View>(R.id.imageButtonAddFav)
        assertEquals(R.drawable.like_icon, heart(meaning))

        // Each click flips italian_fav for id 9 and swaps the icon in step, so two clicks bring
        // both back to where they started.
        heart.performClick()
        assertEquals(1, flags("9").first)
        assertEquals(R.drawable.like_detail, heart(meaning))

        heart.performClick()
        assertEquals(0, flags("9").first)
        assertEquals(R.drawable.like_icon, heart(meaning))
    }

    @Test
    fun addToFavouritesTextMakesTheWordAFavouriteShownOnNextOpening() {
        val first = open("caffè")
        // The text link sets the favourite; a second open then shows the filled heart, which shows
        // the state is read back from the database rather than kept by the first screen.
        first.findViewById<View>(R.id.tv_Add_to_Fav).performClick()
        assertEquals(1, flags("8").first)
        assertEquals(R.drawable.like_detail, heart(open("caffè")))
    }

    @Test
    fun shareOffersAChooserWithTheWordAndItsMeaning() {
        val meaning = open("casa")
        meaning.findViewById<View>(R.id.iv_Share).performClick()

        val chooser = shadowOf(meaning).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Share using", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString())
        val inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, inner.action)
        // The shared text joins the word and the meaning in this fixed form, spacing included.
        assertEquals("Word :- casa Meaning Of Word:- house, home", inner.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun speakersSayTheWordAndTheMeaningAtALoweredPitch() {
        val meaning = open("casa")
        // The instance is taken once the screen is open, and the same one serves both speaker
        // buttons.
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())

        meaning.findViewById<View>(R.id.iv_Meaning_Speak).performClick()
        assertEquals("casa", tts.lastSpokenText)

        meaning.findViewById<View>(R.id.soundimageview).performClick()
        assertEquals("house, home", tts.lastSpokenText)
        // The pitch is read by reflection from the private mParams bundle of the TextToSpeech
        // object; 60 is the value it holds after the meaning is spoken.
        val params = ReflectionHelpers.getField<Bundle>(ShadowTextToSpeech.getLastTextToSpeechInstance(), "mParams")
        assertEquals(60, params.getInt("pitch"))
    }

    @Test
    fun backArrowClosesTheScreen() {
        val meaning = open("casa")
        meaning.findViewById<View>(R.id.imgBackArrow).performClick()
        assertTrue(meaning.isFinishing)
    }
}
