/*
 * Builds an editable list of emergency-contact rows, prefilled from the contacts passed in, and
 * submits them through the presenter. initView reads the arguments and asks the presenter for the
 * relation options. getEmergencySuccess then creates the row beans and sets the adapter, so no
 * rows appear until that load returns. Tapping a row's chooser records its position and opens a
 * bottom sheet of relations. Picking one posts an EventRelationMessage of type 2008, which
 * onRelationEvent applies to the recorded row. Saving first checks that every row is complete, and
 * on success it posts an EventMessage of type 2005 and pops the fragment.
 */
package com.welravik.zujiya.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.adapter.EmergencyRelationAdapter;
import com.welravik.zujiya.adapter.SaveEmergencyAdapter;
import com.welravik.zujiya.base.BaseBackMvpFragment;
import com.welravik.zujiya.bean.ContactsDTO;
import com.welravik.zujiya.bean.EmergencyContactRequestBean;
import com.welravik.zujiya.bean.EmergencyRelationBean;
import com.welravik.zujiya.bean.EmergencyRequestBean;
import com.welravik.zujiya.bean.EventMessage;
import com.welravik.zujiya.bean.EventRelationMessage;
import com.welravik.zujiya.contract.SaveEmergencyContract;
import com.welravik.zujiya.presenter.SaveEmergencyPresenter;
import com.welravik.zujiya.utill.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 保存紧急联系人
 */
public class SaveEmergencyFragment extends BaseBackMvpFragment<SaveEmergencyPresenter> implements SaveEmergencyContract.View {
    /**
     * Number of rows to build. It may exceed the number of passed contacts, in which case the
     * extra rows start blank.
     */
    private int mContact_num;
    private ArrayList<ContactsDTO> mContactsDTOS;
    private RelationFragment mRelationFragment;
    private List<EmergencyRequestBean> mBeans;
    /**
     * Index of the row whose relation chooser was last tapped. It stays -1 until the first tap and
     * keeps the last tapped row afterwards.
     */
    private int choosePosition = -1;
    /**
     * Relation options from the presenter, assigned in getEmergencySuccess and shown in the bottom
     * sheet.
     */
    private List<EmergencyRelationBean> mEmergencyRelationBeans;
    /**
     * Created on the first showSheetDialog call and reused after that.
     */
    private BottomSheetDialog bottomSheetDialog;
    private SaveEmergencyAdapter mSaveEmergencyAdapter;
    private ImageView ivBack;
    private TextView tvTitle;
    private ByRecyclerView byRv;
    private Button btSave;

    public static SaveEmergencyFragment newInstance(List<ContactsDTO> contactsDTOS, int contact_num) {
        Bundle args = new Bundle();
        // The cast needs the caller's list to be an ArrayList; any other List type throws
        // ClassCastException here.
        args.putParcelableArrayList("contacts", (ArrayList<? extends Parcelable>) contactsDTOS);
        args.putInt("contact_num", contact_num);
        SaveEmergencyFragment fragment = new SaveEmergencyFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_save_emergency;
    }

    @Override
    protected void initView(View view) {
        Bundle arguments = getArguments();
        mContactsDTOS = arguments.getParcelableArrayList("contacts");
        mContact_num = arguments.getInt("contact_num");

        //设置状态栏高度
        int statusBarHeight = BarUtils.getStatusBarHeight();
        View llParent = view.findViewById(R.id.ll_parent);
        // Top padding equal to the status bar height makes the content start below the status bar.
        llParent.setPadding(0,statusBarHeight,0,0);

        ivBack = (ImageView) view.findViewById(R.id.iv_back);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        byRv = (ByRecyclerView) view.findViewById(R.id.by_rv);
        btSave = (Button) view.findViewById(R.id.bt_save);

        mPresenter = new SaveEmergencyPresenter();
        mPresenter.attachView(this);
        mPresenter.getEmergencyRelation();
        //创建列表地址
        mBeans = new ArrayList<>();
        initToolbarNav(ivBack);
        initContactsData();

        tvTitle.setText("紧急联系人");

        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing can be saved before the relation list has loaded and rows exist.
                if (mBeans.isEmpty()){
                    return;
                }

                // One incomplete row aborts the whole save with a toast. What counts as incomplete
                // is decided by the bean.
                for (EmergencyRequestBean bean : mBeans) {
                    if (bean.isNotComplete()){
                        AppUtil.showToast(_mActivity,"请填写完所有内容！");
                        return;
                    }
                }

                EmergencyContactRequestBean requestBean = new EmergencyContactRequestBean();
                // The full row list is sent as the request's relation field.
                requestBean.setRelation(mBeans);
                mPresenter.saveEmergency(requestBean);
            }
        });

        byRv.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        byRv.setOnItemChildClickListener(new ByRecyclerView.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                // Only clicks on the ll_choose child open the sheet. The row position is stored so
                // the later relation event knows which bean to update.
                if (view.getId() == R.id.ll_choose){
                    choosePosition = position;
                    showSheetDialog(mEmergencyRelationBeans);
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
    public void onError(String message) {

    }

    @Override
    public void reLogin() {
        ActivityUtils.startActivity(new Intent(_mActivity, LoginActivity.class));
    }

    @Override
    public void saveEmergencySuccess(Object bean) {
        AppUtil.showToast(_mActivity, "保存成功");

        // Other subscribers are told about the save through the event bus before this fragment is
        // popped.
        EventMessage eventMessage = new EventMessage(2005, "保存紧急联系人成功");
        EventBus.getDefault().post(eventMessage);
        pop();
    }

    @Override
    public void saveEmergencyFailed(String message) {
        AppUtil.showToast(getContext(),message);
    }

    @Override
    public void getEmergencySuccess(List<EmergencyRelationBean> bean) {
        HashMap<Integer,String> map = new HashMap<>();
        //创建列表地址
        for (int i = 0; i < mContact_num; i++) {
            EmergencyRequestBean requestBean = new EmergencyRequestBean();
            if (mContactsDTOS != null && mContactsDTOS.size() > i) {
                ContactsDTO contactsDTO = mContactsDTOS.get(i);
                requestBean.setMobile(contactsDTO.getMobile());
                requestBean.setName(contactsDTO.getName());
                requestBean.setRelation(contactsDTO.getRelation());
            }
            mBeans.add(requestBean);
        }
        mEmergencyRelationBeans = bean;

        // Builds an id-to-name map so the adapter can show a relation name for the id stored in
        // each row. If two entries share an id, the later name wins.
        for (int i = 0; i < mEmergencyRelationBeans.size(); i++) {
            EmergencyRelationBean bean1 = bean.get(i);
            map.put(bean1.getId(),bean1.getName());
        }

        mSaveEmergencyAdapter = new SaveEmergencyAdapter(R.layout.item_create_emergency,mBeans,map);

        byRv.setAdapter(mSaveEmergencyAdapter);
    }

    @Override
    public void getEmergencyFailed(String message) {
        AppUtil.showToast(getContext(),message);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events arrive for the fragment's whole
        // lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A sticky event delivered at registration arrives while choosePosition is still -1, so the
     * guard drops it.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true, priority = 1)
    public void onRelationEvent(EventRelationMessage eventMessage){
        if (eventMessage.getType() == 2008){
            if (choosePosition == -1) return;

            EmergencyRelationBean bean = eventMessage.getBean();
            // Stores only the relation id in the chosen row. The full refresh lets the adapter
            // look up the matching name in its map.
            mBeans.get(choosePosition).setRelation(bean.getId());
            mSaveEmergencyAdapter.notifyDataSetChanged();
        }
    }

    private void checkData() {
    }

    private void showDialog(List<EmergencyRequestBean> beans, int contact_num) {
    }

    private void initContactsData() {
    }

    private void showSheetDialog(List<EmergencyRelationBean> beans) {
        // The sheet and its adapter are built from the list given on the first call; later calls
        // reuse them.
        if (bottomSheetDialog == null){
            View view = View.inflate(_mActivity, R.layout.product_emergency, null);
            ByRecyclerView byRv = view.findViewById(R.id.by_rv);
            EmergencyRelationAdapter emergencyRelationAdapter = new EmergencyRelationAdapter(R.layout.item_relation_text, beans);
            LinearLayoutManager manager = new LinearLayoutManager(_mActivity);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            byRv.setLayoutManager(manager);
            byRv.setAdapter(emergencyRelationAdapter);
            byRv.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
                @Override
                public void onClick(View view, int position) {
                    EventRelationMessage relationMessage = new EventRelationMessage();
                    relationMessage.setType(2008);
                    // The position indexes into the list captured when the sheet was built.
                    relationMessage.setBean(beans.get(position));
                    EventBus.getDefault().post(relationMessage);
                    // With the subscriber's POSTING mode, delivery happens inside post, so the row
                    // is already updated when the sheet closes.
                    bottomSheetDialog.dismiss();
                }
            });

            bottomSheetDialog = new BottomSheetDialog(_mActivity,R.style.DialogTheme);
            bottomSheetDialog.setContentView(view);
            // After setContentView, the inflated view's parent is the sheet container whose
            // behavior controls the peek height.
            BottomSheetBehavior from = BottomSheetBehavior.from((View) view.getParent());
            from.setPeekHeight(getPeekHeight());
        }

        bottomSheetDialog.show();
    }

    protected int getPeekHeight(){
        //获取到手机屏幕的高度
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int height = metrics.heightPixels;
        // Returns two thirds of the screen height. Example: 1920 px gives 1920 - 640 = 1280 px.
        return height - (height/3);
    }

}
