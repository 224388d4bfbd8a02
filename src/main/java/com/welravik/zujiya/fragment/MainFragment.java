/*
 * Hosts the app's bottom-tab shell. A stored page_style value picks either a four-tab or a two-tab
 * layout, and that choice drives both the child fragment array built in onActivityCreated and the
 * tabs added to the bottom bar in initView. Tapping a tab shows one child fragment and hides the
 * previous one. Sticky EventBus messages and fragment results can switch tabs or refresh the user.
 * A presenter fetches user info and face style and makes an activation call, and its success
 * callbacks store results on App.
 */
package com.welravik.zujiya.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.welravik.zujiya.App;
import com.welravik.zujiya.R;
import com.welravik.zujiya.base.BaseMvpFragment;
import com.welravik.zujiya.bean.EventMessage;
import com.welravik.zujiya.bean.FaceStyleBean;
import com.welravik.zujiya.bean.UserInfoBean;
import com.welravik.zujiya.contract.MainContract;
import com.welravik.zujiya.customeview.BottomBar;
import com.welravik.zujiya.customeview.BottomBarTab;
import com.welravik.zujiya.event.TabSelectedEvent;
import com.welravik.zujiya.presenter.MainPresenter;
import com.tencent.mmkv.MMKV;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends BaseMvpFragment<MainPresenter> implements MainContract.View {
    private static final int REQ_MSG = 10;

    /**
     * Tab positions, used both as bottom bar indexes and as mFragments indexes; the two-tab layout
     * has only FIRST and SECOND.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOURTH = 3;

    private boolean isA = false;

    /**
     * One fragment per tab, in bottom bar order; its length must equal the number of tabs added in
     * initView, or onTabSelected would index past it.
     */
    private SupportFragment[] mFragments;

    private BottomBar mBottomBar;

    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Defaults to 1, the four-tab layout; any other stored value gives the two-tab layout.
        int key = MMKV.defaultMMKV().getInt("page_style", 1);
        if (1 == key) {
            mFragments = new SupportFragment[4];

            // Looking the child up first reuses fragments the system restored, instead of stacking
            // new copies in fl_container.
            mFragments[FIRST] = findChildFragment(HomeFragmentNewStyle.class);
            // Only the first tab is checked. If it is missing, all tabs are created and loaded
            // together with FIRST visible; if it exists, the others are looked up by class.
            if (mFragments[FIRST] == null) {
                mFragments[FIRST] = HomeFragmentNewStyle.newInstance();
                mFragments[SECOND] = StrictSelectionFragmentNew.newInstance();
                mFragments[THIRD] = ProductServiceProductFragment.newInstance();
                mFragments[FOURTH] = MineFragment.newInstance();
                loadMultipleRootFragment(R.id.fl_container, FIRST, mFragments[FIRST], mFragments[SECOND], mFragments[THIRD], mFragments[FOURTH]);
            } else {
                mFragments[SECOND] = findChildFragment(StrictSelectionFragmentNew.class);
                mFragments[THIRD] = findChildFragment(ProductServiceProductFragment.class);
                mFragments[FOURTH] = findChildFragment(MineFragment.class);
            }
        } else {
            mFragments = new SupportFragment[2];
            mFragments[FIRST] = findChildFragment(AllMerchantHomeFragment.class);
            if (mFragments[FIRST] == null) {
                mFragments[FIRST] = AllMerchantHomeFragment.newInstance();
                mFragments[SECOND] = MineFragmentB.newInstance();
                loadMultipleRootFragment(R.id.fl_container, FIRST, mFragments[FIRST], mFragments[SECOND]);
            } else {
                mFragments[SECOND] = findChildFragment(MineFragmentB.class);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy; because the subscriber is sticky, the latest
        // sticky EventMessage is delivered right at registration.
        EventBus.getDefault().register(this);
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING, sticky = true)
    public void onEvent(EventMessage eventMessage) {
        // Type 2007 returns to the first tab, and 2003 and 2013 both refetch user info, whose
        // result lands in getUserInfoSuccess.
        if (eventMessage.getType() == 2007) {
            chooseTab(FIRST);
        } else if (eventMessage.getType() == 2003) {
            mPresenter.getUserInfo();
        } else if (eventMessage.getType() == 2013) {

            mPresenter.getUserInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(View view) {
        // The presenter must be attached before any request so its callbacks reach this view.
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        mPresenter.getUserInfo();
        mBottomBar = (BottomBar) view.findViewById(R.id.bottomBar);
        // Read again here, and it must match the read in onActivityCreated so that tabs and
        // fragments line up.
        int key = MMKV.defaultMMKV().getInt("page_style", 1);
        if (1 == key) {
            mBottomBar.addItem(new BottomBarTab(_mActivity, R.mipmap.home_selected, R.mipmap.home_unselected, getString(R.string.home)))
                    .addItem(new BottomBarTab(_mActivity, R.mipmap.strict_selected, R.mipmap.strict_unselected, getString(R.string.strict)))
                    .addItem(new BottomBarTab(_mActivity, R.mipmap.service_selected, R.mipmap.serviced_unselected, getString(R.string.service)))
                    .addItem(new BottomBarTab(_mActivity, R.mipmap.mine_selected, R.mipmap.mine_unselected, getString(R.string.mine)));
        } else {
            mBottomBar.addItem(new BottomBarTab(_mActivity, R.mipmap.home_selected, R.mipmap.home_unselected, getString(R.string.home)))
                    .addItem(new BottomBarTab(_mActivity, R.mipmap.mine_selected, R.mipmap.mine_unselected, getString(R.string.mine)));
        }
        mPresenter.getFaceStyle();
        // Sends an activation call with a fixed string; both outcome callbacks do nothing.
        mPresenter.active("vivo");
        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {

            @Override
            public void onTabSelected(int position, int prePosition) {
                // Shows the new tab's fragment and hides the previous one, taking both from
                // mFragments by position.
                showHideFragment(mFragments[position], mFragments[prePosition]);
            }

            @Override
            public void onTabUnselected(int position) {
                mBottomBar.getItem(position);
            }

            @Override
            public void onTabReselected(int position) {
                // Posts only to subscribers scoped to this activity, so the tab's own fragment can
                // react to a repeat tap.
                EventBusActivityScope.getDefault(_mActivity).post(new TabSelectedEvent(position));
            }

            @Override
            public void onTabClickFailed(int position) {
                start(LoginFragment.newInstance());  //去登录
            }
        });
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // A page started for result with REQ_MSG that finishes with RESULT_OK sends the user back
        // to the first tab.
        if (requestCode == REQ_MSG && resultCode == RESULT_OK) {
            chooseTab(FIRST);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    /**
     * Child fragments call this so the target opens at this fragment's level, covering the bottom
     * bar, rather than inside a tab container.
     */
    public void startBrotherFragment(SupportFragment targetFragment) {
        start(targetFragment);
    }

    public void closeBrotherFragment() {
    }

    public void chooseTab(int position) {
        mBottomBar.setCurrentItem(position);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoBean) {
        // getUser() must be non-null here, since it is read twice.
        Log.d("nownownownow", "getUserInfoSuccess: " + userInfoBean.getUser().getIs_real_name());
        App.setsUserBean(userInfoBean.getUser());
    }

    @Override
    public void getUserInfoFailed() {
    }

    @Override
    public void getFaceStyleSuccessful(FaceStyleBean faceStyleBean) {
        App.setFaceType(faceStyleBean.getValue());
    }

    @Override
    public void getFaceStyleFailed(String msg) {
    }

    @Override
    public void activeSuccess() {
    }

    @Override
    public void activeFailed() {

    }

    @Override
    public void onError(String errorMsg) {
    }

    @Override
    public void reLogin() {
    }
}
