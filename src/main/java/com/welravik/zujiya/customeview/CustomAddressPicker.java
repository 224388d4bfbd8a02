package com.welravik.zujiya.customeview;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;

/**
 * The app's province / city / county picker, used by the address form.
 */
public class CustomAddressPicker extends AddressPicker {

    public CustomAddressPicker(Activity activity) {
        super(activity);
    }
}
