/*
 * Lets the user enter a new delivery address or edit an existing one, then sends it through
 * SaveAddressPresenter. newInstance passes an AddressListBean: an empty name in it selects add
 * mode; otherwise the fields are pre-filled and the save goes out as an update carrying the bean's
 * id. The presenter answers through the SaveAddressContract.View callbacks. Success posts an
 * EventMessage of type 2006 and pops this fragment, while failure shows the message as a toast.
 * The fragment stays registered on EventBus from onCreate to onDestroy, so a type 2028 message can
 * repeat the location permission request.
 */
package com.welravik.zujiya.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.base.BaseBackMvpFragment;
import com.welravik.zujiya.bean.AddressBean;
import com.welravik.zujiya.bean.AddressListBean;
import com.welravik.zujiya.bean.EventMessage;
import com.welravik.zujiya.bean.ModifyAddressRequestBean;
import com.welravik.zujiya.bean.SaveAddressResultBean;
import com.welravik.zujiya.bean.UpdateAddressResultBean;
import com.welravik.zujiya.contract.SaveAddressContract;
import com.welravik.zujiya.customeview.CustomAddressPicker;
import com.welravik.zujiya.presenter.SaveAddressPresenter;
import com.welravik.zujiya.utill.AppUtil;
import com.welravik.zujiya.utill.PermissionUtil;
import com.kyleduo.switchbutton.SwitchButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑修改地址
 */
public class SaveAddressFragment extends BaseBackMvpFragment<SaveAddressPresenter> implements SaveAddressContract.View {

    private ImageView ivBack;
    private TextView tvTitle, tvConsignee, tvPhone, tvAddress, etAddressArea, tvAddressDetail;
    private EditText etConsignee, etPhone, etAddressDetail;
    private ImageView ivArrow;
    private LinearLayout ll;
    /**
     * 是否默认地址
     */
    private SwitchButton switchButton;
    private Button mButton;
    /**
     * Set in initView from the passed bean and read by the save button to choose between update
     * and save.
     */
    private boolean isEdit = false;
    private int mAddressId;
    /**
     * Must be non-null, since initView reads its name without a check.
     */
    private AddressListBean mAddressListBean;

    public static SaveAddressFragment newInstance(AddressListBean addressListBean) {
        Bundle args = new Bundle();
        args.putParcelable("modify_address_key", addressListBean);
        SaveAddressFragment fragment = new SaveAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // The bean is read and the presenter attached before any listener is set, so a click can
        // never reach an unattached presenter.
        mAddressListBean = getArguments().getParcelable("modify_address_key");
        mPresenter = new SaveAddressPresenter();
        mPresenter.attachView(this);
        // Padding the root by the status bar height keeps the content below the status bar.
        int height = BarUtils.getStatusBarHeight();
        View parent = view.findViewById(R.id.ll_parent);
        parent.setPadding(0, height, 0, 0);
        ivBack = (ImageView) view.findViewById(R.id.iv_back);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvConsignee = (TextView) view.findViewById(R.id.tv_consignee);
        etConsignee = (EditText) view.findViewById(R.id.et_consignee);
        tvPhone = (TextView) view.findViewById(R.id.tv_phone);
        etPhone = (EditText) view.findViewById(R.id.et_phone);
        tvAddress = (TextView) view.findViewById(R.id.tv_address);
        etAddressArea = (TextView) view.findViewById(R.id.tv_address_area);
        ivArrow = (ImageView) view.findViewById(R.id.iv_arrow);
        tvAddressDetail = (TextView) view.findViewById(R.id.tv_address_detail);
        etAddressDetail = (EditText) view.findViewById(R.id.et_address_detail);
        ll = (LinearLayout) view.findViewById(R.id.ll);
        switchButton = (SwitchButton) view.findViewById(R.id.switch_button);
        mButton = (Button) view.findViewById(R.id.bt_save);

        initToolbarNav(ivBack);
        // An empty or null name means add mode, with the input_address title and blank fields; any
        // non-empty name switches to edit mode and pre-fills name, mobile, district and address.
        if (TextUtils.isEmpty(mAddressListBean.getName())) {
            isEdit = false;
            tvTitle.setText(getResources().getString(R.string.input_address));
        } else {
            isEdit = true;
            tvTitle.setText(getResources().getString(R.string.edit_address));
            etConsignee.setText(mAddressListBean.getName());
            etPhone.setText(mAddressListBean.getMobile());
            etAddressArea.setText(mAddressListBean.getDistrict());
            etAddressDetail.setText(mAddressListBean.getAddress());
        }
        etAddressArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The soft keyboard is hidden first so it does not cover the picker.
                KeyboardUtils.hideSoftInput(_mActivity);
                CustomAddressPicker picker = new CustomAddressPicker(_mActivity);
                // The picker always opens on these fixed default values, whatever area text is
                // already shown.
                picker.setDefaultValue("湖北省", "武汉市", "洪山区");
                picker.setOnAddressPickedListener(new OnAddressPickedListener() {
                    @Override
                    public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
                        Log.i("tettttt", "onAddressPicked: " + province + " " + city + " " + county);
                        // The names are joined with no separator, so province A, city B and county
                        // C show as "ABC"; this text is later sent as the district.
                        etAddressArea.setText(province.getName() + city.getName() + county.getName());
                    }
                });
                picker.show();
            }
        });
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four fields are trimmed, so a field holding only spaces counts as empty and
                // triggers the toast.
                String consignee = etConsignee.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String area = etAddressArea.getText().toString().trim();
                String detail = etAddressDetail.getText().toString().trim();
                if (TextUtils.isEmpty(consignee) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(area) || TextUtils.isEmpty(detail)) {
                    AppUtil.showToast(_mActivity, "有未填写内容");
                    return;
                } else {
                    boolean checked = switchButton.isChecked();
                    if (isEdit) {
                        ModifyAddressRequestBean modifyAddressRequestBean = new ModifyAddressRequestBean();
                        // The id from the passed bean is what makes this request change that
                        // existing address instead of adding one.
                        modifyAddressRequestBean.setId(mAddressListBean.getId());
                        modifyAddressRequestBean.setName(consignee);
                        modifyAddressRequestBean.setMobile(phone);
                        modifyAddressRequestBean.setDistrict(area);
                        modifyAddressRequestBean.setAddress(detail);
                        // The switch maps to 1 when on and 0 when off; the same mapping is used in
                        // both branches.
                        modifyAddressRequestBean.setDefaultX(checked ? 1 : 0);
                        mPresenter.updateAddress(modifyAddressRequestBean);
                    } else {
                        AddressBean addressBean = new AddressBean();
                        addressBean.setName(consignee);
                        addressBean.setMobile(phone);
                        addressBean.setDistrict(area);
                        addressBean.setAddress(detail);
                        addressBean.setDefaultX(checked ? 1 : 0);
                        mPresenter.saveAddress(addressBean);
                    }

                }
            }
        });
        // Location permissions are requested each time the view is set up; a type 2028 event
        // triggers the same request again.
        PermissionUtil.checkAndRequestPermissionsInActivity(_mActivity, PermissionUtil.getLocationPermission());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_save_address;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the subscriber stays registered for the
        // whole life of the fragment instance.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Because the subscription is sticky, a matching EventMessage posted before onCreate registers
     * is still delivered at registration. POSTING runs the handler on the poster's thread, and
     * priority 1 puts it ahead of lower-priority subscribers in the same thread mode.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true, priority = 1)
    public void onEvent(EventMessage eventMessage) {
        switch (eventMessage.getType()) {
            case 2028:
                PermissionUtil.checkAndRequestPermissionsInActivity(_mActivity, PermissionUtil.getLocationPermission());
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String errorMsg) {

    }

    /**
     * 登录失效跳转登录
     */
    @Override
    public void reLogin() {
        // Starts LoginActivity from the host activity when the presenter reports the login has
        // expired.
        Intent intent = new Intent(_mActivity, LoginActivity.class);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 保存地址返回结果
     */
    @Override
    public void saveAddressSuccess(SaveAddressResultBean saveAddressResultBean) {
        // Both success callbacks post the same type 2006 message before popping, so listeners get
        // one kind of notice for adding and editing alike.
        EventMessage eventMessage = new EventMessage(2006, "联系人添加或修改成功");
        EventBus.getDefault().post(eventMessage);
        pop();
    }

    /**
     * 提示保存失败
     */
    @Override
    public void saveAddressFailed(String errorMsg) {
        // The presenter's message is shown as is; nothing is popped, so the form stays open with
        // its input.
        AppUtil.showToast(getContext(), errorMsg);
    }

    @Override
    public void updateAddressSuccess(UpdateAddressResultBean updateAddressResultBean) {
        EventMessage eventMessage = new EventMessage(2006, "联系人添加或修改成功");
        EventBus.getDefault().post(eventMessage);
        pop();
    }

    @Override
    public void updateAddressFailed(String errorMsg) {
        AppUtil.showToast(getContext(), errorMsg);
    }
}
