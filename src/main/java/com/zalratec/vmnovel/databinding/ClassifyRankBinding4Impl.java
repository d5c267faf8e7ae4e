/*
 * Implements ClassifyRankBinding4 for a layout with no binding expressions. mapBindings fills
 * seven slots: the root is kept here and six views are handed to the superclass. The view model is
 * stored and nothing reads it. After mapping, the constructor tags the root and calls
 * invalidateAll, which sets one dirty bit and requests a rebind. executeBindings later just clears
 * that bit. Reads and writes of the dirty flags happen inside synchronized(this), so
 * hasPendingBindings sees a consistent value on any thread.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding behind ClassifyRankBinding4. RankGenderTabFragment sets up the tabs and the
 * fragment container itself, so the binding only holds the views and the view model.
 */
public class ClassifyRankBinding4Impl extends ClassifyRankBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Because sIncludes is null, mapBindings treats no included layout as a nested binding.
        sIncludes = null;
        // Views found by id take the slots after the root.
        sViewsWithIds = new SparseIntArray();
        // Each value is an index into the bindings array. For example, R.id.flContainer maps to 1,
        // so bindings[1] becomes the FrameLayout passed first to the superclass.
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.flContainer, 1);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.ivIcon, 2);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.rlRoot, 3);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.ctvTabFirst, 4);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.ctvTabSecond, 5);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.llContent, 6);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;

    public ClassifyRankBinding4Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the array size: slot 0 for the root plus the six ids above. Adding an id
        // to the table means raising this number as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ClassifyRankBinding4Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.CheckedTextView) bindings[4]
            , (android.widget.CheckedTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        // The root's plain tag is cleared, and setRootTag then stores this binding on the root so
        // DataBindingUtil.getBinding can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll overwrites the all-ones initial flags with 0x2L, so the first pass starts
        // with a single pending bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this method sets a dirty bit. setCommonVM sets none, so a new view model
                // alone does not make hasPendingBindings return true.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false. For viewModel, a value of another type throws
        // ClassCastException at the cast.
        boolean variableSet = false;
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setCommonVM((com.zalratec.vmnovel.ui.commonvm.CommonVM) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setCommonVM(@Nullable com.zalratec.vmnovel.ui.commonvm.CommonVM viewModel) {
        // No expression of this layout reads the view model, so it is only stored.
        this.mCommonVM = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass. After it, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
