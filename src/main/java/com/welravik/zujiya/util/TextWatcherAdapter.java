package com.welravik.zujiya.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher whose three callbacks do nothing by default, so users override only the ones they
 * need.
 */
public interface TextWatcherAdapter extends TextWatcher {

    @Override
    default void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    default void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    default void afterTextChanged(Editable s) {
    }
}
