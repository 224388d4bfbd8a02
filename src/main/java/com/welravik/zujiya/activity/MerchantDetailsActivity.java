/*
 * Shows a merchant's detail page in two stages. onInitSet copies the name, logo, remark and three
 * descriptions from the launching Intent, and onFindView displays them at once while building an
 * empty product-type list. Each onResume calls getProductList with the platform id; the reply
 * overwrites the header views, refills productTypeData and is kept in data. Type rows, product
 * cells and the more-recommend text call goMore with the stored reply, and the lease button opens
 * the same link without calling event. Until a reply arrives, or after a null reply, all these
 * taps do nothing.
 */
package com.welravik.zujiya.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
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
import com.garlezo.rxnet.params.ProductTypeParams;

import java.util.ArrayList;
import java.util.List;

public class MerchantDetailsActivity extends BaseActivity {

    private ImageView ivPlatformLogo;
    private TextView tvPlatformName;
    private TextView tvPlatformDescription;
    private TextView tvDescription1;
    private TextView tvDescription2;
    private TextView tvDescription3;
    private RecyclerView rvContent;
    private TextView tvMoreRecommend;

    /**
     * Created once in setDevicesList over productTypeData. getProductList changes that list and
     * then notifies this adapter.
     */
    private CommonAdapter<ProductTypeData> adapter;
    /**
     * Cleared and refilled in place and never reassigned, because the adapter was constructed with
     * this list instance.
     */
    private List<ProductTypeData> productTypeData = new ArrayList<>();
    /**
     * Latest server reply. onSuccess assigns it before its null check, so a null reply also clears
     * it and turns the lease button and goMore into no-ops.
     */
    private MerchanDetailsData data;

    /**
     * Sent in ProductTypeParams on every resume. It stays null if the Intent had no platform_id
     * extra.
     */
    private String platformId;
    private String platformLogo;
    private String platformName;
    private String platformDescription;
    private String platformDescription1;
    private String platformDescription2;
    private String platformDescription3;

    @Override
    protected void onInitSet() {
        super.onInitSet();
        Intent intent = getIntent();
        // getStringExtra returns null for a missing extra. The matching view then shows no text
        // until the server reply fills it.
        if (intent != null) {
            platformId = intent.getStringExtra("platform_id");
            platformLogo = intent.getStringExtra("platform_logo");
            platformName = intent.getStringExtra("platform_name");
            platformDescription = intent.getStringExtra("platform_description");
            platformDescription1 = intent.getStringExtra("platform_description1");
            platformDescription2 = intent.getStringExtra("platform_description2");
            platformDescription3 = intent.getStringExtra("platform_description3");
        }
    }

    @Override
    protected void onFindView() {
        findViewById(R.id.iv_back).setOnClickListener((View view) -> finish());
        ivPlatformLogo = (ImageView) findViewById(R.id.iv_platform_logo);

        // The logo appears at once from the Intent value. getProductList later reloads it from
        // getLogoPath with the same 6 dp rounding.
        RequestOptions options = new RequestOptions().transform(new RoundedCorners(Utils.dp2px(getContext(), 6)));
        Glide.with(this).load(platformLogo).apply(options).into(ivPlatformLogo);
        tvPlatformName = (TextView) findViewById(R.id.tv_platform_name);
        tvPlatformName.setText(platformName);

        tvPlatformDescription = (TextView) findViewById(R.id.tv_platform_description);
        tvPlatformDescription.setText(platformDescription);

        tvDescription1 = (TextView) findViewById(R.id.tv_description1);
        tvDescription1.setText(platformDescription1);
        tvDescription2 = (TextView) findViewById(R.id.tv_description2);
        tvDescription2.setText(platformDescription2);
        tvDescription3 = (TextView) findViewById(R.id.tv_description3);
        tvDescription3.setText(platformDescription3);

        rvContent = (RecyclerView) findViewById(R.id.rv_content);
        tvMoreRecommend = (TextView) findViewById(R.id.tv_more_recommend);
        // The lambda reads the field when clicked, not when registered, so it uses whatever reply
        // is current at tap time.
        tvMoreRecommend.setOnClickListener((View view) -> {
            goMore(data);
        });

        // Runs before any reply exists, so the list starts empty and fills after
        // notifyDataSetChanged.
        setDevicesList();

        // Unlike goMore, this path opens linkPath without calling event.
        findViewById(R.id.btn_lease).setOnClickListener((View view) -> {
            if (this.data == null) {
                return;
            }
            String linkPath = this.data.getLinkPath();
            if (Utils.isUrl(linkPath)) {
                goExternalWebView(linkPath);
            }
        });
    }

    private void setDevicesList() {
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<ProductTypeData>(this, R.layout.item_merchant_details, productTypeData) {
            @Override
            public void convert(ViewHolder holder, ProductTypeData data, int position) {
                holder.getTextView(R.id.tv_device_type).setText(data.getTypeName());
                // MultiTransformation applies CenterCrop before RoundedCorners, so the image is
                // cropped to fill the view and then given 6 dp corners.
                RequestOptions options = new RequestOptions().transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(Utils.dp2px(MerchantDetailsActivity.this.getContext(), 6))));
                Glide.with(MerchantDetailsActivity.this).load(data.getClassImgPath()).apply(options).into(holder.getImageView(R.id.iv_device_bg));

                // Nested horizontal list. Its layout manager and adapter are replaced on each
                // bind, so a recycled row shows only the current type's images.
                RecyclerView recycler = (RecyclerView) holder.itemView.findViewById(R.id.rv_iphone);
                List<ProductImgData> productImgList = data.getProductImgList();
                recycler.setLayoutManager(new LinearLayoutManager(MerchantDetailsActivity.this.getContext(), LinearLayoutManager.HORIZONTAL, false));
                // MerchantDetailsActivity.this.data names the merchant reply, because the convert
                // parameter data here is the ProductTypeData row.
                holder.itemView.setOnClickListener((View view) -> goMore(MerchantDetailsActivity.this.data));
                recycler.setAdapter(new CommonAdapter<ProductImgData>(MerchantDetailsActivity.this.getContext(), R.layout.item_devices, productImgList) {
                    @Override
                    public void convert(ViewHolder holder, ProductImgData data, int position) {
                        // Skips the image load and the name when getContext returns null.
                        if (MerchantDetailsActivity.this.getContext() == null) {
                            return;
                        }
                        ImageView imageView = holder.getImageView(R.id.iv_device);
                        // Glide is tied to the ImageView here, while the outer rows tie it to the
                        // activity.
                        Glide.with(imageView).load(data.getPath()).into(imageView);
                        holder.getTextView(R.id.tv_device).setText(data.getName());

                        holder.itemView.setOnClickListener((View view) -> goMore(MerchantDetailsActivity.this.data));
                    }
                });
            }
        };

        rvContent.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        // Fetching on every resume reloads the page each time the user comes back to it, for
        // example from the external web view.
        super.onResume();
        getProductList();
    }

    private void getProductList() {
        ProductTypeParams productTypeParams = new ProductTypeParams(platformId);
        NetRequest.getProductList(productTypeParams, new NetCallBack<MerchanDetailsData>(this) {
            @Override
            public void onSuccess(MerchanDetailsData data) throws Exception {
                MerchantDetailsActivity.this.data = data;
                if (data == null) {
                    return;
                }

                RequestOptions options = new RequestOptions().transform(new RoundedCorners(Utils.dp2px(MerchantDetailsActivity.this.getContext(), 6)));
                Glide.with(MerchantDetailsActivity.this).load(data.getLogoPath()).apply(options).into(ivPlatformLogo);

                tvPlatformName.setText(data.getMerchantName());

                tvPlatformDescription.setText(data.getRemark());

                tvDescription1.setText(data.getAntistopOne());
                tvDescription2.setText(data.getAntistopTwo());
                tvDescription3.setText(data.getAntistopThree());

                // Clears the list first and adds rows only when the reply has a type list, so a
                // reply without one empties the list instead of keeping old rows.
                // notifyDataSetChanged then redraws every row.
                MerchantDetailsActivity.this.productTypeData.clear();
                List<ProductTypeData> productTypeInfoList = data.getProductTypeInfoList();
                if (productTypeInfoList != null) {
                    productTypeData.addAll(productTypeInfoList);
                }

                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Takes the reply as a parameter, and callers pass the current field. Null means nothing is
     * loaded and the tap is dropped. Otherwise it calls event with the merchant name and opens
     * linkPath only if Utils.isUrl accepts it.
     */
    private void goMore(MerchanDetailsData data) {
        if (data == null) {
            return;
        }
        event("详情点击", data.getMerchantName());
        String linkPath = data.getLinkPath();
        if (Utils.isUrl(linkPath)) {
            goExternalWebView(linkPath);
        }
    }

    @Override
    protected int loadLayoutRes() {
        return R.layout.activity_merchant_details;
    }
}
