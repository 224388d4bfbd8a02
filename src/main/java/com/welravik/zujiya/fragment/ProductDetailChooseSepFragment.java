/*
 * A bottom-sheet dialog for choosing a product's rental spec before an order is created. It takes
 * the product detail from App and shows its first image, its name and, as the default choice, its
 * first SKU. Four LabelsViews offer mode, colour, memory and instalment count. Each click writes
 * its value into specMap, matchSku looks up the SKU that fits all four values, and updateSku
 * refreshes the spec and price texts. The create button stores the chosen SKU id and screen flag
 * in App when a user is logged in, posts event 1000 on EventBus, and closes the dialog.
 */
package com.welravik.zujiya.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.welravik.zujiya.App;
import com.welravik.zujiya.R;
import com.welravik.zujiya.bean.EventMessage;
import com.welravik.zujiya.bean.ExtensionDTO;
import com.welravik.zujiya.bean.ImagesDTO;
import com.welravik.zujiya.bean.ProductDTO;
import com.welravik.zujiya.bean.ProductPhoneDetailBean;
import com.welravik.zujiya.bean.SkuDTO;
import com.welravik.zujiya.bean.SpecDTO;
import com.welravik.zujiya.bean.SpecificationDto;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择规格
 */

public class ProductDetailChooseSepFragment extends DialogFragment {
    private static final String TAG = "ProductDetailChooseSepFragment";
    /**
     * Set in onAttach from the host activity.
     */
    protected FragmentActivity _mActivity;
    private LabelsView labelRentStyle, labelProductColor, labelSpec, labelCycle;
    private ImageView ivImg;
    private TextView tvRiskScreen, tvSpec, tvPrice, tvName, tvEachPrice, tvTotalPrice, tvBuyCut,tvTotalPriceText,tvEachPriceText,tvBuyCutText;
    private Button btCreate;
    private View viewPriceBg, line1, line2; // 背景颜色
    private SwitchButton switchButton; // 开关

    public static ProductDetailChooseSepFragment newInstance() {
        return new ProductDetailChooseSepFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a FragmentActivity, or this cast throws ClassCastException.
        _mActivity = (FragmentActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView runs after onCreateDialog, so getDialog() already exists here. A
        // transparent window background leaves only the inflated layout's own background visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The content view is inflated and initView is run here, before the dialog is shown. That
        // way specMap, the labels and the prices are ready when it first appears.
        Dialog bottomDialog = new Dialog(getActivity(), R.style.BottomFragmentDialog);
        bottomDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.product_detil_spe, null);
        initView(contentView);
        bottomDialog.setContentView(contentView);

        bottomDialog.setCancelable(true);    //用户可以点击后退键关闭Dialog
        bottomDialog.setCanceledOnTouchOutside(true); //点击外部区域关闭Dialog
        Window window = bottomDialog.getWindow();
        //获得Dialog的Window来设置其要出现的位置
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Pins the dialog to the bottom edge, full screen width and only as tall as its content,
        // like a bottom sheet.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;   //设置宽度为全屏
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        return bottomDialog;
    }

    /**
     * Holds the current choice under the keys "mode", "colour", "memory" and "number".
     * getSpecString, updateSku and matchSku all read and write these same four keys.
     */
    private HashMap<String, String> specMap ; // 规格map

    /**
     * 初始化view
     */
    private void initView(View view) {

        specMap = new HashMap<>();

        ivImg = view.findViewById(R.id.iv_img);
        tvName = view.findViewById(R.id.tv_name);
        tvSpec = view.findViewById(R.id.tv_spec);
        tvPrice = view.findViewById(R.id.tv_price);

        viewPriceBg = view.findViewById(R.id.view_price_bg);


        tvEachPrice = view.findViewById(R.id.tv_each_price);
        tvTotalPrice = view.findViewById(R.id.tv_total_price);
        tvBuyCut = view.findViewById(R.id.tv_buy_cut);
        tvEachPriceText = view.findViewById(R.id.tv_each_price_text);
        tvTotalPriceText = view.findViewById(R.id.tv_total_price_text);
        tvBuyCutText = view.findViewById(R.id.tv_buy_cut_text);
        line1 = view.findViewById(R.id.line1);
        line2 = view.findViewById(R.id.line2);




        labelRentStyle = view.findViewById(R.id.label_rent_style);
        labelProductColor = view.findViewById(R.id.label_product_color);
        labelSpec = view.findViewById(R.id.label_spec);
        labelCycle = view.findViewById(R.id.label_cycle);

        tvRiskScreen = view.findViewById(R.id.tv_risk_screen);
        switchButton = view.findViewById(R.id.switch_button);


        btCreate = view.findViewById(R.id.bt_create);



        // The product detail must already be stored in App before the dialog opens. Index 0 is
        // read from both the image list and the SKU list, so each needs at least one entry.
        mProductPhoneDetailBean = App.getProductPhoneDetailBean();

        ProductDTO product = mProductPhoneDetailBean.getProduct();
        ImagesDTO imagesDTO = product.getImages().get(0); // 获取图片地址
        Glide.with(getContext()).load(imagesDTO.getUrl()).into(ivImg);
        tvName.setText(product.getName());
        // The first SKU is the default choice. updateSku copies its four values into specMap, so
        // later label clicks change one value and keep the other three.
        mSkuDTO = mProductPhoneDetailBean.getSku().get(0);

        updateSku(mSkuDTO);


        // 获取label
        initLabel(mProductPhoneDetailBean.getSpec());

        // The risk text starts at the screen price. When the extension's screen flag is 1 the
        // switch is disabled, so the user cannot change its state.
        ExtensionDTO extensionDTO = mProductPhoneDetailBean.getProduct().getExtension();
        tvRiskScreen.setText("¥" + extensionDTO.getScreen_price());
        if (extensionDTO.getScreen() == 1) {
            switchButton.setEnabled(false);
        }

        // 创建订单
        btCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The SKU id and screen choice (1 when the switch is on, 0 when off) are saved
                // only when a user is logged in. The event is posted and the dialog closed either
                // way.
                if (App.getsUserBean() != null) {
                    App.setSku_id(mSkuDTO.getId());
                    App.setScreen(switchButton.isChecked() ? 1 : 0);
                }

                // Subscribers on the default EventBus receive code 1000 and start order creation
                // from the values saved in App.
                EventMessage eventMessage = new EventMessage(1000, "创建订单");
                EventBus.getDefault().post(eventMessage);
                dismiss();


            }
        });

        //设置监听：按选中与非选中设置不同的text
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The shown risk price follows the switch: the screen price when on, and "¥0.0"
                // when off.
                if(isChecked){
                    tvRiskScreen.setText("¥" + extensionDTO.getScreen_price());
                }else {
                    tvRiskScreen.setText("¥" + 0.0);
                }
            }
        });
    }

    private OnSubmitClickListener mOnSubmitClickListener;

    public void setOnSubmitClickListener(OnSubmitClickListener onSubmitClickListener) {
        this.mOnSubmitClickListener = onSubmitClickListener;
    }

    public interface OnSubmitClickListener {
        void onSubmitClick();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * 获取选择的产品参数
     */
    private String getSpecString(HashMap<String, String> spec) {

        // Joins the four chosen values in a fixed order. For example, mode "A", colour "B", memory
        // "C" and number "12" give "规格:A|B|C|12期". A key not yet in the map shows as "null", since
        // HashMap.get returns null and string concatenation prints it.
        return "规格:" + spec.get("mode") + "|" + spec.get("colour") + "|" + spec.get("memory") + "|" + spec.get("number") + "期";
    }

    /**
     * The SKU the create button reads its id from. updateSku replaces it on every label click.
     */
    private SkuDTO mSkuDTO; // 选中的sku

    /**
     * 更新规格
     */
    private void updateSku(SkuDTO skuDTO) {
        // The map is overwritten from a matched SKU only. After a failed match the new, empty
        // SkuDTO keeps the user's choices, so a later click can match again.
        mSkuDTO = skuDTO;
        if (skuDTO.getId() != 0) {
            specMap.put("mode", skuDTO.getMode());
            specMap.put("colour", skuDTO.getColour());
            specMap.put("memory", skuDTO.getMemory());
            specMap.put("number", skuDTO.getNumber());
        }
        // 组成规则
        tvSpec.setText(getSpecString(specMap));

        // The daily, per-cycle, total and buy-out texts come from whichever SKU was passed in.
        // After a failed match, that is the fields of a freshly constructed SkuDTO.
        tvPrice.setText("¥" + skuDTO.getDay_amount() + "/天");
        tvEachPrice.setText(skuDTO.getCycle_amount());
        tvTotalPrice.setText(skuDTO.getPrice());
        tvBuyCut.setText(skuDTO.getBuy_amount());


    }

    // 商品详情数据
    private ProductPhoneDetailBean mProductPhoneDetailBean;

    /**
     * Each of the four LabelsViews is filled from its list in the SpecDTO and shows each
     * SpecificationDto's value. Its click handler changes only its own specMap key, then matches
     * and updates the SKU.
     */
    private void initLabel(SpecDTO specDTO) {


        // 租用方式
        labelRentStyle.setLabels(specDTO.getMode(), new LabelsView.LabelTextProvider<SpecificationDto>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, SpecificationDto data) {
                return data.getValue();
            }
        });

        labelRentStyle.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // The cast holds because the labels were set from SpecificationDto lists.
                SpecificationDto specificationDto = (SpecificationDto) data;
                specMap.put("mode", specificationDto.getValue());
                SkuDTO skuDTO = matchSku();
                updateSku(skuDTO);
            }
        });


        // 商品颜色
        labelProductColor.setLabels(specDTO.getColour(), new LabelsView.LabelTextProvider<SpecificationDto>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, SpecificationDto data) {
                return data.getValue();
            }
        });
        labelProductColor.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                SpecificationDto specificationDto = (SpecificationDto) data;
                specMap.put("colour", specificationDto.getValue());
                SkuDTO skuDTO = matchSku();
                updateSku(skuDTO);
            }
        });


        // 规格选择
        labelSpec.setLabels(specDTO.getMemory(), new LabelsView.LabelTextProvider<SpecificationDto>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, SpecificationDto data) {
                return data.getValue();
            }
        });

        labelSpec.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                SpecificationDto specificationDto = (SpecificationDto) data;
                specMap.put("memory", specificationDto.getValue());

                SkuDTO skuDTO = matchSku();
                updateSku(skuDTO);
            }
        });

        // 分期周期
        labelCycle.setLabels(specDTO.getNumber(), new LabelsView.LabelTextProvider<SpecificationDto>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, SpecificationDto data) {
                // The label shows the value with "期" appended, but the raw value goes into
                // specMap. getSpecString adds "期" itself.
                return data.getValue() + "期";
            }
        });
        labelCycle.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                SpecificationDto specificationDto = (SpecificationDto) data;
                specMap.put("number", specificationDto.getValue());
                SkuDTO skuDTO = matchSku();
                updateSku(skuDTO);
            }
        });
    }



    /**
     * Scans the SKUs in list order and returns the first one whose mode, colour, memory and number
     * checks all accept the current specMap values. For example, if the first and third SKUs both
     * match, the first is returned.
     */
    public SkuDTO matchSku() {
        List<SkuDTO> skuDTOS = mProductPhoneDetailBean.getSku();
        for (int i = 0; i < skuDTOS.size(); i++) {
            SkuDTO skuDTO = skuDTOS.get(i);

            if (skuDTO.isModeMatch(specMap.get("mode")) && skuDTO.isColourMatch(specMap.get("colour"))&&skuDTO.isMemoryMatch(specMap.get("memory"))&&skuDTO.isNumberMatch(specMap.get("number"))) {
                return skuDTO;
            }
        }

        // No SKU matched. A new SkuDTO is returned instead of null, so updateSku and the create
        // button never get a null SKU.
        return new SkuDTO();

    }
}
