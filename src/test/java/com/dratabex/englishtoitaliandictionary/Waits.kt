package com.dratabex.englishtoitaliandictionary

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [done] holds: the screens load their lists on background threads
 * (AsyncTask, a Thread per keystroke) and hand the result to the main thread.
 */
fun waitFor(what: String, done: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    assertTrue("timed out waiting for $what", done())
}

/**
 * Forgets the database handles that a previous test in the same sandbox left in the app's
 * statics: each test gets a new app data folder, as a newly installed app has.
 */
fun freshStart() {
    database.DatabaseHolder.database = null
    database.DictionaryDatabase.database = null
}
