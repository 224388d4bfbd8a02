// Stand-in for com.lljjcoder.Interface.OnCityItemClickListener (CityPickerView library, not served by any registry).
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

/**
 * Receives the outcome of CityPickerView.showCityPicker(): the picked area, or a cancel.
 */
public class OnCityItemClickListener {

    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
    }

    public void onCancel() {
    }
}
