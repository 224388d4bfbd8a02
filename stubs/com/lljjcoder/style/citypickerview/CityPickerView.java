// Stand-in for com.lljjcoder.style.citypickerview.CityPickerView (CityPickerView library, not served by any registry).
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Province, city and district picker: three list dialogs in a row over a small built-in area
 * list. The last pick hands all three names to the listener; backing out of any step cancels.
 */
public class CityPickerView {

    /** "province|city:district,district|city:district,..." */
    private static final String[] AREAS = {
            "北京市|北京市:东城区,西城区,朝阳区,海淀区",
            "上海市|上海市:黄浦区,徐汇区,浦东新区",
            "广东省|广州市:天河区,越秀区,海珠区|深圳市:福田区,南山区,宝安区",
            "湖北省|武汉市:洪山区,武昌区,江汉区|宜昌市:西陵区,伍家岗区",
            "浙江省|杭州市:西湖区,上城区,拱墅区|宁波市:海曙区,鄞州区",
    };
    private static final String[] AREAS_GAT = {
            "香港特别行政区|香港岛:中西区,湾仔区",
            "澳门特别行政区|澳门半岛:花地玛堂区,大堂区",
            "台湾省|台北市:中正区,大安区",
    };

    private Context mContext;
    private CityConfig mConfig;
    private OnCityItemClickListener mListener;

    public CityPickerView() {
    }

    /**
     * Unlike the library, whose init also loads its full area data, this stub only keeps the
     * context, which show() later uses to build each dialog, so init must run before
     * showCityPicker.
     */
    public void init(Context context) {
        mContext = context;
    }

    public void setConfig(CityConfig config) {
        mConfig = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    public void showCityPicker() {
        final List<String[]> provinces = new ArrayList<>();
        addAll(provinces, AREAS);
        if (mConfig != null && mConfig.isShowGAT()) {
            addAll(provinces, AREAS_GAT);
        }
        String[] names = new String[provinces.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i)[0];
        }
        show("选择省份", names, which -> pickCity(provinces.get(which)));
    }

    private void pickCity(final String[] province) {
        String[] names = new String[province.length - 1];
        for (int i = 1; i < province.length; i++) {
            names[i - 1] = province[i].substring(0, province[i].indexOf(':'));
        }
        show("选择城市", names, which -> {
            String city = province[which + 1];
            final String cityName = names[which];
            final String[] districts = city.substring(city.indexOf(':') + 1).split(",");
            show("选择区县", districts, district -> {
                if (mListener != null) {
                    mListener.onSelected(new ProvinceBean(province[0]), new CityBean(cityName),
                            new DistrictBean(districts[district]));
                }
            });
        });
    }

    private interface OnPick {
        void onPick(int which);
    }

    private void show(String title, String[] items, final OnPick onPick) {
        new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setItems(items, (dialog, which) -> onPick.onPick(which))
                .setNegativeButton("取消", (dialog, which) -> dialog.cancel())
                .setOnCancelListener(dialog -> {
                    if (mListener != null) {
                        mListener.onCancel();
                    }
                })
                .show();
    }

    private static void addAll(List<String[]> target, String[] areas) {
        for (String area : areas) {
            target.add(area.split("\\|"));
        }
    }
}
