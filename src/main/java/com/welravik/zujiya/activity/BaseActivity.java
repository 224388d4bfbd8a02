/*
 * Serves as the abstract base for the app's screens. The constructor builds a NetPresenterBase
 * bound to this view, and every IBaseView dialog and toast call is handed to it. onCreate runs a
 * fixed order of steps: onInitSet styles the bars, the subclass layout is set, the activity is
 * registered with AppManager, and then onFindView binds the views. onDestroy unregisters the
 * activity again. The goActivity overloads send the user to MyLoginActivity when the target needs
 * login and no token is stored, and they carry the real target class under "login_jump_class".
 * Touch dispatch hides the keyboard for the EditTexts a subclass lists, and event() reports clicks
 * for logged-in users.
 */
package com.welravik.zujiya.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.welravik.zujiya.present.NetPresenterBase;
import com.welravik.zujiya.util.AppManager;
import com.welravik.zujiya.util.KeyBoardUtils;
import com.welravik.zujiya.util.SPUtils;
import com.welravik.zujiya.util.Utils;
import com.garlezo.rxnet.IBaseView;
import com.garlezo.rxnet.bean.LoginData;
import com.garlezo.rxnet.params.ClickEventParams;

import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity implements IBaseView {

    /**
     * Created in the constructor, so subclasses can use it before and during onCreate.
     */
    protected NetPresenterBase presenterBase;

    public BaseActivity() {
        presenterBase = new NetPresenterBase(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so a subclass that overrides onInitSet can change or skip
        // the transparent-bar setup before its layout appears.
        onInitSet();
        setContentView(loadLayoutRes());
        AppManager.getInstance().add(this);
        // Called after setContentView, so subclasses can safely call findViewById here.
        onFindView();
    }

    protected void onInitSet() {
        ImmersionBar.with(this)
                .transparentBar()
                .fullScreen(false)
                .init();
    }

    protected abstract int loadLayoutRes();

    protected abstract void onFindView();

    /**
     * The login requirement comes from the target activity's manifest meta-data boolean
     * "need_login". Missing meta-data or a failed lookup counts as false. For example, if the
     * target has need_login=true and no token is stored, the intent goes to MyLoginActivity with
     * all params as String extras plus login_jump_class=clz.
     */
    protected void goActivity(Class<? extends Activity> clz, Map<String, String> params) {
        if (clz == null) {
            return;
        }
        Bundle metaData = null;
        boolean mNeedLogin = false;
        try {
            ComponentName componentName = new ComponentName(this, clz);
            PackageManager pm = getPackageManager();
            ActivityInfo info = pm.getActivityInfo(componentName, PackageManager.GET_META_DATA);
            metaData = info.metaData;
            if (metaData != null) {
                mNeedLogin = metaData.getBoolean("need_login");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // If no LoginData is stored, the token stays null, which TextUtils.isEmpty treats like an
        // empty token.
        LoginData loginData = Utils.getLoginData(this);
        String accessToken = null;
        if (loginData != null) {
            accessToken = loginData.getToken();
        }
        Intent intent = new Intent();
        if (params != null) {
            for (String key : params.keySet()) {
                intent.putExtra(key, params.get(key));
            }
        }
        if (mNeedLogin && TextUtils.isEmpty(accessToken)) {
            intent.setClass(this, MyLoginActivity.class);
            // The Class object is Serializable, so the login screen receives the original target
            // and can open it after login.
            intent.putExtra("login_jump_class", clz);
            startActivity(intent);
        } else {
            intent.setClass(this, clz);
            startActivity(intent);
        }
    }

    /**
     * Routes the same way as the two-argument overload. The options bundle is used only for the
     * direct launch, and the login redirect starts without it.
     */
    protected void goActivity(Class<? extends Activity> clz, Map<String, String> params, Bundle options) {
        if (clz == null) {
            return;
        }
        Bundle metaData = null;
        boolean mNeedLogin = false;
        try {
            ComponentName componentName = new ComponentName(this, clz);
            PackageManager pm = getPackageManager();
            ActivityInfo info = pm.getActivityInfo(componentName, PackageManager.GET_META_DATA);
            metaData = info.metaData;
            if (metaData != null) {
                mNeedLogin = metaData.getBoolean("need_login");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        LoginData loginData = Utils.getLoginData(this);
        String accessToken = null;
        if (loginData != null) {
            accessToken = loginData.getToken();
        }
        Intent intent = new Intent();
        if (params != null) {
            for (String key : params.keySet()) {
                intent.putExtra(key, params.get(key));
            }
        }
        if (mNeedLogin && TextUtils.isEmpty(accessToken)) {
            intent.setClass(this, MyLoginActivity.class);
            intent.putExtra("login_jump_class", clz);
            startActivity(intent);
        } else {
            intent.setClass(this, clz);
            startActivity(intent, options);
        }
    }

    /**
     * Here the caller decides whether login is needed, instead of the manifest meta-data. The
     * token comes from Utils.getToken, and no extras are added apart from login_jump_class.
     */
    protected void goActivity(Class<? extends Activity> clz, boolean needLogin) {
        if (clz == null) {
            return;
        }
        String token = Utils.getToken(this);
        if (needLogin && TextUtils.isEmpty(token)) {
            Intent intent = new Intent(this, MyLoginActivity.class);
            intent.putExtra("login_jump_class", clz);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, clz);
            startActivity(intent);
        }
    }

    /**
     * Hands the URL to whatever activity handles ACTION_VIEW for it, such as a browser for an http
     * link.
     */
    protected void goExternalWebView(String url) {
        Intent action = new Intent();
        action.setAction(Intent.ACTION_VIEW);
        action.setData(Uri.parse(url));
        startActivity(action);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the add in onCreate so that AppManager stops tracking the activity once it is
        // destroyed.
        AppManager.getInstance().remove(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down with a focused view whose id the subclass listed hides the keyboard
        // and clears focus. The event is always passed on to super, so the touch itself still
        // reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view != null) {
                if (isFocusEditText(view, hideSoftByEditViewIds())) {
                    KeyBoardUtils.hideKeyBoard(this, view);
                    view.clearFocus();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returning null opts out of keyboard hiding; subclasses return the ids of their EditTexts.
     */
    protected int[] hideSoftByEditViewIds() {
        return null;
    }

    /**
     * Does a linear scan over the listed ids. A null array means no match.
     */
    private boolean isFocusEditText(View view, int[] ids) {
        if (ids == null) {
            return false;
        }
        int len = ids.length;
        for (int i = 0; i < len; i++) {
            if (view.getId() == ids[i]) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showDialog(String msg, boolean cancelable) {
        // All IBaseView UI feedback is handed to the presenter, so subclasses show dialogs and
        // toasts without their own implementation.
        presenterBase.showDialog(msg, cancelable);
    }

    @Override
    public void toastError(String tip) {
        presenterBase.toastError(tip);
    }

    @Override
    public void closeDialog() {
        presenterBase.closeDialog();
    }

    @Override
    public void toastSuccess(String tip) {
        presenterBase.toastSuccess(tip);
    }

    @Override
    public void toastInfo(String tip) {
        presenterBase.toastInfo(tip);
    }

    protected void event(String clickType, String clickTypeDetail) {
        // Events are sent only while Utils.getToken returns a non-empty value. The stored login's
        // phone number goes out as phoneNumber; the token itself is not sent.
        String token = Utils.getToken(this);
        if (TextUtils.isEmpty(token)) {
            return;
        }
        ClickEventParams clickEventParams = new ClickEventParams();
        clickEventParams.clickType = clickType;
        clickEventParams.clickTypeDetail = clickTypeDetail;
        clickEventParams.phoneNumber = Utils.getLoginData(this).getPhoneNumber();
        // The city comes from the shared-preferences key "location_city".
        clickEventParams.location = SPUtils.getString(getContext(), "location_city");
        Utils.event(this, clickEventParams);
    }

    @Override
    public Context getContext() {
        // The activity serves as its own Context for the IBaseView contract.
        return this;
    }
}
