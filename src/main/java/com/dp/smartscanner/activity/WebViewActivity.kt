/*
 * Shows one web page passed in by intent extras, with a title bar, a progress bar and inset-aware
 * padding. startWebViewActivity packs the URL and title. initData reads them back, closing the
 * screen if the URL is empty, then configures the WebView. Link clicks stay inside the same
 * WebView. Geolocation is granted only when the requesting origin matches the starting URL's
 * scheme, host and port.
 */
package com.dp.smartscanner.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.dp.smartscanner.app.BaseActivity
import com.dp.smartscanner.databinding.ActivityWebviewBinding

/**
 * @Description : Web
 */
class WebViewActivity : BaseActivity<ActivityWebviewBinding>() {

    companion object {
        const val WEB_URL = "web_url"
        const val WEB_TITLE = "web_title"

        /**
         * A null or empty url makes the screen finish right away in initData.
         */
        fun startWebViewActivity(context: Context, url: String?, title: String?) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(WEB_URL, url)
            intent.putExtra(WEB_TITLE, title)
            context.startActivity(intent)
        }
    }

    override fun initViewBinding(): ActivityWebviewBinding = ActivityWebviewBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarStyleAndFullScreen(true, true)

        // Pad the bottom for the navigation bar and size the status bar placeholder
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the bottom padding is replaced; left, right and top keep their current values.
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, insets.bottom)
            binding.vStatusBar.layoutParams.height = insets.top
            // Changing layoutParams.height alone does not trigger a new layout, so requestLayout
            // is needed for the new height to show.
            binding.vStatusBar.requestLayout()
            // The insets are returned unconsumed, so child views still receive them.
            windowInsets
        }
        binding.flBack.setOnClickListener { onBackPressed() }

        initData()
    }

    override fun useDefaultStatusBar() = false

    private fun initData() {
        val url = intent.getStringExtra(WEB_URL)
        // The early return is needed because initWebView calls url!!, which would throw on a null
        // URL.
        if (TextUtils.isEmpty(url)) {
            finish()
            return
        }
        val title = intent.getStringExtra(WEB_TITLE)
        // An empty title leaves whatever text the layout already holds in tvTitle.
        if (!TextUtils.isEmpty(title)) binding.tvTitle.text = title
        initWebView(url)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(url: String?) {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.setGeolocationEnabled(true)
        binding.webView.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning true after loading the URL keeps every navigated link inside this
                // WebView.
                view.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView, newUrl: String) {
            }

            // SSL errors cancel the load
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                handler.cancel()
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {

            override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
                // Permission is passed as true only for the starting URL's origin. The false
                // retain flag means the decision is not remembered.
                callback.invoke(origin, isSameOrigin(origin, url), false)
                super.onGeolocationPermissionsShowPrompt(origin, callback)
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // For progress below 100, the bar shows at least 5, for example 0 shows as 5 and
                // 42 stays 42. At 100 the bar is hidden.
                if (newProgress >= 100) binding.pbLoading.visibility = View.GONE
                else {
                    binding.pbLoading.visibility = View.VISIBLE
                    binding.pbLoading.progress = newProgress.coerceAtLeast(5)
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
            }

        }
        // url is non-null here because initData returns before this call when the URL is empty.
        binding.webView.loadUrl(url!!)
    }

    private fun isSameOrigin(origin: String?, url: String?): Boolean {
        if (origin.isNullOrEmpty() || url.isNullOrEmpty()) return false
        val a = Uri.parse(origin)
        val b = Uri.parse(url)
        return !a.scheme.isNullOrEmpty() && a.scheme.equals(b.scheme, true) &&
                !a.host.isNullOrEmpty() && a.host.equals(b.host, true) &&
                a.port == b.port
    }

}
