/*
 * Implements the footer-line binding. The public constructor maps the root view and passes the
 * result to the private constructor, which tags the root and calls invalidateAll to schedule the
 * first bind. setVariable routes the viewModel id into setVm, which only stores the callback.
 * executeBindings clears mDirtyFlags, and hasPendingBindings reads the flags under the same lock.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.ui.commonfg.FreshRecyclerViewVM;

/**
 * Binds the list's end line (vw_footer_bottomline). The line has no bound view: the RefreshCallback
 * is only kept for getVm.
 */
public class FooterBottomlineBindingImpl extends FooterBottomlineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because this layout declares no included layouts and no views with ids
        // that need fields.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FooterBottomlineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans one view, the root, and the private constructor does not read the
        // returned array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FooterBottomlineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with only flag 1, so one bind is pending
                // until executeBindings clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false to report that this binding has no such variable. A value of
        // the wrong type under viewModel throws ClassCastException at the cast.
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setVm((FreshRecyclerViewVM.RefreshCallback) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable FreshRecyclerViewVM.RefreshCallback Vm) {
        // No dirty flag is set and no rebind is requested, so a new vm causes no bind.
        this.vm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
