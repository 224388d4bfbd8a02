/*
 * Modal tip dialog whose only way out in its own UI is a close icon: touches outside are ignored
 * and the back key is consumed. When the dialog is dismissed, it posts EventMessage 2012 on the
 * default EventBus so other screens can react.
 */
package com.welravik.zujiya.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.welravik.zujiya.R;
import com.welravik.zujiya.bean.EventMessage;

import org.greenrobot.eventbus.EventBus;

public class TipsDialogFragment extends DialogFragment{

    private TextView tvRemark;
    private ImageView ivClose;

    /**
     * The tip text is stored under the "content" argument key, which onViewCreated reads back.
     */
    public static TipsDialogFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("content", content);
        TipsDialogFragment fragment = new TipsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key so the dialog stays open; every other key
                // returns false and gets normal handling.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A transparent window background removes the default dialog backdrop, so only the
        // inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.dialog_tips_content, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // arguments is null unless the fragment was built by newInstance, and getString would then
        // throw.
        Bundle arguments = getArguments();

        String content = arguments.getString("content");
        tvRemark = view.findViewById(R.id.tv_remark);

        ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A dismissal posts EventMessage 2012, so subscribers can proceed after the tip closes.
        // A dialog torn down after its screen's state was saved (the activity rotated or reclaimed
        // in the background) was not closed by the user, so it neither posts nor dismisses.
        if (isStateSaved()) {
            return;
        }
        EventBus.getDefault().post(new EventMessage(2012, "开始审核"));
        dismiss();
    }
}
