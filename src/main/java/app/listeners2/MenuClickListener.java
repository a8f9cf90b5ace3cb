package app.listeners2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import com.dratabex.englishtoitaliandictionary.R;
import com.dratabex.englishtoitaliandictionary.ui.favourite.FavFragment;
import com.dratabex.englishtoitaliandictionary.ui.meaning.MeaningOfWord;
import com.dratabex.englishtoitaliandictionary.ui.test.TestFragment;

import adapter.WordListAdapter;
import timer.AnswerTimer;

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
        e5.g_2.e(this$0, "this$0");
        this$0.disableOptions();
        TextView textView = this$0.optionBView;
        e5.g_2.b(textView);
        if (e5.g_2.a(textView.getText().toString(), this$0.correctAnswer)) {
            System.out.println((Object) "correct");
            View view2 = this$0.optionBLayout;
            e5.g_2.b(view2);
            view2.setBackgroundColor(this$0.k().getColor(R.color.correct));
            this$0.incrementCorrect();
        } else {
            View view3 = this$0.optionBLayout;
            e5.g_2.b(view3);
            view3.setBackgroundColor(this$0.k().getColor(R.color.incorrect));
            this$0.incrementWrong();
            this$0.highlightCorrectOption();
        }
        new AnswerTimer(this$0, this$0.delayMillis).start();
    }

    /**
     * Asks for confirmation before wiping all favourites. "Yes" runs ClearFavConfirmListener and
     * "no" runs CancelableDialogListener. The title, message and both buttons are set on the
     * builder's parameters before the dialog is built and shown.
     */
    private static final void onClick$lambda$1(FavFragment this$0, View view) {
        TextView favView = FavFragment.favView;
        e5.g_2.e(this$0, "this$0");
        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(this$0.O());
        AlertController.b_2 params = builder.a;
        params.d = "Confirmation!";
        params.f = "Are you sure you want to delete all your favourite records?";
        ClearFavConfirmListener clearFavConfirmListener = new ClearFavConfirmListener(this$0);
        params.g = params.a.getText(R.string.yes);
        AlertController.b_2 params2 = builder.a;
        params2.h = clearFavConfirmListener;
        CancelableDialogListener cancelableDialogListener = new CancelableDialogListener(builder);
        params2.i = params2.a.getText(R.string.no);
        builder.a.j = cancelableDialogListener;
        builder.a().show();
    }

    /**
     * Opens MeaningOfWord for the word in the view's tag, under the same "Word" extra as the word
     * list.
     */
    private static final void onClick$lambda$2(Context $context, View v) {
        int defaultWord = WordListAdapter.ZERO_VALUE;
        e5.g_2.e($context, "$context");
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
        e5.g_2.e(this$0, "this$0");
        TextView textView = this$0.wordView;
        e5.g_2.b(textView);
        this$0.speakText(textView.getText().toString());
    }
}
