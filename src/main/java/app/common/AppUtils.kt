/*
 * A process-wide singleton that holds shared mutable state and two helpers. The state covers an
 * ads flag, the current screen index, a translation counter, a progress dialog, the word and
 * meaning lists, three key maps and a font asset path. Because it is a Kotlin object, all callers
 * read and write the same instances. `WordCursorAdapter` reads `currentScreen` and `fontPath` from
 * here. One helper checks connectivity and shows a toast when offline; the other loads an
 * interstitial ad and shows it as soon as loading finishes.
 */
package app.common

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import android.util.SparseArray
import android.widget.Toast

import com.dratabex.englishtoitaliandictionary.R
import com.dratabex.englishtoitaliandictionary.ui.translate.Translator
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

object AppUtils {

    var adsEnabled = true
    @JvmField
    var currentScreen: Int = 0
    var translationCount = 0
    var progressDialog: ProgressDialog? = null
    @JvmField
    val words: ArrayList<String> = ArrayList()
    val meanings: ArrayList<String> = ArrayList()
    /**
     * `SparseArray` maps int keys to strings without boxing the keys.
     */
    val italianKeys = SparseArray<String>()
    val symbolKeys = SparseArray<String>()
    val shiftKeys = SparseArray<String>()
    /**
     * This is an asset-relative path that `WordCursorAdapter` passes to
     * `Typeface.createFromAsset`.
     */
    const val fontPath = "fonts/CerebriSansPro-Regular.otf"

    /**
     * Returns true when the active network is connected or connecting. Otherwise it shows a short
     * toast and returns false, so callers only need to check the result.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Translator): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val netInfo = cm!!.activeNetworkInfo
        return if (netInfo != null && netInfo.isConnectedOrConnecting) {
            true
        } else {
            Toast.makeText(
                context,
                "Check your network connection..!",
                Toast.LENGTH_SHORT
            ).show()
            false
        }
    }

    /**
     * The load is asynchronous, so this returns at once and the ad appears whenever `onAdLoaded`
     * fires. The ad unit id comes from string resources. The context must be an Activity because
     * of the cast at show time; any other `Context` throws `ClassCastException` inside the
     * callback.
     */
    fun loadInterstitialAd(context: Context) {
        // The callbacks capture this local, so it holds the ad between loading and dismissal.
        var mInterstitialAd: InterstitialAd? = null

        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(
            context,
            context.getString(R.string.interstitialAdId),
            adRequest,
            object : InterstitialAdLoadCallback() {
                // On failure the error is only logged; nothing is shown and no retry is made.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d("English to Italian Dictionary", loadAdError.toString())
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d("English to Italian Dictionary", "Ad was loaded.")
                    mInterstitialAd = interstitialAd
                    // Registered once the ad has loaded, before it is shown, so the dismiss and failure
                    // callbacks run for it.
                    if (mInterstitialAd != null) {
                        mInterstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                            override fun onAdClicked() {
                                Log.d("English to Italian Dictionary", "Ad was clicked.")
                            }

                            // Dropping the reference after dismissal releases the ad, since each
                            // ad is shown once.
                            override fun onAdDismissedFullScreenContent() {
                                Log.d("English to Italian Dictionary", "Ad dismissed fullscreen content.")
                                mInterstitialAd = null
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                Log.e("English to Italian Dictionary", "Ad failed to show fullscreen content.")
                                mInterstitialAd = null
                            }

                            override fun onAdImpression() {
                                Log.d("English to Italian Dictionary", "Ad recorded an impression.")
                            }

                            override fun onAdShowedFullScreenContent() {
                                Log.d("English to Italian Dictionary", "Ad showed fullscreen content.")
                            }
                        })
                    }
                    // Shown immediately after the content callback is attached, so dismissal and
                    // show failure are both reported.
                    interstitialAd.show((context as Activity))

                }
            })
    }
}
