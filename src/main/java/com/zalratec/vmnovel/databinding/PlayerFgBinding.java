/*
 * Binds a list screen to a PlayerFgViewModel, showing the model's observable list in a
 * RecyclerView through the binding-collection adapter library. The constructor maps seven view
 * slots, links the included toolbar binding and invalidates everything. setViewModel and a list
 * change each set a bit in mDirtyFlags and lead to a rebind. executeBindings then reads the
 * model's list and item binding, moves the list listener to the new list and resets the
 * RecyclerView adapter. A change in the included binding marks its own bit but does not rebuild
 * the adapter.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.player.PlayerFgViewModel;
import com.zalratec.vmnovel.ui.commonViews.TitleView;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class PlayerFgBinding extends FgPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots are used. Slot 1 (the RelativeLayout taken in the private constructor)
        // includes vw_no_net, and that child binding lands in slot 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(1, new String[] {"vw_no_net"}, new int[] {3}, new int[] {R.layout.vw_no_net});
        // Views looked up by id fill slots 4 to 6; slot 0 is the root container and slot 2 is the
        // RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.mRefresh, 5);
        sViewsWithIds.put(R.id.header, 6);
    }
    // views

    @NonNull
    private final RelativeLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1;

    public PlayerFgBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the seven-element array in the slot order given by the static tables,
        // and the private constructor reads its views back from that array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds));
    }

    private PlayerFgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the item list and slot 1 for
        // the included binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (WaterDropHeader) bindings[6]
                , (LinearLayout) bindings[0]
                , (NoNetBinding) bindings[3]
                , (RecyclerView) bindings[2]
                , (SmartRefreshLayout) bindings[5]
                , (TitleView) bindings[4]
        );
        this.container.setTag(null);
        // Makes this binding the parent of the included toolbar binding, so the toolbar's rebind
        // requests run through this one.
        setContainedBinding(this.toolbar);
        this.recyclerView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found from the view; invalidateAll
        // then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit meanings: 0x1 means the item list changed, 0x2 the included binding changed, 0x8
            // a new view model was set, and 0x10 means invalidate everything. The toolbar keeps
            // its own flags, so it is invalidated separately.
            mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PlayerFgViewModel ViewModel) {
        // Sets bit 0x8 under the lock, raises the viewModel property change for observers, and
        // asks for a rebind so the adapter is rebuilt.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local slot maps to one dirty bit: slot 0 (the list) sets 0x1 and slot 1 (the
        // include) sets 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeItemsField((ObservableList) object, fieldId);
            case 1 :
                return onChangeNoNetState((NoNetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemsField(ObservableList Items, int fieldId) {
        // Only the all-properties id (0) counts. The list listener reports its changes under that
        // id, so every edit to the list lands here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoNetState(NoNetBinding noNetState, int fieldId) {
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
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayerFgViewModel viewModel = this.viewModel;
        ObservableList viewModelItems = null;
        ItemBinding viewModelItemBinding = null;

        // 0x19 is 0x10, 0x8 and 0x1 combined. For example, a list change sets 0x1, and 0x1 & 0x19
        // is non-zero, so the list and item binding are read again. An include-only change (0x2)
        // skips this block.
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    viewModelItems = viewModel.getObservableList();
                    viewModelItemBinding = viewModel.getItemBinding();
                }

            // Moves the slot 0 listener onto the list just read, dropping any listener on an
            // earlier list; a null list (no model) leaves the slot with no listener.
            updateRegistration(0, viewModelItems);
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // When the view model is null, both the items and the item binding are null and are
            // passed that way to the adapter helper.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
        // The included toolbar is rebound after this binding's own views, on every pass.
        executeBindingsOn(toolbar);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
        toolbar.setLifecycleOwner(lifecycle_owner);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any bit set or the toolbar binding still has work to do.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The adapter id goes to setAdapter and the viewModel id to setViewModel; any other id
        // returns false.
        if (com.zalratec.vmnovel.BR.adapter == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
        } else if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((PlayerFgViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable BindingRecyclerViewAdapter Adapter) {
        // Stores the adapter only; no dirty bit is set and no rebind is requested.
        this.adapter = Adapter;
    }
}
