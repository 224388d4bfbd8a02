/*
 * Contract giving a BaseDialogFragment its theme and layout ids, view setup, cancel and dismiss
 * handling, and window styling.
 */
package com.welravik.zujiya.dialog;

import android.view.View;
import android.view.Window;

public interface DialogLayoutCallback {

    int bindTheme();

    int bindLayout();

    void initView(BaseDialogFragment dialogFragment, View v);

    void onCancel(BaseDialogFragment dialogFragment);

    void onDismiss(BaseDialogFragment dialogFragment);

    void setWindowStyle(Window window);

}
