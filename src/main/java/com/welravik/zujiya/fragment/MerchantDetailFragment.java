/*
 * Shows one merchant's detail screen. initView reads the merchant id, asks the presenter for the
 * merchant detail and its product categories, and binds the views. The success callbacks later
 * fill the header and build a tabbed pager. The loaded detail is kept in a field so the request
 * button can open a dialog with its remark. The fragment listens on the default EventBus from
 * onCreate until onDestroy, and a group of helpers builds a debug dialog showing the tree of
 * active fragments.
 */
package com.welravik.zujiya.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentationMagician;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.adapter.MerchantPagerFragmentAdapter;
import com.welravik.zujiya.base.BaseBackMvpFragment;
import com.welravik.zujiya.bean.EventMessage;
import com.welravik.zujiya.bean.MerchantDetailBean;
import com.welravik.zujiya.bean.MerchantProductCategoryBean;
import com.welravik.zujiya.bean.PhoneCategoryBean;
import com.welravik.zujiya.contract.MerchantDetailContract;
import com.welravik.zujiya.customeview.ViewPagerFixed;
import com.welravik.zujiya.presenter.MerchantDetailPresenter;
import com.welravik.zujiya.utill.AppUtil;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.debug.DebugFragmentRecord;
import me.yokeyword.fragmentation.debug.DebugHierarchyViewContainer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MerchantDetailFragment extends BaseBackMvpFragment<MerchantDetailPresenter>
    implements MerchantDetailContract.View {

  private ImageView ivBack;
  private TextView tvTitle;
  private ImageView ivHeadBg;
  private ImageView ivAvatar;
  private TextView tvName;
  private TextView tvRented;
  private Button btRequest;
  private SlidingTabLayout tab;
  private ViewPagerFixed viewPager;

  /**
   * Read from the arguments in initView and reused as the string merchant id handed to the pager
   * adapter.
   */
  private int mId;
  /**
   * Stays null until getMerchantDetailSuccessful stores the result, so the request button has
   * nothing to show before then.
   */
  private MerchantDetailBean mMerchantDetailBean;

  /**
   * Stores the id under the key initView reads back; a fragment built without this factory has no
   * arguments, and initView then fails on getArguments().
   */
  public static MerchantDetailFragment newInstance(int id) {
    Bundle args = new Bundle();
    MerchantDetailFragment fragment = new MerchantDetailFragment();
    args.putInt("merchant_detail_key", id);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void initView(View view) {
    mId = getArguments().getInt("merchant_detail_key");
    // The presenter is attached before both requests go out, so their callbacks have this view to
    // report to.
    mPresenter = new MerchantDetailPresenter();
    mPresenter.attachView(this);
    mPresenter.getMerchantDetail(mId);
    mPresenter.getMerchantProductCategory(mId);

    int statusBarHeight1 = BarUtils.getStatusBarHeight();
    View ll_parent = view.findViewById(R.id.ll_parent);
    // Top padding equal to the status bar height keeps the layout below the status bar.
    ll_parent.setPadding(0, statusBarHeight1, 0, 0);

    ivBack = view.findViewById(R.id.iv_back);
    tvTitle = view.findViewById(R.id.tv_title);

    ivHeadBg = view.findViewById(R.id.iv_head_bg);
    ivAvatar = view.findViewById(R.id.iv_avatar);
    tvName = view.findViewById(R.id.tv_name);
    tvRented = view.findViewById(R.id.tv_rented);
    btRequest = view.findViewById(R.id.bt_request);

    tab = view.findViewById(R.id.tab);
    viewPager = view.findViewById(R.id.viewPager);

    initToolbarNav(ivBack);

    tvTitle.setText(getResources().getString(R.string.merchant_detail));

    btRequest.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Taps made before the detail has loaded do nothing.
            if (mMerchantDetailBean != null) {
              RequestDialogFragment fragment =
                  RequestDialogFragment.newInstance(mMerchantDetailBean.getRemark());
              fragment.show(getFragmentManager(), getClass().getSimpleName());
            }
          }
        });
  }

  /**
   * Kept so that a second call while the dialog is still showing returns early instead of stacking
   * another dialog.
   */
  private AlertDialog mStackDialog;

  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
  }

  public void showFragmentStackHierarchyView() {
    if (mStackDialog != null && mStackDialog.isShowing()) return;

    DebugHierarchyViewContainer container = new DebugHierarchyViewContainer(_mActivity);
    container.bindFragmentRecords(getFragmentRecords());
    // -1 is MATCH_PARENT, so the hierarchy view fills the dialog in both directions.
    container.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
    mStackDialog =
        new AlertDialog.Builder(_mActivity)
            .setView(container)
            .setPositiveButton(android.R.string.cancel, null)
            .setCancelable(true)
            .create();

    mStackDialog.show();
  }

  /**
   * Lists the activity-level fragments in the order the support manager reports them, and returns
   * null rather than an empty list when none are active.
   */
  private List<DebugFragmentRecord> getFragmentRecords() {
    List<DebugFragmentRecord> records = new ArrayList<>();
    List<Fragment> fragments =
        FragmentationMagician.getActiveFragments(_mActivity.getSupportFragmentManager());
    if (fragments == null || fragments.size() < 1) return null;
    for (Fragment fragment : fragments) {
      addDebugFragmentRecord(records, fragment);
    }
    return records;
  }

  private void addDebugFragmentRecord(List<DebugFragmentRecord> records, Fragment fragment) {
    if (fragment == null) return;

    // Counts entries on the manager that holds this fragment, not on its child manager.
    int childStackCount = fragment.getFragmentManager().getBackStackEntryCount();
    CharSequence tag = fragment.getClass().getSimpleName();
    // Appends " *" when the back stack is empty, or when no entry's name equals the fragment's
    // tag. Example: with entries "A" and "B" and tag "C", neither matches, and the mark is added
    // at i == 1.
    if (childStackCount == 0) {
      tag = span(tag, " *");
    } else {
      for (int i = 0; i < childStackCount; i++) {
        FragmentManager.BackStackEntry entry = fragment.getFragmentManager().getBackStackEntryAt(i);

        if ((entry.getName() != null && entry.getName().equals(fragment.getTag()))
            || (entry.getName() == null && fragment.getTag() == null)) {
          break;
        }

        // Reached only when no earlier entry matched, because a match breaks out of the loop
        // first.
        if (i == childStackCount - 1) {
          tag = span(tag, " *");
        }
      }
    }

    // Fragments the support library reports as visible get an extra marker character.
    if (fragment instanceof ISupportFragment
        && ((ISupportFragment) fragment).isSupportVisible()) {
      tag = span(tag, " \u2600");
    }

    // Recurses into the child fragment manager, so the record tree mirrors the nesting of
    // fragments.
    records.add(new DebugFragmentRecord(tag, getChildFragmentRecords(fragment)));
  }

  /**
   * Concatenation produces a plain String, so any styling already on the tag is dropped.
   */
  private CharSequence span(CharSequence tag, String suffix) {
    return tag + suffix;
  }

  private List<DebugFragmentRecord> getChildFragmentRecords(Fragment parent) {
    List<DebugFragmentRecord> records = new ArrayList<>();
    List<Fragment> fragments =
        FragmentationMagician.getActiveFragments(parent.getChildFragmentManager());

    if (fragments == null || fragments.size() < 1) return null;
    // Children are walked from last to first, the reverse of the top-level order.
    for (int i = fragments.size() - 1; i >= 0; i--) {
      addDebugFragmentRecord(records, fragments.get(i));
    }
    return records;
  }

  @Override
  public void reLogin() {
    ActivityUtils.startActivity(new Intent(_mActivity, LoginActivity.class));
  }

  @Override
  public void getMerchantDetailSuccessful(MerchantDetailBean result) {
    // Stored before the views are touched, which enables the request button.
    mMerchantDetailBean = result;
    AppUtil.loadCircle(getContext(), result.getLogo(), ivAvatar);
    tvName.setText(result.getName());
    // The sales count sits between two fixed pieces of text.
    tvRented.setText("\u5df2\u79df" + result.getSales() + "\u53f0");
  }

  @Override
  public void getMerchantDetailFailed() {}

  @Override
  public void getPhoneCategorySuccessful(List<PhoneCategoryBean> phoneCategoryBean) {}

  @Override
  public void getPhoneCategoryFailed() {}

  @Override
  public void getMerchantProductCategorySuccessful(List<MerchantProductCategoryBean> result) {

    // A new list with a synthetic category of id 0 at the front, followed by the server's
    // categories. Example: 3 returned categories give 4 tabs, and tab 0 has id 0.
    List<MerchantProductCategoryBean> beans = new ArrayList<>();

    MerchantProductCategoryBean categoryBean = new MerchantProductCategoryBean();
    categoryBean.setName("\u5168\u90e8");
    categoryBean.setId(0);
    beans.add(categoryBean);
    beans.addAll(result);

    MerchantPagerFragmentAdapter adapter =
        new MerchantPagerFragmentAdapter(getChildFragmentManager(), beans, String.valueOf(mId));
    viewPager.setAdapter(adapter);
    // Bound after the adapter is set, so the tab strip can read the pager's pages.
    tab.setViewPager(viewPager);

  }

  @Override
  public void getMerchantProductCategoryFailed(String message) {}

  @Override
  public void onError(String message) {}

  @Override
  public void showLoading() {}

  @Override
  public void hideLoading() {}

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_merchant_detail;
  }

  @Override
  public boolean onBackPressedSupport() {
    Log.i("CNMMM", "onBackPressedSupport: \u89e6\u53d1\u6ed1\u52a8\u8fd4\u56de");
    return super.onBackPressedSupport();
  }


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered in onCreate and unregistered in onDestroy. Because the subscriber is sticky, a
    // matching sticky EventMessage posted earlier is delivered right here, during registration.
    EventBus.getDefault().register(this);
  }

  /**
   * Priority 1 runs ahead of default-priority subscribers, and POSTING runs the handler on
   * whichever thread posted the event.
   */
  @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.POSTING)
  public void onEvent(EventMessage messageEvent) {
    // Only type 2022 triggers an action; every other type falls through the switch unhandled. The
    // break sits outside the braces but still ends that case.
    switch (messageEvent.getType()) {
      case 2022: {
        AppUtil.jumpWECHAT(_mActivity);
      }
      break;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
}
