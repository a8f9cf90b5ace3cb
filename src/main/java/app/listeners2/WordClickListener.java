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
 * One listener class serves three click targets: $r8$classId picks the handler and f$0 holds its
 * target, so each id must be paired with the matching object type.
 */
public final class WordClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final Object f$0;

    public WordClickListener(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.$r8$classId) {
            case 0:
                WordClickListener.onClick$lambda$2((WordCursorAdapter) this.f$0, it);
                return;
            case 1:
                WordClickListener.onClick$lambda$1((MeaningOfWord) this.f$0, it);
                return;
            // Any id other than 0 or 1 casts f$0 to ListLoader, so a mismatched object fails with
            // ClassCastException only when clicked.
            default:
                WordClickListener.onClick$lambda$0((ListLoader) this.f$0, it);
                return;
        }
    }

    private static final void onClick$lambda$0(ListLoader this$0, View view) {
        this$0.load();
    }

    private static final void onClick$lambda$1(MeaningOfWord this$0, View view) {
        int i = MeaningOfWord.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNull(DatabaseHolder.database);
        String word = this$0.currentWord;
        Intrinsics.checkNotNull(word);
        // column 4 holds the favourite flag of the word
        if (Intrinsics.areEqual(DictionaryDatabase.findWord(word).getString(4), "0")) {
            Intrinsics.checkNotNull(DatabaseHolder.database);
            String str = this$0.currentWord;
            Intrinsics.checkNotNull(str);
            DictionaryDatabase.addFavourite(str);
            // The stored flag decides which way the toggle goes, and isFavorite is set to the new
            // state so the icon below matches it.
            this$0.isFavorite = true;
        } else {
            this$0.isFavorite = false;
            Intrinsics.checkNotNull(DatabaseHolder.database);
            String str2 = this$0.currentWord;
            Intrinsics.checkNotNull(str2);
            DictionaryDatabase.removeFavourite(str2);
            Log.d("Key : ", "Word Zero : " + this$0.currentWord);
        }
        boolean z = this$0.isFavorite;
        View view2 = this$0.favButton;
        Intrinsics.checkNotNull(view2);
        // like_detail shows a favourite word and like_icon shows one that is not.
        view2.setBackgroundResource(z ? R.drawable.like_detail : R.drawable.like_icon);
    }

    private static final void onClick$lambda$2(WordCursorAdapter this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The word comes from the clicked view's tag, so a row without a tag throws here.
        String obj = view.getTag().toString();
        Intent intent2 = new Intent(this$0.context, MeaningOfWord.class);
        Bundle bundle = new Bundle();
        // The extra key "Word" is also used by the menu listener, so both launch paths must keep
        // the same key.
        bundle.putString("Word", obj);
        String str2 = "Position:- " + obj;
        System.out.println((Object) str2);
        intent2.putExtras(bundle);
        this$0.context.startActivity(intent2);
    }
}
