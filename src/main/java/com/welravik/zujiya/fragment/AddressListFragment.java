/*
 * Shows the address list in a refreshable ByRecyclerView and sends edit, delete, set-default and
 * selection actions through an AddressListPresenter. initView builds the views, creates and
 * attaches the presenter, and requests the list. The contract callbacks then refill the shared
 * addressListBeans list and notify the adapter. Deletion takes two steps: the row position is
 * stored and a ViewFragment confirmation is shown, and only an EventBus EventMessage of type 2011
 * triggers the delete. In choose mode a tapped address is posted on EventBus and the fragment pops
 * itself.
 */
package com.welravik.zujiya.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.adapter.AddressListAdapter;
import com.welravik.zujiya.base.BaseBackMvpFragment;
import com.welravik.zujiya.bean.AddressListBean;
import com.welravik.zujiya.bean.EventMessage;
import com.welravik.zujiya.bean.ModifyAddressRequestBean;
import com.welravik.zujiya.bean.UpdateAddressResultBean;
import com.welravik.zujiya.contract.AddressListContract;
import com.welravik.zujiya.dialog.LoadingDialog;
import com.welravik.zujiya.presenter.AddressListPresenter;
import com.welravik.zujiya.utill.AppUtil;
import com.littlejerk.rvdivider.builder.XLinearBuilder;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressListFragment extends BaseBackMvpFragment<AddressListPresenter> implements AddressListContract.View {

    private List<AddressListBean> addressListBeans;
    private AddressListAdapter addressListAdapter;
    private ByRecyclerView brRv;
    private Button btAddAddress;
    private boolean isChoose;
    private LinearLayout mLlEmpty;
    private LoadingDialog mLoadingDialog;
    /**
     * Position of the row waiting for delete confirmation, or -1 when no delete is pending. The
     * delete tap sets it, and both delete callbacks reset it.
     */
    private int mDeletePosition = -1;
    /**
     * Position of the row whose default flag was last sent for update, or -1 before any such tap.
     */
    private int checkPosition = -1;
    private ImageView ivBack;
    private TextView tvTitle;

    /**
     * The flag is stored in the arguments under the key isChoose and read back in initView, so it
     * survives fragment recreation.
     */
    public static AddressListFragment newInstance(boolean isChoose) {

        Bundle args = new Bundle();
        args.putBoolean("isChoose",isChoose);
        AddressListFragment fragment = new AddressListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration pairs with the unregister in onDestroy, so events arrive for the whole
        // fragment lifetime, not only while the fragment is visible.
        EventBus.getDefault().register(this);
    }

    /**
     * Because the subscription is sticky, the most recent EventMessage posted before registration
     * is delivered as soon as this fragment registers, and POSTING runs the handler on the
     * poster's thread. Type 2006 reloads the list. Type 2011, the code given to the delete
     * confirmation dialog, deletes the row stored in mDeletePosition.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.POSTING)
    public void onEvent(EventMessage message) {
        Log.d("asddadaad", "onEvent: "+message.getType());
        if(message.getType() == 2006){
            mPresenter.getAddressBean();
        }else if(message.getType() == 2011){
            Log.d("asddadaad", "onEvent: "+message.getType());
            mPresenter.deleteAddress(addressListBeans.get(mDeletePosition).getId());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void initView(View view) {
        // The loading dialog is created once and stays shown until the first list result or
        // failure dismisses it.
        if (mLoadingDialog == null)
            mLoadingDialog = new LoadingDialog(getContext());
        mLoadingDialog.show();
        Log.d("弹窗出现", "initView: ");
        isChoose = getArguments().getBoolean("isChoose");
        ivBack = (ImageView) view.findViewById(R.id.iv_back);
        tvTitle = view.findViewById(R.id.tv_title);
        brRv = view.findViewById(R.id.br_rv);
        btAddAddress = view.findViewById(R.id.bt_add_address);
        mLlEmpty = view.findViewById(R.id.ll_empty);
        int statusBarHeight = BarUtils.getStatusBarHeight();
        // Top padding equal to the status bar height keeps the content below the status bar.
        view.findViewById(R.id.ll_parent).setPadding(0,statusBarHeight ,0 ,0 );
        //初始化导航栏
        initToolbarNav(ivBack);
        //设置标题
        tvTitle.setText(getResources().getString(R.string.receive_address));
        // The presenter is attached before the first request so that its callbacks can reach this
        // view.
        mPresenter = new AddressListPresenter();
        ((AddressListPresenter) mPresenter).attachView(this);
        mPresenter.getAddressBean();
        // This same list object is given to the adapter, and the result callbacks change it in
        // place before notifying the adapter.
        addressListBeans = new ArrayList<>();
        addressListAdapter = new AddressListAdapter(R.layout.item_addres, addressListBeans);
        btAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh AddressListBean opens the save screen for a new address, while the edit
                // icon passes the existing row instead.
                start(SaveAddressFragment.newInstance(new AddressListBean()));

            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(_mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        brRv.setLayoutManager(manager);
        // Spacing 4 with colour 0, which is fully transparent in Android's ARGB ints, gives gaps
        // between rows and also above the first and below the last, instead of visible lines.
        RecyclerView.ItemDecoration decoration = new XLinearBuilder(getContext())
                .setSpacing(4)
                .setShowFirstTopLine(true)
                .setShowLastLine(true)
                .setColor(0)
                .setOnItemNoDivider(() -> {
                    return null;
                })
                .build();
        brRv.addItemDecoration(decoration);
        brRv.setAdapter(addressListAdapter);
        // Pull-to-refresh repeats the list request, and getAddressBeanSuccess or
        // getAddressBeanFailed stops the indicator.
        brRv.setOnRefreshListener(new ByRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getAddressBean();
            }
        });
        brRv.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Taps act only in choose mode: the chosen bean is posted on EventBus, then this
                // fragment pops off the stack.
                if (isChoose) {
                    EventBus.getDefault().post(addressListBeans.get(position));
                    pop();
                }
            }
        });
        brRv.setOnItemChildClickListener(new ByRecyclerView.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                AddressListBean addressListBean = addressListBeans.get(position);
                switch (view.getId()) {
                    case R.id.iv_edit:
                            start(SaveAddressFragment.newInstance(addressListBean));

                        break;
                    case R.id.cb:
                        // Tapping the current default re-checks the box, so the default cannot be
                        // unchecked. For any other row, an update with that row's id, mobile,
                        // name, address and district and defaultX 1 is sent, and
                        // updateAddressSuccess then reloads the list.
                        if(addressListBean.getDefaultX() == 1){
                            ((CheckBox) view).setChecked(true);
                        }else {
                            addressListBean.setDefaultX(0);
                            ModifyAddressRequestBean updateData = new ModifyAddressRequestBean();
                            updateData.setId(addressListBean.getId());
                            updateData.setMobile(addressListBean.getMobile());
                            updateData.setName(addressListBean.getName());
                            updateData.setAddress(addressListBean.getAddress());
                            updateData.setDistrict(addressListBean.getDistrict());
                            updateData.setDefaultX(1);
                            checkPosition = position;
                            mPresenter.updateAddress(updateData);
                        }
                        break;

                    case R.id.ll_delete:
                        // The default address cannot be deleted. For any other row the position is
                        // kept and a confirmation dialog is shown, and the delete itself runs only
                        // when the 2011 event reaches onEvent.
                        if (addressListBean.getDefaultX() == 1) {
                            AppUtil.showToast(getContext(), "默认地址不可删除");
                        } else {
                            mDeletePosition = position;
                            ViewFragment.newInstance(2011).show(getFragmentManager(), getClass().getSimpleName());
                        }

                        break;
                }
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void reLogin() {
        // Closes the loading dialog if it exists, then opens LoginActivity; this fragment is
        // neither popped nor finished here.
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();

        ActivityUtils.startActivity(new Intent(_mActivity, LoginActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address_list;
    }

    @Override
    public void getAddressBeanSuccess(List<AddressListBean> beans) {
        // Both load outcomes close the initial loading dialog and any pull-to-refresh indicator.
        mLoadingDialog.dismiss();
        brRv.setRefreshing(false);
        // The rows already held are dropped; an empty result also shows the empty view.
        addressListBeans.clear();
        if (beans.isEmpty())
            mLlEmpty.setVisibility(View.VISIBLE);
        else {
            mLlEmpty.setVisibility(View.GONE);
            addressListBeans.addAll(beans);
        }
        addressListAdapter.notifyDataSetChanged();
    }

    @Override
    public void getAddressBeanFailed() {
        // A failed load leaves the current rows and the empty view as they were.
        mLoadingDialog.dismiss();
        brRv.setRefreshing(false);
    }

    @Override
    public void deleteAddressSuccess(Object o) {
        // The guard skips removal when no position was stored, and in every case the pending
        // position is cleared so a later event cannot reuse it.
        if (mDeletePosition != -1) {
            addressListAdapter.removeData(mDeletePosition);
        }
        mDeletePosition = -1;
    }


    @Override
    public void deleteAddressFailed() {
        // A failed delete keeps the row and only clears the pending position.
        mDeletePosition = -1;
    }

    @Override
    public void updateAddressSuccess(UpdateAddressResultBean bean) {
        // Reloading the whole list, rather than patching one row, refreshes every row's default
        // flag from the new result.
        mPresenter.getAddressBean();
    }

    @Override
    public void updateAddressFailed() {
    }


}
