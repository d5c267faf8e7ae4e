/*
 * Binds the main screen's layout. A static table gives each view id a slot, mapBindings fills a
 * ten-slot array from the root, and the private constructor passes those slots, cast to their view
 * types, to AtHomeBinding. invalidateAll, hasPendingBindings and executeBindings share one
 * dirty-flag long under the object's lock.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding behind AtHomeBinding. It wires up the views, but no variable ever changes
 * a view.
 */
public class ActivityMainBindingImpl extends AtHomeBinding {

    /**
     * Null because the layout has no included layouts that need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 holds the root, so
        // the indexes start at 1 and the array size passed below is 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.flFragment, 1);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.viewBottomLine, 2);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.llTab, 3);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.tab1, 4);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.tab2, 5);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.tab3, 6);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.tab4, 7);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.tab5, 8);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.drawerContainer, 9);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the order of AtHomeBinding's constructor, not slot order, so slot 9
        // comes first. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.zalratec.vmnovel.ui.activity.main.view.TabView) bindings[4]
            , (com.zalratec.vmnovel.ui.activity.main.view.TabView) bindings[5]
            , (com.zalratec.vmnovel.ui.activity.main.view.TabView) bindings[6]
            , (com.zalratec.vmnovel.ui.activity.main.view.TabView) bindings[7]
            , (com.zalratec.vmnovel.ui.activity.main.view.TabView) bindings[8]
            , (android.view.View) bindings[2]
            );
        // drawerLayout is the root, bindings[0]. Its tag is cleared before setRootTag links this
        // binding to root.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending, so executeBindings runs at least once.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets it
                // to 0.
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
        boolean variableSet = false;
        // Any other id returns false. A value that is not a HomeVM throws ClassCastException.
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((com.zalratec.vmnovel.ui.activity.main.HomeVM) variable);
            variableSet= true;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalratec.vmnovel.ui.activity.main.HomeVM viewModel) {
        // Stores the reference without setting a dirty bit or requesting a rebind.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are tracked, so nothing ever counts as changed.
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
