/*
 * Shows a confirmation dialog whose title, message and, for some cases, button labels are chosen
 * by an int type passed through its arguments. Cancel only dismisses. Confirm posts an
 * EventMessage carrying the type on the default EventBus and then dismisses, so any subscriber
 * decides what to do by the type. A type matching none of the branches keeps the texts from the
 * layout.
 */
package com.welravik.zujiya.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.welravik.zujiya.R;
import com.welravik.zujiya.bean.EventMessage;

import org.greenrobot.eventbus.EventBus;

public class ViewFragment extends DialogFragment {
    private TextView tvTitle, tvContent;
    private Button btConfirm, btCancel;
    private int mType;

    /**
     * The type is kept in the arguments Bundle, which the framework restores along with the
     * fragment, rather than in a field alone.
     */
    public static ViewFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("dialog_type", type);
        ViewFragment fragment = new ViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog window's own background is made transparent, so only the inflated layout's
        // background is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.fragment_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is non-null only when the fragment was made through newInstance; a type
        // missing from the Bundle reads as 0 and matches no branch.
        mType = getArguments().getInt("dialog_type");
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        btConfirm = view.findViewById(R.id.bt_confirm);
        btCancel = view.findViewById(R.id.bt_cancel);

        // Title and text depend on the dialog type passed to newInstance
        if (mType == 2009) {
            // Types 2009 to 2020 change only the title and message; the buttons keep their layout
            // labels.
            tvTitle.setText("温馨提示");
            tvContent.setText("是否退出登录");
        } else if (mType == 2010) {
            tvTitle.setText("系统提示");
            tvContent.setText("注销后，您在相关产品/服务留存的信息将被清空，且无法找回，请谨慎操作！");
        } else if (mType == 2011) {
            tvTitle.setText("温馨提示");
            tvContent.setText("是否要删除当前收货地址");
        } else if (mType == 2016) {
            tvTitle.setText("温馨提示");
            tvContent.setText("请开启定位权限，否则将导致订单无法提交");
        } else if (mType == 2019) {
            tvTitle.setText("温馨提示");
            tvContent.setText("请开启存储权限，否则将导致无法正常使用功能");
        } else if (mType == 2020) {
            tvTitle.setText("温馨提示");
            tvContent.setText("请开启相机权限，否则将导致无法正常使用功能");
        } else if (mType == 2025) {
            // Types 2025 and above are permission explanations, and they also relabel the buttons
            // to agree and refuse.
            tvTitle.setText("权限使用说明");
            tvContent.setText("我们需要获取手机相机和读取相册的权限来获取照片，是否授权？");
            btConfirm.setText("同意");
            btCancel.setText("拒绝");
        } else if (mType == 2026) {
            tvTitle.setText("权限使用说明");
            tvContent.setText("我们需要获取存储权限读取相册来获取照片，是否授权？");
            btConfirm.setText("同意");
            btCancel.setText("拒绝");
        } else if (mType == 2027) {
            tvTitle.setText("权限使用说明");
            tvContent.setText("我们需要获取存储权限读取相册来获取照片，是否授权？");
            btConfirm.setText("同意");
            btCancel.setText("拒绝");
        } else if (mType == 2028) {
            tvTitle.setText("权限使用说明");
            tvContent.setText("我们需要获取您当前定位，以便我们为您匹配附近商家，是否授权?");
            btConfirm.setText("同意");
            btCancel.setText("拒绝");
        } else if (mType == 2029) {
            tvTitle.setText("权限使用说明");
            tvContent.setText("我们需要获取手机相机和读取相册的权限来获取照片，是否授权？");
            btConfirm.setText("同意");
            btCancel.setText("拒绝");
        } else if (mType == 2030) {
            tvTitle.setText("权限使用说明");
            tvContent.setText("我们需要获取存储权限来保存二维码，是否授权？");
            btConfirm.setText("同意");
            btCancel.setText("拒绝");
        } else if (mType == 2032) {
            tvTitle.setText("权限使用说明");
            tvContent.setText("我们需要获取相机权限来进行人脸认证，是否授权？");
            btConfirm.setText("同意");
            btCancel.setText("拒绝");
        }
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling posts no event, so subscribers receive nothing when the user
                // declines.
                dismiss();
            }
        });

        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The event carries the dialog type and an empty string; the type is the only
                // value that tells subscribers which dialog was confirmed.
                EventMessage eventBusCarryData = new EventMessage(mType,"");
                // The event is posted before dismiss, so subscribers are notified while the dialog
                // is still attached.
                EventBus.getDefault().post(eventBusCarryData);
                dismiss();
            }
        });
    }


}
