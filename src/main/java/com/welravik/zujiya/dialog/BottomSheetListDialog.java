/*
 * Shows a bottom sheet whose content is dialog_business_list and whose items are laid out by a
 * FlowLayout. The constructor sets the content, makes the sheet container's background transparent
 * and enables dismissal on an outside touch. setFlowLayout then fills the flow layout from the
 * given data.
 */
package com.welravik.zujiya.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welravik.zujiya.R;
import com.welravik.zujiya.widget.FlowLayout;
import com.welravik.zujiya.widget.MainFlowLayoutAdapter;
import com.garlezo.rxnet.bean.OptimizationListData;

import java.util.List;

public class BottomSheetListDialog extends BottomSheetDialog {

    public BottomSheetListDialog(@NonNull Context context) {
        this(context, R.style.BottomSheetListDialog);
    }

    public BottomSheetListDialog(@NonNull Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_business_list);
        Window window = getWindow();
        if (window != null) {
            // The sheet container is looked up by the material design_bottom_sheet id. It exists
            // only after setContentView, which wraps the content in it.
            View bottomSheet = window.findViewById(com.zaaach.citypicker.R.id.design_bottom_sheet);
            bottomSheet.setBackgroundResource(android.R.color.transparent);
        }
        setCanceledOnTouchOutside(true);//设置点击空白处消失
    }

    public void setFlowLayout(List<OptimizationListData> list) {
        // Each call installs a new adapter, replacing any earlier list.
        FlowLayout flowLayout = findViewById(R.id.flow_layout);
        flowLayout.setAdapter(new MainFlowLayoutAdapter(list));
    }
}
