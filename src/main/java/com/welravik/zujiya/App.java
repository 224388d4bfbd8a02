package com.welravik.zujiya;

import com.welravik.zujiya.bean.ProductPhoneDetailBean;
import com.welravik.zujiya.bean.UserInfo;

/**
 * Static holder of the session state shared by the screens (never instantiated; MyApplication is
 * the Application). RetrofitClient reads bearer and systemInfo on every request.
 */
public class App {
    /** "Bearer " + token, or "" when logged out. Sent as the Authorization header. */
    public static String bearer = "";
    /** JSON of the device data (brand, model, os, udid, ...). Sent as the system-info header. */
    public static String systemInfo = "";

    private static UserInfo sUserBean;
    private static String faceType = "";
    private static ProductPhoneDetailBean productPhoneDetailBean;
    private static int sku_id;
    private static int screen;

    private App() {
    }

    public static UserInfo getsUserBean() {
        return sUserBean;
    }

    public static void setsUserBean(UserInfo userBean) {
        sUserBean = userBean;
    }

    public static String getFaceType() {
        return faceType;
    }

    public static void setFaceType(String type) {
        faceType = type;
    }

    public static ProductPhoneDetailBean getProductPhoneDetailBean() {
        return productPhoneDetailBean;
    }

    public static void setProductPhoneDetailBean(ProductPhoneDetailBean bean) {
        productPhoneDetailBean = bean;
    }

    public static int getSku_id() {
        return sku_id;
    }

    public static void setSku_id(int id) {
        sku_id = id;
    }

    public static int getScreen() {
        return screen;
    }

    public static void setScreen(int value) {
        screen = value;
    }
}
