package app.common

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import android.util.SparseArray
import android.widget.Toast

import androidx.activity.result.c_2

import com.dratabex.englishtoitaliandictionary.R
import com.dratabex.englishtoitaliandictionary.ui.translate.Translator

import p2.a_2
import p2.e_2
import p2.i_2

import w2.b_2

object AppUtils {

    var adsEnabled = true
    /**
     * The value 1 makes WordCursorAdapter update the favourites screen; any other value updates
     * history.
     */
    var currentScreen: Int = 0
    var retryCount = 0
    var progressDialog: ProgressDialog? = null
    val words: ArrayList<String> = ArrayList()
    val meanings: ArrayList<String> = ArrayList()
    val wordIndex = SparseArray<String>()
    val meaningIndex = SparseArray<String>()
    val historyIndex = SparseArray<String>()
    /**
     * Path is relative to the app's assets folder.
     */
    const val fontPath = "fonts/CerebriSansPro-Regular.otf"

    /**
     * Shows a short toast whenever it returns false; throws if the connectivity service is
     * unavailable.
     */
    fun isNetworkAvailable(context: Translator): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val netInfo = cm!!.activeNetworkInfo
        // A connection that is still being set up counts as available.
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
     * On a successful load the ad is shown at once, so the context must be an Activity or the cast
     * throws.
     */
    fun loadInterstitialAd(context: Context) {
        var mInterstitialAd: w2.a_2? = null

        val adRequest = e_2(e_2.a_2())

        w2.a_2.a(
            context,
            context.getString(R.string.interstitialAdId),
            adRequest,
            object : b_2() {
                override fun t(loadAdError: i_2) {
                    Log.d("English to Italian Dictionary", loadAdError.toString())
                    mInterstitialAd = null
                }

                override fun y(interstitialAd: Any) {
                    val interstitialAd = interstitialAd as w2.a_2
                    Log.d("English to Italian Dictionary", "Ad was loaded.")
                    mInterstitialAd = interstitialAd
                    interstitialAd.d((context as Activity))

                }
            })

        // mInterstitialAd is only set from the load callback, so these callbacks are registered
        // only if that callback has already run by this point.
        if (mInterstitialAd != null) {
            mInterstitialAd?.b(object : c_2() {
                override fun m() {
                    Log.d("English to Italian Dictionary", "Ad was clicked.")
                }

                override fun q() {
                    Log.d("English to Italian Dictionary", "Ad dismissed fullscreen content.")
                    mInterstitialAd = null
                }

                override fun w(adError: a_2) {
                    Log.e("English to Italian Dictionary", "Ad failed to show fullscreen content.")
                    mInterstitialAd = null
                }

                override fun x() {
                    Log.d("English to Italian Dictionary", "Ad recorded an impression.")
                }

                override fun z() {
                    Log.d("English to Italian Dictionary", "Ad showed fullscreen content.")
                }
            })
        }
    }
}
