/*
 * Loads six fixed rule images from app resources into the six image views of the rent_rule layout,
 * pairing them by index. getLayoutId tells the base fragment which layout to inflate, and initView
 * fills it.
 */
package com.welravik.zujiya.fragment;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welravik.zujiya.R;
import com.welravik.zujiya.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 租用规则详情fragment
 */
public class RentRuleFragment extends BaseFragment {
    private ImageView ivRule1;
    private ImageView ivRule2;
    private ImageView ivRule3;
    private ImageView ivRule4;
    private ImageView ivRule5;
    private ImageView ivRule6;
    /**
     * Order matters: entry i is drawn into the i-th view of the list built in initView.
     */
    private int[] imgs = new int[]{R.mipmap.rent_rule_1, R.mipmap.rent_rule_2, R.mipmap.rent_3, R.mipmap.rent_rule_4, R.mipmap.rent_rule_5, R.mipmap.rent_rule_6};

    public static RentRuleFragment newInstance() {
        return new RentRuleFragment();
    }

    @Override
    protected void initView(View view) {
        ivRule1 = (ImageView) view.findViewById(R.id.iv_rule_1);
        ivRule2 = (ImageView) view.findViewById(R.id.iv_rule_2);
        ivRule3 = (ImageView) view.findViewById(R.id.iv_rule_3);
        ivRule4 = (ImageView) view.findViewById(R.id.iv_rule_4);
        ivRule5 = (ImageView) view.findViewById(R.id.iv_rule_5);
        ivRule6 = (ImageView) view.findViewById(R.id.iv_rule_6);
        List<ImageView> ivList = new ArrayList<>();
        ivList.add(ivRule1);
        ivList.add(ivRule2);
        ivList.add(ivRule3);
        ivList.add(ivRule4);
        ivList.add(ivRule5);
        ivList.add(ivRule6);
        RequestOptions options = new RequestOptions();
        options = RequestOptions.centerCropTransform();
        // The loop is bounded by the list size, six, which equals the array length, so each view
        // gets exactly one image. Center-crop scales each bitmap to fill its view and trims what
        // overflows.
        for (int i = 0; i < ivList.size(); i++) {
            Glide.with(getContext()).asBitmap().load(imgs[i]).apply(options).into(ivList.get(i));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rent_rule;
    }
}
