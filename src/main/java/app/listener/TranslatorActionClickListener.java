package app.listener;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.dratabex.englishtoitaliandictionary.R;
import com.dratabex.englishtoitaliandictionary.ui.translate.Translator;
import app.common.AppUtils;

/**
 * One listener serves three buttons, chosen by actionId. 0 shares the output text, 1 clears all
 * text and the word list, and any other value toggles the number and symbol layout.
 */
public final class TranslatorActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Translator translator;

    public TranslatorActionClickListener(Translator translator, int i) {
        this.actionId = i;
        this.translator = translator;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                Intrinsics.checkNotNullParameter(translator, "this$0");
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/html");
                StringBuilder sb = new StringBuilder();
                sb.append("Word :- ");
                // Shares the translated output, trimmed the same way as the input share.
                String text = translator.getTranslateText().getText().toString();
                int end = text.length() - 1;
                boolean startFound = false;
                int start = 0;
                // Trim leading and trailing whitespace
                while (start <= end) {
                    // Code 32 and below count as whitespace. For example, " ciao  " is cut to
                    // "ciao", and all-whitespace text becomes empty.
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
                sb.append(text.subSequence(start, end + 1).toString());
                intent.putExtra("android.intent.extra.TEXT", sb.toString());
                translator.startActivity(Intent.createChooser(intent, "Share using"));
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(translator, "this$0");
                // Both views, sourceText and resultText are emptied together, so
                // none of them keeps old text.
                translator.getInputEditText().setText("");
                translator.getTranslateText().setText("");
                translator.sourceText = "";
                translator.resultText = "";
                // AppUtils.words is shared static state, so clearing it affects every user of that
                // list.
                AppUtils.words.clear();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(translator, "this$0");
                // Either letter layout, shifted or not, enters Italian_No, so the shift state is
                // dropped. The outline arrow marks the non-letter mode.
                if (Intrinsics.areEqual(translator.keyboardMode, "Italian") || Intrinsics.areEqual(translator.keyboardMode, "Italian_Shift")) {
                    translator.keyboardMode = "Italian_No";
                    ImageView shiftKey = translator.shiftKey;
                    if (shiftKey == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shiftKey");
                        throw null;
                    }
                    shiftKey.setImageResource(R.drawable.ic_arrow_up_bold_outline);
                    // Digits go on the top row and symbols on the remaining keys. modeKey is
                    // labelled Italian to offer the way back.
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
                    TextView textView = translator.button11;
                    Intrinsics.checkNotNull(textView);
                    textView.setText("@");
                    TextView textView2 = translator.button12;
                    Intrinsics.checkNotNull(textView2);
                    textView2.setText("#");
                    TextView textView3 = translator.button13;
                    Intrinsics.checkNotNull(textView3);
                    textView3.setText("$");
                    TextView textView4 = translator.button14;
                    Intrinsics.checkNotNull(textView4);
                    textView4.setText("₹");
                    TextView textView5 = translator.button15;
                    Intrinsics.checkNotNull(textView5);
                    textView5.setText("?");
                    TextView textView6 = translator.button16;
                    Intrinsics.checkNotNull(textView6);
                    textView6.setText("&");
                    TextView textView7 = translator.button17;
                    Intrinsics.checkNotNull(textView7);
                    textView7.setText("(");
                    TextView textView8 = translator.button18;
                    Intrinsics.checkNotNull(textView8);
                    textView8.setText(")");
                    TextView textView9 = translator.button19;
                    Intrinsics.checkNotNull(textView9);
                    textView9.setText("{");
                    TextView textView10 = translator.button20;
                    Intrinsics.checkNotNull(textView10);
                    textView10.setText("}");
                    TextView textView11 = translator.mButton11;
                    Intrinsics.checkNotNull(textView11);
                    textView11.setText("!");
                    TextView textView12 = translator.mButton12;
                    Intrinsics.checkNotNull(textView12);
                    textView12.setText("\"");
                    TextView textView13 = translator.mButton13;
                    Intrinsics.checkNotNull(textView13);
                    textView13.setText("'");
                    TextView textView14 = translator.mButton14;
                    Intrinsics.checkNotNull(textView14);
                    textView14.setText(":");
                    TextView textView15 = translator.mButton15;
                    Intrinsics.checkNotNull(textView15);
                    textView15.setText(";");
                    TextView textView16 = translator.mButton16;
                    Intrinsics.checkNotNull(textView16);
                    textView16.setText("°");
                    TextView textView17 = translator.mButton17;
                    Intrinsics.checkNotNull(textView17);
                    textView17.setText("<");
                    TextView textView18 = translator.mButton18;
                    Intrinsics.checkNotNull(textView18);
                    textView18.setText(">");
                    TextView textView19 = translator.mButton19;
                    Intrinsics.checkNotNull(textView19);
                    textView19.setText("_");
                    TextView textView20 = translator.mButton20;
                    Intrinsics.checkNotNull(textView20);
                    textView20.setText("/");
                    TextView textView21 = translator.button22;
                    Intrinsics.checkNotNull(textView21);
                    textView21.setText("*");
                    TextView textView22 = translator.button23;
                    Intrinsics.checkNotNull(textView22);
                    textView22.setText("-");
                    TextView textView23 = translator.button24;
                    Intrinsics.checkNotNull(textView23);
                    textView23.setText("+");
                    TextView textView24 = translator.button25;
                    Intrinsics.checkNotNull(textView24);
                    textView24.setText("÷");
                    TextView textView25 = translator.button26;
                    Intrinsics.checkNotNull(textView25);
                    textView25.setText("%");
                    TextView textView26 = translator.button27;
                    Intrinsics.checkNotNull(textView26);
                    textView26.setText("=");
                    TextView textView27 = translator.button28;
                    Intrinsics.checkNotNull(textView27);
                    textView27.setText("|");
                    TextView textView28 = translator.button29;
                    Intrinsics.checkNotNull(textView28);
                    textView28.setText("।।");
                    translator.modeKey.setText(R.string.Italian);
                    TextView textView29 = translator.commaKey;
                    Intrinsics.checkNotNull(textView29);
                    textView29.setText(",");
                    TextView textView30 = translator.spaceKey;
                    Intrinsics.checkNotNull(textView30);
                    textView30.setText(" ");
                    TextView textView31 = translator.periodKey;
                    Intrinsics.checkNotNull(textView31);
                    textView31.setText(".");
                    return;
                } else if (!Intrinsics.areEqual(translator.keyboardMode, "Italian_No")) {
                    return;
                } else {
                    // Leaving Italian_No always returns to unshifted Italian, whatever the shift
                    // state was before.
                    translator.keyboardMode = "Italian";
                    translator.setItalianKeyboard();
                    return;
                }
            }
        }
    }
}
