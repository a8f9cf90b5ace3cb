package androidx.appcompat.widget;

import com.dratabex.englishtoitaliandictionary.ui.home.HomeFragment;

import database.DictionaryDatabase;

/**
 * The lookup that each change of the home screen's search text starts off the main thread (id 2).
 * It finds the words that begin with the text and hands the cursor to the fragment's handler,
 * which swaps it into the list on the main thread.
 */
public final class c1_2 implements Runnable {
    public final int $r8$classId;
    public final Object f$0;

    public c1_2(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void run() {
        HomeFragment fragment = (HomeFragment) this.f$0;
        String text = fragment.searchEditText.getText().toString().trim();
        fragment.setCursor(DictionaryDatabase.queryWords(text));
        fragment.getHandler().sendEmptyMessage(0);
    }
}
