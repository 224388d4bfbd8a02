/*
 * Shows one merchant's deposit-free page. onFindView binds the views and starts a single
 * NetRequest.getFreeList call, and the reply goes to setData, which fills the header and builds a
 * vertical list of product types, each holding a two-column grid of product images. The reply is
 * kept in the data field, which goLink reads. The Go button, every type row and every product cell
 * all call goLink, so any tap opens the same merchant link. Until the reply arrives, data is null
 * and taps do nothing.
 */
package com.welravik.zujiya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.welravik.zujiya.R;
import com.welravik.zujiya.adapter.CommonAdapter;
import com.welravik.zujiya.adapter.ViewHolder;
import com.welravik.zujiya.util.NetRequest;
import com.welravik.zujiya.util.Utils;
import com.garlezo.rxnet.NetCallBack;
import com.garlezo.rxnet.bean.MerchanDetailsData;
import com.garlezo.rxnet.bean.ProductImgData;
import com.garlezo.rxnet.bean.ProductTypeData;
import com.garlezo.rxnet.params.IDPrams;

import java.util.List;

public class FreeZoneActivity extends BaseActivity {

    private ImageView ivLogo;
    private TextView tvPlatformName;
    private TextView tvPlatformDescription;
    private TextView tvDescription1;
    private TextView tvDescription2;
    private TextView tvDescription3;
    private RecyclerView rvContent;
    private AppCompatButton btnGo;

    /**
     * Set only by setData. goLink treats null as not loaded yet and ignores the tap.
     */
    private MerchanDetailsData data;

    @Override
    protected void onFindView() {
        ivLogo = (ImageView) findViewById(R.id.iv_logo);
        tvPlatformName = (TextView) findViewById(R.id.tv_platform_name);
        findViewById(R.id.iv_back).setOnClickListener((View view) -> onBackPressed());
        tvPlatformDescription = (TextView) findViewById(R.id.tv_platform_description);
        tvDescription1 = (TextView) findViewById(R.id.tv_description1);
        tvDescription2 = (TextView) findViewById(R.id.tv_description2);
        tvDescription3 = (TextView) findViewById(R.id.tv_description3);
        rvContent = (RecyclerView) findViewById(R.id.rv_content);
        btnGo = (AppCompatButton) findViewById(R.id.btn_go);

        btnGo.setOnClickListener((View view) -> goLink());
        // Runs after every view is bound, because setData writes to them when the reply arrives.
        getData();
    }

    private void getData() {
        // IDPrams is built with no arguments. Only the success callback is overridden here.
        NetRequest.getFreeList(new IDPrams(), new NetCallBack<MerchanDetailsData>(this) {
            @Override
            public void onSuccess(MerchanDetailsData data) throws Exception {
                setData(data);
            }
        });
    }

    /**
     * Stores the reply first so goLink can use it, then copies the merchant name, the remark and
     * the three getAntistop values into their TextViews.
     */
    private void setData(MerchanDetailsData data) {
        this.data = data;
        Glide.with(this).load(data.getLogoPath()).into(ivLogo);
        tvPlatformName.setText(data.getMerchantName());
        tvPlatformDescription.setText(data.getRemark());
        tvDescription1.setText(data.getAntistopOne());
        tvDescription2.setText(data.getAntistopTwo());
        tvDescription3.setText(data.getAntistopThree());

        List<ProductTypeData> productTypeInfoList = data.getProductTypeInfoList();

        CommonAdapter adapter = new CommonAdapter<ProductTypeData>(this, R.layout.item_free_zone_platform, productTypeInfoList) {
            @Override
            public void convert(ViewHolder holder, ProductTypeData data, int position) {
                holder.getTextView(R.id.tv_device_type).setText(data.getTypeName());

                // The corner radius is 6 dp, passed through Utils.dp2px before it goes to
                // RoundedCorners.
                RequestOptions options = new RequestOptions().transform(new RoundedCorners(Utils.dp2px(FreeZoneActivity.this.getContext(), 6)));
                Glide.with(FreeZoneActivity.this).load(data.getClassImgPath()).apply(options).into(holder.getImageView(R.id.iv_device_bg));

                RecyclerView recycler = (RecyclerView) holder.getView(R.id.rv_iphone);
                // A fresh two-column GridLayoutManager and adapter are set on every bind, so a
                // recycled row shows only the current type's images.
                recycler.setLayoutManager(new GridLayoutManager(FreeZoneActivity.this, 2));
                List<ProductImgData> productImgList = data.getProductImgList();

                holder.itemView.setOnClickListener((View view) -> goLink());

                recycler.setAdapter(new CommonAdapter<ProductImgData>(FreeZoneActivity.this, R.layout.item_free_zone_devices, productImgList) {
                    @Override
                    public void convert(ViewHolder holder, ProductImgData data, int position) {
                        holder.getTextView(R.id.tv_name).setText(data.getName());
                        Glide.with(FreeZoneActivity.this).load(data.getPath()).into(holder.getImageView(R.id.iv_device));

                        holder.itemView.setOnClickListener((View view) -> goLink());
                    }
                });
                // Only the last type row gets 10 dp of bottom padding. With three types, position
                // 2 gets it and positions 0 and 1 are set to 0. The else branch is needed because
                // a recycled view may still carry the padding from an earlier last-row bind.
                if (position == productTypeInfoList.size() - 1) {
                    recycler.setPadding(0, 0, 0, Utils.dp2px(FreeZoneActivity.this, 10));
                } else {
                    recycler.setPadding(0, 0, 0, 0);
                }
            }
        };
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(adapter);
        rvContent.scrollTo(0, 0);
    }

    /**
     * Calls event with the merchant name, then opens linkPath in the external web view only when
     * Utils.isUrl accepts it. With any other link the event is still recorded but nothing opens.
     */
    private void goLink() {
        if (this.data == null) {
            return;
        }
        event("全免押金详情", data.getMerchantName());
        String linkPath = data.getLinkPath();
        if (Utils.isUrl(linkPath)) {
            goExternalWebView(linkPath);
        }
    }

    @Override
    protected int loadLayoutRes() {
        return R.layout.activity_free_zone;
    }

    @Override
    public void onBackPressed() {
        btnGo.setText("");
        super.onBackPressed();
    }
}
