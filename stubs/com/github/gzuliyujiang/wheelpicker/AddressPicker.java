// Stand-in for com.github.gzuliyujiang.wheelpicker.AddressPicker (AndroidPicker wheel picker, not served by any registry).
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

/**
 * Address picker: province, city and county chosen in three list dialogs in a row over a small
 * built-in area list, the default value marked in each. The county pick hands all three to the
 * listener; cancelling any step hands back nothing. The app's CustomAddressPicker builds on it.
 */
public class AddressPicker {

    /** "province|city:county,county|city:county,..." */
    private static final String[] AREAS = {
            "北京市|北京市:东城区,西城区,朝阳区,海淀区",
            "上海市|上海市:黄浦区,徐汇区,浦东新区",
            "广东省|广州市:天河区,越秀区,海珠区|深圳市:福田区,南山区,宝安区",
            "湖北省|武汉市:洪山区,武昌区,江汉区|宜昌市:西陵区,伍家岗区",
            "浙江省|杭州市:西湖区,上城区,拱墅区|宁波市:海曙区,鄞州区",
    };

    protected final Activity activity;
    private String mDefaultProvince;
    private String mDefaultCity;
    private String mDefaultCounty;
    private OnAddressPickedListener mListener;

    public AddressPicker(Activity activity) {
        this.activity = activity;
    }

    public void setDefaultValue(String province, String city, String county) {
        mDefaultProvince = province;
        mDefaultCity = city;
        mDefaultCounty = county;
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        mListener = listener;
    }

    public void show() {
        final String[][] provinces = new String[AREAS.length][];
        String[] names = new String[AREAS.length];
        for (int i = 0; i < AREAS.length; i++) {
            provinces[i] = AREAS[i].split("\\|");
            names[i] = provinces[i][0];
        }
        show("选择省份", names, mDefaultProvince, which -> pickCity(provinces[which]));
    }

    private void pickCity(final String[] province) {
        final String[] names = new String[province.length - 1];
        for (int i = 1; i < province.length; i++) {
            names[i - 1] = province[i].substring(0, province[i].indexOf(':'));
        }
        show("选择城市", names, mDefaultCity, which -> {
            String city = province[which + 1];
            final String[] counties = city.substring(city.indexOf(':') + 1).split(",");
            show("选择区县", counties, mDefaultCounty, county -> {
                if (mListener != null) {
                    mListener.onAddressPicked(new ProvinceEntity(province[0]),
                            new CityEntity(names[which]), new CountyEntity(counties[county]));
                }
            });
        });
    }

    private interface OnPick {
        void onPick(int which);
    }

    private void show(String title, String[] items, String defaultItem, final OnPick onPick) {
        int checked = -1;
        for (int i = 0; i < items.length; i++) {
            if (items[i].equals(defaultItem)) {
                checked = i;
            }
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setSingleChoiceItems(items, checked, (dialog, which) -> {
                    // Each level opens its own list dialog, and tapping an item closes it and
                    // moves on at once, with no confirm button. The library's AddressPicker
                    // instead shows the three levels as linked wheels in one dialog and reports
                    // the choice only when its confirm button is pressed.
                    dialog.dismiss();
                    onPick.onPick(which);
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
