/*
 * Hosts the app's screens in one fragment container. onCreate stores the application context for
 * the shared dictionary database before any fragment can open it, then shows the home screen on a
 * fresh start. Each menu choice replaces the container's fragment, except the translator, which
 * opens as its own activity.
 */
package com.dratabex.englishtoitaliandictionary

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dratabex.englishtoitaliandictionary.ui.aboutus.AboutFragment
import com.dratabex.englishtoitaliandictionary.ui.favourite.FavFragment
import com.dratabex.englishtoitaliandictionary.ui.history.HistoryFragment
import com.dratabex.englishtoitaliandictionary.ui.home.HomeFragment
import com.dratabex.englishtoitaliandictionary.ui.test.TestFragment
import com.dratabex.englishtoitaliandictionary.ui.translate.Translator
import database.DatabaseHolder

/**
 * The start: shows the home screen, and its menu opens the other screens.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screens open the shared dictionary database through this context.
        DatabaseHolder.myContext = applicationContext
        setContentView(R.layout.activity_main)
        // On recreation the fragment manager restores the screen that was showing, so the home
        // screen is added only when there is no saved state.
        if (savedInstanceState == null) {
            show(HomeFragment())
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_home -> show(HomeFragment())
            R.id.nav_history -> show(HistoryFragment())
            R.id.nav_fav -> show(FavFragment())
            R.id.nav_test -> show(TestFragment())
            // Translator is an activity, not a fragment, so it is started instead of placed in the
            // container.
            R.id.nav_translator -> startActivity(Intent(this, Translator::class.java))
            R.id.nav_about -> show(AboutFragment())
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun show(fragment: Fragment) {
        // replace drops whichever screen is showing. Nothing is added to the back stack, so Back
        // leaves the activity rather than returning to the previous screen. commit runs the swap
        // later, not at once.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }
}
