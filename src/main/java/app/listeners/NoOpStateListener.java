package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NoOpStateListener extends AdListener {
    /**
     * Every error passed in is ignored.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
    }
}
