/*
 * Turns an inflated new-style home head view into a binding whose eleven typed fields point at its
 * child views, and keeps one pending-rebind flag. The public constructor runs mapBindings over the
 * tree with sViewsWithIds to fill a twelve-slot array. The private constructor casts slots 1 to 11
 * into the superclass fields in order and keeps slot 0 as the root LinearLayout. invalidateAll,
 * hasPendingBindings and executeBindings share the lock-guarded mDirtyFlags word, which they set
 * to 1, test for nonzero and reset to 0.
 */
package com.welravik.zujiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welravik.zujiya.R;

public class HomeNewStyleHeadViewBindingImpl extends HomeNewStyleHeadViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl, 1);
        // Each slot number must match its cast position in the private constructor: home_banner in
        // slot 2 becomes homeBanner, and iv_1 to iv_4 in slots 7 to 10 become iv1 to iv4.
        sViewsWithIds.put(R.id.home_banner, 2);
        sViewsWithIds.put(R.id.ll_tips, 3);
        sViewsWithIds.put(R.id.tv_tips, 4);
        sViewsWithIds.put(R.id.rv_hor_topic, 5);
        sViewsWithIds.put(R.id.cl_pic, 6);
        sViewsWithIds.put(R.id.iv_1, 7);
        sViewsWithIds.put(R.id.iv_2, 8);
        sViewsWithIds.put(R.id.iv_3, 9);
        sViewsWithIds.put(R.id.iv_4, 10);
        sViewsWithIds.put(R.id.rv_ver_topic, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeNewStyleHeadViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 12 is root slot 0 plus the eleven ids above; a mapped id that is absent from
        // the tree leaves its slot null, and the matching field then stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HomeNewStyleHeadViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.youth.banner.Banner) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (me.jingbin.library.ByRecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (me.jingbin.library.ByRecyclerView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Only clears the flag; there are no binding expressions, so no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
