package com.dratabex.englishtoitaliandictionary.ui.favourite

import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dratabex.englishtoitaliandictionary.R
import app.common.AppUtils
import database.DatabaseHolder
import database.DictionaryDatabase
import app.listeners2.MenuClickListener
import app.listeners2.WordCursorAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

/**
 * Lists the favourite words through WordCursorAdapter, like HistoryFragment lists the history;
 * the clear-all link is shown only when there is more than one row.
 */
class FavFragment : Fragment() {

    var cursor: Cursor? = null
    var adapter: WordCursorAdapter? = null
    var listView: ListView? = null
    lateinit var rootView: View

    companion object {
        /**
         * The screen's clear-all link, from the most recent onCreateView.
         */
        @JvmField
        var clearAllText: TextView? = null
    }

    fun loadFavourites() {
        if (DatabaseHolder.database == null) {
            DatabaseHolder.database = DictionaryDatabase(DatabaseHolder.myContext)
        }

        cursor?.close()
        cursor = DictionaryDatabase.getFavourites()

        if (cursor!!.count > 1) {
            clearAllText!!.visibility = View.VISIBLE
        } else {
            clearAllText!!.visibility = View.GONE
        }

        cursor!!.moveToFirst()

        adapter = WordCursorAdapter(requireActivity(), cursor)
        listView!!.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View {

        rootView = inflater.inflate(R.layout.fragment_fav, container, false)

        val mAdView: AdView = rootView.findViewById(R.id.adView)
        mAdView.loadAd(AdRequest.Builder().build())

        listView = rootView.findViewById(R.id.lv_fav)
        clearAllText = rootView.findViewById(R.id.textView_clearall_fav)

        // Tells WordCursorAdapter and its delete icon that the list is the favourites one.
        AppUtils.currentScreen = 1

        loadFavourites()

        clearAllText!!.setOnClickListener(MenuClickListener(0, this))

        return rootView
    }
}
