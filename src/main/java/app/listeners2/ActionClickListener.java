/*
 * Routes clicks for three screens through one listener. actionId 0 deletes a word from the
 * favourites or history list and refreshes the adapter, 1 shares the current word and its meaning
 * through the system share sheet, and any other id scores option A of a test question. Each
 * handler is static and reads and writes the state of the object passed as target. The delete path
 * opens the shared DictionaryDatabase on first use from DatabaseHolder.myContext. It then works
 * through DictionaryDatabase's static methods and its SQLiteDatabase handle.
 */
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

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the handler in onClick and must agree with the runtime type of target, which is cast
     * there.
     */
    public final int actionId;
    public final Object target;

    public ActionClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                ActionClickListener.deleteRow((WordCursorAdapter) this.target, view);
                return;
            case 1:
                ActionClickListener.shareWord((MeaningOfWord) this.target, view);
                return;
            default:
                // Every id other than 0 and 1 ends here, so target must then be a TestFragment or
                // the cast throws ClassCastException on click.
                ActionClickListener.answerOptionA((TestFragment) this.target, view);
                return;
        }
    }

    private static final void answerOptionA(TestFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Runs before the answer is checked, so the options are disabled whichever branch follows.
        fragment.disableOptions();
        TextView optionView = fragment.optionAView;
        Intrinsics.checkNotNull(optionView);
        // Compares the displayed text of option A with correctAnswer as strings. If correctAnswer
        // is null, areEqual returns false and the pick counts as wrong.
        if (Intrinsics.areEqual(optionView.getText().toString(), fragment.correctAnswer)) {
            System.out.println("correct");
            View optionLayout = fragment.optionALayout;
            Intrinsics.checkNotNull(optionLayout);
            optionLayout.setBackgroundColor(fragment.getResources().getColor(R.color.correct));
            fragment.incrementCorrect();
        } else {
            View optionLayout = fragment.optionALayout;
            Intrinsics.checkNotNull(optionLayout);
            optionLayout.setBackgroundColor(fragment.getResources().getColor(R.color.incorrect));
            fragment.incrementWrong();
            // A wrong pick raises the wrong count, and then the correct option is highlighted as
            // well.
            fragment.highlightCorrectOption();
        }
        // Both branches end by starting an AnswerTimer for the fragment with its delayMillis, so
        // each answer, right or wrong, starts one timer.
        new AnswerTimer(fragment, fragment.delayMillis).start();
    }

    private static final void shareWord(MeaningOfWord activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Builds an ACTION_SEND intent of type text/html, and the chooser titled "Share using"
        // lets the user pick the receiving app. mCursor must already sit on the word's row, or
        // getString fails.
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("text/html");
        // Column 1 of the cursor is the word and column 2 the meaning. Both are trimmed, and the
        // meaning goes through WordFormatter with storedValue before sharing.
        shareIntent.putExtra("android.intent.extra.TEXT", "Word :- " + activity.mCursor.getString(1).trim() + " Meaning Of Word:- " + WordFormatter.formatMeaning(activity.mCursor.getString(2).trim(), activity.storedValue));
        activity.startActivity(Intent.createChooser(shareIntent, "Share using"));
    }

    /**
     * Removes the tagged word from favourites or history, depending on AppUtils.currentScreen, then
     * hands the adapter a fresh cursor for that list.
     */
    private static final void deleteRow(WordCursorAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // The clicked view's tag carries the word id as text, and a view without a tag throws
        // NullPointerException here.
        String word = view.getTag().toString();
        Log.d("Key :", "In Onclick Delete : " + word);
        Cursor cursor;
        // currentScreen 1 means the favourites list, and any other value is treated as history.
        if (AppUtils.currentScreen == 1) {
            Log.d("Key :", "In Fav Fragment  : " + AppUtils.currentScreen);
            // Creates the shared DictionaryDatabase on first use, and this block repeats before
            // each database step. If myContext was never set, it throws
            // UninitializedPropertyAccessException instead.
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
            // Reloads the favourites after the removal, so the new cursor is read from the updated
            // table.
            cursor = DictionaryDatabase.getFavourites();
        } else {
            Log.d("Key :", "In History Fragment  : " + AppUtils.currentScreen);
            if (DatabaseHolder.database == null) {
                Context context = DatabaseHolder.myContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myContext");
                    throw null;
                }
                DatabaseHolder.database = new DictionaryDatabase(context);
            }
            Intrinsics.checkNotNull(DatabaseHolder.database);
            // History is cleared with direct SQL on DictionaryDatabase.database, the raw
            // SQLiteDatabase handle, which must be non-null or checkNotNull throws
            // NullPointerException.
            Intrinsics.checkNotNullParameter(word, "wordId");
            SQLiteDatabase database = DictionaryDatabase.database;
            Intrinsics.checkNotNull(database);
            // The word id is bound to the ? placeholder rather than joined into the selection
            // text.
            Cursor wordCursor = database.query("dict_italian", new String[]{"id", "italian_word", "italian_meaning", "italian_fav", "italian_history"}, "id = ?", new String[]{word}, null, null, null);
            wordCursor.moveToFirst();
            ContentValues values = new ContentValues();
            values.put("italian_history", 0);
            SQLiteDatabase updateDatabase = DictionaryDatabase.database;
            Intrinsics.checkNotNull(updateDatabase);
            // Sets italian_history to 0 only for the row whose id equals the tag. If no row
            // matches, the update changes nothing and raises no error.
            updateDatabase.update("dict_italian", values, "id = ?", new String[]{word});
            wordCursor.close();
            SQLiteDatabase historyDatabase = DictionaryDatabase.database;
            Intrinsics.checkNotNull(historyDatabase);
            historyDatabase.query(true, "dict_italian", new String[]{"italian_history"}, "italian_history LIKE ?", new String[]{"1"}, null, null, null, null).close();
            if (DatabaseHolder.database == null) {
                Context context = DatabaseHolder.myContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myContext");
                    throw null;
                }
                DatabaseHolder.database = new DictionaryDatabase(context);
            }
            Intrinsics.checkNotNull(DatabaseHolder.database);
            cursor = DictionaryDatabase.getHistory();
        }
        // Both branches end here. The adapter takes the new cursor, which is moved to its first
        // row before notifyDataSetChanged redraws the list.
        adapter.cursor = cursor;
        Intrinsics.checkNotNull(cursor);
        cursor.moveToFirst();
        adapter.notifyDataSetChanged();
    }
}
