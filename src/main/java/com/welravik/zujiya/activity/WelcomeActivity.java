/*
 * First-run guide shown in a three-page ViewPager. onInitSet checks the stored is_entry flag and,
 * when it is set, opens MainActivity at once and finishes. The adapter's button callbacks move to
 * pages 1 and 2. The last callback stores is_entry as true before opening MainActivity, so the
 * guide keeps appearing until it is completed once.
 */
package com.welravik.zujiya.activity;

import androidx.viewpager.widget.ViewPager;

import com.welravik.zujiya.R;
import com.welravik.zujiya.adapter.WelcomeAdapter;
import com.welravik.zujiya.util.SPUtils;

public class WelcomeActivity extends BaseActivity implements WelcomeAdapter.OnButtonClickListener {

    private ViewPager container;

    @Override
    protected int loadLayoutRes() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onInitSet() {

        boolean isEntry = SPUtils.getBoolean(this, "is_entry");
        if (isEntry) {
            goActivity(MainActivity.class, null);
            finish();
        }

    }

    @Override
    protected void onFindView() {

        container = findViewById(R.id.vp);

        WelcomeAdapter adapter = new WelcomeAdapter();
        adapter.setOnButtonClickListener(this);
        container.setAdapter(adapter);

    }

    @Override
    public void onNext1() {
        // Page indices start at zero, so onNext1 shows the second page and onNext2 the third.
        container.setCurrentItem(1);
    }

    @Override
    public void onNext2() {
        container.setCurrentItem(2);
    }

    @Override
    public void onNext3() {
        SPUtils.putBoolean(this, "is_entry", true);
        goActivity(MainActivity.class, null);
        finish();
    }
}
