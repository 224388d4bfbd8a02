/*
 * Runs a settings screen. Rows open text pages or an about screen, a switch stores a
 * recommendation flag in MMKV, and two paths end the session. The fragment registers on EventBus
 * for its whole lifetime. An EventMessage of type 2009 clears the stored token, App.bearer and the
 * user bean locally, then opens login. Type 2010 asks SettingPresenter to sign out; on success
 * userSignOutSuccess does the same clearing and navigation.
 */
package com.welravik.zujiya.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.welravik.zujiya.App;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.AboutUsActivity;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.activity.TextContentActivity;
import com.welravik.zujiya.base.BaseBackMvpFragment;
import com.welravik.zujiya.bean.EventMessage;
import com.welravik.zujiya.contract.SettingContract;
import com.welravik.zujiya.presenter.SettingPresenter;
import com.welravik.zujiya.utill.AppUtil;
import com.kyleduo.switchbutton.SwitchButton;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingFragment extends BaseBackMvpFragment<SettingPresenter> implements SettingContract.View, View.OnClickListener {

    private ImageView ivBack;
    private TextView tvTitle;
    private RelativeLayout rl1;
    private RelativeLayout rl2;
    private RelativeLayout rl3;
    private RelativeLayout rl4;
    private SwitchButton switchButton;
    private RelativeLayout rl5;

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static SettingFragment newInstance() {

        Bundle args = new Bundle();

        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // ll_parent is padded at the top by the status bar height so its content starts below the
        // status bar instead of under it.
        int statusBarHeight = BarUtils.getStatusBarHeight();
        View viewById = view.findViewById(R.id.ll_parent);
        viewById.setPadding(0, statusBarHeight, 0, 0);

        MMKV mmkv = MMKV.defaultMMKV();
        // The flag defaults to false when it has never been written, so a fresh install shows the
        // switch off.
        boolean is_recommend_select = mmkv.getBoolean("is_recommend_select", false);
        ivBack = view.findViewById(R.id.iv_back);
        tvTitle = view.findViewById(R.id.tv_title);
        rl1 = view.findViewById(R.id.rl_1);
        rl2 = view.findViewById(R.id.rl_2);
        rl3 = view.findViewById(R.id.rl_3);
        rl4 = view.findViewById(R.id.rl_4);
        switchButton = view.findViewById(R.id.switch_button);
        rl5 = view.findViewById(R.id.rl_5);
        Button button = view.findViewById(R.id.bt_login_out);

        // The saved state is applied before the change listener is attached further down, so
        // restoring it neither shows a toast nor writes MMKV again.
        switchButton.setChecked(is_recommend_select);

        // The presenter is created and attached here, so presenter-backed paths such as the 2010
        // event branch need initView to have run.
        mPresenter = new SettingPresenter();
        mPresenter.attachView(this);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 2009 is the same type that onEvent treats as a local logout.
                ViewFragment.newInstance(2009).show(getFragmentManager(), getClass().getSimpleName());
            }
        });

        initToolbarNav(ivBack);

        // Row clicks all go to this fragment's onClick, which branches on the view id.
        rl1.setOnClickListener(this);
        rl2.setOnClickListener(this);
        rl3.setOnClickListener(this);
        rl5.setOnClickListener(this);
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Each toggle is persisted at once, so the next initView restores the latest
                // choice.
                mmkv.putBoolean("is_recommend_select", isChecked);

                if (isChecked) {
                    AppUtil.showToast(_mActivity, "个性化推荐已开启");
                } else {
                    AppUtil.showToast(_mActivity, "个性化推荐已关闭");
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy ties the subscription to the
        // fragment's lifetime, not to its view.
        EventBus.getDefault().register(this);
    }

    /**
     * With sticky set, the latest sticky EventMessage already posted is delivered on registration.
     * POSTING runs the handler on the poster's thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1, sticky = true)
    public void onEvent(EventMessage eventMessage) {
        if (eventMessage.getType() == 2009) {
            MMKV.defaultMMKV().encode("user_token_key", "");
            App.bearer = "";
            App.setsUserBean(null);
            startActivity(new Intent(_mActivity, LoginActivity.class));
            // Finishing the host activity keeps back navigation from returning to settings after
            // logout.
            _mActivity.finish();
        }else if (eventMessage.getType() == 2010){
            // Type 2010 goes through the presenter; the outcome returns through userSignOutSuccess
            // or userSignOutFailed.
            mPresenter.userSignOut();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClick(View v) {
        // The intent is only used by rl_1 and rl_2, which pick the page with "service" or
        // "privacy" under "text_content_key".
        Intent intent = new Intent(_mActivity, TextContentActivity.class);
        switch (v.getId()) {
            case R.id.rl_1:
                intent.putExtra("text_content_key", "service");
                startActivity(intent);
                break;
            case R.id.rl_2:
                intent.putExtra("text_content_key", "privacy");
                startActivity(intent);
                break;
            case R.id.rl_3:
                startActivity(new Intent(_mActivity, AboutUsActivity.class));
                break;
            case R.id.rl_5:
                // Code 2010 is the same type that onEvent routes to the presenter's sign-out.
                ViewFragment.newInstance(2010).show(getFragmentManager(), getClass().getSimpleName());
                break;
        }
    }

    @Override
    public void reLogin() {
        // This opens login through ActivityUtils without finishing the host activity, unlike the
        // logout paths.
        ActivityUtils.startActivity(new Intent(_mActivity, LoginActivity.class));

    }

    @Override
    public void userSignOutSuccess() {
        // The stored token, the in-memory bearer and the user bean are all cleared here.
        MMKV.defaultMMKV().encode("user_token_key", "");
        App.bearer = "";
        App.setsUserBean(null);
        // As in the 2009 branch of onEvent, login is opened and the host activity finished.
        startActivity(new Intent(_mActivity, LoginActivity.class));
        _mActivity.finish();
    }

    @Override
    public void userSignOutFailed(String errorMessage) {
        // On failure the session is left in place and only the server's message is shown.
        AppUtil.showToast(getContext(), errorMessage);
    }
}
