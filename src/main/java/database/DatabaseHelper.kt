package database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.common.AppUtils
import java.io.FileOutputStream
import java.io.IOException

private const val DB_NAME = "italian.sqlite"
private const val ASSET_NAME = "dict_italian.sqlite"

/**
 * Word source for the Translator keyboard's suggestions: a copy of the bundled dictionary saved as
 * italian.sqlite, opened read-only.
 */
class DatabaseHelper(private val context: Context) : SQLiteOpenHelper(context, DB_NAME, null, 1) {

    private var wordsDatabase: SQLiteDatabase? = null

    /**
     * Nothing to create; the tables come from the copied asset.
     */
    override fun onCreate(db: SQLiteDatabase) {
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    /**
     * Copies the bundled dictionary asset over italian.sqlite in the databases folder. Call it
     * with no handle open on that file.
     */
    @Throws(IOException::class)
    fun copyDatabase() {
        val dbFile = context.getDatabasePath(DB_NAME)
        dbFile.parentFile?.mkdirs()
        // Removes the placeholder file and any journal left by getReadableDatabase, so no stale
        // journal is applied to the copied file.
        SQLiteDatabase.deleteDatabase(dbFile)
        context.assets.open(ASSET_NAME).use { input ->
            FileOutputStream(dbFile).use { output -> input.copyTo(output) }
        }
    }

    /**
     * Opens italian.sqlite read-only for [findWords]; throws SQLiteException if it cannot.
     */
    fun openDatabase() {
        val path = context.getDatabasePath(DB_NAME).path
        wordsDatabase = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY)
    }

    /**
     * Replaces AppUtils.words with the words starting with [prefix], case-insensitive and
     * sorted. Leaves the list empty when [openDatabase] has not run.
     */
    fun findWords(prefix: String) {
        AppUtils.words.clear()
        val db = wordsDatabase ?: return
        db.rawQuery(
            "SELECT italian_word FROM dict_italian WHERE italian_word LIKE ?" +
                " ORDER BY italian_word COLLATE NOCASE",
            arrayOf("$prefix%")
        ).use { cursor ->
            while (cursor.moveToNext()) {
                AppUtils.words.add(cursor.getString(0))
            }
        }
    }
}
