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

/**
 * Starts the app as a user does and waits for the home list.
 */
fun startApp(): MainActivity {
    freshStart()
    val main = org.robolectric.Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val home = main.findViewById<android.widget.ListView>(R.id.listDisplayWordHome)
    waitFor("the home list") { home.adapter != null }
    return main
}

/** Row [i] of [list], as the list builds it. */
fun row(list: android.widget.ListView, i: Int): android.view.View = list.adapter.getView(i, null, list)

/** "word: meaning" of each row the list shows. */
fun rows(list: android.widget.ListView) = (0 until list.adapter.count).map {
    val r = row(list, it)
    r.findViewById<android.widget.TextView>(R.id.tv_custom_list_word).text.toString() + ": " +
        r.findViewById<android.widget.TextView>(R.id.tv_custom_list_mean).text
}
