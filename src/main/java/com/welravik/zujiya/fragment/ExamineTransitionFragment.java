/*
 * A screen shown after an order is submitted, with a progress phase and then a result phase.
 * initView sets up the views and a CountTimerProgress bound to the progress bar, shows a tips
 * dialog and sets the title. The timer starts only when an EventMessage of type 2012 arrives. When
 * it finishes, an analytics event is recorded and layout ll1 is replaced by ll2, whose button goes
 * on to OrderRecordFragment. The fragment registers with EventBus in onCreate and unregisters in
 * onDestroy, where it also cancels the timer.
 */
package com.welravik.zujiya.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.base.BaseBackMvpFragment;
import com.welravik.zujiya.bean.EventMessage;
import com.welravik.zujiya.contract.ExamineTranContract;
import com.welravik.zujiya.manager.CountTimerProgress;
import com.welravik.zujiya.presenter.ExamineTranPresenter;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamineTransitionFragment extends BaseBackMvpFragment<ExamineTranPresenter> implements ExamineTranContract.View {


    private ImageView ivBack;
    private TextView tvTitle;
    private LinearLayout ll1;
    private ProgressBar progressBar;
    private LinearLayout ll2;
    private Button bt;

    /**
     * Created in initView; the event handler and onDestroy both check for null before using it.
     */
    private CountTimerProgress mCountTimerProgress;
    private int mId;


    public static ExamineTransitionFragment newInstance(int id) {

        Bundle args = new Bundle();
        args.putInt("id", id);
        ExamineTransitionFragment fragment = new ExamineTransitionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {

        mId = getArguments().getInt("id");

        int statusBarHeight = BarUtils.getStatusBarHeight();
        view.findViewById(R.id.ll_parent).setPadding(0, statusBarHeight, 0, 0);
        ivBack = (ImageView) view.findViewById(R.id.iv_back);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);

        ll1 = (LinearLayout) view.findViewById(R.id.ll_1);

        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        ll2 = (LinearLayout) view.findViewById(R.id.ll_2);
        bt = (Button) view.findViewById(R.id.bt);

        mCountTimerProgress = new CountTimerProgress(5000, 50, progressBar);
        mCountTimerProgress.setOnProgressFinish(new CountTimerProgress.onProgressFinish() {
            @Override
            public void onProgressFinish() {
                // Records the "first_examine_success" event and swaps the progress layout for the
                // result layout.
                MobclickAgent.onEvent(getContext(), "first_examine_success");
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.VISIBLE);
            }
        });


        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the order record list with argument 0 and removes this fragment from the
                // back stack, so going back does not return here.
                startWithPop(OrderRecordFragment.newInstance(0));
            }
        });

        initToolbarNav(ivBack);
        // Shows the tips dialog with an empty string, using the class's simple name as the
        // fragment tag.
        TipsDialogFragment.newInstance("").show(getFragmentManager(), getClass().getSimpleName());
        tvTitle.setText("订单提交");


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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration happens in onCreate, which runs before initView builds the timer.
        EventBus.getDefault().register(this);
    }

    /**
     * Because the subscription is sticky, the last message posted before registration is also
     * delivered. Events of any type other than 2012 are ignored.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.POSTING)
    public void onEvent(EventMessage event) {
        if (event.getType() == 2012) {
            // The timer exists only after initView has run; this check covers events that arrive
            // before then.
            if (mCountTimerProgress != null) {

                mCountTimerProgress.start();
            }
        }
    }

    @Override
    public void reLogin() {

        ActivityUtils.startActivity(new Intent(_mActivity, LoginActivity.class));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgment_examin_tran;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters so the bus keeps no reference to this fragment. Cancelling the timer stops
        // its finish callback from touching views that are being torn down.
        EventBus.getDefault().unregister(this);

        if (null != mCountTimerProgress) {
            mCountTimerProgress.cancel();
        }
    }
}
