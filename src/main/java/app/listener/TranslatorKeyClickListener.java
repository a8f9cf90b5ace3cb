/*
 * Handles the translator screen's share, translate and shift clicks, choosing one from the
 * actionId given at construction. Id 0 shares the trimmed input text. Id 1 hides the keyboard,
 * trims the input into sourceText, and, if that is not empty and the network is available, shows
 * an interstitial when due and starts a TranslateTask. Any other id toggles shift: "Italian"
 * becomes "Italian_Shift" with resource-based shifted labels and the extra shift rows shown, and
 * "Italian_Shift" returns to "Italian". It shares keyboardMode with TranslatorActionClickListener,
 * which moves both letter modes to "Italian_No", so the two listeners together form a three-state
 * keyboard.
 */
package app.listener;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import com.dratabex.englishtoitaliandictionary.R;
import com.dratabex.englishtoitaliandictionary.ui.translate.Translator;
import app.common.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class TranslatorKeyClickListener implements View.OnClickListener {
    /**
     * 0 shares, 1 translates, and any other value toggles shift.
     */
    public final int actionId;
    public final Translator translator;

    public TranslatorKeyClickListener(Translator translator, int i) {
        this.actionId = i;
        this.translator = translator;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                // Fails with NullPointerException on the first click if the Translator passed in
                // was null.
                Intrinsics.checkNotNullParameter(translator, "this$0");
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/html");
                StringBuilder sb = new StringBuilder();
                sb.append("Word :- ");
                // Shares what the user typed, not the translation.
                String text = translator.getInputEditText().getText().toString();
                int end = text.length() - 1;
                boolean startFound = false;
                int start = 0;
                // Trim leading and trailing whitespace
                while (start <= end) {
                    // Characters at or below code 32 count as whitespace, as in String.trim(). The
                    // loop advances the start until it finds a non-space, then moves the end back.
                    // For example, "  cat " gives start=2 and end=4, so the result is "cat".
                    // All-whitespace input ends with start past end, which gives an empty string.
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
                // end is inclusive after trimming, hence end + 1 for subSequence's exclusive
                // bound.
                sb.append(text.subSequence(start, end + 1).toString());
                intent.putExtra("android.intent.extra.TEXT", sb.toString());
                // The chooser lets the user pick which app receives the text.
                translator.startActivity(Intent.createChooser(intent, "Share using"));
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(translator, "this$0");
                // The keyboard is hidden before translating.
                translator.getKeyboardLayout().setVisibility(View.GONE);
                String text = translator.getInputEditText().getText().toString();
                int end = text.length() - 1;
                boolean startFound = false;
                int start = 0;
                // Trim leading and trailing whitespace
                while (start <= end) {
                    // Same whitespace rule as the share branch: any char with code up to 32 is
                    // skipped from both ends.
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
                String trimmed = text.subSequence(start, end + 1).toString();
                // trimmed comes from toString() and cannot be null, so this check always passes.
                Intrinsics.checkNotNullParameter(trimmed, "<set-?>");
                // The trimmed text is stored in sourceText and used for the empty check. The task below
                // receives the untrimmed view text instead.
                translator.sourceText = trimmed;
                // Empty or all-whitespace input skips translation and shows the toast below.
                if (trimmed.length() > 0) {
                    try {
                        String sourceText = translator.sourceText;
                        if (sourceText != null) {
                            Intrinsics.checkNotNullExpressionValue(URLEncoder.encode(sourceText, "utf-8"), "encode(sourceText, \"utf-8\")");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("sourceText");
                            throw null;
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // Without a network connection the click returns quietly, with no task and no
                    // message.
                    if (AppUtils.isNetworkAvailable(translator)) {
                        // The interstitial check runs before the task starts, on every translate
                        // attempt that has network.
                        translator.showInterstitialIfDue();
                        // translator.new binds the inner TranslateTask to this Translator
                        // instance.
                        translator.new TranslateTask().execute(translator.getInputEditText().getText().toString());
                        return;
                    }
                    return;
                }
                // Shown only when the trimmed input is empty. It uses the application context, not
                // the activity.
                Toast.makeText(translator.getApplicationContext(), "Please Enter the text", Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(translator, "this$0");
                // Italian switches to Italian_Shift. This changes the arrow icon, hides row3,
                // shows the two shift-row keys and relabels keys from the
                // shiftkey strings.
                if (Intrinsics.areEqual(translator.keyboardMode, "Italian")) {
                    translator.keyboardMode = "Italian_Shift";
                    ImageView shiftKey = translator.shiftKey;
                    if (shiftKey == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shiftKey");
                        throw null;
                    }
                    shiftKey.setImageResource(R.drawable.ic_arrow_up_bold);
                    View row3 = translator.row3Layout;
                    if (row3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("row3Layout");
                        throw null;
                    }
                    row3.setVisibility(View.GONE);
                    // The two extra rows are shown here and labelled further down from
                    // shiftkey_row1 and shiftkey_row2.
                    translator.getButtonRow1().setVisibility(View.VISIBLE);
                    translator.getButtonRow2().setVisibility(View.VISIBLE);
                    translator.button1.setText(R.string.shiftkey_1);
                    translator.button2.setText(R.string.shiftkey_2);
                    translator.button3.setText(R.string.shiftkey_3);
                    translator.button4.setText(R.string.shiftkey_4);
                    translator.button5.setText(R.string.shiftkey_5);
                    translator.button6.setText(R.string.shiftkey_6);
                    translator.button7.setText(R.string.shiftkey_7);
                    translator.button8.setText(R.string.shiftkey_8);
                    translator.button9.setText(R.string.shiftkey_9);
                    TextView button0 = translator.button0;
                    Intrinsics.checkNotNull(button0);
                    // button0 alone is checked for null and labelled through
                    // getResources().getString(). The other keys pass the resource id directly.
                    button0.setText(translator.getResources().getString(R.string.shiftkey_0));
                    translator.getButtonRow1().setText(translator.getResources().getString(R.string.shiftkey_row1));
                    translator.getButtonRow2().setText(translator.getResources().getString(R.string.shiftkey_row2));
                    translator.button11.setText(R.string.shiftkey_11);
                    translator.button12.setText(R.string.shiftkey_12);
                    translator.button13.setText(R.string.shiftkey_13);
                    translator.button14.setText(R.string.shiftkey_14);
                    translator.button15.setText(R.string.shiftkey_15);
                    translator.button16.setText(R.string.shiftkey_16);
                    translator.button17.setText(R.string.shiftkey_17);
                    translator.button18.setText(R.string.shiftkey_18);
                    translator.button19.setText(R.string.shiftkey_19);
                    translator.button20.setText(R.string.shiftkey_20);
                    // The resource numbering skips 31: mButton11 to mButton20 take shiftkey_21 to
                    // shiftkey_30, and button22 to button29 take shiftkey_32 to shiftkey_39.
                    translator.mButton11.setText(R.string.shiftkey_21);
                    translator.mButton12.setText(R.string.shiftkey_22);
                    translator.mButton13.setText(R.string.shiftkey_23);
                    translator.mButton14.setText(R.string.shiftkey_24);
                    translator.mButton15.setText(R.string.shiftkey_25);
                    translator.mButton16.setText(R.string.shiftkey_26);
                    translator.mButton17.setText(R.string.shiftkey_27);
                    translator.mButton18.setText(R.string.shiftkey_28);
                    translator.mButton19.setText(R.string.shiftkey_29);
                    translator.mButton20.setText(R.string.shiftkey_30);
                    translator.button22.setText(R.string.shiftkey_32);
                    translator.button23.setText(R.string.shiftkey_33);
                    translator.button24.setText(R.string.shiftkey_34);
                    translator.button25.setText(R.string.shiftkey_35);
                    translator.button26.setText(R.string.shiftkey_36);
                    translator.button27.setText(R.string.shiftkey_37);
                    translator.button28.setText(R.string.shiftkey_38);
                    translator.button29.setText(R.string.shiftkey_39);
                    // In the shifted layout the mode key shows R.string.number, and commaKey takes
                    // R.string.coma.
                    translator.modeKey.setText(R.string.number);
                    translator.commaKey.setText(R.string.coma);
                    TextView spaceKey = translator.spaceKey;
                    Intrinsics.checkNotNull(spaceKey);
                    spaceKey.setText(" ");
                    TextView periodKey = translator.periodKey;
                    Intrinsics.checkNotNull(periodKey);
                    periodKey.setText(".");
                    return;
                } else if (Intrinsics.areEqual(translator.keyboardMode, "Italian_Shift")) {
                    translator.keyboardMode = "Italian";
                    translator.setItalianKeyboard();
                    return;
                } else {
                    // In "Italian_No" (the symbol layout) and any unknown mode, shift does
                    // nothing.
                    return;
                }
            }
        }
    }
}
