/*
 * A `ListView` adapter that renders rows from a cursor, reading columns 0, 1 and 2 as id, word and
 * meaning. `getView` recycles rows through `ViewHolder`, moves the cursor to the row and fills the
 * word and the meaning formatted by `WordFormatter`. It tags both the row layout and the delete
 * icon with the trimmed id, so `WordClickListener` and `ActionClickListener`, built with 0 and
 * this adapter, can find the record. Each bind also toggles the clear-all view of the favourites
 * or history fragment, chosen by `AppUtils.currentScreen`. `cursor` is a public var, so it can be
 * swapped, but it must be non-null whenever the list asks for its count.
 */
package app.listeners2

import android.content.Context
import android.database.Cursor
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import app.common.AppUtils
import com.dratabex.englishtoitaliandictionary.R
import com.dratabex.englishtoitaliandictionary.ui.favourite.FavFragment
import com.dratabex.englishtoitaliandictionary.ui.history.HistoryFragment

import app.text.WordFormatter

class WordCursorAdapter(@JvmField val context: FragmentActivity, @JvmField var cursor: Cursor?) : BaseAdapter() {

    /**
     * Reloaded from prefs on each bind and passed to `formatMeaning`, so a changed preference
     * applies on the next redraw.
     */
    private var savedValue: String? = ""

    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

   private val prefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)!!


    override fun getCount(): Int {
        return cursor!!.count
    }

    /**
     * Returns the position itself rather than row data.
     */
    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, _convertView: View?, parent: ViewGroup?): View {
        var convertView = _convertView
        try {
            val holder: ViewHolder
            // A new row gets a `ViewHolder` stored in its tag, so recycled rows skip the
            // `findViewById` lookups.
            if (convertView == null) {
                holder = ViewHolder()
                convertView = inflater.inflate(R.layout.custom_list_word_inflater, null, false)
                holder.wordView = convertView.findViewById(R.id.tv_custom_list_word)
                holder.meaningView = convertView.findViewById(R.id.tv_custom_list_mean)
                holder.setIdLayout = convertView.findViewById(R.id.ll_set_id)
                holder.deleteButton = convertView.findViewById(R.id.imgDeleteList)
                convertView.tag = holder
            } else {
                holder = convertView.tag as ViewHolder
            }

            // Must run before any `getString` call so the columns belong to this row. The boolean
            // result of `moveToPosition` is ignored.
            cursor!!.moveToPosition(position)

            val typeface = Typeface.createFromAsset(context.assets, AppUtils.fontPath)
            holder.meaningView.typeface = typeface
            savedValue = prefs.getString("KEY", "")
            holder.wordView.text = cursor!!.getString(1).trim()
            holder.meaningView.text = WordFormatter.formatMeaning(cursor!!.getString(2).trim(), savedValue)
            holder.setIdLayout.tag = cursor!!.getString(0).trim()

            holder.setIdLayout.setOnClickListener(WordClickListener(0, this))

            holder.deleteButton.tag = cursor!!.getString(0).trim()
            holder.deleteButton.setOnClickListener(ActionClickListener(0, this))


            // For example, `currentScreen` 1 with 3 rows makes the favourites clear-all visible.
            // `currentScreen` 0 with 1 row hides the history clear-all. The view is shown only for
            // more than one row.
            if (AppUtils.currentScreen == 1) {
                Log.d("Key :", "In Fav Fragment  : ${AppUtils.currentScreen}")
                if (cursor!!.count > 1) {
                    FavFragment.clearAllText!!.visibility = View.VISIBLE
                } else {
                    FavFragment.clearAllText!!.visibility = View.GONE
                }

            } else {
                if (cursor!!.count > 1) {
                    HistoryFragment.clearAllText!!.visibility = View.VISIBLE
                } else {
                    HistoryFragment.clearAllText!!.visibility = View.GONE
                }
                Log.d("Key :", "In History Fragment  : ${AppUtils.currentScreen}")
            }

        } catch (e: Exception) {
            e.printStackTrace()
            println("Exception in List View:- $e")
        }
        return convertView!!
    }


    /**
     * Its fields are assigned once at inflation and reused for every later bind of that row.
     */
    inner class ViewHolder {
        lateinit var wordView :TextView
        lateinit var meaningView :TextView
        lateinit var setIdLayout :LinearLayout
        lateinit var deleteButton :ImageView
    }

}
