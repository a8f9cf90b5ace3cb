/*
 * A `RecyclerView` adapter that lists suggestion strings, one text row each. Tapping a row reports
 * its position, not its text, to `OnSuggestionClickListener`, so the caller maps the index back to
 * its own list. A null list shows zero items.
 */
package com.dratabex.englishtoitaliandictionary.ui.translate

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dratabex.englishtoitaliandictionary.R


class SuggestionAdapter(
    context: Context,
    private val suggestions:ArrayList<String>?,
    private val listener: OnSuggestionClickListener
) :
    RecyclerView.Adapter<SuggestionAdapter.SuggestionViewHolder>() {

    interface OnSuggestionClickListener { //It is a click listener
        fun onSuggestionClick(suggestion: Int)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty.
        return suggestions?.size?:0
    }

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        try {
            holder.textView.text = suggestions!![position]
            Log.d("SggestListAdapter","setSuggestions call "+suggestions.joinToString())
            // The click listener is set again on each bind, so a recycled holder reports the
            // position it was last bound to.
            holder.textView.setOnClickListener {
                listener.onSuggestionClick(position)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        // The parent is passed so layout params apply, and `attachToRoot` is false because
        // `RecyclerView` attaches the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.suggetiontext, parent, false)

        return SuggestionViewHolder(view)
    }


    inner class SuggestionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.textViewsuggetion)

        init {
            val divider = view.findViewById<LinearLayout>(R.id.divider)
        }
    }

}
