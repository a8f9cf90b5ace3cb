package app.listeners2;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dratabex.englishtoitaliandictionary.ui.favourite.FavFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * The "no" button of the clear-favourites and clear-history dialogs. It only makes the builder's
 * dialogs cancelable and changes no data.
 */
public final class CancelableDialogListener implements DialogInterface.OnClickListener {
    public final AlertDialog.Builder builder;

    public CancelableDialogListener(AlertDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TextView textView = FavFragment.favView;
        AlertDialog.Builder builder = this.builder;
        Intrinsics.checkNotNullParameter(builder, "$builder");
        builder.setCancelable(true);
    }
}
