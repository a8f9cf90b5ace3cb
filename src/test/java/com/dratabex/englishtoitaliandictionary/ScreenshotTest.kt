/*
 * Renders each screen to a PNG rather than asserting behaviour. It starts the app, clicks each
 * menu item in turn and draws the window's decor view into a bitmap at the configured 360x640 dp
 * size and xhdpi density. NATIVE graphics mode makes the drawing produce real pixels. The
 * translator item starts a separate activity, so that one is built from the started intent and
 * captured both before and after its input is tapped.
 */
package com.dratabex.englishtoitaliandictionary

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ListView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The README's start command: opens MainActivity and each screen of its menu, and saves a PNG of
 * each (target/screenshots). Left out of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ScreenshotTest {
    /**
     * The screenshot.dir system property can redirect the output; otherwise target/screenshots is
     * used.
     */
    private val outDir = File(System.getProperty("screenshot.dir", "target/screenshots"))

    private fun save(activity: Activity, name: String) {
        waitFor("$name to settle") { true }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        outDir.mkdirs()
        val file = File(outDir, "$name.png")
        // PNG is lossless, so the quality value of 100 has no effect; the length check below only
        // confirms that bytes were written.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot ${file.absolutePath}")
        assertTrue(file.length() > 0)
    }

    @Test
    fun everyScreen() {
        val main = startApp()
        save(main, "home")
        for ((item, name) in listOf(R.id.nav_history to "history", R.id.nav_fav to "favourites",
                R.id.nav_test to "test", R.id.nav_about to "about", R.id.nav_home to "home-again")) {
            shadowOf(main).clickMenuItem(item)
            save(main, name)
        }
        shadowOf(main).clickMenuItem(R.id.nav_translator)
        val intent = shadowOf(main).nextStartedActivity
        // The class named in the intent is loaded and cast unchecked, so the activity built is
        // whichever one the menu item chose.
        val translator = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()
        save(translator, "translator")
        // Tapping the input shows the app's own keyboard, which is captured as a second image.
        translator.findViewById<android.view.View>(R.id.guj_edittext).performClick()
        save(translator, "translator-keyboard")
    }
}
