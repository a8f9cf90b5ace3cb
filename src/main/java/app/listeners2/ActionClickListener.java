package app.listeners2;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dratabex.englishtoitaliandictionary.R;
import com.dratabex.englishtoitaliandictionary.ui.meaning.MeaningOfWord;
import com.dratabex.englishtoitaliandictionary.ui.test.TestFragment;

import app.common.AppUtils;
import database.DatabaseHolder;
import database.DictionaryDatabase;
import app.text.WordFormatter;
import timer.AnswerTimer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Same dispatch as the word listener: id 0 is a WordCursorAdapter, id 1 a MeaningOfWord, and
 * anything else a TestFragment.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final Object f$0;

    public ActionClickListener(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void onClick(View it) {
        switch (this.$r8$classId) {
            case 0:
                ActionClickListener.onClick$lambda$4((WordCursorAdapter) this.f$0, it);
                return;
            case 1:
                ActionClickListener.onClick$lambda$3((MeaningOfWord) this.f$0, it);
                return;
            default:
                ActionClickListener.onClick$lambda$0((TestFragment) this.f$0, it);
                return;
        }
    }

    /**
     * Scores a tap on option A. Options are disabled before scoring, and the AnswerTimer is always
     * started last with delayMillis, whether the answer was right or wrong.
     */
    private static final void onClick$lambda$0(TestFragment this$0, View view) {
        int i2 = TestFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.disableOptions();
        TextView textView = this$0.optionAView;
        Intrinsics.checkNotNull(textView);
        if (Intrinsics.areEqual(textView.getText().toString(), this$0.correctAnswer)) {
            System.out.println((Object) "correct");
            View view2 = this$0.optionALayout;
            Intrinsics.checkNotNull(view2);
            view2.setBackgroundColor(this$0.getResources().getColor(R.color.correct));
            this$0.incrementCorrect();
        } else {
            View view3 = this$0.optionALayout;
            Intrinsics.checkNotNull(view3);
            view3.setBackgroundColor(this$0.getResources().getColor(R.color.incorrect));
            this$0.incrementWrong();
            // On a wrong answer the correct option is highlighted too, so both colours show
            // together.
            this$0.highlightCorrectOption();
        }
        new AnswerTimer(this$0, this$0.delayMillis).start();
    }

    private static final void onClick$lambda$3(MeaningOfWord this$0, View view) {
        int i = MeaningOfWord.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("text/html");
        // Column 1 of the cursor is the word and column 2 the meaning. Both are trimmed, and the
        // meaning goes through WordFormatter with storedValue before sharing.
        shareIntent.putExtra("android.intent.extra.TEXT", "Word :- " + this$0.mCursor.getString(1).trim() + " Meaning Of Word:- " + WordFormatter.formatMeaning(this$0.mCursor.getString(2).trim(), this$0.storedValue));
        this$0.startActivity(Intent.createChooser(shareIntent, "Share using"));
    }

    /**
     * Removes the tagged word from favourites or history, depending on AppUtils.currentScreen, then
     * hands the adapter a fresh cursor for that list.
     */
    private static final void onClick$lambda$4(WordCursorAdapter this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String word = v.getTag().toString();
        Log.d("Key :", "In Onclick Delete : " + word);
        Cursor cursor;
        // Only the value 1 means the favourites list; any other value is treated as history.
        if (AppUtils.currentScreen == 1) {
            Log.d("Key :", "In Fav Fragment  : " + AppUtils.currentScreen);
            // The database is created on first use from DatabaseHolder.myContext. If that context
            // was never set, this throws instead of opening it.
            if (DatabaseHolder.database == null) {
                Context context = DatabaseHolder.myContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myContext");
                    throw null;
                }
                DatabaseHolder.database = new DictionaryDatabase(context);
            }
            Intrinsics.checkNotNull(DatabaseHolder.database);
            DictionaryDatabase.removeFavourite(word);
            if (DatabaseHolder.database == null) {
                Context context = DatabaseHolder.myContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myContext");
                    throw null;
                }
                DatabaseHolder.database = new DictionaryDatabase(context);
            }
            Intrinsics.checkNotNull(DatabaseHolder.database);
            cursor = DictionaryDatabase.getFavourites();
        } else {
            Log.d("Key :", "In History Fragment  : " + AppUtils.currentScreen);
            if (DatabaseHolder.database == null) {
                Context context2 = DatabaseHolder.myContext;
                if (context2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myContext");
                    throw null;
                }
                DatabaseHolder.database = new DictionaryDatabase(context2);
            }
            Intrinsics.checkNotNull(DatabaseHolder.database);
            Intrinsics.checkNotNullParameter(word, "wordId");
            SQLiteDatabase database = DictionaryDatabase.database;
            Intrinsics.checkNotNull(database);
            // The tag is matched against the id column here, so on the history list it must hold
            // the row id rather than the word text.
            Cursor cursorFav = database.query("dict_italian", new String[]{"id", "italian_word", "italian_meaning", "italian_fav", "italian_history"}, "id = ?", new String[]{word}, null, null, null);
            cursorFav.moveToFirst();
            ContentValues args = new ContentValues();
            // Setting italian_history to 0 removes the row from history; the row itself is kept.
            args.put("italian_history", (Integer) 0);
            SQLiteDatabase updateDatabase = DictionaryDatabase.database;
            Intrinsics.checkNotNull(updateDatabase);
            updateDatabase.update("dict_italian", args, "id = ?", new String[]{word});
            cursorFav.close();
            SQLiteDatabase historyDatabase = DictionaryDatabase.database;
            Intrinsics.checkNotNull(historyDatabase);
            historyDatabase.query(true, "dict_italian", new String[]{"italian_history"}, "italian_history LIKE ?", new String[]{"1"}, null, null, null, null).close();
            if (DatabaseHolder.database == null) {
                Context context3 = DatabaseHolder.myContext;
                if (context3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myContext");
                    throw null;
                }
                DatabaseHolder.database = new DictionaryDatabase(context3);
            }
            Intrinsics.checkNotNull(DatabaseHolder.database);
            cursor = DictionaryDatabase.getHistory();
        }
        // The new cursor is moved to its first row before notifyDataSetChanged, so the list
        // redraws from the updated data.
        this$0.cursor = cursor;
        Intrinsics.checkNotNull(cursor);
        cursor.moveToFirst();
        this$0.notifyDataSetChanged();
    }
}
