package app.listeners2;

import android.content.DialogInterface;
import android.widget.TextView;

import com.dratabex.englishtoitaliandictionary.ui.favourite.FavFragment;

/**
 * The "no" button of the clear-favourites dialog. It only sets a field on the builder's parameters
 * and changes no data.
 */
public final class CancelableDialogListener implements DialogInterface.OnClickListener {
    public final androidx.appcompat.app.b_2.a_2 builder;

    public CancelableDialogListener(androidx.appcompat.app.b_2.a_2 builder) {
        this.builder = builder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TextView textView = FavFragment.favView;
        androidx.appcompat.app.b_2.a_2 builder = this.builder;
        e5.g_2.e(builder, "$builder");
        builder.a.k = true;
    }
}
