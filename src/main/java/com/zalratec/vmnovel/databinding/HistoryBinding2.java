/*
 * Concrete binding for the history layout, whose root includes a nested vw_no_book binding. It
 * maps the six bound views, registers the included binding as a child and keeps a dirty-flag word
 * that drives rebinds. Change notices from the included binding set bit 0x1, invalidateAll sets
 * the word to 4, and executeBindings clears it and then runs the included binding's pending work.
 * The model passed to setViewModel is stored, but executeBindings reads nothing from it, so only
 * the included layout is rebound.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.history.HistoryViewModel;
import com.zalratec.vmnovel.ui.commonViews.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryBinding2 extends AtHistoryBinding {

    /**
     * Sized 6 to match the binding array, with includes registered on binding index 0, the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Maps ids of views with no binding expressions to their slots 2 to 5, so mapBindings can
     * place them in the array.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    // The vw_no_book layout is included at binding index 1 under the root
    static {
        INCLUDES =
                new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(
                0,
                new String[]{"vw_no_book"},
                new int[]{1},
                new int[]{R.layout.vw_no_book});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.biquge.mianfei.reds.R.id.vw_title, 2);
        VIEW_IDS.put(R.id.vw_line_top, 3);
        VIEW_IDS.put(com.biquge.mianfei.reds.R.id.mRefresh, 4);
        VIEW_IDS.put(com.biquge.mianfei.reds.R.id.rv_history, 5);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 4. Any
     * non-zero value means a rebind is pending.
     */
    private long mDirtyFlags = -1;

    public HistoryBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree once and returns six entries indexed as INCLUDES and
        // VIEW_IDS declare.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private HistoryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the included binding, watched as local
        // field 0.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (NoBookBinding) bindings[1]
                , (SmartRefreshLayout) bindings[4]
                , (RecyclerView) bindings[5]
                , (View) bindings[3]
                , (TitleView) bindings[2]
        );
        // Clears the root's layout tag before setRootTag stores this binding on the root view, so
        // later bind calls find it.
        this.rootLayout.setTag(null);
        // Makes the included binding a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.noFileLayout);
        setRootTag(root);
        // Schedules the first bind so the included layout is bound without waiting for a change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of OR-ing, leaving only bit 0x4 set, a bit no other path sets.
            mDirtyFlags = 4;
        }
        this.noFileLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind is also pending while the included layout still has its own work queued.
        if (noFileLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // viewModel is the only variable handled; any other id returns false, so a generic caller
        // knows it was not applied.
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((HistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HistoryViewModel ViewModel) {
        // Stores the model only: no dirty bit is set and no rebind is requested.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included NoBookBinding; any other id is ignored.
            case 0:
                return onChangeIncludedBinding((NoBookBinding) object, fieldId);
        }
        return false;
    }

    // Marks bit 0 dirty when the included layout reports a change of all its fields
    private boolean onChangeIncludedBinding(NoBookBinding IncludedBinding, int fieldId) {
        // Field id 0 is BR._all, sent when the included binding reports that all its properties
        // changed. Returning true asks the base class to schedule a rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so observable data inside the included layout follows the same lifecycle
        // owner.
        this.noFileLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the included binding runs, so a change during that run sets
            // a bit again and is not lost.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(noFileLayout);
    }
}
