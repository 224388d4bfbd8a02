/*
 * Centred confirmation dialog built from dialog_login_out. Cancel dismisses the dialog directly.
 * Confirm passes this dialog and the tapped view to LoginOutListener without dismissing, so the
 * listener decides whether to close. setContent must be called after construction to fill the
 * message and turn its tail into a coloured, non-underlined link that goes to a separate click
 * listener.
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

public class LoginOutDialog extends Dialog {
    private TextView tvContent;

    public interface LoginOutListener {
         void loginOutListener(DialogInterface dialog, View v);
    }

    public LoginOutDialog(@NonNull Context context, LoginOutListener listener) {
        this(context, R.style.BaseHintDialogStyle, listener);
    }

    public LoginOutDialog(@NonNull Context context, int themeResId, LoginOutListener listener) {
        super(context, themeResId);
        initParams();
        setContentView(R.layout.dialog_login_out);
        findViewById(R.id.tv_cancel).setOnClickListener((v -> dismiss()));
        tvContent = findViewById(R.id.tv_content);
        findViewById(R.id.tv_confirm).setOnClickListener((v -> {
            if (listener != null)
                listener.loginOutListener(this, v);
        }));
    }

    /**
     * Centres the window at 80% of the screen width in pixels (1080 → 864) with wrap-content
     * height.
     */
    private void initParams() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    public void setContent(View.OnClickListener listener) {
        // Character offset 28 up to the end of this literal is coloured and clickable. Changing
        // the text means rechecking that offset.
        SpannableString spannableString = new SpannableString("注销后会清除账户相关信息，7天内如登录自动解除注销，查看《租机鸭注销须知》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Suppresses the default link underline, so only the colour span marks the link.
                ds.setUnderlineText(false);
            }
        }, 28, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFB40A")), 28, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(spannableString);
        // A transparent highlight stops the link from showing a pressed background when tapped.
        tvContent.setHighlightColor(Color.TRANSPARENT);
    }
}
