/*
 * Binds a screen that has a RecyclerView of items from a ClassifyViewModel and an included
 * no-network layout. The view model's observable items list is registered in slot 0. List changes
 * set a dirty bit and request a rebind, and executeBindings then re-applies the list and its
 * ItemBinding to the RecyclerView. The included binding is kept in step with this one: lifecycle
 * owner, invalidation, pending checks and binding passes are all forwarded to it.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import com.zalratec.vmnovel.mvvmhabit.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter;
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyViewModel;
import com.zalratec.vmnovel.ui.commonViews.TitleView;

public class ClassifyBinding6 extends FgClassifyBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Layout index 0, the root, includes vw_no_net, and that include's binding is placed at
        // bindings[2].
        sIncludes.setIncludes(0
            , new String[] {"vw_no_net"}
            , new int[] {2}
            , new int[] {R.layout.vw_no_net});
        // llTop and mTitleBar carry no binding expressions and are found by id into indexes 3 and
        // 4.
        sViewsWithIds.put(R.id.llTop, 3);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.mTitleBar, 4);
    }
    @androidx.annotation.NonNull
    private final RecyclerView rvList;

    /**
     * Slot 0 callback: a list change reports fieldId 0 and sets bit 0x1, so the adapter is set
     * again.
     */
    private boolean onModelChanged(ObservableList viewModelModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 callback for the included binding, which sets bit 0x2.
     */
    private boolean onIncludeChanged(NoNetBinding include, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // one bit per observed field or variable that still needs rebinding
    private long mDirtyFlags = -1L;

    public ClassifyBinding6(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ClassifyBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the items list and 1 for the include. bindings[1] is the
        // RecyclerView, which this class keeps as its own field.
        super(bindingComponent, root, 2
            , (NoNetBinding) bindings[2]
            , (LinearLayout) bindings[3]
            , (TitleView) bindings[4]
            , (RelativeLayout) bindings[0]
            );
        // Links the include to this binding as its container.
        setContainedBinding(this.includeTitleBar);
        this.rvList = (RecyclerView) bindings[1];
        this.rvList.setTag(null);
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner, so its observers follow this screen's
        // lifecycle.
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts BR.adapter and BR.viewModel; any other id returns false.
        if (com.zalratec.vmnovel.BR.adapter == variableId) {
            setItemBinding((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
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
    public void setItemBinding(@androidx.annotation.Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter ItemBinding) {
        this.itemBinding = ItemBinding;
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable ClassifyViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending work here too.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 is the full-rebind bit. The include is invalidated as well, so both redo
                // their views on the next pass.
                mDirtyFlags = 0x10L;
        }
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((ObservableList) object, fieldId);
            case 1 :
                return onIncludeChanged((NoNetBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableList viewModelModel = null;
        ClassifyViewModel viewModel = this.viewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBinding = null;

        // 0x19 covers a list change (0x1), a new view model (0x8) and a full rebind (0x10); a
        // change to the include (0x2) alone skips this block. With no view model, both values stay
        // null and updateRegistration drops slot 0's listener.
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.items
                    viewModelModel = viewModel.getItems();
                    // read viewModel.itemBinding
                    itemBinding = viewModel.getItemBinding();
                }
                updateRegistration(0, viewModelModel);
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Set only on a full rebind, such as the first pass after construction, and never on a
            // list or view model change.
            RecyclerViewBindingAdapter.setLayoutManager(this.rvList, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Example: after a list change, dirtyFlags is 0x1, so the items are re-read and passed
            // to setAdapter while the layout manager stays as it was.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvList, itemBinding, viewModelModel, null, null, null, null);
        }
        // Runs the include's own pending bindings at the end of every pass, whatever bits were set
        // here.
        executeBindingsOn(includeTitleBar);
    }
}
