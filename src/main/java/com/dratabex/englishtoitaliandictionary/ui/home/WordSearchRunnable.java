package com.dratabex.englishtoitaliandictionary.ui.home;

import database.DictionaryDatabase;

/**
 * The lookup that each change of the home screen's search text starts off the main thread.
 * It finds the words that begin with the text and hands the cursor to the fragment's handler,
 * which swaps it into the list on the main thread.
 */
public final class WordSearchRunnable implements Runnable {
    public final HomeFragment fragment;

    public WordSearchRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        String text = fragment.searchEditText.getText().toString().trim();
        fragment.setCursor(DictionaryDatabase.queryWords(text));
        fragment.getHandler().sendEmptyMessage(0);
    }
}
