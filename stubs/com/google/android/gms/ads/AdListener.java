// Stand-in for the ads SDK's AdListener: a base class whose load-failure callback does nothing.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
