package app.listeners2;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import com.dratabex.englishtoitaliandictionary.ui.favourite.FavFragment;

import database.DatabaseHolder;
import database.DictionaryDatabase;

/**
 * Confirm action of the clear-favourites dialog. It clears every favourite in one update, then
 * reloads the list so the view shows the emptied result.
 */
public final class ClearFavConfirmListener implements DialogInterface.OnClickListener {
    public final FavFragment fragment;

    public ClearFavConfirmListener(FavFragment favFragment) {
        this.fragment = favFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TextView textView = FavFragment.favView;
        FavFragment this$0 = this.fragment;
        e5.g_2.e(this$0, "this$0");
        if (DatabaseHolder.dictionaryDatabase == null) {
            Context context = DatabaseHolder.myContext;
            if (context == null) {
                e5.g_2.i("myContext");
                throw null;
            }
            DatabaseHolder.dictionaryDatabase = new DictionaryDatabase(context);
        }
        e5.g_2.b(DatabaseHolder.dictionaryDatabase);
        ContentValues values = new ContentValues();
        values.put("italian_fav", (Integer) 0);
        SQLiteDatabase database = DictionaryDatabase.sqliteDatabase;
        e5.g_2.b(database);
        // Only rows with italian_fav = 1 are changed, and no selection arguments are needed.
        database.update("dict_italian", values, "italian_fav = 1", null);
        this$0.loadFavourites();
    }
}
