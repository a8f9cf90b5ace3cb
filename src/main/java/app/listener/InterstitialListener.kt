package app.listener

import android.util.Log
import com.dratabex.englishtoitaliandictionary.ui.translate.Translator
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Forgets the translator's interstitial once it is closed or can't be shown, so it is shown once.
 */
internal class InterstitialListener(private val translator: Translator) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        translator.interstitialAd = null
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.e("English to Italian Dictionary", "Ad failed to show fullscreen content.")
        translator.interstitialAd = null
    }
}
