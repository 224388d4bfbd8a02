/*
 * Base for root fragments: the subclass layout is inflated and passed to initView, the status bar
 * gets dark icons, and back presses need a second press within two seconds to finish the activity.
 */
package com.welravik.zujiya.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.welravik.zujiya.R;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment extends SupportFragment {

    /**
     * Time of the last back press that showed the exit toast; 0 means none yet.
     */
    private long TOUCH_TIME = 0;
    /**
     * Length in milliseconds of the window for the second back press.
     */
    private static final long WAIT_TIME = 2000L;

    /**
     * 创建视图,如果创建视图需要依赖其他数据,可以在重写initView方法，在方法里面进行数据的加载和视图的初始化
     *
     * @return 返回视图资源的 Layout ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件和数据
     */
    protected abstract void initView(View rootView);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public boolean onBackPressedSupport() {
        // For example, a press at 10000 stores 10000 and shows the toast; a second at 11500 is
        // 1500 ms later, below 2000, so the activity finishes; one at 12500 would toast again and
        // restart the window.
        if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
            _mActivity.finish();
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            Toast.makeText(_mActivity, R.string.press_again_exit, Toast.LENGTH_SHORT).show();
        }
        // Always true, so the back event is consumed here and never passed on.
        return true;
    }
}
