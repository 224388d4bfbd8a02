/*
 * Shows a dialog with a text passed in by the caller, plus two controls. A button posts an
 * EventMessage of type 2022 with a fixed label and then closes the dialog, and a close icon only
 * closes it. newInstance stores the text in the arguments, and onViewCreated reads it back once
 * the layout has been inflated.
 */
package com.welravik.zujiya.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.welravik.zujiya.R;
import com.welravik.zujiya.bean.EventMessage;

import org.greenrobot.eventbus.EventBus;

public class RequestDialogFragment extends DialogFragment {
    private TextView tvRemark;
    private Button bt;
    private ImageView ivClose;

    public static RequestDialogFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("content", content);
        RequestDialogFragment fragment = new RequestDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Clears the default window background so only the inflated request_content layout is
        // drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.request_content, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments exist only when the fragment was built through newInstance; otherwise
        // getArguments() returns null and this line throws.
        String content = getArguments().getString("content");
        tvRemark = view.findViewById(R.id.tv_remark);
        bt = view.findViewById(R.id.bt);
        ivClose = view.findViewById(R.id.iv_close);
        tvRemark.setText(content);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message carries type 2022 and a fixed label, and the dialog is dismissed
                // right after it is posted.
                EventMessage eventMessage = new EventMessage(2022, "咨询客服");
                EventBus.getDefault().post(eventMessage);
                dismiss();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}
