package com.dratabex.englishtoitaliandictionary.ui.aboutus

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.listeners.LoadInPlaceWebViewClient
import com.dratabex.englishtoitaliandictionary.R

/**
 * Shows the page that its extra names: "About" for the About page, otherwise the privacy page.
 * Both ship as assets, and links inside them open in the same view.
 */
class Webview : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        val about = intent.hasExtra("About")
        title = if (about) "About us" else "Privacy policy"
        val webView = findViewById<WebView>(R.id.webview)
        webView.webViewClient = LoadInPlaceWebViewClient()
        webView.loadUrl(if (about) PAGE_ABOUT else PAGE_PRIVACY)
    }

    companion object {
        const val PAGE_ABOUT = "file:///android_asset/about.html"
        const val PAGE_PRIVACY = "file:///android_asset/privacy.html"
    }
}
