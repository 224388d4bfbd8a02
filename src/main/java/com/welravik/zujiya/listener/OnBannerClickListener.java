/*
 * Single-method callback that receives the int position of a clicked banner.
 */
package com.welravik.zujiya.listener;

public interface OnBannerClickListener {

    void onBannerClickListener(int position);

}
