/*
 * Runs when the user confirms clearing favourites. It resets the favourite flag of every row in
 * dict_italian to 0, then has the FavFragment reload its list. The shared DictionaryDatabase is
 * created from DatabaseHolder.myContext on first use.
 */
package app.listeners2;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import com.dratabex.englishtoitaliandictionary.ui.favourite.FavFragment;

import database.DatabaseHolder;
import database.DictionaryDatabase;
import kotlin.jvm.internal.Intrinsics;

public final class ClearFavConfirmListener implements DialogInterface.OnClickListener {
    public final FavFragment fragment;

    public ClearFavConfirmListener(FavFragment favFragment) {
        this.fragment = favFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (DatabaseHolder.database == null) {
            Context context = DatabaseHolder.myContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myContext");
                throw null;
            }
            DatabaseHolder.database = new DictionaryDatabase(context);
        }
        Intrinsics.checkNotNull(DatabaseHolder.database);
        ContentValues values = new ContentValues();
        values.put("italian_fav", 0);
        SQLiteDatabase database = DictionaryDatabase.database;
        Intrinsics.checkNotNull(database);
        // One update with the fixed clause italian_fav = 1 and no arguments clears all favourites
        // at once. loadFavourites runs afterwards so the list shows the emptied state.
        database.update("dict_italian", values, "italian_fav = 1", null);
        fragment.loadFavourites();
    }
}
