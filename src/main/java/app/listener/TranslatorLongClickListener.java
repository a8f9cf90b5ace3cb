package app.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.dratabex.englishtoitaliandictionary.ui.translate.Translator;

public final class TranslatorLongClickListener implements View.OnLongClickListener {
    public final Translator translator;

    public TranslatorLongClickListener(Translator translator) {
        this.translator = translator;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        Intrinsics.checkNotNullParameter(translator, "this$0");
        // A long press hides the keyboard. Returning false leaves the press
        // unconsumed, so a normal click may still follow.
        translator.getKeyboardLayout().setVisibility(View.GONE);
        return false;
    }
}
