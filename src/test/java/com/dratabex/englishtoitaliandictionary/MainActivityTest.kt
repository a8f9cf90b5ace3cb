package com.dratabex.englishtoitaliandictionary

import android.widget.ListView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startShowsHomeListFilledFromTheShippedDictionary() {
        freshStart()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<ListView>(R.id.listDisplayWordHome)
        waitFor("the word list") { list.adapter != null }
        assertEquals(42, list.adapter.count)
    }
}
