/*
 * Shows the rental-rules page. A header image and a vertical list of six bundled images are loaded
 * from app resources, not the network. The list has transparent spacing around every item.
 */
package com.welravik.zujiya.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welravik.zujiya.R;
import com.welravik.zujiya.adapter.PictureListAdapterM;
import com.welravik.zujiya.base.BaseFragment;
import com.littlejerk.rvdivider.builder.XLinearBuilder;

import java.util.ArrayList;

import me.jingbin.library.ByRecyclerView;

public class ProductDetailPicFragmentM extends BaseFragment {
    private ByRecyclerView rvPic;
    private ImageView ivHead;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pic_detail_m;
    }

    public static ProductDetailPicFragmentM newInstance() {
        return new ProductDetailPicFragmentM();
    }

    @Override
    protected void initView(View rootView) {

        rvPic = rootView.findViewById(R.id.rv_pic);
        ivHead = rootView.findViewById(R.id.iv_head);
        // Resource ids, not URLs, go to PictureListAdapterM. Their order here is the order shown
        // top to bottom.
        ArrayList<Integer> data = new ArrayList<>();
        data.add(R.mipmap.rent_rule_1);
        data.add(R.mipmap.rent_rule_2);
        data.add(R.mipmap.rent_3);
        data.add(R.mipmap.rent_rule_4);
        data.add(R.mipmap.rent_rule_5);
        data.add(R.mipmap.rent_rule_6);
        RequestOptions options = new RequestOptions();
        // The blank options object is replaced by center crop, so the header image fills its view
        // and any overflow is cropped.
        options = RequestOptions.centerCropTransform();
        Glide.with(getContext()).asBitmap().load(R.mipmap.pic_head_detail).apply(options).into(ivHead);

        PictureListAdapterM pictureListAdapter = new PictureListAdapterM(R.layout.item_picture, data);
        rvPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // The divider colour is transparent, so each divider is just a 12-unit gap. Showing the
        // first top line and the last line adds the same gap above the first image and below the
        // last.
        RecyclerView.ItemDecoration itemDecoration = new XLinearBuilder(getContext())
                .setSpacing(12.0f)
                .setShowFirstTopLine(true)
                .setShowLastLine(true)
                .setColor(Color.TRANSPARENT)
                .setOnItemNoDivider(() -> null)
                .build();
        rvPic.addItemDecoration(itemDecoration);
        rvPic.setLayoutManager(linearLayoutManager);
        rvPic.setAdapter(pictureListAdapter);

    }

    /**
     * Returning false leaves the back press unconsumed, so the default back handling runs.
     */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }
}
