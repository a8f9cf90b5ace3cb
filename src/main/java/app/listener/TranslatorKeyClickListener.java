package app.listener;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import checks.RuntimeChecks;
import com.dratabex.englishtoitaliandictionary.R;
import com.dratabex.englishtoitaliandictionary.ui.translate.Translator;
import app.common.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * One listener serves three buttons, chosen by actionId. 0 shares the input text, 1 hides the
 * keyboard and starts a translation, and any other value toggles the shift layout.
 */
public final class TranslatorKeyClickListener implements View.OnClickListener {
    public final int actionId;
    public final Translator translator;

    public TranslatorKeyClickListener(Translator translator, int i) {
        this.actionId = i;
        this.translator = translator;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        Translator translator = this.translator;
        switch (i) {
            case 0:
                int i2 = Translator.clinitTrigger;
                RuntimeChecks.checkParameter(translator, "this$0");
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/html");
                StringBuilder sb = new StringBuilder();
                // The shared text is the trimmed input, prefixed with "Word :- ".
                sb.append("Word :- ");
                String obj = translator.getInputView().getText().toString();
                int length = obj.length() - 1;
                boolean z = false;
                int i3 = 0;
                // Trim leading and trailing whitespace
                while (i3 <= length) {
                    // Characters at or below code 32 count as whitespace, as in String.trim(). The
                    // loop advances the start until it finds a non-space, then moves the end back.
                    // For example, "  cat " gives i3=2 and length=4, so the result is "cat".
                    // All-whitespace input ends with i3 past length, which gives an empty string.
                    boolean z2 = RuntimeChecks.compare(obj.charAt(!z ? i3 : length), 32) <= 0;
                    if (!z) {
                        if (!z2) {
                            z = true;
                        } else {
                            i3++;
                        }
                    } else if (!z2) {
                        break;
                    } else {
                        length--;
                    }
                }
                sb.append(obj.subSequence(i3, length + 1).toString());
                intent.putExtra("android.intent.extra.TEXT", sb.toString());
                translator.startActivity(Intent.createChooser(intent, "Share using"));
                return;
            case 1:
                int i4 = Translator.clinitTrigger;
                RuntimeChecks.checkParameter(translator, "this$0");
                // 8 is View.GONE. The keyboard is hidden before translating.
                translator.getKeyboardLayout().setVisibility(8);
                String obj2 = translator.getInputView().getText().toString();
                int length2 = obj2.length() - 1;
                boolean z3 = false;
                int i5 = 0;
                // Trim leading and trailing whitespace
                while (i5 <= length2) {
                    boolean z4 = RuntimeChecks.compare(obj2.charAt(!z3 ? i5 : length2), 32) <= 0;
                    if (!z3) {
                        if (!z4) {
                            z3 = true;
                        } else {
                            i5++;
                        }
                    } else if (!z4) {
                        break;
                    } else {
                        length2--;
                    }
                }
                String obj3 = obj2.subSequence(i5, length2 + 1).toString();
                RuntimeChecks.checkParameter(obj3, "<set-?>");
                // The trimmed text is stored in word and used for the empty check. The task below
                // receives the untrimmed view text instead.
                translator.word = obj3;
                if (obj3.length() > 0) {
                    try {
                        String str = translator.word;
                        if (str != null) {
                            RuntimeChecks.checkExpression(URLEncoder.encode(str, "utf-8"), "encode(word, \"utf-8\")");
                        } else {
                            RuntimeChecks.throwUninitialized("word");
                            throw null;
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // Without a network, the click does nothing and shows no message.
                    if (AppUtils.isNetworkAvailable(translator)) {
                        translator.prepareTranslation();
                        translator.new TranslateTask().execute(translator.getInputView().getText().toString());
                        return;
                    }
                    return;
                }
                // Reached only when the trimmed input is empty, so whitespace-only input also
                // shows this toast.
                Toast.makeText(translator.getApplicationContext(), "Please Enter the text", 0).show();
                return;
            default:
                int i6 = Translator.clinitTrigger;
                RuntimeChecks.checkParameter(translator, "this$0");
                // Italian switches to Italian_Shift. This changes the arrow icon, hides row3,
                // shows the two shift-row keys (0 is View.VISIBLE) and relabels keys from the
                // shiftkey strings.
                if (RuntimeChecks.areEqual(translator.keyboardMode, "Italian")) {
                    translator.keyboardMode = "Italian_Shift";
                    ImageView imageView = translator.mButton21;
                    if (imageView == null) {
                        RuntimeChecks.throwUninitialized("mButton21");
                        throw null;
                    }
                    imageView.setImageResource(R.drawable.ic_arrow_up_bold);
                    View view2 = translator.row3;
                    if (view2 == null) {
                        RuntimeChecks.throwUninitialized("row3");
                        throw null;
                    }
                    view2.setVisibility(8);
                    translator.getShiftRowKey1().setVisibility(0);
                    translator.getShiftRowKey2().setVisibility(0);
                    androidx.activity.result.d.e(translator.key1, translator, R.string.shiftkey_1);
                    androidx.activity.result.d.e(translator.key2, translator, R.string.shiftkey_2);
                    androidx.activity.result.d.e(translator.key3, translator, R.string.shiftkey_3);
                    androidx.activity.result.d.e(translator.key4, translator, R.string.shiftkey_4);
                    androidx.activity.result.d.e(translator.key5, translator, R.string.shiftkey_5);
                    androidx.activity.result.d.e(translator.key6, translator, R.string.shiftkey_6);
                    androidx.activity.result.d.e(translator.key7, translator, R.string.shiftkey_7);
                    androidx.activity.result.d.e(translator.key8, translator, R.string.shiftkey_8);
                    androidx.activity.result.d.e(translator.key9, translator, R.string.shiftkey_9);
                    TextView textView = translator.key0;
                    RuntimeChecks.checkNotNull(textView);
                    textView.setText(translator.getResources().getString(R.string.shiftkey_0));
                    translator.getShiftRowKey1().setText(translator.getResources().getString(R.string.shiftkey_row1));
                    translator.getShiftRowKey2().setText(translator.getResources().getString(R.string.shiftkey_row2));
                    androidx.activity.result.d.e(translator.key11, translator, R.string.shiftkey_11);
                    androidx.activity.result.d.e(translator.key12, translator, R.string.shiftkey_12);
                    androidx.activity.result.d.e(translator.key13, translator, R.string.shiftkey_13);
                    androidx.activity.result.d.e(translator.key14, translator, R.string.shiftkey_14);
                    androidx.activity.result.d.e(translator.key15, translator, R.string.shiftkey_15);
                    androidx.activity.result.d.e(translator.key16, translator, R.string.shiftkey_16);
                    androidx.activity.result.d.e(translator.key17, translator, R.string.shiftkey_17);
                    androidx.activity.result.d.e(translator.key18, translator, R.string.shiftkey_18);
                    androidx.activity.result.d.e(translator.key19, translator, R.string.shiftkey_19);
                    androidx.activity.result.d.e(translator.key20, translator, R.string.shiftkey_20);
                    androidx.activity.result.d.e(translator.key21, translator, R.string.shiftkey_21);
                    androidx.activity.result.d.e(translator.key22, translator, R.string.shiftkey_22);
                    androidx.activity.result.d.e(translator.key23, translator, R.string.shiftkey_23);
                    androidx.activity.result.d.e(translator.key24, translator, R.string.shiftkey_24);
                    androidx.activity.result.d.e(translator.key25, translator, R.string.shiftkey_25);
                    androidx.activity.result.d.e(translator.key26, translator, R.string.shiftkey_26);
                    androidx.activity.result.d.e(translator.key27, translator, R.string.shiftkey_27);
                    androidx.activity.result.d.e(translator.key28, translator, R.string.shiftkey_28);
                    androidx.activity.result.d.e(translator.key29, translator, R.string.shiftkey_29);
                    androidx.activity.result.d.e(translator.key30, translator, R.string.shiftkey_30);
                    androidx.activity.result.d.e(translator.key32, translator, R.string.shiftkey_32);
                    androidx.activity.result.d.e(translator.key33, translator, R.string.shiftkey_33);
                    androidx.activity.result.d.e(translator.key34, translator, R.string.shiftkey_34);
                    androidx.activity.result.d.e(translator.key35, translator, R.string.shiftkey_35);
                    androidx.activity.result.d.e(translator.key36, translator, R.string.shiftkey_36);
                    androidx.activity.result.d.e(translator.key37, translator, R.string.shiftkey_37);
                    androidx.activity.result.d.e(translator.key38, translator, R.string.shiftkey_38);
                    androidx.activity.result.d.e(translator.key39, translator, R.string.shiftkey_39);
                    androidx.activity.result.d.e(translator.modeKey, translator, R.string.number);
                    androidx.activity.result.d.e(translator.commaKey, translator, R.string.coma);
                    TextView textView2 = translator.spaceKey;
                    RuntimeChecks.checkNotNull(textView2);
                    textView2.setText(" ");
                    TextView textView3 = translator.periodKey;
                    RuntimeChecks.checkNotNull(textView3);
                    textView3.setText(".");
                    return;
                } else if (RuntimeChecks.areEqual(translator.keyboardMode, "Italian_Shift")) {
                    translator.keyboardMode = "Italian";
                    translator.resetKeyboard();
                    return;
                } else {
                    return;
                }
        }
    }
}
