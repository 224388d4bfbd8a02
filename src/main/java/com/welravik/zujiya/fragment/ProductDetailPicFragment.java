/*
 * Shows the product's images as a vertical list, one item_picture row per URL passed to
 * newInstance, through PictureListAdapter.
 */
package com.welravik.zujiya.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welravik.zujiya.R;
import com.welravik.zujiya.adapter.PictureListAdapter;
import com.welravik.zujiya.base.BaseFragment;

import java.util.ArrayList;

import me.jingbin.library.ByRecyclerView;

public class ProductDetailPicFragment extends BaseFragment {
    private ByRecyclerView rvPic;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pic_detail;
    }

    /**
     * The URL list is stored under "pic_url_key", the key initView reads back.
     */
    public static ProductDetailPicFragment newInstance(ArrayList<String> imagesUrl) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("pic_url_key", imagesUrl);
        ProductDetailPicFragment fragment = new ProductDetailPicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        ArrayList<String> imagesUrl = getArguments().getStringArrayList("pic_url_key");
        rvPic = rootView.findViewById(R.id.rv_pic);
        // The adapter takes the argument list as is. A null list from newInstance reaches it as
        // null.
        PictureListAdapter pictureListAdapter = new PictureListAdapter(R.layout.item_picture, imagesUrl);
        rvPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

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
