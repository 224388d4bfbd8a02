/*
 * Shows a list of emergency relation beans in a dialog anchored to the bottom of the screen, and
 * reports the one the user taps over EventBus. newInstance puts the list into the arguments and
 * onAttach keeps the host activity. onCreate then reads the list back before onCreateDialog builds
 * the window and calls initView, which needs both. A tap posts an EventRelationMessage of type
 * 2008 carrying the tapped bean, then closes the dialog.
 */
package com.welravik.zujiya.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welravik.zujiya.R;
import com.welravik.zujiya.adapter.EmergencyRelationAdapter;
import com.welravik.zujiya.bean.EmergencyRelationBean;
import com.welravik.zujiya.bean.EventRelationMessage;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

import org.greenrobot.eventbus.EventBus;

public class RelationFragment extends DialogFragment {
    private static final String TAG = "CouponFragment";
    /**
     * Starts as an empty list and is replaced in onCreate by the list from the arguments; the
     * adapter and the click handler both index this same list.
     */
    private List<EmergencyRelationBean> mEmergencyRelationBeans = new ArrayList<>();
    private ByRecyclerView byRv;
    protected FragmentActivity _mActivity;

    /**
     * The cast needs the caller to pass an ArrayList whose elements are Parcelable; any other List
     * type throws ClassCastException here, and a null list fails one line earlier at size().
     */
    public static RelationFragment newInstance(List<EmergencyRelationBean> relationDatas) {
        Log.d(TAG, "newInstance: " + relationDatas.size());
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("relation", (ArrayList<? extends Parcelable>) relationDatas);
        RelationFragment newInstance = new RelationFragment();
        newInstance.setArguments(bundle);
        return newInstance;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The cast needs the host to be a FragmentActivity; initView later uses the stored
        // activity to build the layout manager.
        this._mActivity = (FragmentActivity) activity;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateDialog, so the list is in place when initView hands it to the
        // adapter.
        mEmergencyRelationBeans = getArguments().getParcelableArrayList("relation");
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() is already set here because the dialog is created before the view; clearing
        // the window background leaves only the inflated layout drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The layout is inflated with a null parent because the dialog is its container; the
        // content view is set here rather than in onCreateView.
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomFragmentDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getActivity().getLayoutInflater().inflate(R.layout.product_emergency, null); //自定义布局，底部弹出效果

        initView(view);//一些事件

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();

        WindowManager.LayoutParams wl = window.getAttributes();
        // Bottom gravity with full width and wrapping height makes the window a sheet along the
        // bottom edge; the changes only take effect once setAttributes runs.
        wl.gravity = Gravity.BOTTOM;//可以根据需要改成CENTER或TOP
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        return dialog;

    }


    private void initView(View view) {
        byRv = (ByRecyclerView) view.findViewById(R.id.by_rv);
        EmergencyRelationAdapter myBaseQuickAdapter = new EmergencyRelationAdapter(R.layout.item_relation_text, mEmergencyRelationBeans);
        // 设置线性布局
        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(_mActivity);
        //设置布局管理器
        linearlayoutManager.setOrientation(RecyclerView.VERTICAL);
        byRv.setLayoutManager(linearlayoutManager);
        byRv.setAdapter(myBaseQuickAdapter);
        byRv.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                EventRelationMessage eventRelationMessage = new EventRelationMessage();
                eventRelationMessage.setType(2008);
                // position indexes the same list the adapter was given, so it maps to the bean of
                // the tapped row.
                eventRelationMessage.setBean(mEmergencyRelationBeans.get(position));
                EventBus.getDefault().post(eventRelationMessage);
                // The dialog closes right after posting, so one tap makes one choice.
                dismiss();
            }
        });
    }
}
