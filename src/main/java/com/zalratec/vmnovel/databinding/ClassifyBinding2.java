/*
 * Binds a screen whose root RelativeLayout holds an included no-network layout, a tab bar and a
 * view pager, and keeps the included binding in step with this one. The constructor maps the
 * inflated tree into a four-slot array, passes slots 1 to 3 to the parent class and keeps slot 0
 * as the root. A 64-bit dirty mask records what needs refreshing, and it is only read or written
 * under the object lock. A rebind writes no views of its own: it clears the mask and runs the
 * included binding's pending work.
 */
package com.zalratec.vmnovel.databinding;

import android.view.View;

import com.zalratec.vmnovel.R;

public class ClassifyBinding2 extends ClassifyBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits inside the view at index 0, the root, and its binding is stored at slot
        // 1, which is why the private constructor casts bindings[1] to NoNetBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"vw_no_net"}, new int[] {1}, new int[] {R.layout.vw_no_net});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id alone go to slots 2 and 3, and these slots must match the casts in the
        // private constructor.
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.tabLayout, 2);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.viewPager, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ClassifyBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the view tree once and fills a four-entry array indexed as declared
        // above; the private constructor then reads the views by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ClassifyBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable ids this binding uses, matching the single case
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (com.zalratec.vmnovel.databinding.NoNetBinding) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Marking the included binding as contained means its rebind requests are routed through
        // this binding rather than scheduled on their own.
        setContainedBinding(this.includedToolbar);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so that pass runs even if no view
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the bit listed as null in the mapping below is set, which stands for a full
                // invalidation; the included binding is invalidated separately on the next line.
                mDirtyFlags = 0x4L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, because executeBindings runs
        // it.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is refused with false and changes nothing.
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((com.zalratec.vmnovel.ui.activity.main.classify.ClassifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.zalratec.vmnovel.ui.activity.main.classify.ClassifyViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoNetBinding((com.zalratec.vmnovel.databinding.NoNetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoNetBinding(com.zalratec.vmnovel.databinding.NoNetBinding NoNetBinding, int fieldId) {
        // Only field id 0, which an observable reports for a whole-value change, sets bit 0x1;
        // returning true makes the base class schedule a rebind, while false schedules none.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the child runs, so a change that arrives during that run
            // sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedToolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

}
