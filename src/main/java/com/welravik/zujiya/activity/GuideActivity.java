/*
 * Shows three guide images in a banner that neither loops nor responds to swipes, so only the
 * button moves between pages. On the last page the button stores is_first_open_key as false in
 * MMKV and opens the login screen.
 */
package com.welravik.zujiya.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.welravik.zujiya.R;
import com.welravik.zujiya.adapter.GuideBannerAdapter;
import com.welravik.zujiya.base.BaseActivity;
import com.welravik.zujiya.utill.AppUtil;
import com.tencent.mmkv.MMKV;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    private Banner banner;
    private CircleIndicator circleIndicator;
    private Button btGuide;
    /**
     * Index of the page shown, from 0 to 2, matching the three entries in pics.
     */
    private int position = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        banner = (Banner) findViewById(R.id.banner);
        circleIndicator = (CircleIndicator) findViewById(R.id.circle_indicator);
        btGuide = (Button) findViewById(R.id.bt_guide);

        List<Integer> pics = new ArrayList<>();
        pics.add(R.mipmap.guide_1);
        pics.add(R.mipmap.guide_2);
        pics.add(R.mipmap.guide_3);
        GuideBannerAdapter guideBannerAdapter = new GuideBannerAdapter(pics);
        banner.setAdapter(guideBannerAdapter)
                .setIndicator(circleIndicator, false);
        banner.isAutoLoop(false);
        // With swiping off, the banner page always equals position.
        banner.setUserInputEnabled(false);
        btGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AppUtil.isClickAllowed()) {
                    return;
                }
                // At index 2, the third image, the guide ends instead of advancing.
                if (position == 2) {
                    MMKV.defaultMMKV().putBoolean("is_first_open_key", false);
                    startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                    finish();
                } else {
                    position++;
                    banner.setCurrentItem(position);
                    // The label changes as soon as the last page is reached, before the click that
                    // ends the guide.
                    if (position == 2) {
                        btGuide.setText("立即体验");
                    }
                }
            }
        });
    }
}
