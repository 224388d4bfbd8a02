/*
 * Shows a service person's details (avatar, name, experience, counts, rating and QR code) loaded
 * by id through the presenter, and saves a card image of them to the photo album. initView passes
 * the id from the arguments to getProductService. getProductServiceSuccessful fills the on-screen
 * views and also inflates a detached card layout, mInflate, with the avatar, name, experience and
 * QR code. The save button, or an EventMessage of type 2030, checks permissions, renders mInflate
 * through createBitmap and saves it as a JPEG. Event types 2018 and 2021 show a ViewFragment
 * dialog when this fragment is on top, and types 2019 and 2020 open the app's system settings
 * page.
 */
package com.welravik.zujiya.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.base.BaseBackMvpFragment;
import com.welravik.zujiya.bean.EventMessage;
import com.welravik.zujiya.bean.ServiceDetailBean;
import com.welravik.zujiya.contract.ServiceDetailContract;
import com.welravik.zujiya.customeview.GlideRoundTransform;
import com.welravik.zujiya.presenter.ServiceDetailPresenter;
import com.welravik.zujiya.utill.AppUtil;
import com.welravik.zujiya.utill.PermissionUtil;

import java.io.File;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 客服详情
 */
public class ServiceDetailFragment extends BaseBackMvpFragment<ServiceDetailPresenter> implements ServiceDetailContract.View {

    private ImageView ivHeadBg;
    private ImageView ivBack;
    private ImageView ivAvatar;
    private TextView tvName;
    private ImageView ivDivider;
    private TextView tvDuration;
    private TextView tvSailed;
    private ImageView ivDivider1;
    private TextView tvServiced;
    private ImageView ivDividerHor1;
    private MaterialRatingBar ratingBar;
    private TextView tvScore;
    private ImageView ivDividerHor2;
    private TextView tvSlogan;
    private View viewBg;
    private ImageView ivQrCode;
    /**
     * Detached card view. It stays null until the details arrive, so saving before then does
     * nothing.
     */
    private View mInflate;
    private Button btSave;

    public static ServiceDetailFragment newInstance(int service_id) {
        Bundle args = new Bundle();
        // The key must match the one initView reads.
        args.putInt("service_id_key", service_id);
        ServiceDetailFragment fragment = new ServiceDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_detail;
    }

    @Override
    protected void initView(View view) {
        Bundle arguments = getArguments();
        int service_id = arguments.getInt("service_id_key");


        mPresenter = new ServiceDetailPresenter();
        mPresenter.attachView(this);
        // The result comes back through getProductServiceSuccessful or getProductServiceFailed.
        mPresenter.getProductService(service_id);

        ivHeadBg = (ImageView) view.findViewById(R.id.iv_head_bg);
        ivBack = (ImageView) view.findViewById(R.id.iv_back);
        ivAvatar = (ImageView) view.findViewById(R.id.iv_avatar);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        ivDivider = (ImageView) view.findViewById(R.id.iv_divider);
        tvDuration = (TextView) view.findViewById(R.id.tv_duration);
        tvSailed = (TextView) view.findViewById(R.id.tv_sailed);
        ivDivider1 = (ImageView) view.findViewById(R.id.iv_divider_1);
        tvServiced = (TextView) view.findViewById(R.id.tv_serviced);
        ivDividerHor1 = (ImageView) view.findViewById(R.id.iv_divider_hor_1);
        ratingBar = (MaterialRatingBar) view.findViewById(R.id.rating_bar);
        tvScore = (TextView) view.findViewById(R.id.tv_score);
        ivDividerHor2 = (ImageView) view.findViewById(R.id.iv_divider_hor_2);
        tvSlogan = (TextView) view.findViewById(R.id.tv_slogan);
        viewBg = view.findViewById(R.id.view_bg);
        ivQrCode = (ImageView) view.findViewById(R.id.iv_qr_code);
        btSave = (Button) view.findViewById(R.id.bt_save);

        initToolbarNav(ivBack);

        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveQrcode();
            }
        });
    }

    private void saveQrcode() {
        //请求权限问题，如果权限请求允许则保存图片
        if (PermissionUtil.checkAndRequestPermissionsInActivity(_mActivity, PermissionUtil.getNeedPermissions(false))) {
            if (mInflate != null) {
                // save2Album returns null when saving fails, so the toast appears only for a
                // written file.
                final File file = ImageUtils.save2Album(createBitmap(mInflate), Bitmap.CompressFormat.JPEG);
                if (file != null) {
                    AppUtil.showToast(_mActivity, "保存成功！");
                }
            }
        }
    }


    /**
     * The detached view has never been laid out, so it is measured with exactly the screen width
     * and a height capped at the screen height, then laid out at the origin to get a size. A
     * bitmap of that size is created, and the view is measured and laid out again at that exact
     * size before being drawn. Example: on a 1080 px wide screen, the card is 1080 px wide and as
     * tall as its content, up to the screen height.
     */
    private Bitmap createBitmap(View v) {
        WindowManager mWm = _mActivity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        mWm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        // AT_MOST lets the content decide the height, but never more than the screen height.
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        v.measure(widthMeasureSpec, heightMeasureSpec);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        //创建位图
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));

        v.layout((int) v.getX(), (int) v.getY(),
                (int) v.getX() + v.getMeasuredWidth(),
                (int) v.getY() + v.getMeasuredHeight());
        canvas.drawColor(Color.TRANSPARENT);
        v.draw(canvas);
        return bitmap;

    }

    /**
     * Uses the same first measure-and-layout pass as createBitmap, but draws once over a white
     * background without re-measuring.
     */
    private Bitmap createBitmap2(View view){
        WindowManager mWm = _mActivity.getWindowManager();
        //获取屏幕的宽和高
        DisplayMetrics dm = new DisplayMetrics();
        mWm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        //测量使得view指定大小
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        view.measure(measuredWidth, measuredHeight);
        //调用layout方法布局后，可以得到view的尺寸大小
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // Areas the view leaves undrawn come out white instead of transparent.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bmp;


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
    public void getProductServiceFailed() {

    }

    @Override
    public void reLogin() {
        ActivityUtils.startActivity(new Intent(_mActivity, LoginActivity.class));
    }

    @Override
    public void getProductServiceSuccessful(ServiceDetailBean bean) {
        // The 3 dp corner radius is converted to pixels for the current screen density.
        RequestOptions transform = new RequestOptions().transform(new GlideRoundTransform(ConvertUtils.dp2px(3)));
        Glide.with(getContext()).load(bean.getAvatar()).apply(transform).into(ivAvatar);
        tvName.setText(bean.getName());
        tvDuration.setText(bean.getExperience_name());
        tvSailed.setText(bean.getSuccess_number_name());
        tvServiced.setText(bean.getService_number_name());
        // Float.parseFloat throws on a null or non-numeric score.
        ratingBar.setRating(Float.parseFloat(bean.getScore()));
        AppUtil.loadPic(getContext(),bean.getQr_code(),ivQrCode);
        //初始化View
        initQrCodeView(bean);
    }

    private void initQrCodeView(ServiceDetailBean bean) {
        // Inflated with no parent and never attached, which is why createBitmap measures it by
        // hand. Each success call replaces the previous card.
        mInflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_view_qr_code, null, false);
        final RelativeLayout rl1 = mInflate.findViewById(R.id.rl_1);
        final ImageView qrCodeAvatar = mInflate.findViewById(R.id.qr_code_avatar);
        final TextView qrTvName = mInflate.findViewById(R.id.qr_tv_name);
        final TextView qrTvDuration = mInflate.findViewById(R.id.qr_tv_duration);
        final ImageView qrIvQrCode = mInflate.findViewById(R.id.iv_qr_code);

        // Gets the same values as the on-screen views, so the saved card matches the screen.
        AppUtil.loadPic(getContext(),bean.getAvatar(),qrCodeAvatar);
        qrTvName.setText(bean.getName());
        qrTvDuration.setText(bean.getExperience_name());
        AppUtil.loadPic(getContext(),bean.getQr_code(),qrIvQrCode);


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true, priority = 1)
    public void onEvent(EventMessage eventBusFilterBean) {
        // The top-fragment check keeps other instances of this fragment, lower in the stack, from
        // also showing the dialog.
        if (eventBusFilterBean.getType() == 2018) {
            if (getTopFragment() instanceof ServiceDetailFragment) {
                ViewFragment viewFragment = ViewFragment.newInstance(2019);
                viewFragment.show(getFragmentManager(), getClass().getSimpleName());
            }
        } else if (eventBusFilterBean.getType() == 2019) {
            // Unlike the dialog branches, the settings branches run without checking which
            // fragment is on top.
            PermissionUtils.launchAppDetailsSettings();
        }else if (eventBusFilterBean.getType() == 2021) {
            if (getTopFragment() instanceof ServiceDetailFragment) {
                ViewFragment viewFragment = ViewFragment.newInstance(2020);
                viewFragment.show(getFragmentManager(), getClass().getSimpleName());
            }
        } else if (eventBusFilterBean.getType() == 2020) {
            PermissionUtils.launchAppDetailsSettings();
        }else if (eventBusFilterBean.getType() == 2030){
            //请求权限问题，如果权限请求允许则保存图片
            if (PermissionUtil.checkAndRequestPermissionsInActivity(_mActivity, PermissionUtil.getNeedPermissions(false))) {
                if (mInflate != null) {
                    final File file = ImageUtils.save2Album(createBitmap(mInflate), Bitmap.CompressFormat.JPEG);
                    if (file != null) {
                        AppUtil.showToast(_mActivity, "保存成功！");
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }


}
