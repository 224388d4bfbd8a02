/*
 * Static helpers that show short toasts. One shared plain Toast is reused for text messages, and a
 * second shared Toast is reused for the icon-and-text toast_diy layout. Because of this reuse, a
 * new call changes what the shared toast shows instead of creating another toast. Every variant
 * builds from the application context and returns silently on a null context; the String variants
 * also skip null or empty text.
 */
package com.welravik.zujiya.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welravik.zujiya.R;

public class ToastShow {
    /**
     * Created on the first text call, with LENGTH_SHORT. Later calls only replace its text, so
     * rapid calls update one toast rather than queueing several.
     */
    private static Toast toast;
    private static Toast newToast;

    public static void toastShow(Context context, String text) {
        if (context == null) return;
        if (TextUtils.isEmpty(text))
            return;
        if (toast == null)
            toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        else
            toast.setText(text);
        toast.show();
    }

    /**
     * Unlike the String variant, there is no empty check here, so the resource id must point to a
     * text resource.
     */
    public static void toastShow(Context context, int resId) {
        if (context == null)
            return;
        if (toast == null)
            toast = Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT);
        else
            toast.setText(resId);
        toast.show();
    }

    public static void toastShow(Context context, String text, int icon) {
        if (context == null) return;
        if (TextUtils.isEmpty(text))
            return;
        Context appContext = context.getApplicationContext();
        // A fresh view is inflated on each call and handed to the shared newToast, replacing the
        // previous view.
        View view = View.inflate(appContext, R.layout.toast_diy, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_view);
        // This variant always shows the icon, whatever the layout's default visibility is.
        imageView.setVisibility(View.VISIBLE);
        TextView textView = (TextView) view.findViewById(R.id.tv_view);

        if(newToast == null)
            newToast = new Toast(appContext);

        imageView.setImageResource(icon);
        textView.setText(text);
        newToast.setGravity(Gravity.CENTER, 0, 0);
        newToast.setView(view);
        newToast.show();
    }

    public static void toastShow(Context context, String text, int icon, boolean isShow) {
        if (context == null) return;
        if (TextUtils.isEmpty(text))
            return;
        Context appContext = context.getApplicationContext();
        View view = View.inflate(appContext, R.layout.toast_diy, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_view);
        TextView textView = (TextView) view.findViewById(R.id.tv_view);

        if (newToast == null)
            newToast = new Toast(appContext);

        imageView.setImageResource(icon);
        textView.setText(text);
        newToast.setGravity(Gravity.CENTER, 0, 0);
        newToast.setView(view);
        newToast.show();

        // The visibility is set on the same view just handed to the toast, after show() is called.
        // isShow false hides the icon and leaves only the text.
        int value = View.VISIBLE;
        if (!isShow) {
            value = View.GONE;
        }
        imageView.setVisibility(value);
    }


}
