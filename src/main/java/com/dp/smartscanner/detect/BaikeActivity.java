/*
 * Shows a web page, whose address and optional title arrive as intent extras, in a WebView under a
 * custom title bar and progress bar. onCreate sets its own status bar style, because
 * useDefaultStatusBar returns false and BaseActivity then skips its default. It then configures
 * the WebView and attaches two clients. One keeps followed links inside the view. The other
 * decides location requests and drives the progress bar. The address read in onCreate is used both
 * for the first load and for every later location check.
 */
package com.dp.smartscanner.detect;

import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.dp.smartscanner.R;

public class BaikeActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public ProgressBar progressBar;
    public WebView webView;

    @Override
    public final boolean useDefaultStatusBar() {
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTextColor(true);
        setStatusBarColor(R.color.c_F5FAF7);
        setContentView(R.layout.activity_baike);

        String url = getIntent().getStringExtra("web_url");
        if (TextUtils.isEmpty(url)) {
            finish();
        }
        String title = getIntent().getStringExtra("web_title");
        if (!TextUtils.isEmpty(title)) {
            AppCompatTextView titleTv = findViewById(R.id.tv_title);
            titleTv.setText(title);
        }
        progressBar = findViewById(R.id.pb_loading);
        webView = findViewById(R.id.web_view);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);

        // Returning true after loadUrl keeps each followed link inside this WebView instead of
        // handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) { }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels the load rather than proceeding with it.
                sslErrorHandler.cancel();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                // Location only for the origin of the page this screen loaded, as in WebViewActivity
                Uri asking = Uri.parse(origin);
                // Here url is the extra read in onCreate, not the page currently shown.
                // Uri.getPort gives -1 when no port is written, so an origin with an explicit
                // default port and one without it count as different.
                Uri loaded = Uri.parse(url);
                // Location is granted only when host (ignoring case), scheme and port all match.
                // The last argument false means the answer is not remembered, so each request is
                // decided again.
                callback.invoke(origin, asking.getHost() != null && asking.getHost().equalsIgnoreCase(loaded.getHost())
                        && TextUtils.equals(asking.getScheme(), loaded.getScheme()) && asking.getPort() == loaded.getPort(), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides. Below that it shows at least 5, e.g. 0 becomes 5 and 40
                // stays 40, so a load that has just started still shows a visible sliver.
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(Math.max(newProgress, 5));
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.loadUrl(url);
        // The back arrow goes through the dispatcher so it behaves like the system back action.
        findViewById(R.id.fl_back).setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
    }
}
