/*
 * Binds a rank screen: a RecyclerView filled from RankViewModel's observable list and item
 * binding, plus an included no-network layout held as titleBar. Setting the model raises bit 0x8
 * and invalidating sets 0x10. executeBindings then re-reads the list, moves the listener onto it
 * and rebuilds the recycler's adapter. After that, any change to the list raises bit 0x1 and
 * triggers the same rebuild. Lifecycle owner, invalidation and pending checks are passed on to the
 * include.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class FragmentRankBinding extends FgRankBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: the root in 0, the recycler in 1 and the vw_no_net include in 2, placed
        // directly under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"vw_no_net"}, new int[]{2}, new int[]{R.layout.vw_no_net});
        // No id-only views, so only tagged views and the include are mapped.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public FragmentRankBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentRankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 for the model's item list and 1 for the include.
        super(bindingComponent, root, 2
                , (NoNetBinding) bindings[2]
                , (RecyclerView) bindings[1]
        );
        // Links the include so its changes and executions run through this binding.
        setContainedBinding(this.titleBar);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the adapter and viewModel ids are accepted; any other id returns false.
        boolean variableSet = true;
        if (com.zalratec.vmnovel.BR.adapter == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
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
    public void setAdapter(@Nullable BindingRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void setViewModel(@Nullable RankViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass fetch the list and item binding from the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 falls inside the 0x19 mask in executeBindings, so a full refresh always
            // rebuilds the recycler's adapter.
            mDirtyFlags = 0x10L;
        }
        // The include keeps separate flags, so it is invalidated as well.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the include keeps this binding pending too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmItems((ObservableList) object, fieldId);
            case 1 :
                return onChangeIncludeBinding((NoNetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmItems(ObservableList VmItems, int fieldId) {
        // The list listener reports fieldId 0 for a change to the list. Bit 0x1 then makes the
        // next pass rebuild the adapter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeBinding(NoNetBinding IncludeBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ItemBinding vmItemsItemBinding = null;
        ObservableList vmItems = null;
        // Snapshot and reset under the lock, so bits set during this pass are kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RankViewModel viewModel = this.viewModel;
        // 0x19 combines a list change (0x1), a model set (0x8) and a full refresh (0x10). Example:
        // adding an item sets only 0x1; 0x1 & 0x19 is 0x1, so the list and item binding are read
        // again.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    vmItems = viewModel.getObservableList();
                    vmItemsItemBinding = viewModel.getItemBinding();
                }
                // Passing the current list, or null, moves the slot 0 listener off any previous
                // list and onto this one.
                updateRegistration(0, vmItems);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Uses the values read above. With a null model, both the items and the item binding
            // passed here are null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, vmItemsItemBinding, vmItems, null, null, null, null);
        }
        // The include's pending bindings run on every pass, whatever bits this binding had.
        executeBindingsOn(titleBar);
    }
    /* flag mapping
        flag 0 (0x1L): vmItems
        flag 1 (0x2L): titleBar
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
