/*
 * A screen that only sets the activity_fast_login layout; onFindView binds no views.
 */
package com.welravik.zujiya.activity;

import com.welravik.zujiya.R;

public class FastLoginActivity extends BaseActivity {
    @Override
    protected int loadLayoutRes() {
        return R.layout.activity_fast_login;
    }

    @Override
    protected void onFindView() {

    }
}
