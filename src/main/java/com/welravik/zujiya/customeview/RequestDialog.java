/*
 * A centered dialog that shows the request_content layout on a transparent window sized to wrap
 * its content.
 */
package com.welravik.zujiya.customeview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.welravik.zujiya.R;

public class RequestDialog extends Dialog {
    public RequestDialog(Context context) {
        super(context);
        setContentView(R.layout.request_content);

        Window window = getWindow();
        // The transparent drawable replaces the default dialog frame, so only the layout's own
        // shapes show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //根据需求修改宽高
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

    }
}
