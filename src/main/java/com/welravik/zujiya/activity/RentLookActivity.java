/*
 * Screen with a fixed layout whose only action is the back icon closing it.
 */
package com.welravik.zujiya.activity;

import com.welravik.zujiya.R;

public class RentLookActivity extends BaseActivity {

    @Override
    protected int loadLayoutRes() {
        return R.layout.activity_rent_look;
    }

    @Override
    protected void onFindView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
