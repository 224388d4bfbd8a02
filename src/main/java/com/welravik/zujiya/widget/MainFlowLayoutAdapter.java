/*
 * FlowLayout.setAdapter reads getCount, then calls getView once per position in order; every call
 * builds a new TextView from the merchant's name, so the adapter holds nothing but the list.
 */
package com.welravik.zujiya.widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlezo.rxnet.bean.OptimizationListData;
import com.welravik.zujiya.util.Utils;

import java.util.List;

/**
 * Supplies a FlowLayout with one label per merchant, showing the merchant name.
 */
public class MainFlowLayoutAdapter {
    private final List<OptimizationListData> list;

    /**
     * A null list gives no labels.
     */
    public MainFlowLayoutAdapter(List<OptimizationListData> list) {
        this.list = list;
    }

    public int getCount() {
        return list == null ? 0 : list.size();
    }

    public View getView(FlowLayout parent, int position) {
        TextView label = new TextView(parent.getContext());
        label.setText(list.get(position).getMerchantName());
        label.setGravity(Gravity.CENTER);
        // All spacing derives from 8 dp: padding 8 dp sideways and 4 dp top and bottom, margins 4
        // dp on every side; at density 2 these are 16 px, 8 px and 8 px.
        int padding = Utils.dp2px(parent.getContext(), 8);
        label.setPadding(padding, padding / 2, padding, padding / 2);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
        label.setLayoutParams(lp);
        return label;
    }
}
