/*
 * Loads the URL from the web_url extra into the layout's WebView when the view is set up, with no
 * further WebView settings or page handling.
 */
package com.welravik.zujiya.activity;

import android.webkit.WebView;

import com.welravik.zujiya.R;
import com.welravik.zujiya.base.BaseActivity;

public class WebActivity extends BaseActivity {
private WebView web;
    @Override
    protected void initView() {
        String url = getIntent().getStringExtra("web_url");
        web = findViewById(R.id.web);
        web.loadUrl(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }
}
