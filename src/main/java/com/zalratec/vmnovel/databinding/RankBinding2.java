/*
 * Binds a screen made of a root RelativeLayout, an included no-network layout and a ranking
 * RecyclerView, and it has no data-bound values of its own. Its dirty bits record only that the
 * include changed or that everything was invalidated. Each binding pass clears them and then runs
 * the include's bindings. Lifecycle owner, invalidation and pending checks are forwarded to the
 * include.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel;

public class RankBinding2 extends FgRank4Binding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The root, index 0, includes vw_no_net into bindings[1]; rvRank has no binding expression
        // and is found by id into index 2.
        sIncludes.setIncludes(0
            , new String[] {"vw_no_net"}
            , new int[] {1}
            , new int[] {R.layout.vw_no_net});
        sViewsWithIds.put(R.id.rvRank, 2);
    }

    /**
     * Slot 0 watches the include, and fieldId 0 sets bit 0x1.
     */
    private boolean onIncludeChanged(NoNetBinding include, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // one bit per observed field or variable that still needs rebinding
    private long mDirtyFlags = -1L;

    public RankBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RankBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the include; bindings[0], [1] and [2] are the root, the
        // include and the RecyclerView.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[0]
            , (NoNetBinding) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.layoutRoot.setTag(null);
        // Marks this binding as the container of the include.
        setContainedBinding(this.includeTitleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include shares this binding's lifecycle owner.
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Accepts BR.adapter and BR.viewModel; any other id returns false.
        boolean variableSet = true;
        if (com.zalratec.vmnovel.BR.adapter == variableId) {
            setItemBinding((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((RankViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemBinding(@androidx.annotation.Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter ItemBinding) {
        // Stores the adapter only, with no dirty bit and no rebind request.
        this.itemBinding = ItemBinding;
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable RankViewModel ViewModel) {
        // Stores the view model only, with no dirty bit and no rebind request.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending include also makes this binding report pending work.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 marks a full rebind. It has no view updates of its own, but it keeps
                // hasPendingBindings true until the next pass, and the include is invalidated with
                // it.
                mDirtyFlags = 0x8L;
        }
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludeChanged((NoNetBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared under the lock with no views to update here; the include then runs its
        // own pending bindings.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitleBar);
    }
}
