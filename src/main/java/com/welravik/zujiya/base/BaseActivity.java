package com.welravik.zujiya.base;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base for screens that host Fragmentation fragments: subclasses supply the layout and set up
 * their views once it is in place.
 */
public abstract class BaseActivity extends SupportActivity {

    /**
     * @return 返回视图资源的 Layout ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件和数据
     */
    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setStatusBar();
        // Runs after setContentView, so findViewById resolves the subclass layout.
        initView();
    }

    /**
     * Dark status bar icons by default. A screen whose fragments style the bar themselves
     * overrides this with an empty body.
     */
    protected void setStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }
}
