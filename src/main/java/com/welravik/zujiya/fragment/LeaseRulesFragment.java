/*
 * Shows the static fragment_lease_rules layout. initView does no setup and newInstance attaches an
 * empty argument bundle, so everything shown comes from the layout itself.
 */
package com.welravik.zujiya.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.welravik.zujiya.R;
import com.welravik.zujiya.base.BaseFragment;

public class LeaseRulesFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lease_rules;
    }

    @Override
    protected void initView(View view) {

    }

    public static Fragment newInstance(String text) {
        Bundle bundle = new Bundle();
        LeaseRulesFragment fragment = new LeaseRulesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
