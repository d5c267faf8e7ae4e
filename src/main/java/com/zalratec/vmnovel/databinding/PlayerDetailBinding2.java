/*
 * Binds a PlayerDetailVM to a detail screen: a RelativeLayout root holds a RecyclerView fed by the
 * view model's ItemBinding and observable item list, plus an included vw_no_net layout. Setters
 * and change callbacks only set bits in mDirtyFlags and request a rebind: 1 is the item list, 2
 * the included binding, 8 the view model and 16 a full invalidation. executeBindings takes and
 * clears those bits and resets the adapter when bit 1, 8 or 16 is set. The contained binding
 * titleBar is invalidated, given the lifecycle owner and executed along with this one.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.detail.PlayerDetailVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class PlayerDetailBinding2 extends AtPlayerDetailBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner mVar) {
        super.setLifecycleOwner(mVar);
        this.titleBar.setLifecycleOwner(mVar);
    }

    static {
        // Three slots: the RecyclerView is slot 1, and the vw_no_net include lives in the root at
        // slot 0 with its binding stored at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"vw_no_net"}, new int[]{2}, new int[]{R.layout.vw_no_net});
        // No id-only views are mapped, so only tagged views and the include fill the array.
        sViewsWithIds = null;
    }

    public PlayerDetailBinding2(@androidx.annotation.Nullable DataBindingComponent kVar, @androidx.annotation.NonNull View view) {
        this(kVar, view, ViewDataBinding.mapBindings(kVar, view, 3, sIncludes, sViewsWithIds));
    }

    private PlayerDetailBinding2(DataBindingComponent kVar, View view, Object[] objArr) {
        // The 2 is the number of observable local fields, matching ids 0 and 1 in onFieldChange;
        // the slot casts must match sIncludes.
        super(kVar, view, 2, (NoNetBinding) objArr[2], (RelativeLayout) objArr[0], (RecyclerView) objArr[1]);
        setContainedBinding(this.titleBar);
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(view);
        // A full rebind (bit 16), so the first pass sets the adapter.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits first; the contained binding is asked only when none is
        // set.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.titleBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any partial bits; 16 alone passes the 25 mask in executeBindings.
            this.mDirtyFlags = 16;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeNoNetBinding((NoNetBinding) object, fieldId);
        }
        return onChangeItems((ObservableList) object, fieldId);
    }

    private boolean onChangeNoNetBinding(NoNetBinding noNetBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 is not in the 25 mask, so in executeBindings it leads only to the contained
            // binding's pass.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeItems(ObservableList items, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet;
        if (com.zalratec.vmnovel.BR.adapter == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((PlayerDetailVM) variable);
            return true;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@androidx.annotation.Nullable BindingRecyclerViewAdapter baseItemBinding) {
        this.adapter = baseItemBinding;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable PlayerDetailVM viewModel) {
        // Bit 8 makes the next pass re-read the items and ItemBinding from the new view model, and
        // the property notification reaches listeners on viewModel.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        ItemBinding itemBinding;
        ObservableList items;
        long dirtyFlags;
        // Snapshot and clear under the lock, so changes made during this pass schedule the next
        // one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PlayerDetailVM playerDetailVM = this.viewModel;
        // 25 is 16 + 8 + 1: full rebind, new view model or list change. Example: a list change
        // leaves dirtyFlags at 1, and 1 & 25 is non-zero, so the items are read again and the
        // adapter reset. An included-binding change leaves 2, and 2 & 25 is 0, so only titleBar
        // runs.
        if ((dirtyFlags & 25) != 0) {
            if (playerDetailVM != null) {
                itemBinding = playerDetailVM.getItemBinding();
                items = playerDetailVM.getItems();
            } else {
                itemBinding = null;
                items = null;
            }
            // Re-registers id 0 on the current list, so its changes set bit 1; a null list drops
            // the listener.
            updateRegistration(0, items);
        } else {
            itemBinding = null;
            items = null;
        }
        if ((dirtyFlags & 25) != 0) {
            // Uses the same mask as the read above, so the adapter is reset exactly when the
            // values were re-read. With no view model, both arguments are null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, items, null, null, null, null);
        }
        // Runs the contained binding's pending work at the end of each pass.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }
}
