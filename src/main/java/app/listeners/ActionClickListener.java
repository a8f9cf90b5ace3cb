/*
 * Lets one listener class serve five unrelated screens and a default case: the constructor records
 * an integer selector and an untyped target, and onClick casts the target to the type that
 * selector expects before acting on it. The branches share no state with each other; each reads
 * and writes only fields of its own target or the static DatabaseHolder. Every branch begins with
 * a null check on the cast target, so a null target fails fast rather than partway through the
 * handler.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dratabex.englishtoitaliandictionary.R;
import com.dratabex.englishtoitaliandictionary.ui.aboutus.AboutFragment;
import com.dratabex.englishtoitaliandictionary.ui.aboutus.Webview;
import com.dratabex.englishtoitaliandictionary.ui.home.HomeFragment;
import com.dratabex.englishtoitaliandictionary.ui.meaning.MeaningOfWord;
import com.dratabex.englishtoitaliandictionary.ui.test.TestFragment;

import database.DatabaseHolder;
import database.DictionaryDatabase;
import k3.c4_2;
import k3.i5_2;
import kotlin.jvm.internal.Intrinsics;
import timer.AnswerTimer;

// Runs one of several click handlers, chosen by actionId, against target.
public final class ActionClickListener
        implements View.OnClickListener {

    /**
     * Selects the branch in onClick; 0 to 4 have their own cases and any other value runs the
     * default branch.
     */
    public final int actionId;
    /**
     * Untyped so one class can carry different receivers; onClick casts it to the type its
     * actionId expects, so a mismatched pair throws ClassCastException at click time.
     */
    public final Object target;

    public ActionClickListener(int i, Object target) {
        this.actionId = i;
        this.target=target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                // Case 0 opens the Webview activity; the extra key About, versus Privacy in
                // ToolbarClickListener case 0, is what differs between the two launches.
                AboutFragment fragment = (AboutFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.getActivity();
                Intent intent=new Intent(activity, Webview.class);
                intent.putExtra("About","About");
                fragment.startActivity(intent);
                return;
            }
            case 1: {
                a3.c_2 nativeCustomFormatAd = (a3.c_2) target;
                Intrinsics.checkNotNullParameter(nativeCustomFormatAd, "$nativeCustomFormatAd");
                c4_2 customFormatAd = (c4_2) nativeCustomFormatAd;
                // A RemoteException from this call is passed to i5_2.d with an empty message
                // instead of escaping onClick.
                try {
                    customFormatAd.a.T();
                    return;
                } catch (RemoteException e) {
                    i5_2.d("", e);
                    return;
                }
            }
            case 2: {
                HomeFragment fragment = (HomeFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // checkNotNull throws if the search view has not been bound yet; setting an empty
                // string clears the query.
                TextView searchText = fragment.searchEditText;
                Intrinsics.checkNotNull(searchText);
                searchText.setText("");
                return;
            }
            case 3: {
                MeaningOfWord activity = (MeaningOfWord) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Lazily create the shared database before using it.
                if (DatabaseHolder.database == null) {
                    Context context = DatabaseHolder.myContext;
                    // With no database and no myContext this throws, so DatabaseHolder.myContext
                    // must be set before the first favourite click; once created, the database is
                    // reused by later clicks.
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myContext");
                        throw null;
                    }
                    DatabaseHolder.database = new DictionaryDatabase(context);
                }
                Intrinsics.checkNotNull(DatabaseHolder.database);
                String str = activity.currentWord;
                Intrinsics.checkNotNull(str);
                // addFavourite is called on the class, so the instance check above only guarantees
                // initialisation; currentWord must be non-null or checkNotNull throws.
                DictionaryDatabase.addFavourite(str);
                return;
            }
            case 4: {
                TestFragment fragment = (TestFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // disableOptions runs first, before the answer is checked, coloured or counted.
                fragment.disableOptions();
                TextView optionView = fragment.optionDView;
                Intrinsics.checkNotNull(optionView);
                // Exact string equality between option D's displayed text and correctAnswer
                // decides the branch, so any difference in case or spacing counts as wrong.
                if (Intrinsics.areEqual(optionView.getText().toString(), fragment.correctAnswer)) {
                    View optionLayout = fragment.optionDLayout;
                    Intrinsics.checkNotNull(optionLayout);
                    optionLayout.setBackgroundColor(fragment.getResources().getColor(R.color.correct));
                    fragment.incrementCorrect();
                } else {
                    View optionLayout = fragment.optionDLayout;
                    Intrinsics.checkNotNull(optionLayout);
                    optionLayout.setBackgroundColor(fragment.getResources().getColor(R.color.incorrect));
                    fragment.incrementWrong();
                    // On a wrong answer the correct option is also highlighted, after option D is
                    // given the incorrect colour.
                    fragment.highlightCorrectOption();
                }
                long delay = fragment.delayMillis;
                // AnswerTimer receives the fragment and its delayMillis and is started after
                // either branch, so right and wrong answers wait the same delay.
                new AnswerTimer(fragment, delay).start();
                return;
            }
            default: {
                q4.f_2 delegate = (q4.f_2) target;
                // Default branch: with no edit text nothing happens, not even q(); otherwise its
                // Editable, if present, is cleared in place before q() runs.
                EditText editText = delegate.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    delegate.q();
                    return;
                }
                return;
            }
        }
    }

}
