/*
 * Shows a modal privacy-consent dialog whose body text contains two tappable links, each opening
 * TextContentActivity with the key text_content_key set to "service" or "privacy". Cancel only
 * dismisses the dialog. Confirm posts an EventMessage with code 2024 on the default EventBus and
 * then dismisses. Subscribers elsewhere react to that event, and the dialog keeps no state of its
 * own beyond its views.
 */
package com.welravik.zujiya.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SpanUtils;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.TextContentActivity;
import com.welravik.zujiya.bean.EventMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * 隐私政策弹框
 */
public class PrivacyDialog extends DialogFragment {

    public static PrivacyDialog newInstance() {
        Bundle args = new Bundle();
        PrivacyDialog fragment = new PrivacyDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private String string1 = "请你务必审慎阅读、充分理解用户协议和隐私政策各条款，包括但不限于用户注意事项、用户行为规范以及为了向你提供服务而收集、使用、存储你个人信息的情况等。你可阅读";
    private String string2 = "和";
    private String string3 = "了解详细信息。如你同意，请点击下方按钮开始接受我们的服务。";
    private TextView tvContent;
    private Button btConfirm;
    private Button btCancel;
    private TextView tvTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background lets the inflated layout's own shape and corners show
        // instead of the default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.fragment_privacy_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        btConfirm = (Button) view.findViewById(R.id.bt_confirm);
        btCancel = (Button) view.findViewById(R.id.bt_cancel);
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post is not sticky, so only subscribers registered at that moment receive
                // it; the message text is empty.
                EventMessage eventMessage = new EventMessage(2024, "");
                EventBus.getDefault().post(eventMessage);
                dismiss();
            }
        });

        // Builds one spanned string: string1, a bold "《用户协议》" link, string2, a bold "《隐私协议》" link,
        // then string3. Both links use color #FFC60B with no underline, and create() sets the
        // result on tvContent.
        SpanUtils.with(tvContent)
                .append(string1)
                .append("《用户协议》").setBold().setClickSpan(Color.parseColor("#FFC60B"), false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), TextContentActivity.class);
                intent.putExtra("text_content_key", "service");
                startActivity(intent);
            }
        }).append(string2).append("《隐私协议》").setBold().setClickSpan(Color.parseColor("#FFC60B"), false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), TextContentActivity.class);
                intent.putExtra("text_content_key", "privacy");
                startActivity(intent);
            }
        })
                .append(string3)
                .create();
    }


}
