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

import app.adapter.WordListAdapter;
import timer.AnswerTimer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Ids 0 to 2 pick the favourites, word list and meaning handlers; any other id handles option B of
 * a TestFragment.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final Object f$0;

    public MenuClickListener(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void onClick(View it) {
        switch (this.$r8$classId) {
            case 0:
                MenuClickListener.onClick$lambda$1((FavFragment) this.f$0, it);
                return;
            case 1:
                MenuClickListener.onClick$lambda$2((Context) this.f$0, it);
                return;
            case 2:
                MenuClickListener.onClick$lambda$4((MeaningOfWord) this.f$0, it);
                return;
            default:
                MenuClickListener.onClick$lambda$0((TestFragment) this.f$0, it);
                return;
        }
    }

    /**
     * Mirrors the option A handler in ActionClickListener, using optionBView and optionBLayout.
     * The two handlers must be kept in step.
     */
    private static final void onClick$lambda$0(TestFragment this$0, View view) {
        int i2 = TestFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.disableOptions();
        TextView textView = this$0.optionBView;
        Intrinsics.checkNotNull(textView);
        if (Intrinsics.areEqual(textView.getText().toString(), this$0.correctAnswer)) {
            System.out.println((Object) "correct");
            View view2 = this$0.optionBLayout;
            Intrinsics.checkNotNull(view2);
            view2.setBackgroundColor(this$0.getResources().getColor(R.color.correct));
            this$0.incrementCorrect();
        } else {
            View view3 = this$0.optionBLayout;
            Intrinsics.checkNotNull(view3);
            view3.setBackgroundColor(this$0.getResources().getColor(R.color.incorrect));
            this$0.incrementWrong();
            this$0.highlightCorrectOption();
        }
        new AnswerTimer(this$0, this$0.delayMillis).start();
    }

    /**
     * Asks for confirmation before wiping all favourites. "Yes" runs ClearFavConfirmListener and
     * "no" runs CancelableDialogListener. The title, message and both buttons are set on the
     * builder before the dialog is built and shown.
     */
    private static final void onClick$lambda$1(FavFragment this$0, View view) {
        TextView favView = FavFragment.favView;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AlertDialog.Builder builder = new AlertDialog.Builder(this$0.requireActivity());
        builder.setTitle("Confirmation!");
        builder.setMessage("Are you sure you want to delete all your favourite records?");
        ClearFavConfirmListener clearFavConfirmListener = new ClearFavConfirmListener(this$0);
        builder.setPositiveButton(R.string.yes, clearFavConfirmListener);
        CancelableDialogListener cancelableDialogListener = new CancelableDialogListener(builder);
        builder.setNegativeButton(R.string.no, cancelableDialogListener);
        builder.create().show();
    }

    /**
     * Opens MeaningOfWord for the word in the view's tag, under the same "Word" extra as the word
     * list.
     */
    private static final void onClick$lambda$2(Context $context, View v) {
        int defaultWord = WordListAdapter.defaultFlags;
        Intrinsics.checkNotNullParameter($context, "$context");
        String str = v.getTag().toString();
        Intent intent = new Intent($context, MeaningOfWord.class);
        Bundle bundle = new Bundle();
        bundle.putString("Word", str);
        intent.putExtras(bundle);
        $context.startActivity(intent);
    }

    /**
     * Speaks the text shown in wordView, not currentWord.
     */
    private static final void onClick$lambda$4(MeaningOfWord this$0, View view) {
        int i = MeaningOfWord.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TextView textView = this$0.wordView;
        Intrinsics.checkNotNull(textView);
        this$0.speakText(textView.getText().toString());
    }
}
