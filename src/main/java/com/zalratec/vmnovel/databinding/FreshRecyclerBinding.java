/*
 * Binds a pull-to-refresh list layout to a FreshRecyclerViewVM. The ViewModel's items list and
 * item binding feed the RecyclerView adapter, and its no-network command goes to the refresh
 * layout. An included NoNetBinding is invalidated, rebound and given the lifecycle owner together
 * with this binding. Setters and field-change callbacks OR bits into mDirtyFlags under
 * synchronized(this) and request a rebind. executeBindings then takes a snapshot of the mask,
 * clears it, and touches only the views whose bits are set. The constructor must map the views,
 * clear their tags and register the included binding before invalidateAll queues the first full
 * bind.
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
import com.zalratec.vmnovel.mvvm.binding.adapter.view.ViewAdapter;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.ui.commonfg.FreshRecyclerViewVM;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FreshRecyclerBinding extends RecyclerViewRefreshBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 is the items list (slot 0), 0x2 is emptyLayout (slot 1), 0x8 is the ViewModel
     * and 0x10 is invalidateAll. So 0x19 means the list, the ViewModel or a full invalidation, and
     * 0x18 means the ViewModel or a full invalidation.
     */
    private long mDirtyFlags = -1L;

    static {
        // Sized for the five mapped slots: 0 content RelativeLayout, 1 SmartRefreshLayout, 2
        // RecyclerView, 3 included vw_no_net, 4 header.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root at index 0 includes vw_no_net, and its binding is stored at slot 3, which the
        // constructor casts to NoNetBinding.
        sIncludes.setIncludes(0, new String[] {"vw_no_net"}, new int[] {3}, new int[] {R.layout.vw_no_net});
        sViewsWithIds = new SparseIntArray();
        // The header has no binding expression, so it is found by its id and placed in slot 4.
        sViewsWithIds.put(R.id.header, 4);
    }

    public FreshRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FreshRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots: the items list and emptyLayout.
        super(bindingComponent, root, 2, (WaterDropHeader) bindings[4], (RelativeLayout) bindings[0],
                (NoNetBinding) bindings[3], (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1]);
        // Clearing the tags that mapBindings read leaves the views free for other uses of setTag.
        this.contentLayout.setTag(null);
        // Registers the included binding as a child of this one, so it is rebound along with it.
        setContainedBinding(emptyLayout);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // The mask starts at -1, so hasPendingBindings is true until this call replaces it with
        // the full-invalidation bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: 0x10 is inside both block masks 0x19 and 0x18, so
            // every write in executeBindings runs.
            mDirtyFlags = 0x10L;
        }
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding has dirty bits or the included binding still has its own.
        return emptyLayout.hasPendingBindings();
    }

    /**
     * 判断给定的变量标识是否与此 Binding 实例有关，如果是，则设置其值
     * @param variableId 期望更新的变量ID
     * @param variable 绑定的新的变量值
     * @return 如果此 Binding 实例对应的 XML 布局文件中已声明此变量，则返回true
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((com.zalratec.vmnovel.ui.commonfg.FreshRecyclerViewVM) variable);
        }
        else if (com.zalratec.vmnovel.BR.adapter == variableId) {
            setItemAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter _itemAdapter) {
        // Only stores the field. It sets no dirty bit and requests no rebind, and executeBindings
        // never reads it.
        this.itemAdapter = _itemAdapter;
    }

    @Override
    public void setViewModel(@Nullable com.zalratec.vmnovel.ui.commonfg.FreshRecyclerViewVM _viewModel) {
        this.viewModel = _viewModel;
        synchronized (this) {
            // 0x8 is part of both 0x19 and 0x18, so a new ViewModel refreshes both the adapter and
            // the command.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that the viewModel property changed, before the
        // rebind is queued.
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the list registered by updateRegistration(0, ...) in executeBindings.
        // Unknown ids return false, so they cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((ObservableList) object, fieldId);
            case 1 :
                return onChangeIncludedNoNet((NoNetBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableList ViewModelItems, int fieldId) {
        // Only a whole-object change marks the list dirty. Any other fieldId returns false and
        // skips the rebind.
        if (fieldId == com.zalratec.vmnovel.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedNoNet(com.zalratec.vmnovel.databinding.NoNetBinding
                                                  IncludedNoNet, int fieldId) {
        if (fieldId == com.zalratec.vmnovel.BR._all) {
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
        synchronized(this) {
            // The snapshot and the reset share the lock, so a change that arrives while binding
            // runs sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableList ViewModelItems = null;
        FreshRecyclerViewVM ViewModel = this.viewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemViewSelectorProp = null;
        BindingCommand<View> ViewModelOpNoNet = null;

        // Example: a list change alone (0x1) rereads the items and resets the adapter, while the
        // 0x18 command lookup and write are skipped.
        if ((dirtyFlags & 0x19L) != 0) {
            if (ViewModel != null) {
                ViewModelItems = ViewModel.getItems();
                itemViewSelectorProp = ViewModel.getItemBinding();
            }
            // Moves the change listener to the current list. With a null ViewModel, null is passed
            // and the old list is no longer observed.
            updateRegistration(0, ViewModelItems);
            if ((dirtyFlags & 0x18L) != 0 && ViewModel != null) {
                ViewModelOpNoNet = ViewModel.getOpNoNet();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // With a null ViewModel, the item binding and list passed here are both null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemViewSelectorProp, ViewModelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewAdapter.bindViewCommand(this.refreshLayout, ViewModelOpNoNet);
        }
        // Runs the included binding's pending work after this binding's own views are set.
        executeBindingsOn(emptyLayout);
    }
}
