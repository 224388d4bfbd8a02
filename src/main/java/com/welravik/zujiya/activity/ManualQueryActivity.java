/*
 * Lets the user type a phone number and run a query shown by a progress dialog. After three
 * seconds it toasts that no order was found and opens OrderListActivity. The query button is
 * enabled only while the text passes Utils.isPhone. Dismissing the dialog early cancels the
 * pending result.
 */
package com.welravik.zujiya.activity;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import com.welravik.zujiya.R;
import com.welravik.zujiya.util.TextWatcherAdapter;
import com.welravik.zujiya.util.Utils;

public class ManualQueryActivity extends BaseActivity {
    /**
     * Bound to the main looper so the delayed result runs on the UI thread. Its queue holds only
     * the pending query result, so clearing it with a null token drops exactly that task.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onFindView() {
        AppCompatButton btnQuery = (AppCompatButton) findViewById(R.id.btn_query);

        findViewById(R.id.iv_back).setOnClickListener((View view) -> finish());
        btnQuery.setOnClickListener((View view) -> {
            showDialog("查询中", true);
            presenterBase.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    //关闭Dialog的同时取消延时任务
                    handler.removeCallbacksAndMessages(null);
                }
            });

            // Runs 3000 ms after the tap unless the dismiss listener cleared the handler first.
            // The dialog is closed before the toast and the navigation.
            handler.postDelayed(() -> {
                closeDialog();
                toastInfo("未查询到订单");
                goActivity(OrderListActivity.class, null);
            }, 3000L);
        });

        ((EditText) findViewById(R.id.et_name)).addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-checked on every edit, so the button tracks the current text. For example,
                // deleting a digit from a valid number disables it again.
                btnQuery.setEnabled(Utils.isPhone(s.toString()));
            }
        });
    }

    @Override
    protected int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_name};
    }

    @Override
    protected int loadLayoutRes() {
        return R.layout.activity_manual_query;
    }
}
