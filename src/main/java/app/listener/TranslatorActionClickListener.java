/*
 * Handles clicks from the translator screen, choosing one of three actions from the actionId fixed
 * at construction. Id 0 sends the trimmed translated text to a share chooser. Id 1 clears both
 * text fields, the stored sourceText and resultText, and the static AppUtils.words collection. Any
 * other id toggles the custom keyboard. The keyboard state lives in the Translator's public
 * keyboardMode string: "Italian" or "Italian_Shift" becomes "Italian_No" with number and symbol
 * labels, and "Italian_No" goes back to "Italian" through setItalianKeyboard(). Other mode values
 * leave the keyboard unchanged. All work is done directly on the Translator's public key and text
 * fields.
 */
package app.listener;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.dratabex.englishtoitaliandictionary.R;
import com.dratabex.englishtoitaliandictionary.ui.translate.Translator;
import app.common.AppUtils;

public final class TranslatorActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 shares, 1 clears, and every other value, negative ones
     * included, toggles the keyboard.
     */
    public final int actionId;
    public final Translator translator;

    /**
     * The Translator comes first and the action id second, so callers must pass them in that
     * order.
     */
    public TranslatorActionClickListener(Translator translator, int i) {
        this.actionId = i;
        this.translator = translator;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                // Throws NullPointerException if the listener was built with a null Translator, so
                // a bad listener fails on its first click, not at construction.
                Intrinsics.checkNotNullParameter(translator, "this$0");
                // A SEND intent with MIME type text/html. Its text extra is "Word :- " followed by
                // the trimmed result.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/html");
                StringBuilder sb = new StringBuilder();
                sb.append("Word :- ");
                // Shares the translated output. The matching share branch in
                // TranslatorKeyClickListener shares the input field instead.
                String text = translator.getTranslateText().getText().toString();
                // For empty text, end is -1 and the loop never runs, so subSequence(0, 0) is empty
                // and only "Word :- " is shared.
                int end = text.length() - 1;
                boolean startFound = false;
                int start = 0;
                // Trim leading and trailing whitespace
                while (start <= end) {
                    // Any char with code 32 or lower counts as space. For "\tciao\n", start stops
                    // at 1 and end falls back from 5 to 4, which gives "ciao".
                    boolean isSpace = Intrinsics.compare(text.charAt(!startFound ? start : end), 32) <= 0;
                    if (!startFound) {
                        if (!isSpace) {
                            startFound = true;
                        } else {
                            start++;
                        }
                    } else if (!isSpace) {
                        break;
                    } else {
                        end--;
                    }
                }
                // subSequence excludes its end index, so end + 1 is needed to keep the last
                // non-space character.
                sb.append(text.subSequence(start, end + 1).toString());
                intent.putExtra("android.intent.extra.TEXT", sb.toString());
                // Wrapping the intent in a chooser titled "Share using" lets the user pick the
                // target app each time.
                translator.startActivity(Intent.createChooser(intent, "Share using"));
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(translator, "this$0");
                // Clears the visible fields and the stored strings together, so the translator's
                // state does not keep the old text behind empty views.
                translator.getInputEditText().setText("");
                translator.getTranslateText().setText("");
                // The fields are set to "" rather than null, so later reads pass their null checks
                // and the empty-input check sees length 0.
                translator.sourceText = "";
                translator.resultText = "";
                // AppUtils.words is static, so clearing it affects every other reader of that
                // collection, not just this screen.
                AppUtils.words.clear();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(translator, "this$0");
                // From the letter layout, shifted or not, this switches to the number and symbol
                // layout.
                if (Intrinsics.areEqual(translator.keyboardMode, "Italian") || Intrinsics.areEqual(translator.keyboardMode, "Italian_Shift")) {
                    translator.keyboardMode = "Italian_No";
                    ImageView shiftKey = translator.shiftKey;
                    // The Kotlin helper always throws UninitializedPropertyAccessException when
                    // shiftKey was never set. The throw null after it only marks the branch as
                    // ended for the Java compiler.
                    if (shiftKey == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shiftKey");
                        throw null;
                    }
                    // The outline arrow shows that shift is off in the symbol layout.
                    shiftKey.setImageResource(R.drawable.ic_arrow_up_bold_outline);
                    // The top row takes the ten digit string resources, button1 through button0.
                    translator.button1.setText(R.string.one);
                    translator.button2.setText(R.string.two);
                    translator.button3.setText(R.string.there);
                    translator.button4.setText(R.string.four);
                    translator.button5.setText(R.string.five);
                    translator.button6.setText(R.string.six);
                    translator.button7.setText(R.string.seven);
                    translator.button8.setText(R.string.eight);
                    translator.button9.setText(R.string.nine);
                    translator.button0.setText(R.string.zero);
                    TextView button11 = translator.button11;
                    // checkNotNull throws NullPointerException if the key view is null. The
                    // top-row buttons and modeKey are used without this check.
                    Intrinsics.checkNotNull(button11);
                    // The symbol keys button11 to button20, mButton11 to mButton20, and button22
                    // to button29 get fixed literal labels here, not string resources.
                    button11.setText("@");
                    TextView button12 = translator.button12;
                    Intrinsics.checkNotNull(button12);
                    button12.setText("#");
                    TextView button13 = translator.button13;
                    Intrinsics.checkNotNull(button13);
                    button13.setText("$");
                    TextView button14 = translator.button14;
                    Intrinsics.checkNotNull(button14);
                    button14.setText("₹");
                    TextView button15 = translator.button15;
                    Intrinsics.checkNotNull(button15);
                    button15.setText("?");
                    TextView button16 = translator.button16;
                    Intrinsics.checkNotNull(button16);
                    button16.setText("&");
                    TextView button17 = translator.button17;
                    Intrinsics.checkNotNull(button17);
                    button17.setText("(");
                    TextView button18 = translator.button18;
                    Intrinsics.checkNotNull(button18);
                    button18.setText(")");
                    TextView button19 = translator.button19;
                    Intrinsics.checkNotNull(button19);
                    button19.setText("{");
                    TextView button20 = translator.button20;
                    Intrinsics.checkNotNull(button20);
                    button20.setText("}");
                    TextView mButton11 = translator.mButton11;
                    Intrinsics.checkNotNull(mButton11);
                    mButton11.setText("!");
                    TextView mButton12 = translator.mButton12;
                    Intrinsics.checkNotNull(mButton12);
                    mButton12.setText("\"");
                    TextView mButton13 = translator.mButton13;
                    Intrinsics.checkNotNull(mButton13);
                    mButton13.setText("'");
                    TextView mButton14 = translator.mButton14;
                    Intrinsics.checkNotNull(mButton14);
                    mButton14.setText(":");
                    TextView mButton15 = translator.mButton15;
                    Intrinsics.checkNotNull(mButton15);
                    mButton15.setText(";");
                    TextView mButton16 = translator.mButton16;
                    Intrinsics.checkNotNull(mButton16);
                    mButton16.setText("°");
                    TextView mButton17 = translator.mButton17;
                    Intrinsics.checkNotNull(mButton17);
                    mButton17.setText("<");
                    TextView mButton18 = translator.mButton18;
                    Intrinsics.checkNotNull(mButton18);
                    mButton18.setText(">");
                    TextView mButton19 = translator.mButton19;
                    Intrinsics.checkNotNull(mButton19);
                    mButton19.setText("_");
                    TextView mButton20 = translator.mButton20;
                    Intrinsics.checkNotNull(mButton20);
                    mButton20.setText("/");
                    TextView button22 = translator.button22;
                    Intrinsics.checkNotNull(button22);
                    button22.setText("*");
                    TextView button23 = translator.button23;
                    Intrinsics.checkNotNull(button23);
                    button23.setText("-");
                    TextView button24 = translator.button24;
                    Intrinsics.checkNotNull(button24);
                    button24.setText("+");
                    TextView button25 = translator.button25;
                    Intrinsics.checkNotNull(button25);
                    button25.setText("÷");
                    TextView button26 = translator.button26;
                    Intrinsics.checkNotNull(button26);
                    button26.setText("%");
                    TextView button27 = translator.button27;
                    Intrinsics.checkNotNull(button27);
                    button27.setText("=");
                    TextView button28 = translator.button28;
                    Intrinsics.checkNotNull(button28);
                    button28.setText("|");
                    TextView button29 = translator.button29;
                    Intrinsics.checkNotNull(button29);
                    button29.setText("।।");
                    // While the symbol layout is showing, the mode key shows the R.string.Italian
                    // label.
                    translator.modeKey.setText(R.string.Italian);
                    TextView commaKey = translator.commaKey;
                    Intrinsics.checkNotNull(commaKey);
                    commaKey.setText(",");
                    // The comma, space and period keys are reset to plain labels, because the
                    // shifted layout may have relabelled the comma key.
                    TextView spaceKey = translator.spaceKey;
                    Intrinsics.checkNotNull(spaceKey);
                    spaceKey.setText(" ");
                    TextView periodKey = translator.periodKey;
                    Intrinsics.checkNotNull(periodKey);
                    periodKey.setText(".");
                    return;
                } else if (!Intrinsics.areEqual(translator.keyboardMode, "Italian_No")) {
                    return;
                } else {
                    // The mode is updated before setItalianKeyboard() rebuilds the letter layout,
                    // so the next toggle takes the Italian branch above.
                    translator.keyboardMode = "Italian";
                    translator.setItalianKeyboard();
                    return;
                }
            }
        }
    }
}
