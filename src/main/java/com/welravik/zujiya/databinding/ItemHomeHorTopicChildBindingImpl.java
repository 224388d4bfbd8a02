/*
 * Concrete binding for that layout: the static table assigns each of the six view ids a slot,
 * mapBindings fills a seven-slot array from the inflated tree, and the private constructor casts
 * slots 1 to 6 into the superclass fields in order. A fresh binding is marked dirty, and
 * executeBindings only clears the mark since no view values are computed.
 */
package com.welravik.zujiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welravik.zujiya.R;

public class ItemHomeHorTopicChildBindingImpl extends ItemHomeHorTopicChildBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot order is parameter order: slot 1 becomes ivPhone and slot 6 tvPrice; swapping an
        // ImageView entry with a TextView entry would make its cast fail.
        sViewsWithIds.put(R.id.iv_phone, 1);
        sViewsWithIds.put(R.id.iv_top_tag, 2);
        sViewsWithIds.put(R.id.tv_phone_name, 3);
        sViewsWithIds.put(R.id.tv_tag1, 4);
        sViewsWithIds.put(R.id.tv_tag2, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemHomeHorTopicChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 = six id slots plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemHomeHorTopicChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value means hasPendingBindings returns true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding watches no observable fields (count 0 in the constructor), so no change
        // notice marks it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
