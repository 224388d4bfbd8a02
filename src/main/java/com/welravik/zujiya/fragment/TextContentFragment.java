/*
 * Article screen that uses the key passed to newInstance both as its title and as the content
 * request. initView pads the root below the status bar, binds the views, creates and attaches a
 * TextContentPresenter and requests the content. On success, the content string is rendered as
 * HTML into tvContent through HtmlText. Its images are fetched by Glide and limited to the screen
 * width less the text view's padding.
 */
package com.welravik.zujiya.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.base.BaseBackMvpFragment;
import com.welravik.zujiya.bean.TextContentBean;
import com.welravik.zujiya.contract.TextContentContract;
import com.welravik.zujiya.presenter.TextContentPresenter;

import java.util.List;

import me.wcy.htmltext.HtmlImageLoader;
import me.wcy.htmltext.HtmlText;
import me.wcy.htmltext.OnTagClickListener;

/**
 * 文章内容
 */

public class TextContentFragment extends BaseBackMvpFragment<TextContentPresenter> implements TextContentContract.View {

    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvContent;

    public static TextContentFragment newInstance(String key) {
        Bundle args = new Bundle();
        args.putString("text_content_key", key);
        TextContentFragment fragment = new TextContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // getArguments() is only non-null when the fragment comes from newInstance; otherwise this
        // line throws.
        String key = getArguments().getString("text_content_key");
        int statusBarHeight = BarUtils.getStatusBarHeight();
        view.findViewById(R.id.ll_parent).setPadding(0, statusBarHeight, 0, 0);
        ivBack = view.findViewById(R.id.iv_back);
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        tvTitle.setText(key);
        initToolbarNav(ivBack);
        // attachView runs before getTextContent, so the view is already attached when the request
        // is made.
        mPresenter = new TextContentPresenter();
        mPresenter.attachView(this);
        mPresenter.getTextContent(key);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_text_content;
    }

    @Override
    public void reLogin() {
        ActivityUtils.startActivity(new Intent(_mActivity, LoginActivity.class));
    }

    @Override
    public void getTextContentFailed() {

    }

    @Override
    public void getTextContentSuccess(TextContentBean bean) {
        // The raw string is shown first and then replaced by the rendered HTML that initContent
        // writes into the same view.
        tvContent.setText(bean.getContent());
        initContent(bean.getContent());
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

    private void initContent(String payload) {

        //富文本设置
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // HtmlText parses the payload, asks the loader below for each image URL and writes the
        // result into tvContent, where LinkMovementMethod makes link spans respond to taps.
        HtmlText.from(payload)
                .setImageLoader(new HtmlImageLoader() {

                    @Override
                    public void loadImage(String url, final Callback callback) {
                        // Glide decodes the URL into a Bitmap and hands it to HtmlText's callback;
                        // the callback runs only once the bitmap is ready.
                        Glide.with(_mActivity)
                                .asBitmap()
                                .load(url)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        callback.onLoadComplete(resource);
                                    }
                                });
                    }

                    @Override
                    public Drawable getDefaultDrawable() {
                        // The app logo serves as both the placeholder and the error image.
                        return ContextCompat.getDrawable(_mActivity, R.mipmap.logo);
                    }

                    @Override
                    public Drawable getErrorDrawable() {
                        return ContextCompat.getDrawable(_mActivity, R.mipmap.logo);
                    }


                    @Override
                    public int getMaxWidth() {
                        // Images are limited to the width computed by getTextWidth.
                        return getTextWidth();
                    }

                    @Override
                    public boolean fitWidth() {
                        return false;
                    }
                })
                .setOnTagClickListener(new OnTagClickListener() {
                    @Override
                    public void onImageClick(Context context, List<String> urlList, int position) {

                    }

                    @Override

                    public void onLinkClick(Context context, String url) {
                    }
                })
                .into(tvContent);
    }

    /**
     * Screen width minus the text view's horizontal padding, e.g. a 1080 px screen with 24 px of
     * padding on each side gives 1032; it uses the display width, not the view's measured width.
     */
    private int getTextWidth() {
        return getResources().getDisplayMetrics().widthPixels
                - tvContent.getPaddingLeft()
                - tvContent.getPaddingRight();
    }

}
