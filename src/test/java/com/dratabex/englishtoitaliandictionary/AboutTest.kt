/*
 * Robolectric tests that open About from the main menu and tap each link. They check that the
 * started intent targets Webview with the right extra, then build Webview from that intent and
 * check its title and the asset URL it loaded.
 */
package com.dratabex.englishtoitaliandictionary

import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import com.dratabex.englishtoitaliandictionary.ui.aboutus.Webview
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutTest {

    /** Opens About from the menu, taps [link] and builds the Webview it starts. */
    private fun openLink(link: Int): Pair<android.content.Intent, Webview> {
        freshStart()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(main).clickMenuItem(R.id.nav_about)
        // Idling the main looper runs the committed fragment transaction, so the About screen's
        // links exist before the click.
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<TextView>(link).performClick()
        // Robolectric records started activities instead of launching them, and this takes the one
        // that the click started.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Webview::class.java.name, intent.component!!.className)
        // Webview is built with the captured intent, so it reads the same extras that the click
        // put there.
        return intent to Robolectric.buildActivity(Webview::class.java, intent).setup().get()
    }

    @Test
    fun aboutLinkShowsAboutPageAndItsLinksOpenInPlace() {
        val (intent, page) = openLink(R.id.tv_about)
        assertTrue(intent.hasExtra("About"))
        val web = page.findViewById<WebView>(R.id.webview)
        assertEquals("file:///android_asset/about.html", shadowOf(web).lastLoadedUrl)
        assertEquals("About us", page.title.toString())

        val link = "file:///android_asset/privacy.html"
        // The String overload of shouldOverrideUrlLoading is deprecated.
        @Suppress("DEPRECATION")
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, link))
        assertEquals(link, shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun privacyLinkShowsPrivacyPage() {
        val (intent, page) = openLink(R.id.tv_privacy)
        // Webview checks only whether "About" is present, so the privacy page comes from its
        // absence.
        assertTrue(intent.hasExtra("Privacy"))
        assertFalse(intent.hasExtra("About"))
        val web = page.findViewById<WebView>(R.id.webview)
        assertEquals("file:///android_asset/privacy.html", shadowOf(web).lastLoadedUrl)
        assertEquals("Privacy policy", page.title.toString())
    }
}
