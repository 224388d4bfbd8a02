/*
 * Shows one merchant card. The constructor chain inflates the card layout into this view and looks
 * up its child views once. setViewData then fills them from a MerchantBean, and a tap on the lease
 * button is passed to whatever listener was registered. The context saved at construction is
 * reused to start image loading, so setViewData relies on initView having run first.
 */
package com.welravik.zujiya.customeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welravik.zujiya.R;
import com.welravik.zujiya.bean.MerchantBean;

public class HotMerchantView extends ConstraintLayout {

    private ImageView ivAvatar;
    private TextView tvMerchant;
    private TextView tvSales;
    private TextView tvTag1;
    private TextView tvTag2;
    private TextView tvTag3;
    private Button btLease;
    private Context mContext;
    private OnButtonClickListener mOnButtonClickListener;
    private MerchantBean mMerchantBean;

    public HotMerchantView(Context context) {
        this(context, null);
    }

    public HotMerchantView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here, so every instance inflates and binds its children exactly
     * once.
     */
    public HotMerchantView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // Passing this as the root attaches the layout's views under this ConstraintLayout, which
        // is why the findViewById calls below find them on this view.
        LayoutInflater.from(context).inflate(R.layout.item_hot_merchant, this);
        ivAvatar = findViewById(R.id.iv_avatar);
        tvMerchant = findViewById(R.id.tv_merchant);
        tvSales = findViewById(R.id.tv_sales);
        tvTag1 = findViewById(R.id.tv_tag1);
        tvTag2 = findViewById(R.id.tv_tag2);
        tvTag3 = findViewById(R.id.tv_tag3);
        btLease = findViewById(R.id.bt_lease);
        btLease.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before any listener is set are dropped. The listener is read at click
                // time, so setting it later still takes effect.
                if (mOnButtonClickListener != null) {
                    // Always reports type 0, since the lease button is the card's only clickable
                    // action.
                    mOnButtonClickListener.onButtonClickListener(0);
                }
            }
        });
    }

    /**
     * merchantBean must be non-null because its getters are called directly. The bean is also kept
     * in mMerchantBean.
     */
    public void setViewData(MerchantBean merchantBean) {
        mMerchantBean = merchantBean;
        new RequestOptions();
        // Circle crop makes the logo render as a round avatar.
        RequestOptions requestOptions2 = RequestOptions.circleCropTransform();//传入当前的拉伸方式
        Glide.with(mContext)
                .asBitmap()
                .load(merchantBean.getLogo())
                .apply(requestOptions2)
                .into(ivAvatar);
        tvMerchant.setText(merchantBean.getName());
        // Builds text such as "已租12台" from getSales().
        tvSales.setText("已租"+merchantBean.getSales()+"台");
        tvTag1.setText(merchantBean.getTag1_name());
        tvTag2.setText(merchantBean.getTag2_name());
        tvTag3.setText(merchantBean.getTag3_name());
    }

    public interface OnButtonClickListener {
        void onButtonClickListener(int type);
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        mOnButtonClickListener = onButtonClickListener;
    }


}
