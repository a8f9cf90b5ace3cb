/*
 * Routes clicks for four targets through one listener keyed by actionId. 0 asks to clear all
 * favourites, 1 opens the meaning screen for a tapped word, 2 speaks the word shown on the meaning
 * screen, and any other id scores option B of a test question. target is cast to the type each
 * handler needs, so id and object must be paired. The clear-favourites path only builds the
 * dialog, and the data change happens later in ClearFavConfirmListener when "yes" is pressed.
 */
package app.listeners2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dratabex.englishtoitaliandictionary.R;
import com.dratabex.englishtoitaliandictionary.ui.favourite.FavFragment;
import com.dratabex.englishtoitaliandictionary.ui.meaning.MeaningOfWord;
import com.dratabex.englishtoitaliandictionary.ui.test.TestFragment;

import timer.AnswerTimer;
import kotlin.jvm.internal.Intrinsics;

public final class MenuClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public MenuClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                MenuClickListener.confirmClearFavourites((FavFragment) this.target, view);
                return;
            case 1:
                MenuClickListener.openMeaning((Context) this.target, view);
                return;
            case 2:
                MenuClickListener.speakWord((MeaningOfWord) this.target, view);
                return;
            // Ids outside 0 to 2 all fall here and need a TestFragment target.
            default:
                MenuClickListener.answerOptionB((TestFragment) this.target, view);
                return;
        }
    }

    /**
     * Follows the same scoring steps as option A in ActionClickListener, applied to optionBView
     * and optionBLayout. It disables the options, compares with correctAnswer, colours, counts,
     * and on a miss highlights the correct option.
     */
    private static final void answerOptionB(TestFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.disableOptions();
        TextView optionView = fragment.optionBView;
        Intrinsics.checkNotNull(optionView);
        if (Intrinsics.areEqual(optionView.getText().toString(), fragment.correctAnswer)) {
            System.out.println("correct");
            View optionLayout = fragment.optionBLayout;
            Intrinsics.checkNotNull(optionLayout);
            optionLayout.setBackgroundColor(fragment.getResources().getColor(R.color.correct));
            fragment.incrementCorrect();
        } else {
            View optionLayout = fragment.optionBLayout;
            Intrinsics.checkNotNull(optionLayout);
            optionLayout.setBackgroundColor(fragment.getResources().getColor(R.color.incorrect));
            fragment.incrementWrong();
            fragment.highlightCorrectOption();
        }
        // Started in both branches with delayMillis, so every answer to option B starts one timer.
        new AnswerTimer(fragment, fragment.delayMillis).start();
    }

    /**
     * Asks for confirmation before wiping all favourites. "Yes" runs ClearFavConfirmListener and
     * "no" runs CancelableDialogListener. The title, message and both buttons are set on the
     * builder before the dialog is built and shown.
     */
    private static final void confirmClearFavourites(FavFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
        builder.setTitle("Confirmation!");
        builder.setMessage("Are you sure you want to delete all your favourite records?");
        ClearFavConfirmListener clearFavConfirmListener = new ClearFavConfirmListener(fragment);
        builder.setPositiveButton(R.string.yes, clearFavConfirmListener);
        CancelableDialogListener cancelableDialogListener = new CancelableDialogListener(builder);
        builder.setNegativeButton(R.string.no, cancelableDialogListener);
        builder.create().show();
    }

    private static final void openMeaning(Context context, View view) {
        Intrinsics.checkNotNullParameter(context, "$context");
        // The view's tag holds the word id, which is passed to MeaningOfWord under the bundle key
        // "Word", the same key WordClickListener uses for that screen.
        String wordId = view.getTag().toString();
        Intent intent = new Intent(context, MeaningOfWord.class);
        Bundle bundle = new Bundle();
        bundle.putString("Word", wordId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private static final void speakWord(MeaningOfWord activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        TextView wordView = activity.wordView;
        Intrinsics.checkNotNull(wordView);
        // Speaks whatever text wordView currently shows, read straight from the view at click
        // time.
        activity.speakText(wordView.getText().toString());
    }
}
