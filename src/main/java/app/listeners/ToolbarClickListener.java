/*
 * Dispatches toolbar and button clicks for four screens through one class: the constructor stores
 * an integer selector and an untyped target, and onClick casts the target to the type that
 * selector expects. The branches open the privacy web page, ask before clearing history, go back
 * from the meaning screen, or copy the translator's input to the clipboard. The copy branch trims
 * the input by hand, copying non-blank text and showing a toast either way. Nothing is shared
 * between clicks beyond the two final fields.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.dratabex.englishtoitaliandictionary.R;
import com.dratabex.englishtoitaliandictionary.ui.aboutus.AboutFragment;
import com.dratabex.englishtoitaliandictionary.ui.aboutus.Webview;
import com.dratabex.englishtoitaliandictionary.ui.history.HistoryFragment;
import com.dratabex.englishtoitaliandictionary.ui.meaning.MeaningOfWord;
import com.dratabex.englishtoitaliandictionary.ui.translate.Translator;

import app.listeners2.CancelableDialogListener;
import dialogs.ConfirmClearHistoryListener;
import kotlin.jvm.internal.Intrinsics;

// Runs one of several click handlers, chosen by actionId, against target.
public final class ToolbarClickListener
        implements View.OnClickListener {
    /**
     * 0 opens the privacy page, 1 asks to clear history, 2 goes back, and any other value runs the
     * copy branch.
     */
    public final int actionId;

    /**
     * Cast in onClick to AboutFragment, HistoryFragment, MeaningOfWord or Translator according to
     * actionId; a wrong pairing throws ClassCastException.
     */
    public final Object target;

    public ToolbarClickListener(int actionId,Object target) {
        this.actionId = actionId;
        this.target=target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                AboutFragment fragment = (AboutFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent=new Intent(fragment.getActivity(), Webview.class);
                // Same Webview launch as ActionClickListener case 0 except that the extra key is
                // Privacy.
                intent.putExtra("Privacy","Privacy");
                fragment.startActivity(intent);
                return;
            }
            case 1: {
                HistoryFragment fragment = (HistoryFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity when clicked.
                AlertDialog.Builder builder =
                        new AlertDialog.Builder(fragment.requireActivity());
                // Title, message, then the yes and no labels and listeners.
                builder.setTitle("Confirmation!");
                builder.setMessage("Are you sure you want to delete all history records?");
                // Nothing is deleted in this method; it only builds and shows the dialog.
                ConfirmClearHistoryListener positiveListener = new ConfirmClearHistoryListener(fragment);
                builder.setPositiveButton(R.string.yes, positiveListener);
                CancelableDialogListener negativeListener = new CancelableDialogListener(builder);
                builder.setNegativeButton(R.string.no, negativeListener);
                // show is called after all setters have run, so the dialog carries the title,
                // message and both buttons.
                builder.create().show();
                return;
            }
            case 2: {
                MeaningOfWord activity = (MeaningOfWord) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Delegates to the activity's own back handling, as the system back key would.
                activity.onBackPressed();
                return;
            }
            default: {
                Translator translator = (Translator) target;
                Intrinsics.checkNotNullParameter(translator, "this$0");
                // Hand-rolled trim: characters with code 32 or below count as whitespace; start
                // advances from the left until a non-space is found, then end moves left. Example:
                // "  hi " gives end 4, start stops at 2, end drops to 3, and subSequence(2, 4) is
                // "hi".
                String copiedString = translator.getInputEditText().getText().toString();
                // Trim leading and trailing whitespace.
                int end = copiedString.length() - 1;
                boolean startFound = false;
                int start = 0;
                // An empty string leaves end at -1 and skips the loop; an all-whitespace string
                // pushes start past end; both give an empty subsequence.
                while (start <= end) {
                    boolean isSpace = Intrinsics.compare(copiedString.charAt(!startFound ? start : end), 32) <= 0;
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
                Context context;
                String message;
                // Only non-blank input is copied; blank input falls to the else branch and shows
                // the prompt toast instead.
                if (copiedString.subSequence(start, end + 1).toString().length() > 0) {
                    // The text is read and trimmed a second time, and that second result is what
                    // reaches the clipboard.
                    String copiedString2 = translator.getInputEditText().getText().toString();
                    int end2 = copiedString2.length() - 1;
                    boolean startFound2 = false;
                    int start2 = 0;
                    while (start2 <= end2) {
                        boolean isSpace2 = Intrinsics.compare(copiedString2.charAt(!startFound2 ? start2 : end2), 32) <= 0;
                        if (!startFound2) {
                            if (!isSpace2) {
                                startFound2 = true;
                            } else {
                                start2++;
                            }
                        } else if (!isSpace2) {
                            break;
                        } else {
                            end2--;
                        }
                    }
                    translator.copyToClipboard(copiedString2.subSequence(start2, end2 + 1).toString());
                    message = "Copy";
                    context = translator.getApplicationContext();
                } else {
                    message = "Oops write Something";
                    context = translator.getApplicationContext();
                }
                // Both branches set message and context, so exactly one short toast appears per
                // click.
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
