/*
 * Binds rows of a word cursor into list items: newView inflates the row layout unattached, and
 * bindView fills it with the word from column 2, the meaning from column 3 formatted by
 * WordFormatter with the stored key, and a click listener on the row container.
 */
package app.adapter

import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CursorAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.listeners2.MenuClickListener
import app.text.WordFormatter
import com.dratabex.englishtoitaliandictionary.R

class WordListAdapter(
    mActivity: FragmentActivity,
    mCursor: Cursor

) : CursorAdapter(mActivity, mCursor, defaultFlags) {
    var inflater: LayoutInflater =
        mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * The "KEY" value is read into savedKey on every bind, so a changed preference shows once rows
     * are rebound; an absent key gives the default empty string.
     */
    var prefs: SharedPreferences = mActivity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
    var savedKey: String? = ""

    override fun bindView(view: View, context: Context, mCursor: Cursor) {
        val tvListWord = view.findViewById<TextView>(R.id.tv_custom_list_word)
        val tvListMean = view.findViewById<TextView>(R.id.tv_custom_list_mean)
        val llSetId = view.findViewById<LinearLayout>(R.id.ll_set_id)
        val imgDeleteList = view.findViewById<ImageView>(R.id.imgDeleteList)
        // Rows bound here never show the delete icon.
        imgDeleteList.visibility = View.GONE
        val assetManager = context.assets
        val customTypeface: Typeface
        customTypeface =
            Typeface.createFromAsset(assetManager, "fonts/CerebriSansPro-Regular.otf")
        tvListMean.typeface = customTypeface
        savedKey = prefs.getString("KEY", "")
        // trim { it <= ' ' } strips leading and trailing spaces and control characters, as Java's
        // String.trim does.
        tvListWord.text = mCursor.getString(2).trim { it <= ' ' }
        tvListMean.text =
            WordFormatter.formatMeaning(mCursor.getString(3).trim { it <= ' ' }, savedKey)
        // The trimmed column-1 value is kept as the container's tag, where the click listener can
        // read it from the clicked view.
        llSetId.tag = mCursor.getString(1).trim { it <= ' ' }
        llSetId.setOnClickListener(MenuClickListener(1, context))
    }

    override fun newView(context: Context, cursor: Cursor, parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_list_word_inflater, parent, false)
        return view
    }

    companion object {
        /**
         * Zero sets neither auto-requery nor content-observer flags, so the list changes only when
         * a new cursor is supplied.
         */
        const val defaultFlags = 0
    }
}
