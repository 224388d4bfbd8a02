package com.welravik.zujiya.present;

import android.content.Context;
import android.content.DialogInterface;

import com.garlezo.rxnet.IBaseView;
import com.welravik.zujiya.dialog.LoadingDialog;
import com.welravik.zujiya.dialog.ToastShow;

/**
 * The loading dialog and toasts behind a screen's IBaseView calls. It is created together with the
 * screen, before the screen has a context, so the dialog is only built on first use.
 */
public class NetPresenterBase {
    private final IBaseView view;
    private LoadingDialog dialog;
    private DialogInterface.OnDismissListener onDismissListener;

    public NetPresenterBase(IBaseView view) {
        this.view = view;
    }

    /**
     * Shows the loading dialog with msg (an empty msg shows the spinner only). cancelable lets back
     * and an outside touch close it.
     */
    public void showDialog(String msg, boolean cancelable) {
        Context context = view.getContext();
        if (context == null) {
            return;
        }
        if (dialog == null) {
            dialog = new LoadingDialog(context);
            dialog.setOnDismissListener(onDismissListener);
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show(msg);
    }

    public void closeDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Called whenever the loading dialog closes, including through closeDialog.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
        if (dialog != null) {
            dialog.setOnDismissListener(listener);
        }
    }

    public void toastInfo(String msg) {
        ToastShow.toastShow(view.getContext(), msg);
    }

    public void toastSuccess(String msg) {
        ToastShow.toastShow(view.getContext(), msg);
    }

    public void toastError(String msg) {
        ToastShow.toastShow(view.getContext(), msg);
    }
}
