/*
 * Shows a web page inside the app, driven by three Intent extras: "url" to load, "title" for the
 * header text and "isShowTitle" to hide or show the header. initView finds the views, wires the
 * back icon and configures and loads the WebView through initWebViewSetting, then pads the root
 * below the status bar. A WebViewClient keeps ordinary links in this same WebView and hands a few
 * app schemes to the system. onDestroy detaches the WebView from the root layout before destroying
 * it.
 */
package com.welravik.zujiya.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.welravik.zujiya.R;
import com.welravik.zujiya.base.BaseActivity;

public class WebViewActivity extends BaseActivity {
    private WebView webView;
    private LinearLayout rootView;
    private RelativeLayout rlTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        rootView = findViewById(R.id.ll_root_view);
        webView = findViewById(R.id.web_view);
        rlTitle = findViewById(R.id.rl_title);
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            finish();
        });
        initWebViewSetting();

        // The root gets top padding equal to the status bar height, so its content starts below
        // the status bar.
        int height = BarUtils.getStatusBarHeight();
        rootView.setPadding(0, height, 0, 0);
    }


    private void initWebViewSetting() {
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // Only the exact string "false" hides the header; a missing extra (null) or any other
        // value leaves it visible.
        if ("false".equals(getIntent().getStringExtra("isShowTitle"))) {
            rlTitle.setVisibility(View.GONE);
        } else {
            rlTitle.setVisibility(View.VISIBLE);
        }
        TextView textView = findViewById(R.id.tv_title);
        // If the "title" extra is absent this is null, and the TextView shows empty text.
        textView.setText(title);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The check is strictly greater than 21, so compatibility mixed-content mode (some HTTP
        // resources allowed on HTTPS pages) applies from API 22 upward and API 21 keeps the
        // WebView default.
        if (Build.VERSION.SDK_INT > 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setBlockNetworkImage(false);
        // A missing or empty url loads nothing, leaving the WebView blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) {
                    return false;
                }
                try {
                    if (url.startsWith("weixin://")
                            || url.startsWith("alipays://")
                            || url.startsWith("mailto:")
                            || url.startsWith("tel:")
                    ) {
                        Log.d("asdadadsadadd", "shouldOverrideUrlLoading: " + url);
                        //交给系统中对应的应用打开
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    // If startActivity throws, for instance because no installed app handles the
                    // scheme, returning false lets the WebView try the URL itself.
                    return false;
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every page finishes and clears the cache, including disk files
                // because of the true argument, so later loads fetch resources again.
                view.clearCache(true);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
            }


        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is removed from its parent first so it is no longer attached to the view
        // hierarchy when destroy() is called.
        rootView.removeView(webView);
        webView.removeAllViews();
        webView.destroy();
    }
}
