/*
 * Binds the book rack screen to a BookRackVM. The views that mapBindings finds are passed to the
 * superclass. Observable changes and view model swaps set bits in mDirtyFlags: 0x1 for the item
 * list, 0x2 for the title, 0x4 for the included no-network binding, 0x10 for the view model and
 * 0x20 for a full invalidation. executeBindings reads and clears those bits to decide which view
 * model getters to call and which binding adapters to rerun. The included no-network layout is
 * checked, invalidated, given the lifecycle owner and executed together with this binding.
 */
package com.zalratec.vmnovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackVM;

public class BookRackBinding4 extends BookRackBinding3 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x20
     * before the first rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        // The layout has 14 slots in total. The include at slot 3 places the no-network layout
        // inside mboundView3 and stores its binding at slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(3, new String[] {"vw_no_net"},
            new int[] {6},
            new int[] {com.zalratec.vmnovel.R.layout.vw_no_net});
        // Slots 7 to 13 are views that have only ids and no bound expressions, so mapBindings
        // finds them by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.llTop, 7);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.tvTitle, 8);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.ivEditManager, 9);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.framelayout, 10);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.ivBanner, 11);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.flBannerContainer, 12);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.refreshLayout, 13);
    }
    public BookRackBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 14-element array indexed by the slot
        // numbers used in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BookRackBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding can register, matching the local
        // ids 0 to 2 handled in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zalratec.vmnovel.databinding.NoNetBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.zalratec.vmnovel.commonViews.RefreshLoadLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout.setTag(null);
        // Links the included binding to this one so that its rebind requests are routed through
        // this binding.
        setContainedBinding(this.headerBinding);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerView.setTag(null);
        this.searchIcon.setTag(null);
        setRootTag(root);
        // Schedules the first full rebind with bit 0x20, which falls inside every mask that
        // executeBindings checks.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.zalratec.vmnovel.BR.adapter == variableId) {
            // Id 1 is the adapter and id 2 is the VM. setItemAdapter only stores the field and sets no
            // dirty bit.
            setItemAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        } else if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((BookRackVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included layout may have pending work of its own even when this binding's flags are
        // clear, so both are checked.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 32L;
        }
        // The included binding is invalidated as well, so the next pass also rebinds it fully.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner LifecycleOwner) {
        super.setLifecycleOwner(LifecycleOwner);
        headerBinding.setLifecycleOwner(LifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 match the updateRegistration calls for the item list and the title in
        // executeBindings. Returning true asks the framework to schedule a rebind; unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItems((androidx.databinding.ObservableList) object, fieldId);
            case 1 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeNoNet((com.zalratec.vmnovel.databinding.NoNetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(androidx.databinding.ObservableList Items, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks the bit. Any other property id
        // is ignored and causes no rebind, and the two handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoNet(com.zalratec.vmnovel.databinding.NoNetBinding NoNet, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // therefore sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        BindingCommand<View> vmSettingClick = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding recyclerItemBinding = null;
        java.lang.String value = null;
        androidx.databinding.ObservableList items = null;
        BindingCommand<View> vmBannerClick = null;
        // The view model is read once. If it is null, every getter is skipped, the commands stay
        // null and the views are bound with nulls.
        BookRackVM vm = this.bookRackVm;
        BindingCommand<View> vmSearchClick = null;
        BindingCommand<View> vmRecyclerItemBinding = null;
        BindingCommand<View> vmSettingClick2 = null;

        // Example: a title change alone sets 0x2. That passes 0x33 and 0x32 but not 0x30 or 0x31,
        // so only the title and the three click commands are refetched and reapplied. The list and
        // the recycler commands stay as they were.
        if ((dirtyFlags & 0x33L) != 0) {

            if ((dirtyFlags & 0x30L) != 0) {


                if (vm != null) {
                    vmRecyclerItemBinding = vm.getRecyclerViewCommand();
                    vmSettingClick2 = vm.getSettingViewCommand();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {


                if (vm != null) {
                    recyclerItemBinding = vm.getItemBinding();
                    items = vm.getItems();
                }
                // Called even when items is null, so switching to a null view model or list drops
                // the listener on the previous list.
                updateRegistration(0, items);
            }
            if ((dirtyFlags & 0x32L) != 0) {


                if (vm != null) {
                    vmSearchClick = vm.getSearchClick();
                    vmTitle = vm.getTitle();
                    vmBannerClick = vm.getBannerClick();
                    vmSettingClick = vm.getSettingClick();
                }
                updateRegistration(1, vmTitle);


                // A null title field leaves value null, and that null is passed as the extra
                // argument of the click commands below.
                if (vmTitle != null) {
                    value = vmTitle.get();
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            BindingUtilsK.BindingAdapters.onClickCommand(this.mboundView2, vmBannerClick, false, value);
            BindingUtilsK.BindingAdapters.onClickCommand(this.mboundView5, vmSettingClick, false, value);
            BindingUtilsK.BindingAdapters.onClickCommand(this.searchIcon, vmSearchClick, false, value);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            BindingUtilsK.BindingAdapters.bindViewCommand(this.mboundView5, vmSettingClick2);
            BindingUtilsK.BindingAdapters.bindViewCommand(this.recyclerView, vmRecyclerItemBinding);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Runs whenever the list, the view model or a full invalidation is flagged, handing
            // the current item binding and list to the recycler view.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, recyclerItemBinding, items, null, null, null, null);
        }
        // The included binding is executed last, in the same pass, even when none of this
        // binding's bits were set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(
            headerBinding);
    }

    @Override
    public void setItemAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter) {
        this.itemAdapter = adapter;
    }

    @Override
    public void setViewModel(@Nullable BookRackVM vm) {
        this.bookRackVm = vm;
        synchronized (this) {
            // Bit 0x10 is inside the 0x30, 0x31 and 0x32 masks, so a new view model refetches
            // every command, the list and the title on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }
}
