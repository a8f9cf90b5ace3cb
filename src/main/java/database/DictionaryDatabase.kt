package database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import java.io.FileOutputStream

private const val DB_NAME = "dict_italian.sqlite"

/**
 * The dictionary database. Constructing one copies the bundled asset into the app's databases
 * folder on first run and opens it read-write into the shared [database] handle; the queries are
 * static and work on that handle.
 */
class DictionaryDatabase(context: Context) {

    init {
        synchronized(DictionaryDatabase::class.java) {
            val dbFile = context.getDatabasePath(DB_NAME)
            if (!dbFile.exists()) {
                dbFile.parentFile?.mkdirs()
                context.assets.open(DB_NAME).use { input ->
                    FileOutputStream(dbFile).use { output -> input.copyTo(output) }
                }
            }
            val current = database
            if (current == null || !current.isOpen) {
                database = SQLiteDatabase.openDatabase(dbFile.path, null, SQLiteDatabase.OPEN_READWRITE)
            }
        }
    }

    /**
     * Returns the shared handle, the same object as [database].
     */
    fun getDatabase(): SQLiteDatabase? = database

    companion object {
        /**
         * The open dictionary; set by the constructor, and HomeFragment may assign it too.
         */
        @JvmField
        var database: SQLiteDatabase? = null

        /**
         * Words starting with [prefix] (all words when empty), sorted ignoring case. Columns:
         * _id, id, italian_word, italian_meaning; _id is there for CursorAdapter.
         */
        @JvmStatic
        @JvmOverloads
        fun queryWords(prefix: String = ""): Cursor {
            return database!!.rawQuery(
                "SELECT id AS _id, id, italian_word, italian_meaning FROM dict_italian" +
                    " WHERE italian_word LIKE ? ORDER BY italian_word COLLATE NOCASE",
                arrayOf("$prefix%")
            )
        }

        /**
         * Viewed words (italian_history = 1): id, italian_word, italian_meaning, sorted by word.
         */
        @JvmStatic
        fun getHistory(): Cursor {
            return database!!.rawQuery(
                "SELECT id, italian_word, italian_meaning FROM dict_italian" +
                    " WHERE italian_history = 1 ORDER BY italian_word COLLATE NOCASE",
                null
            )
        }

        /**
         * Favourite words (italian_fav = 1): id, italian_word, italian_meaning, sorted by word.
         */
        @JvmStatic
        fun getFavourites(): Cursor {
            return database!!.rawQuery(
                "SELECT id, italian_word, italian_meaning FROM dict_italian" +
                    " WHERE italian_fav = 1 ORDER BY italian_word COLLATE NOCASE",
                null
            )
        }

        /**
         * The row with this id: id, italian_word, italian_meaning, italian_history, italian_fav.
         * The cursor is already on its first row; it is empty if the id does not exist.
         */
        @JvmStatic
        fun findWord(id: String): Cursor {
            val cursor = database!!.rawQuery(
                "SELECT id, italian_word, italian_meaning, italian_history, italian_fav FROM dict_italian" +
                    " WHERE id = ?",
                arrayOf(id)
            )
            cursor.moveToFirst()
            return cursor
        }

        /**
         * Marks the word with this id as a favourite.
         */
        @JvmStatic
        fun addFavourite(id: String) {
            val values = ContentValues()
            values.put("italian_fav", 1)
            database!!.update("dict_italian", values, "id = ?", arrayOf(id))
        }

        /**
         * Removes the word with this id from the favourites.
         */
        @JvmStatic
        fun removeFavourite(id: String) {
            val values = ContentValues()
            values.put("italian_fav", 0)
            database!!.update("dict_italian", values, "id = ?", arrayOf(id))
        }
    }
}
