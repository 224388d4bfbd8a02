package com.welravik.zujiya.activity;

import android.widget.TextView;

import com.welravik.zujiya.R;
import com.welravik.zujiya.base.BaseActivity;
import com.welravik.zujiya.util.Utils;

/**
 * About screen opened from Mine and Settings: the app name and the installed version, with a back
 * button.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        TextView tvAppName = findViewById(R.id.tv_app_name);
        tvAppName.setText(R.string.app_name);
        TextView tvVersion = findViewById(R.id.tv_version);
        tvVersion.setText("版本 " + Utils.getAppVersion(this));
    }
}
