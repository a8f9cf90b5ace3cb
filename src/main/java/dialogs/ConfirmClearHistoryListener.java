package dialogs;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import com.dratabex.englishtoitaliandictionary.ui.history.HistoryFragment;

import database.DictionaryDatabase;
import kotlin.jvm.internal.Intrinsics;

/**
 * Confirm action of the clear-history dialog. It clears every history mark in one update (the
 * words stay in the dictionary), then reloads the list. The list was loaded through the open
 * dictionary, so it is there to update.
 */
public final class ConfirmClearHistoryListener implements DialogInterface.OnClickListener {
    public final HistoryFragment fragment;

    public ConfirmClearHistoryListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ContentValues values = new ContentValues();
        values.put("italian_history", 0);
        SQLiteDatabase database = DictionaryDatabase.database;
        Intrinsics.checkNotNull(database);
        database.update("dict_italian", values, "italian_history = ?", new String[]{"1"});
        fragment.loadHistory();
    }
}
