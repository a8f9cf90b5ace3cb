package app.listeners2;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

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
        Intrinsics.checkNotNullParameter(builder, "$builder");
        builder.setCancelable(true);
    }
}
