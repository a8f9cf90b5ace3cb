/*
 * Exercises the home screen's word list, search field, clear icon, speech button and row taps
 * under Robolectric. Rows are built by asking the list's adapter for views directly, so the checks
 * do not depend on layout. Each change to the search text is wrapped in andWaitForLookup, because
 * the filtered cursor is swapped into the CursorAdapter later than the call that triggers it.
 * Expected words come either from dict_italian itself or from the fixed set of 42 words these
 * tests rely on.
 */
package com.dratabex.englishtoitaliandictionary

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.widget.CursorAdapter
import android.widget.EditText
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

/** The home screen (HomeFragment, the first screen of MainActivity): word list, search, clear, speech, open a word. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * The three fields are set in start and shared by the helpers.
     */
    private lateinit var main: MainActivity
    private lateinit var list: ListView
    private lateinit var search: EditText

    @Before
    fun start() {
        main = startApp()
        list = main.findViewById(R.id.listDisplayWordHome)
        search = main.findViewById(R.id.edtsearchhome)
    }

    /**
     * Builds a new view for position i with no recycled view, so it works even for rows that are
     * not laid out on screen.
     */
    private fun row(i: Int): View = list.adapter.getView(i, null, list)

    private fun shown(): List<Pair<String, String>> = (0 until list.adapter.count).map {
        val row = row(it)
        row.findViewById<TextView>(R.id.tv_custom_list_word).text.toString() to
            row.findViewById<TextView>(R.id.tv_custom_list_mean).text.toString()
    }

    private fun shownWords() = shown().map { it.first }

    /** Runs [action] and waits until the search thread's result has been swapped into the list. */
    private fun andWaitForLookup(action: () -> Unit) {
        val before = (list.adapter as CursorAdapter).cursor
        action()
        // The wait watches for a change of cursor identity, not of count, so a new result with the
        // same number of rows is still noticed.
        waitFor("the search result") { (list.adapter as CursorAdapter).cursor !== before }
    }

    @Test
    fun listShowsEveryShippedWordWithItsMeaning() {
        val expected = mutableListOf<Pair<String, String>>()
        // The expected pairs come from the table in storage order and are sorted below by
        // lowercased word, the order the list must show.
        DictionaryDatabase.database!!.rawQuery("SELECT italian_word, italian_meaning FROM dict_italian", null).use {
            while (it.moveToNext()) expected.add(it.getString(0) to it.getString(1))
        }
        assertEquals(42, expected.size)
        val shown = shown()
        assertEquals(expected.sortedBy { it.first.lowercase() }, shown)
        assertTrue(shown.contains("casa" to "house, home"))
    }

    @Test
    fun typingKeepsOnlyWordsBeginningWithTheText() {
        andWaitForLookup { search.setText("ca") }
        // Only words beginning with the text match: "ca" gives six, adding "v" narrows them to
        // cavallo and cavolo, and "xyz" gives an empty list.
        assertEquals(listOf("caffè", "cane", "carta", "casa", "cavallo", "cavolo"), shownWords())

        andWaitForLookup { search.setText("cav") }
        assertEquals(listOf("cavallo", "cavolo"), shownWords())

        andWaitForLookup { search.setText("xyz") }
        assertEquals(0, list.adapter.count)
    }

    @Test
    fun clearButtonEmptiesTheFieldAndBringsBackTheWholeList() {
        andWaitForLookup { search.setText("ca") }
        assertEquals(6, list.adapter.count)

        // The clear icon empties the field, which starts a new lookup for every word, so this
        // click is waited on too.
        andWaitForLookup { main.findViewById<View>(R.id.imgClosehome).performClick() }
        assertEquals("", search.text.toString())
        assertEquals(42, list.adapter.count)
    }

    @Test
    fun speechButtonAsksTheRecogniserAndSearchesTheFirstPhrase() {
        main.findViewById<View>(R.id.imgspeechtotext).performClick()
        // The button only launches the recogniser for a result; the test plays the recogniser's
        // part by building its reply below.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.intent.action)

        // Two candidates are given, but only the first one, cane, goes into the search field.
        val data = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("cane", "carne"))
        // Delivered through the activity, so the fragment sees its own speechRequestCode again.
        andWaitForLookup { shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, data) }
        assertEquals("cane", search.text.toString())
        assertEquals(listOf("cane" to "dog"), shown())
    }

    @Test
    fun tappingARowOpensItsMeaningByRowId() {
        // Finds casa's position from the shown words rather than fixing an index; the intent must
        // then carry row id 11, not the word text.
        val casa = shownWords().indexOf("casa")
        row(casa).findViewById<View>(R.id.ll_set_id).performClick()

        val intent = shadowOf(main).nextStartedActivity
        assertEquals(MeaningOfWord::class.java.name, intent.component!!.className)
        assertEquals("11", intent.getStringExtra("Word"))
    }
}
