/*
 * Builds the cash-topic binding from an inflated view tree and tracks whether a rebind is pending.
 * The public constructor has mapBindings walk the tree once and, using sViewsWithIds, place the
 * eighteen views with ids into a nineteen-slot array. The private constructor casts that array
 * into the base-class fields in slot order. Since the binding declares no variables and observes
 * no fields, mDirtyFlags is its only state: invalidateAll sets it to 1 and schedules a rebind,
 * hasPendingBindings reports whether it is non-zero, and executeBindings resets it to 0 without
 * changing any view.
 */
package com.welravik.zujiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welravik.zujiya.R;

public class LayoutCashTopicBindingImpl extends LayoutCashTopicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 hold the header views, then five per entry: 4 to 8 for the first, 9 to 13
        // for the second and 14 to 18 for the third, each run starting with the entry's
        // LinearLayout.
        sViewsWithIds.put(R.id.topic_head, 1);
        sViewsWithIds.put(R.id.tv_title_m, 2);
        sViewsWithIds.put(R.id.tv_des, 3);
        sViewsWithIds.put(R.id.ll_1, 4);
        sViewsWithIds.put(R.id.iv1, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_rate, 7);
        sViewsWithIds.put(R.id.iv_top1, 8);
        sViewsWithIds.put(R.id.ll_2, 9);
        sViewsWithIds.put(R.id.iv2, 10);
        sViewsWithIds.put(R.id.tv_name2, 11);
        sViewsWithIds.put(R.id.tv_rate2, 12);
        sViewsWithIds.put(R.id.iv_top2, 13);
        sViewsWithIds.put(R.id.ll_3, 14);
        sViewsWithIds.put(R.id.iv3, 15);
        sViewsWithIds.put(R.id.tv_name3, 16);
        sViewsWithIds.put(R.id.tv_rate3, 17);
        sViewsWithIds.put(R.id.iv_top3, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutCashTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the eighteen mapped ids plus slot 0 for the root; the largest slot above, 18, must
        // stay below this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutCashTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last step, so the binding is complete before it is marked dirty and a rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; with no bound expressions, no view is
            // written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
