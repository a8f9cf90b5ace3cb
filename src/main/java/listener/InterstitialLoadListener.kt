/*
 * Receives the result of an interstitial load and stores the ad on the translator. It also
 * attaches InterstitialListener, which clears the stored ad again once the ad is dismissed or
 * fails to show.
 */
package listener

import android.util.Log
import app.listener.InterstitialListener
import com.dratabex.englishtoitaliandictionary.ui.translate.Translator
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Keeps the loaded interstitial in the translator, which shows it when one is due.
 */
class InterstitialLoadListener(private val translator: Translator) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        translator.interstitialAd = interstitialAd
        interstitialAd.setFullScreenContentCallback(InterstitialListener(translator))
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.d("English to Italian Dictionary", loadAdError.toString())
        // A failed load clears any earlier ad, so the translator has nothing to show.
        translator.interstitialAd = null
    }
}
