/*
 * Binds a layout holding a title bar, a refresh layout, a RecyclerView and an included no-network
 * view to a ClassifyViewModel. mapBindings runs once, using the static include and id tables to
 * find each view. After that, bits in mDirtyFlags record what changed: a new view model, a change
 * to the observed item list, or invalidateAll. executeBindings copies and clears those bits, then
 * re-reads the list and its item binding and re-attaches both to the RecyclerView. It always
 * finishes by running the included binding's own pending work.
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
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyViewModel;
import com.zalratec.vmnovel.ui.commonViews.TitleView;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ClassifyBinding5 extends FgClassify5Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are seven binding slots; slot 1 hosts the vw_no_net include, and that include's
        // binding is stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1
                , new String[] {"vw_no_net"}
                , new int[] {3}
                , new int[] {R.layout.vw_no_net});
        // Views found by id fill slots 4, 5 and 6, which the constructor casts to the TitleView,
        // SmartRefreshLayout and WaterDropHeader.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.mRefresh, 5);
        sViewsWithIds.put(R.id.header, 6);
    }

    /**
     * Bits in use are 0x1 for a list change, 0x2 for an included-view change, 0x8 for a new view
     * model and 0x10 for a full rebind; the constructor's invalidateAll overwrites the starting
     * value.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;

    public ClassifyBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ClassifyBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local field ids, matching ids 0 (list items) and 1
        // (included binding) in onFieldChange.
        super(bindingComponent, root, 2
            , (WaterDropHeader) bindings[6]
            , (LinearLayout) bindings[0]
            , (NoNetBinding) bindings[3]
            , (RecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[5]
            , (TitleView) bindings[4]
        );
        // Clears the tags that mapBindings used to locate each bound view.
        this.container.setTag(null);
        setContainedBinding(this.includedContent);
        this.recyclerView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This must come last, after includedContent and rootLayout are assigned, because
        // invalidateAll uses the include and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding's own flags are checked under the lock and the include is asked
            // afterwards, so either one being dirty reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so it discards any partial bits; 0x10 on its own
            // passes the 0x19 test in executeBindings.
            mDirtyFlags = 0x10L;
        }
        includedContent.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class schedule a rebind, while unknown local ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeListItems((ObservableList) object, fieldId);
            case 1 :
                return onChangeNoNetInclude((NoNetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListItems(ObservableList ListItems, int fieldId) {
        // Only field id 0 marks the list dirty; any other id returns false and requests nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoNetInclude(NoNetBinding NoNetInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // No branch of executeBindings tests 0x2, so the pass this triggers only
                // re-executes the included binding.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // Variable ids: 1 is the adapter, 2 the view model
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than the adapter or the view model returns false, telling the caller this
        // layout has no such variable.
        boolean variableSet = true;
        if (com.zalratec.vmnovel.BR.adapter == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
        }
        else if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((ClassifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable BindingRecyclerViewAdapter Adapter) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.adapter = Adapter;
    }
    @Override
    public void setViewModel(@Nullable ClassifyViewModel ViewModel) {
        // Sets bit 0x8, notifies observers of this binding that viewModel changed, then schedules
        // executeBindings.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen together under the lock, so a bit set by a change during the
        // pass survives for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ClassifyViewModel viewModel = this.viewModel;
        ItemBinding listItemsBinding = null;
        ObservableList listItems = null;

        // For example, after setViewModel the flags are 0x8, and 0x8 & 0x19 is nonzero, so the
        // list and item binding are read again.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getListItems()
                    listItems = viewModel.getListItems();
                    // read viewModel.getItemBinding()
                    listItemsBinding = viewModel.getItemBinding();
                }
                // This runs even with a null view model, and registering null drops the listener
                // on any earlier list.
                updateRegistration(0, listItems);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                BindingRecyclerViewAdapters.setAdapter(this.recyclerView, listItemsBinding, listItems, null, null, null, null);
        }
        // This runs on every pass, so the no-network view updates even when no bit above was set.
        ViewDataBinding.executeBindingsOn(this.includedContent);
    }
}
