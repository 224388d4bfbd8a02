/*
 * Hosts a two-pane screen whose child fragments are both built from one string-array resource: a
 * menu list in one container and a content pane in the other, opened on the first menu entry.
 * Other code changes the shown content through switchContentFragment, which hands the new fragment
 * to the content child already in place. Of the presenter callbacks, only reLogin does anything:
 * it opens the login screen.
 */
package com.welravik.zujiya.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.base.BaseMvpFragment;
import com.welravik.zujiya.contract.TopicContract;
import com.welravik.zujiya.presenter.TopicPresenter;

import java.util.ArrayList;
import java.util.Arrays;

import me.yokeyword.fragmentation.SupportFragment;

public class TopicFragment extends BaseMvpFragment<TopicPresenter> implements TopicContract.View {
    public static TopicFragment newInstance() {
        Bundle args = new Bundle();

        TopicFragment fragment = new TopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic;
    }

    @Override
    protected void initView(View view) {
        // If a menu list child already exists, as when the fragment is restored, both children are
        // kept as they are rather than being loaded a second time.
        if (findChildFragment(MenuListFragment.class) == null) {
            ArrayList<String> menus = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.array_menu)));
            loadRootFragment(R.id.fl_list_container, MenuListFragment.newInstance(menus));
            // menus.get(0) needs the array resource to have at least one entry; an empty array
            // would throw here.
            loadRootFragment(R.id.fl_content_container, ContentFragment.newInstance(menus.get(0)), false, false);
        }
    }

    @Override
    public void reLogin() {
        ActivityUtils.startActivity(new Intent(_mActivity, LoginActivity.class));
    }

    @Override
    public boolean onBackPressedSupport() {
        Toast.makeText(_mActivity, "onBackPressedSupport-->return false, ", Toast.LENGTH_SHORT).show();
        return false;
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public void getMenuListSuccess() {
    }

    public void switchContentFragment(ContentFragment contentFragment) {
        // If no content child is found, the call does nothing and the new fragment is dropped.
        SupportFragment contentF = findChildFragment(ContentFragment.class);
        if (contentF != null) {
            contentF.replaceFragment(contentFragment, false);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
