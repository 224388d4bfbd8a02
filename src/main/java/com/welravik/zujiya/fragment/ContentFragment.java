/*
 * Shows a text string handed in at creation. newInstance stores the string under ARG_MENU,
 * onCreate reads it into mMenu, and initView puts it into the text view. Of the contract callbacks
 * only reLogin does anything: it opens LoginActivity.
 */
package com.welravik.zujiya.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.base.BaseMvpFragment;
import com.welravik.zujiya.contract.TopicContentContract;
import com.welravik.zujiya.presenter.TopicContentPresenter;

public class ContentFragment extends BaseMvpFragment<TopicContentPresenter> implements TopicContentContract.View {

    private static final String ARG_MENU = "arg_menu";

    /**
     * Left null when the fragment has no arguments bundle.
     */
    private String mMenu;


    private TextView mTextView;
    private TextView mTvContent;
    private Button mBtnNext;

    public static ContentFragment newInstance(String item) {

        Bundle args = new Bundle();
        args.putString(ARG_MENU, item);
        ContentFragment fragment = new ContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The argument is read here, in the lifecycle step that runs before the view is built, so
     * mMenu is already set when initView shows it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();

        if (arguments != null) {
            mMenu = arguments.getString(ARG_MENU);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic_content;
    }

    @Override
    protected void initView(View view) {


        mTextView = view.findViewById(R.id.textView);
        mTextView.setText(mMenu);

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

        // Opens the login screen from the host activity.
        ActivityUtils.startActivity(new Intent(_mActivity, LoginActivity.class));

    }

    @Override
    public void getTopicContentSuccess() {

    }
}
