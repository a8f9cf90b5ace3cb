/*
 * Robolectric tests of the favourites screen, driven as a user would drive it. Words are liked
 * through the heart on their meaning screen, and the list is opened from the menu. Results are
 * checked both in the list rows and in the italian_fav column of the shared dictionary database,
 * and the tests also cover opening a row, deleting one row and the confirm dialog of clear-all.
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
class FavouritesTest {
    /**
     * Each test sets main again through start.
     */
    private lateinit var main: MainActivity

    private fun start() {
        main = startApp()
    }

    /** Marks each word as a user does: the heart on its meaning screen. */
    private fun like(vararg ids: String) {
        for (id in ids) {
            // The word id goes in the "Word" extra. The screen is destroyed after the click, so
            // each liked word leaves no activity behind.
            val meaning = Robolectric.buildActivity(MeaningOfWord::class.java,
                Intent(main, MeaningOfWord::class.java).putExtra("Word", id)).setup()
            meaning.get().findViewById<View>(R.id.imageButtonAddFav).performClick()
            meaning.destroy()
        }
    }

    private fun showFavourites(): ListView {
        shadowOf(main).clickMenuItem(R.id.nav_fav)
        // The adapter is set by loadFavourites, so a non-null adapter means the screen has loaded
        // its cursor.
        waitFor("the favourites list") { main.findViewById<ListView>(R.id.lv_fav)?.adapter != null }
        return main.findViewById(R.id.lv_fav)
    }

    /**
     * Each onCreateView inflates a new link, so it is looked up again on every call.
     */
    private fun clearAll() = main.findViewById<TextView>(R.id.textView_clearall_fav)

    /**
     * This counts the marks in the database directly, independently of what the list shows.
     */
    private fun favMarks(): Int = DictionaryDatabase.database!!
        .rawQuery("SELECT count(*) FROM dict_italian WHERE italian_fav = 1", null)
        .use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun listsTheLikedWordsWithTheirMeaningsAndClearAllOnlyForMoreThanOne() {
        start()
        var list = showFavourites()
        assertEquals(listOf<String>(), rows(list))
        // With zero rows, as with one row below, the link stays hidden because FavFragment shows
        // it only when the count is above one.
        assertEquals(View.GONE, clearAll().visibility)

        like("11")
        list = showFavourites()
        assertEquals(listOf("casa: house, home"), rows(list))
        assertEquals(View.GONE, clearAll().visibility)

        like("9", "1")
        list = showFavourites()
        // Rows are sorted by word ignoring case, not in the order the words were liked, so ids 9
        // and 1 come before casa.
        assertEquals(listOf("acqua: water", "cane: dog", "casa: house, home"), rows(list))
        assertEquals(View.VISIBLE, clearAll().visibility)
    }

    @Test
    fun tappingARowOpensTheMeaningOfThatWord() {
        start()
        like("11", "9")
        val list = showFavourites()
        // Row 0 is cane because "cane" sorts before "casa".
        row(list, 0).findViewById<View>(R.id.ll_set_id).performClick() // cane
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(MeaningOfWord::class.java.name, intent.component!!.className)
        assertEquals("9", intent.getStringExtra("Word"))
        val meaning = Robolectric.buildActivity(MeaningOfWord::class.java, intent).setup().get()
        assertEquals("cane", meaning.wordView.text.toString())
    }

    @Test
    fun deleteIconTakesOneWordOffTheFavouritesAndKeepsItInTheDictionary() {
        start()
        like("11", "9")
        val list = showFavourites()
        assertEquals(View.VISIBLE, clearAll().visibility)
        // Row 1 is casa. The same list object then shows one row, and the link hides because one
        // row is not more than one.
        row(list, 1).findViewById<View>(R.id.imgDeleteList).performClick() // casa
        assertEquals(listOf("cane: dog"), rows(list))
        assertEquals(View.GONE, clearAll().visibility)
        DictionaryDatabase.findWord("11").use {
            assertEquals("casa", it.getString(1))
            // Column 4 is italian_fav. "0" shows the mark is cleared, while the word itself is
            // still found.
            assertEquals("0", it.getString(4))
        }
        assertEquals(1, favMarks())
    }

    @Test
    fun clearAllAsksFirstNoKeepsTheFavouritesAndYesClearsThem() {
        start()
        like("11", "9", "1")
        var list = showFavourites()
        clearAll().performClick()
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Are you sure you want to delete all your favourite records?",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The negative button leaves all three rows and all three marks in place.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor("the dialog to close") { !dialog.isShowing }
        assertEquals(3, rows(list).size)
        assertEquals(3, favMarks())

        clearAll().performClick()
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the dialog to close") { !dialog.isShowing }
        list = main.findViewById(R.id.lv_fav)
        assertEquals(listOf<String>(), rows(list))
        assertEquals(View.GONE, clearAll().visibility)
        assertEquals(0, favMarks())
        // queryWords() with no prefix matches every word, so clear-all only cleared marks and
        // removed no dictionary rows.
        assertEquals(42, DictionaryDatabase.queryWords().use { it.count })
    }
}
