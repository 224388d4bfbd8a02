/*
 * Shows the details of one cash product and sends the user to its external link. initView reads
 * the product id from the arguments, builds the views, attaches a CashMerchantPresenter, shows a
 * loading dialog and requests the product. getCashMerchantSuccess closes the dialog, keeps the
 * bean and fills the views through initData. The submit button works only after that bean exists:
 * it reports a click to the presenter and opens the product link. onDestroy closes the dialog and
 * posts an EventBus message of type 2031.
 */
package com.welravik.zujiya.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welravik.zujiya.R;
import com.welravik.zujiya.base.BaseBackMvpFragment;
import com.welravik.zujiya.bean.CashMerchantBean;
import com.welravik.zujiya.bean.CashProClickResponse;
import com.welravik.zujiya.bean.EventMessage;
import com.welravik.zujiya.contract.CashMerchantContract;
import com.welravik.zujiya.customeview.GlideRoundTransform;
import com.welravik.zujiya.dialog.LoadingDialog;
import com.welravik.zujiya.presenter.CashMerchantPresenter;

import org.greenrobot.eventbus.EventBus;

public class CashMerchantFragment extends BaseBackMvpFragment<CashMerchantPresenter>
        implements CashMerchantContract.View, View.OnClickListener {


    /**
     * The click report's outcome is not used; onClick opens the link right after requesting the
     * report and does not wait for this callback.
     */
    @Override
    public void getCashClickSuccess(CashProClickResponse response) {

    }

    @Override
    public void getCashClickFailed(String message) {

    }


    private RelativeLayout llHead;
    private ImageView ivBack;
    private TextView tvTitle;
    private ScrollView scroll;
    private ImageView ivProduct;
    private TextView tvName;
    private TextView tvAmount;
    private TextView tvDuration;
    private TextView tvRate;
    private TextView tvSuccess;
    private TextView tvDes;
    private TextView tvSpeed;
    private TextView tvStyle;
    private TextView tvReceive;
    private TextView tvRequestTitle;
    private TextView tv1;
    private TextView tv1Detail;
    private TextView tv2;
    private TextView tv2Detail;
    private Button btSubmit;

    /**
     * Created in initView and shown just before the request. It is dismissed on success, on
     * failure, in onError and in onDestroy, so any outcome of the request closes it.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Stays null until getCashMerchantSuccess runs, so a submit tap before the product has loaded
     * does nothing.
     */
    private CashMerchantBean mCashMerchantBean;


    /**
     * Stores the id under "cash_id", the key initView reads back, so the two strings must stay the
     * same.
     */
    public static CashMerchantFragment newInstance(int id) {

        Bundle args = new Bundle();
        args.putInt("cash_id", id);
        CashMerchantFragment fragment = new CashMerchantFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cash_merchant;
    }

    @Override
    protected void initView(View view) {
        // Assumes the fragment came from newInstance; Bundle.getInt returns 0 when "cash_id" is
        // absent, and that 0 would then be requested as the product id.
        int id = getArguments().getInt("cash_id");

        mLoadingDialog = new LoadingDialog(getContext());


        int statusBarHeight = BarUtils.getStatusBarHeight();
        // Pads the root view by the status bar height so the header is drawn below the status bar
        // rather than under it.
        view.findViewById(R.id.ll_parent).setPadding(0,statusBarHeight,0,0);
        llHead = (RelativeLayout) view.findViewById(R.id.ll_head);
        ivBack = (ImageView) view.findViewById(R.id.iv_back);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        scroll = (ScrollView) view.findViewById(R.id.scroll);
        ivProduct = (ImageView) view.findViewById(R.id.iv_product);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvAmount = (TextView) view.findViewById(R.id.tv_amount);
        tvDuration = (TextView) view.findViewById(R.id.tv_duration);
        tvRate = (TextView) view.findViewById(R.id.tv_rate);
        tvSuccess = (TextView) view.findViewById(R.id.tv_success);
        tvDes = (TextView) view.findViewById(R.id.tv_des);
        tvSpeed = (TextView) view.findViewById(R.id.tv_speed);
        tvStyle = (TextView) view.findViewById(R.id.tv_style);
        tvReceive = (TextView) view.findViewById(R.id.tv_receive);
        tvRequestTitle = (TextView) view.findViewById(R.id.tv_request_title);
        tv1 = (TextView) view.findViewById(R.id.tv1);
        tv1Detail = (TextView) view.findViewById(R.id.tv1_detail);
        tv2 = (TextView) view.findViewById(R.id.tv2);
        tv2Detail = (TextView) view.findViewById(R.id.tv2_detail);
        btSubmit = (Button) view.findViewById(R.id.bt_submit);

        ivBack.setOnClickListener(this);
        btSubmit.setOnClickListener(this);

        // The presenter is attached before getCashMerchant is called so that its callbacks reach
        // this view.
        mPresenter = new CashMerchantPresenter();
        mPresenter.attachView(this);

        // The dialog is shown before the request starts, so a fast response still finds a dialog
        // to dismiss.
        mLoadingDialog.show();
        mPresenter.getCashMerchant(id);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String msg) {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void reLogin() {

    }

    @Override
    public void getCashMerchantSuccess(CashMerchantBean result) {

        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        mCashMerchantBean = result;

        initData(result);
    }

    @Override
    public void getCashMerchantFailed(String msg) {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }

    }


    /**
     * Posts the type 2031 message on every destroy, whether or not the product loaded, so
     * subscribers get it each time this screen closes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }

        EventBus.getDefault()
                .post(new EventMessage(2031,"刷新列表"));
    }

    /**
     * Loads the logo as a bitmap with corners rounded by 3 dp converted to pixels. The product
     * name goes into both the title bar and the name field, and each numeric field gets its label
     * as a prefix.
     */
    private void initData(CashMerchantBean result) {
        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(ConvertUtils.dp2px(3)));
        Glide.with(getContext())
                .asBitmap()
                .load(result.getLogo())
                .apply(options)
                .into(ivProduct);

        tvTitle.setText(result.getName());
        tvName.setText(result.getName());
        tvAmount.setText("额度：" + result.getLimit());
        tvDuration.setText("期限：" + result.getTime_limit());
        tvRate.setText("年化率：" + result.getAnnualized_rate());
        // The newline puts the success-rate value on one line and its label on the line below.
        tvSuccess.setText(result.getSuccess_rate() + "\n成功率");
        tvDes.setText(result.getIntro());
        tvSpeed.setText(result.getRate_of_lending());
        tvStyle.setText(result.getAudit_method());
        tvReceive.setText(result.getAccount_method());
        tv1Detail.setText(result.getApplication_material());
        tv2Detail.setText(result.getApplication_require());

    }

    /**
     * The back icon pops this fragment; the submit button needs the loaded bean.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                if (mCashMerchantBean != null) {
                    // The click is reported with the product id, then the link from the same bean
                    // is opened.
                    mPresenter.cashProductClick(mCashMerchantBean.getId());
                    jumpOut(mCashMerchantBean.getLink());
                }


                break;

            case R.id.iv_back:
                pop();
                break;

            default:
                break;
        }
    }


    /**
     * Builds an ACTION_VIEW intent for the parsed link and lets the system pick the app that
     * handles it. startActivity throws ActivityNotFoundException when no app can handle the URI.
     */
    private void jumpOut(String link) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri uri = Uri.parse(link);
        intent.setData(uri);
        startActivity(intent);
    }
}
