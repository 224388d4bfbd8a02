/*
 * Base for swipe-back fragments: subclasses give a layout id and initView, and the inflated root
 * is initialized and then wrapped by attachToSwipeBack. On create it sets dark status bar icons
 * through ImmersionBar. After the view exists it adds a swipe listener: while dragging it sets the
 * swipe layout's mCallOnDestroyView field to false by reflection, and once the drag goes idle it
 * calls internalCallOnDestroyView and computeScroll. The same listener is removed in onDestroyView
 * before the superclass runs.
 */
package com.welravik.zujiya.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.Field;

import me.yokeyword.fragmentation.SwipeBackLayout;
import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

public abstract class BaseBackFragment extends SwipeBackFragment {
    /**
     * Kept so the exact instance added in onViewCreated can be removed in onDestroyView.
     */
    private SwipeBackLayout.OnSwipeListener mOnSwipeListener;

    /**
     * 创建视图,如果创建视图需要依赖其他数据,可以在重写initView方法，在方法里面进行数据的加载和视图的初始化
     *
     * @return 返回视图资源的 Layout ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件和数据
     */
    protected abstract void initView(View mRootView);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        initView(rootView);
        // initView sees the plain layout root, before it is wrapped in the swipe-back layout.
        return attachToSwipeBack(rootView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 设置parallax offset
        setParallaxOffset(0.5f);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mOnSwipeListener = new SwipeBackLayout.OnSwipeListener() {
            @Override
            public void onDragStateChange(int state) {
                if (state == SwipeBackLayout.STATE_IDLE) {
                    // 手势滑动完毕后回调
                    getSwipeBackLayout().internalCallOnDestroyView();
                    getSwipeBackLayout().computeScroll();

                } else if (state == SwipeBackLayout.STATE_DRAGGING) {
                    // A failing reflective write is printed and swallowed; the drag goes on either
                    // way.
                    try {
                        // 拖动时通过反射将 mCallOnDestroyView 置为 false
                        modify(getSwipeBackLayout(), "mCallOnDestroyView", false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onEdgeTouch(int edgeFlag) {

            }

            @Override
            public void onDragScrolled(float scrollPercent) {

            }
        };

        // 按手势滑动返回时的监听
        getSwipeBackLayout().addSwipeListener(mOnSwipeListener);
    }

    private void modify(Object object, String fieldName, Object value) throws Exception {
        // getField finds only public fields, inherited ones included; any other name throws
        // NoSuchFieldException to the caller.
        Field field = object.getClass()
                .getField(fieldName);
        field.setAccessible(true);
        field.set(object, value);
    }

    /**
     * Makes the given back icon trigger the host activity's normal back handling.
     */
    protected void initToolbarNav(ImageView backImageView) {
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _mActivity.onBackPressed();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Detaches the listener added in onViewCreated.
        getSwipeBackLayout().removeSwipeListener(mOnSwipeListener);
        super.onDestroyView();

    }
}
