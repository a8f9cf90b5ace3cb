// Stand-in for the ads SDK's OnInitializationCompleteListener: told once when initialize is done.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
