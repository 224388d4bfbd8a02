/*
 * Page-side callbacks used by network callbacks for dialogs, toasts and the Context check.
 */
package com.garlezo.rxnet;

import android.content.Context;

public interface IBaseView {
    void showDialog(String msg, boolean cancelAble);

    void closeDialog();

    void toastInfo(String msg);

    void toastSuccess(String msg);

    void toastError(String msg);

    Context getContext();
}
