package com.dorsanex.utils

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView

object WebViewUtils {
    /**
     * Detaches, stops and destroys a WebView, suppressing any errors.
     * @param webView The WebView to destroy.
     */
    fun destroySafely(webView: WebView?) {
        runCatching {
            webView ?: return
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.clearFocus()
            webView.stopLoading()
            webView.loadUrl("about:blank")
            Handler(Looper.getMainLooper()).post { runCatching { webView.destroy() } }
        }
    }
}
