/*
 * Checks the history screen reached from MainActivity's menu under Robolectric. A word enters the
 * history when MeaningOfWord is started and destroyed for its row id. The history item is then
 * clicked again so the list is rebuilt from the database. Each test compares the shown rows, the
 * visibility of the clear-all text and the count of italian_history marks in dict_italian. Every
 * helper reads main, so each test must call start before anything else.
 */
package com.dratabex.englishtoitaliandictionary

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dratabex.englishtoitaliandictionary.ui.meaning.MeaningOfWord
import database.DictionaryDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    /**
     * Set only by start; open, showHistory, clearAll and the assertions all read it.
     */
    private lateinit var main: MainActivity

    private fun start() {
        main = startApp()
    }

    /** Opens each word on the meaning screen, as a user does; that puts it in the history. */
    private fun open(vararg ids: String) {
        for (id in ids) {
            // setup brings the activity up far enough to record the word, as the assertions
            // expect, and destroy ends it at once, so only the database change is left behind.
            Robolectric.buildActivity(MeaningOfWord::class.java,
                Intent(main, MeaningOfWord::class.java).putExtra("Word", id)).setup().destroy()
        }
    }

    private fun showHistory(): ListView {
        shadowOf(main).clickMenuItem(R.id.nav_history)
        // The list's adapter may be attached after the click returns, so this polls for it rather
        // than reading the ListView straight away.
        waitFor("the history list") { main.findViewById<ListView>(R.id.lv_history)?.adapter != null }
        return main.findViewById(R.id.lv_history)
    }

    private fun clearAll() = main.findViewById<TextView>(R.id.textView_clearall_history)

    /**
     * Counts marked rows directly in SQL, so it checks what is stored rather than what the list
     * shows; use closes the cursor afterwards.
     */
    private fun historyMarks(): Int = DictionaryDatabase.database!!
        .rawQuery("SELECT count(*) FROM dict_italian WHERE italian_history = 1", null)
        .use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun listsTheOpenedWordsWithTheirMeaningsAndClearAllOnlyForMoreThanOne() {
        start()
        var list = showHistory()
        // Nothing has been opened yet, so the list is empty and clear-all is hidden.
        assertEquals(listOf<String>(), rows(list))
        assertEquals(View.GONE, clearAll().visibility)

        open("11")
        list = showHistory()
        // Id 11 is casa; with a single entry clear-all still stays hidden.
        assertEquals(listOf("casa: house, home"), rows(list))
        assertEquals(View.GONE, clearAll().visibility)

        // Ids 9 and 1 are cane and acqua; with three entries clear-all becomes visible.
        open("9", "1")
        list = showHistory()
        assertEquals(listOf("acqua: water", "cane: dog", "casa: house, home"), rows(list))
        assertEquals(View.VISIBLE, clearAll().visibility)
    }

    @Test
    fun tappingARowOpensTheMeaningOfThatWord() {
        start()
        open("11", "9")
        val list = showHistory()
        // Row 0 is cane (id 9) and row 1 is casa (id 11), so the started intent must carry 11.
        row(list, 1).findViewById<View>(R.id.ll_set_id).performClick() // casa
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(MeaningOfWord::class.java.name, intent.component!!.className)
        assertEquals("11", intent.getStringExtra("Word"))
        // Building MeaningOfWord from the captured intent shows that the extra alone is enough to
        // display the word.
        val meaning = Robolectric.buildActivity(MeaningOfWord::class.java, intent).setup().get()
        assertEquals("casa", meaning.wordView.text.toString())
    }

    @Test
    fun deleteIconTakesOneWordOffTheHistoryAndKeepsItInTheDictionary() {
        start()
        open("11", "9")
        val list = showHistory()
        assertEquals(View.VISIBLE, clearAll().visibility)
        // The same list object drops to one row at once, and clear-all hides again because only
        // one entry is left.
        row(list, 0).findViewById<View>(R.id.imgDeleteList).performClick() // cane
        assertEquals(listOf("casa: house, home"), rows(list))
        assertEquals(View.GONE, clearAll().visibility)
        // The word row is read back to show that the delete clears only its column-3 value and
        // keeps the entry; historyMarks then shows that only casa is still marked.
        DictionaryDatabase.findWord("9").use {
            assertEquals("cane", it.getString(1))
            assertEquals("0", it.getString(3))
        }
        assertEquals(1, historyMarks())
    }

    @Test
    fun clearAllAsksFirstNoKeepsTheHistoryAndYesClearsIt() {
        start()
        open("11", "9", "1")
        var list = showHistory()
        // Clear-all only opens a confirmation dialog; nothing is removed until a button is
        // pressed.
        clearAll().performClick()
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Are you sure you want to delete all history records?",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The dialog closes after the click handler has run, so the test waits for it before
        // checking that the list and the database both kept all three.
        waitFor("the dialog to close") { !dialog.isShowing }
        assertEquals(3, rows(list).size)
        assertEquals(3, historyMarks())

        clearAll().performClick()
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the dialog to close") { !dialog.isShowing }
        // Read again from the activity, so the check covers whatever list is on screen after
        // clearing.
        list = main.findViewById(R.id.lv_history)
        assertEquals(listOf<String>(), rows(list))
        assertEquals(View.GONE, clearAll().visibility)
        assertEquals(0, historyMarks())
        // 42 is the number of words in dict_italian, the same count HomeTest asserts, so clearing
        // the history removed no word.
        assertEquals(42, DictionaryDatabase.queryWords().use { it.count })
    }
}
