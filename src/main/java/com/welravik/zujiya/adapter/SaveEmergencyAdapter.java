/*
 * Binds each emergency-contact row: shows the relation text looked up in the map given at
 * construction, fills the name and mobile fields from the row's bean, and writes later edits back
 * into that same bean through text watchers. As a result, the bean list holds what the user typed.
 * Each watcher is stored as its EditText's tag, so the next bind of that view can detach it before
 * attaching a new one. Clicks on the ll_choose view are registered with the holder so the owner
 * can receive them.
 */
package com.welravik.zujiya.adapter;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;

import com.welravik.zujiya.R;
import com.welravik.zujiya.bean.EmergencyRequestBean;
import com.welravik.zujiya.binding.BaseBindingAdapter;
import com.welravik.zujiya.binding.BaseBindingHolder;
import com.welravik.zujiya.databinding.ItemCreateEmergencyBinding;

import java.util.HashMap;
import java.util.List;

/**
 * 紧急联系人保存
 */
public class SaveEmergencyAdapter extends BaseBindingAdapter<EmergencyRequestBean, ItemCreateEmergencyBinding> {
    private static final String TAG = "SaveEmergencyAdapter";

    private int etNameFocusPos = -1;
    private int idNameSelectView = -1;
    /**
     * Maps a relation code to the text shown in tvRelation; set only by the constructor that takes
     * the map.
     */
    private HashMap<Integer,String> mMap;


    public SaveEmergencyAdapter(int layoutResId) {
        super(layoutResId);
    }
    public SaveEmergencyAdapter(int layoutId, List<EmergencyRequestBean> data,List<String> id) {
        super(layoutId, data);
    }
    public SaveEmergencyAdapter(int layoutId,List<EmergencyRequestBean> data,HashMap<Integer,String> map) {
        super(layoutId, data);
        mMap = map;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindView(BaseBindingHolder holder, final EmergencyRequestBean bean, ItemCreateEmergencyBinding binding, final int position) {
        // Marks the holder not recyclable so RecyclerView does not hand this row's views to
        // another position, which keeps each watcher tied to the bean of its own row.
        holder.setIsRecyclable(false);
        holder.addOnClickListener(R.id.ll_choose);

        String name = bean.getName();
        String mobile = bean.getMobile();
        Integer relation = bean.getRelation();

        // A null or 0 relation leaves tvRelation with whatever text it already has.
        if (relation != null && relation != 0){
            String value = mMap.get(relation);
            Log.d(TAG, "bindView: "+value);
            binding.tvRelation.setText(value);
        }

        //紧急联系人手机号
        if (binding.etMobile.getTag() instanceof TextWatcher) {
            // The old watcher must go before setText below, or filling this row would fire it and
            // write this row's mobile into the bean that watcher was bound to.
            binding.etMobile.removeTextChangedListener((TextWatcher) binding.etMobile.getTag());
            binding.etMobile.clearFocus();
        }

        // An empty or null mobile skips setText, so the field keeps its current text.
        if (!TextUtils.isEmpty(mobile)) {
            binding.etMobile.setText(mobile.trim());
        }

        TextWatcher contactMobileTW = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored trimmed, e.g. " 13800 " is saved as "13800".
                String mobile = s.toString().trim();
                bean.setMobile(mobile);
                Log.d(TAG, "onTextChanged: etMobile:" + position + " ==" + mobile);
            }
        };
        // Attached only after the field is filled, so the initial setText does not echo back into
        // the bean.
        binding.etMobile.addTextChangedListener(contactMobileTW);
        // The tag is how the next bind finds this watcher to remove it.
        binding.etMobile.setTag(contactMobileTW);



        //紧急联系人姓名
        if (binding.etName.getTag() instanceof TextWatcher) {
            binding.etName.removeTextChangedListener((TextWatcher) binding.etName.getTag());
            binding.etName.clearFocus();
        }
        if (!TextUtils.isEmpty(name)) {
            binding.etName.setText(name.trim());
        }

        TextWatcher contactNameTW = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the mobile, the name is stored untrimmed; the trimmed copy is only
                // logged.
                bean.setName(s.toString());
                String name = s.toString().trim();
                Log.d(TAG, "onTextChanged: etName:" + position + " ==" + name);
            }
        };
        binding.etName.addTextChangedListener(contactNameTW);
        binding.etName.setTag(contactNameTW);


        //item序号
        binding.tvNumber.setText((position + 1) + "");


    }

}
