/*
 * Order list screen: tapping the empty-state view opens ManualQueryActivity, and the back icon
 * closes it.
 */
package com.welravik.zujiya.activity;

import com.welravik.zujiya.R;

public class OrderListActivity extends BaseActivity {

    @Override
    protected int loadLayoutRes() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void onFindView() {

        findViewById(R.id.tv_empty).setOnClickListener(v -> goActivity(ManualQueryActivity.class, null));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

    }
}
