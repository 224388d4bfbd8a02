/*
 * Centred dialog that shows dialog_complaint_suggestion with a single finish button. The
 * constructor sizes the window, sets the layout and wires the button to the listener, passing this
 * dialog so the listener can dismiss it. The dialog does not close itself on that tap, and a null
 * listener leaves the button with no effect.
 */
package com.welravik.zujiya.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.welravik.zujiya.R;

public class ComplaintSuggestionsDialog extends Dialog {


    public ComplaintSuggestionsDialog(@NonNull Context context, OnClickFinishListener listener) {
        this(context, R.style.BaseHintDialogStyle, listener);
    }

    public ComplaintSuggestionsDialog(@NonNull Context context, int themeResId, OnClickFinishListener listener) {
        super(context, themeResId);
        initParams();
        setContentView(R.layout.dialog_complaint_suggestion);
        findViewById(R.id.btn_finish).setOnClickListener((v -> {
            if (listener != null)
                listener.onFinish(this);
        }));
    }

    /**
     * Centres the window, sets the width to 80% of the screen width in pixels (1080 → 864) and the
     * height to wrap-content, then writes the attributes back to the window.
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

    public interface OnClickFinishListener {
        void onFinish(DialogInterface dialog);
    }
}
