package app.listeners2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.dratabex.englishtoitaliandictionary.R;
import com.dratabex.englishtoitaliandictionary.ui.meaning.MeaningOfWord;

import database.DatabaseHolder;
import database.DictionaryDatabase;
import loader.ListLoader;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves three click targets: actionId picks the handler and target holds its
 * object, so each id must be paired with the matching object type.
 */
public final class WordClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public WordClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                WordClickListener.openMeaning((WordCursorAdapter) this.target, view);
                return;
            case 1:
                WordClickListener.toggleFavourite((MeaningOfWord) this.target, view);
                return;
            // Any id other than 0 or 1 casts target to ListLoader, so a mismatched object fails with
            // ClassCastException only when clicked.
            default:
                WordClickListener.loadList((ListLoader) this.target, view);
                return;
        }
    }

    private static final void loadList(ListLoader loader, View view) {
        loader.load();
    }

    private static final void toggleFavourite(MeaningOfWord activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNull(DatabaseHolder.database);
        String word = activity.currentWord;
        Intrinsics.checkNotNull(word);
        // column 4 holds the favourite flag of the word
        if (Intrinsics.areEqual(DictionaryDatabase.findWord(word).getString(4), "0")) {
            Intrinsics.checkNotNull(DatabaseHolder.database);
            String wordId = activity.currentWord;
            Intrinsics.checkNotNull(wordId);
            DictionaryDatabase.addFavourite(wordId);
            // The stored flag decides which way the toggle goes, and isFavorite is set to the new
            // state so the icon below matches it.
            activity.isFavorite = true;
        } else {
            activity.isFavorite = false;
            Intrinsics.checkNotNull(DatabaseHolder.database);
            String wordId = activity.currentWord;
            Intrinsics.checkNotNull(wordId);
            DictionaryDatabase.removeFavourite(wordId);
            Log.d("Key : ", "Word Zero : " + activity.currentWord);
        }
        boolean favourite = activity.isFavorite;
        View favButton = activity.favButton;
        Intrinsics.checkNotNull(favButton);
        // like_detail shows a favourite word and like_icon shows one that is not.
        favButton.setBackgroundResource(favourite ? R.drawable.like_detail : R.drawable.like_icon);
    }

    private static final void openMeaning(WordCursorAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // The word comes from the clicked view's tag, so a row without a tag throws here.
        String wordId = view.getTag().toString();
        Intent intent = new Intent(adapter.context, MeaningOfWord.class);
        Bundle bundle = new Bundle();
        // The extra key "Word" is also used by the menu listener, so both launch paths must keep
        // the same key.
        bundle.putString("Word", wordId);
        System.out.println("Position:- " + wordId);
        intent.putExtras(bundle);
        adapter.context.startActivity(intent);
    }
}
