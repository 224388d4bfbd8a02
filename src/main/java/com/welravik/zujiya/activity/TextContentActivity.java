/*
 * Shows a titled rich-text page: the string from the text_content_key extra is sent to the
 * presenter. A successful reply sets the title from its remark and renders its HTML content into
 * tvContent. Inline images are fetched as bitmaps with Glide and limited to the text view's usable
 * width, with the app logo as the default and error image. The failure and loading callbacks do
 * nothing, so the screen keeps its layout defaults; image and link taps are received but cause no
 * action.
 */
package com.welravik.zujiya.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welravik.zujiya.R;
import com.welravik.zujiya.base.BaseMvpActivity;
import com.welravik.zujiya.bean.TextContentBean;
import com.welravik.zujiya.contract.TextContentContract;
import com.welravik.zujiya.presenter.TextContentPresenter;

import java.util.List;

import me.wcy.htmltext.HtmlImageLoader;
import me.wcy.htmltext.HtmlText;
import me.wcy.htmltext.OnTagClickListener;

public class TextContentActivity extends BaseMvpActivity<TextContentPresenter> implements TextContentContract.View {
    private TextView tvTitle;
    private ImageView ivBack;
    private TextView tvContent;

    @Override
    protected void initView() {
        // getStringExtra returns null when the extra is absent, and that value is passed to the
        // presenter unchanged.
        String textContent = getIntent().getStringExtra("text_content_key");
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        int statusBarHeight = BarUtils.getStatusBarHeight();
        // Top padding equal to the status bar height keeps the header below the bar.
        findViewById(R.id.ll_parent).setPadding(0, statusBarHeight,0,0);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The presenter is attached before the request so that its reply can reach this view.
        mPresenter = new TextContentPresenter();
        mPresenter.attachView(this);
        mPresenter.getTextContent(textContent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_text_content;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void reLogin() {
        ActivityUtils.startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void getTextContentSuccess(TextContentBean textContentBean) {
        tvTitle.setText(textContentBean.getRemark());
        initContent(textContentBean.getContent());

    }

    @Override
    public void getTextContentFailed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    // 将 HTML 内容渲染到文本视图
    private void initContent(String obtainContent) {
        // Set before rendering so that link spans in the resulting text respond to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        HtmlText.from(obtainContent)
                .setImageLoader(new HtmlImageLoader() {
                    @Override
                    public void loadImage(String url, Callback callback) {
                        // The callback receives an image only when its bitmap is ready.
                        // onLoadCleared does nothing, so a cleared request never notifies the
                        // callback.
                        Glide.with(TextContentActivity.this)
                                .asBitmap()
                                .load(url)
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        callback.onLoadComplete(resource);
                                    }

                                    @Override
                                    public void onLoadCleared(Drawable placeholder) {

                                    }
                                });
                    }

                    @Override
                    public Drawable getDefaultDrawable() {
                        return ContextCompat.getDrawable(TextContentActivity.this, R.mipmap.logo);
                    }

                    @Override
                    public Drawable getErrorDrawable() {
                        return ContextCompat.getDrawable(TextContentActivity.this, R.mipmap.logo);
                    }

                    @Override
                    public int getMaxWidth() {
                        return getTextWidth();
                    }

                    @Override
                    public boolean fitWidth() {
                        return false;
                    }
                })
                .setOnTagClickListener(new OnTagClickListener() {
                    @Override
                    public void onImageClick(Context context, List<String> imageUrlList, int position) {


                    }

                    @Override
                    public void onLinkClick(Context context, String url) {
                    }
                })
                .into(tvContent);
    }
    /**
     * Uses the screen width minus the view's horizontal padding, not the measured view width; e.g.
     * 1080 px with 24 px on each side gives 1032 px.
     */
    private int getTextWidth() {
        return getResources().getDisplayMetrics().widthPixels - tvContent.getPaddingLeft() - tvContent.getPaddingRight();
    }
}
