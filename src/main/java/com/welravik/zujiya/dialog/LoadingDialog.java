/*
 * Loading dialog whose layout is inflated straight into the window's decor view, with an optional
 * message line that show(String) fills or hides before showing. The back key is ignored unless
 * setCanceledOnTouchOutside(true) has been called, because that override also stores the flag that
 * onBackPressed checks.
 */
package com.welravik.zujiya.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welravik.zujiya.R;

public class LoadingDialog extends Dialog {
    /**
     * Defaults to false, which makes the dialog ignore the back key until
     * setCanceledOnTouchOutside(true) is called.
     */
    private boolean cancel;
    TextView msgText;


    public LoadingDialog(@NonNull Context context) {
        this(context, R.style.notitleDialog);
    }

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }


    protected LoadingDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    /**
     * Clears the decor view's padding, so the centred wrap-content window fits tightly around its
     * layout.
     */
    protected void init() {
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    /**
     * Inflating with a root attaches the layout to the decor view and returns the decor view
     * itself, not the layout root, so lookups on the result search the whole window.
     */
    public View setView(@LayoutRes int layoutId) {
        return getLayoutInflater().inflate(layoutId, (ViewGroup) getWindow().getDecorView());
    }

    void initView() {
        View view = setView(R.layout.dialog_loading);
        // Passing the flag as both value and mask sets FLAG_ALT_FOCUSABLE_IM without changing any
        // other window flag.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        msgText = view.findViewById(R.id.msg);
        // Stays hidden until show(String) is called with non-empty text.
        msgText.setVisibility(View.GONE);
    }

    /**
     * Null or empty text hides the message line, so an earlier message is not left showing.
     */
    public void show(String msg) {
        if (msgText != null) {
            if (!TextUtils.isEmpty(msg)) {
                msgText.setVisibility(View.VISIBLE);
                msgText.setText(msg);
            } else {
                msgText.setVisibility(View.GONE);
            }
        }
        super.show();
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        this.cancel = cancel;
    }

    /**
     * Back dismisses the dialog only when cancel is true; otherwise the press is swallowed.
     */
    public void onBackPressed() {
        if (cancel)
            super.onBackPressed();

    }
}
