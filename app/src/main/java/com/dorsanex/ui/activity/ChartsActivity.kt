/*
 * Opens the saved chart URL in a WebView built in code and placed in webViewContainer. Back steps
 * through the page history before closing the screen, and onDestroy releases the view.
 */
package com.dorsanex.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.dorsanex.databinding.ActivityChartsBinding
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.Constants
import com.dorsanex.utils.WebViewUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** The web chart: the chart site saved by the splash (pref mamacharturl) in a WebView. */
@AndroidEntryPoint(AppCompatActivity::class)
class ChartsActivity : Hilt_ChartsActivity() {

    @Inject
    lateinit var appPreference: AppPreference

    private lateinit var binding: ActivityChartsBinding
    /**
     * Nullable so onDestroy can drop the reference once the view is destroyed.
     */
    private var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChartsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webViewClient = WebViewClient()
            binding.webViewContainer.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            loadUrl(appPreference.getString(Constants.MAMACHARTURL))
        }
        // Goes back within the site while it has history; only after that does back close the
        // screen.
        onBackPressedDispatcher.addCallback(this) {
            if (webView?.canGoBack() == true) webView?.goBack() else finish()
        }
    }

    override fun onDestroy() {
        // Destroyed before super.onDestroy(), while the activity is still alive.
        WebViewUtils.destroySafely(webView)
        webView = null
        super.onDestroy()
    }
}
