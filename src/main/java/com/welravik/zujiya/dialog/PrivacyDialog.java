/*
 * Blocking privacy consent dialog: it cannot be dismissed by an outside touch or by the back key,
 * so it closes only when the caller's listener closes it. setContent wires the decline and agree
 * buttons to onDenied and onAgree. It also marks two ranges of the fixed message as coloured links
 * that report onServiceClick with position 0 or 1. The constructor leaves both buttons unwired, so
 * setContent must run before the dialog can be answered.
 */
package com.welravik.zujiya.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welravik.zujiya.R;

public class PrivacyDialog extends Dialog {

    public interface OnServiceClickListener {
        /**
         * position is 0 for the first link range and 1 for the second.
         */
        void onServiceClick(View v, int position);

        void onAgree(DialogInterface dialog);

        void onDenied(DialogInterface dialog);
    }

    public PrivacyDialog(@NonNull Context context) {
        this(context, R.style.BaseHintDialogStyle);
    }

    public PrivacyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_privicy);
        setCanceledOnTouchOutside(false);//点击空白 不消失 默认消失
        setCancelable(false);//点击返回键 不消失 默认消失
        // Centres the window at 80% of the screen width in pixels (1080 → 864) with wrap-content
        // height.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    /**
     * The listener is called on every tap with no null check, so a non-null listener is required.
     */
    public void setContent(OnServiceClickListener listener) {

        findViewById(R.id.tv_cancel).setOnClickListener((v -> {
            listener.onDenied(this);
        }));
        findViewById(R.id.tv_confirm).setOnClickListener((v -> {
            listener.onAgree(this);
        }));

        // The ranges 79–87 and 88–96 are character offsets into this literal, with the end
        // excluded. Any change to the text shifts what they cover.
        SpannableString spannableString = new SpannableString("为了加强对您的个人隐私信息的保护，根据最新法律法规要求，我们更新了隐私政策以向您说明我们在收集和使用您相关个人信息时的处理规则。【特别提示】请您仔细阅读并确认《用户服务协议》和《隐私政策协议》，我们将严格按照政策内容使用和保护您的个人信息，为您提供更好的服务。");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                listener.onServiceClick(widget, 0);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 79, 87, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                listener.onServiceClick(widget, 1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 88, 96, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFB40A")), 79, 87, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFB40A")), 88, 96, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        TextView view = findViewById(R.id.tv_message_content);
        // LinkMovementMethod lets the two ClickableSpans receive taps.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(spannableString);
    }
}
