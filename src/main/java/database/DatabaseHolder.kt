package database

import android.content.Context

/**
 * Process-wide holder for the shared dictionary. Java code reads and writes both fields statically
 * (DatabaseHolder.database, DatabaseHolder.myContext).
 */
class DatabaseHolder {
    companion object {
        /**
         * The shared DictionaryDatabase; null until a screen creates it on first use.
         */
        @JvmField
        var database: DictionaryDatabase? = null

        /**
         * Set by MainActivity when the app starts. Reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var myContext: Context
    }
}
