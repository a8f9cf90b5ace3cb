/*
 * Shows the saved word history: onCreateView inflates the layout, starts a banner ad load, finds
 * the list and the clear-all text, records screen 2 in AppUtils, then calls loadHistory.
 * loadHistory replaces the current cursor with a fresh history query and binds it to the list
 * through a new WordCursorAdapter. loadHistory dereferences listView and clearAllText with !!, so
 * it can run only after onCreateView has looked them up.
 */
package com.dratabex.englishtoitaliandictionary.ui.history

import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.dratabex.englishtoitaliandictionary.R
import app.common.AppUtils
import database.DatabaseHolder
import database.DictionaryDatabase
import app.listeners.ToolbarClickListener
import app.listeners2.WordCursorAdapter
import app.listeners2.AppViewModel as HistoryViewModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class HistoryFragment : Fragment() {

    var cursor: Cursor? = null
    var adapter: WordCursorAdapter? = null
    var listView: ListView? = null
    lateinit var rootView: View
    
    /**
     * Kept in the companion and exposed with JvmField, so it is one static field shared by every
     * instance and holds the view from the most recent onCreateView.
     */
    companion object {
        @JvmField
        var clearAllText: TextView? = null
    }
    
    fun loadHistory() {
        if (DatabaseHolder.database == null) {
            DatabaseHolder.database = DictionaryDatabase(DatabaseHolder.myContext)
        }
        
        // The previous cursor is closed before being replaced, so calling loadHistory again does
        // not leave the earlier query open.
        cursor?.close()
        cursor = DictionaryDatabase.getHistory()
        
        // Show/hide clear all based on count
        if (cursor!!.count > 1) {
            // The link shows only for two or more rows; an empty history or a single entry takes
            // the GONE branch.
            clearAllText!!.visibility = View.VISIBLE
        } else {
            clearAllText!!.visibility = View.GONE
        }
        
        cursor!!.moveToFirst()
        
        adapter = WordCursorAdapter(requireActivity(), cursor)
        listView!!.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        // The ViewModel is scoped to this fragment, and the returned instance is not kept.
        ViewModelProvider(this).get(HistoryViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View {

        rootView = inflater.inflate(R.layout.fragment_history, container, false)
        
        val mAdView: AdView = rootView.findViewById(R.id.adView)
        val adRequest = AdRequest.Builder()
        mAdView.loadAd(adRequest.build())
        
        listView = rootView.findViewById(R.id.lv_history)
        clearAllText = rootView.findViewById(R.id.textView_clearall_history)
        
        AppUtils.currentScreen = 2
        
        loadHistory()
        
        AppUtils.loadInterstitialAd(requireActivity())
        
        clearAllText!!.setOnClickListener(ToolbarClickListener(1, this))
        
        return rootView
    }
}
