/*
 * Compound LinearLayout that shows one emergency contact: it inflates its layout into itself,
 * keeps the name, mobile and relation TextViews, and setData fills them from a ContactsDTO.
 */
package com.welravik.zujiya.customeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welravik.zujiya.R;
import com.welravik.zujiya.bean.ContactsDTO;

public class EmergencyStringView extends LinearLayout {

    private Context mContext;
    private TextView tvName, tvMobile, tvRelation;

    public EmergencyStringView(Context context) {
        this(context, null);
    }

    public EmergencyStringView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmergencyStringView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    /**
     * Inflating with this as the root attaches the layout's views directly to this view, so the
     * findViewById calls that follow must come after the inflate.
     */
    private void initView(Context context) {
        mContext = context;

        LayoutInflater.from(mContext).inflate(R.layout.emergency_string_view, this);
        tvName = findViewById(R.id.tv_name_per);
        tvMobile = findViewById(R.id.tv_mobile);
        tvRelation = findViewById(R.id.tv_relation);
    }

    /**
     * data must not be null; each call overwrites all three fields, with relation shown from
     * getRelation_name.
     */
    public void setData(ContactsDTO data) {
        tvName.setText(data.getName());
        tvMobile.setText(data.getMobile());
        tvRelation.setText(data.getRelation_name());
    }

}
