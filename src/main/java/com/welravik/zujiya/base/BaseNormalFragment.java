/*
 * Inflates the subclass layout and passes it to initView, like BaseFragment but with no status bar
 * setup and no back handling.
 */
package com.welravik.zujiya.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseNormalFragment extends SupportFragment {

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
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView gets the root before it is returned for attachment.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        initView(rootView);
        return rootView;
    }
}
