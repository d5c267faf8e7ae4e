/*
 * Holds no data: the constructor maps four tagged views, clears their tags and requests one
 * rebind. That pass only resets the dirty flag, and nothing after it can set the flag again except
 * another invalidateAll.
 */
package com.zalratec.vmnovel.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of vw_no_book (included by at_history). No variables and no expressions: its views are
 * found by their binding tags, 0 the root and 1 to 3 title, message and action.
 */
public class NoBookBindingImpl extends NoBookBinding {
    /**
     * Starts all ones so the binding counts as pending before the constructor's invalidateAll
     * runs. Any nonzero value is pending for hasPendingBindings.
     */
    private long mDirtyFlags = -1L;

    public NoBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array by binding tag. With no includes and no id map,
        // those four tags are all it finds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private NoBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        rlContainer.setTag(null);
        tvTitle.setTag(null);
        tvMessage.setTag(null);
        tvAction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected, viewModel included, since the layout declares none.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views. The pass only marks the binding clean so
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}
