/*
 * Makes each link followed inside a WebView load in that same view: shouldOverrideUrlLoading loads
 * the URL itself and returns true, overriding the platform's default handling.
 */
package app.listeners;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

public final class LoadInPlaceWebViewClient extends WebViewClient {

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        view.loadUrl(url);
        return true;
    }
}
