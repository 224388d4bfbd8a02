/*
 * Serves as the base for fragments that inflate a subclass-chosen layout, send dialog and toast
 * calls to a shared presenter, and start activities behind an optional login gate. Each goActivity
 * overload reads the target's manifest meta-data. When that meta-data asks for login and no token
 * is stored, the overload sends the same extras to the login screen instead, with the target class
 * attached. event reports clicks only when a token exists.
 */
package com.welravik.zujiya.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welravik.zujiya.activity.MyLoginActivity;
import com.welravik.zujiya.present.NetPresenterBase;
import com.welravik.zujiya.util.SPUtils;
import com.welravik.zujiya.util.Utils;
import com.garlezo.rxnet.IBaseView;
import com.garlezo.rxnet.params.ClickEventParams;

import java.util.Map;
import java.util.Set;

public abstract class BaseFragment extends Fragment implements IBaseView {
    /**
     * Built with this fragment as its view, so the IBaseView methods below only forward to it.
     */
    private NetPresenterBase presenterBase = new NetPresenterBase(this);

    /**
     * Null until onCreateView inflates it; findViewById below dereferences it, so it works only
     * from onFindView onward.
     */
    protected View rootView;

    protected void onInitSet() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onInitSet runs before the layout exists, so overrides must not touch rootView;
        // onFindView runs after it is assigned.
        onInitSet();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(loadLayoutRes(), container, false);
        onFindView();
        return rootView;
    }

    protected void goActivity(@NonNull Class<? extends Activity> cls, @Nullable Map<String, String> params) {
        Context context = getContext();
        // Nothing happens when the fragment is detached and getContext() returns null.
        if (null != cls && context != null) {
            boolean loginInterception = false;
            try {
                ComponentName componentName = new ComponentName(context, cls);
                ActivityInfo activityInfo = context.getPackageManager().getActivityInfo(componentName, PackageManager.GET_META_DATA);
                Bundle metaData = activityInfo.metaData;
                if (metaData != null) {
                    // Reads the need_login entry from the activity's manifest declaration; a
                    // missing entry yields false.
                    loginInterception = metaData.getBoolean("need_login");
                }

            } catch (PackageManager.NameNotFoundException e) {
                // If the class is not a declared activity, the stack trace is printed and the
                // launch continues without the login gate.
                e.printStackTrace();
            }
            String token = Utils.getToken(context);
            Intent intent = new Intent();
            // Each map entry becomes a String extra. They are added before the target is chosen,
            // so the login screen receives them too.
            if (null != params) {
                Set<String> keySet = params.keySet();
                for (String key : keySet) {
                    intent.putExtra(key, params.get(key));
                }
            }
            // TextUtils.isEmpty treats a null token and a zero-length token alike as logged out.
            if (loginInterception && TextUtils.isEmpty(token)) {
                intent.setClass(context, MyLoginActivity.class);
                // The Class object travels as a Serializable extra naming the original
                // destination.
                intent.putExtra("login_jump_class", cls);
                startActivity(intent);
            } else {
                intent.setClass(context, cls);
                startActivity(intent);
            }
        }
    }

    protected void goExternalWebView(String url) {
        // A string that Utils.isUrl rejects is dropped silently; an accepted one is opened with
        // ACTION_VIEW by whichever app handles it.
        if (!Utils.isUrl(url)) {
            return;
        }
        Intent goWebBrower = new Intent();
        goWebBrower.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        goWebBrower.setData(content_url);
        startActivity(goWebBrower);
    }

    /**
     * Works like the two-argument overload, except that bundle is passed as start options on the
     * direct launch; the login redirect ignores it.
     */
    protected void goActivity(@NonNull Class<? extends Activity> cls, @Nullable Map<String, String> params, @Nullable Bundle bundle) {
        Context context = getContext();
        if (null != cls && context != null) {
            boolean loginInterception = false;
            try {
                ComponentName componentName = new ComponentName(context, cls);
                ActivityInfo activityInfo = context.getPackageManager().getActivityInfo(componentName, PackageManager.GET_META_DATA);
                Bundle metaData = activityInfo.metaData;
                if (metaData != null) {
                    loginInterception = metaData.getBoolean("need_login");
                }

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String token = Utils.getToken(context);
            Intent intent = new Intent();
            if (null != params) {
                Set<String> keySet = params.keySet();
                for (String key : keySet) {
                    intent.putExtra(key, params.get(key));
                }
            }
            if (loginInterception && TextUtils.isEmpty(token)) {
                intent.setClass(context, MyLoginActivity.class);
                intent.putExtra("login_jump_class", cls);
                startActivity(intent);
            } else {
                intent.setClass(context, cls);
                startActivity(intent, bundle);
            }
        }
    }

    @Override
    public void showDialog(String message, boolean cancel) {
        presenterBase.showDialog(message, cancel);
    }

    @Override
    public void toastError(String error) {
        presenterBase.toastError(error);
    }

    @Override
    public void closeDialog() {
        presenterBase.closeDialog();
    }

    @Override
    public void toastSuccess(String success) {
        presenterBase.toastSuccess(success);
    }

    /**
     * Searches only rootView; the generic return type lets callers skip casts.
     */
    public <T extends View> T findViewById(int view_id) {
        return rootView.findViewById(view_id);
    }

    @Override
    public void toastInfo(String info) {
        presenterBase.toastInfo(info);
    }

    /**
     * Supplies the layout resource that onCreateView inflates.
     */
    protected abstract int loadLayoutRes();

    /**
     * Called once rootView is set, to look up and bind views.
     */
    protected abstract void onFindView();

    /**
     * Click events are sent only when a token exists. The stored login's phone number fills the
     * phoneNumber field, and the location comes from the stored "location_city".
     */
    protected void event(String click_type, String click_type_detail) {
        Context context = getContext();
        String token = Utils.getToken(context);
        if (TextUtils.isEmpty(token)) {
            return;
        }
        ClickEventParams clickEventParams = new ClickEventParams();
        clickEventParams.clickType = click_type;
        clickEventParams.clickTypeDetail = click_type_detail;
        clickEventParams.phoneNumber = Utils.getLoginData(context).getPhoneNumber();
        clickEventParams.location = SPUtils.getString(context, "location_city");
        Utils.event(this, clickEventParams);
    }
}
