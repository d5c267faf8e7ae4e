/*
 * Binds a NativeAdItemVM to a single FrameLayout container. executeBindings reads the view model's
 * current-view command and hands it, together with the container, to bindContentView. setViewModel
 * and invalidateAll mark mDirtyFlags and request a rebind, and the next executeBindings consumes
 * those bits.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.BindingUtilsK;
import com.zalratec.vmnovel.ui.commonvm.NativeAdItemVM;

public class FrameItemBinding extends AdContainerBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0 marks a new view model and bit 1 a full invalidation. The starting value of -1 makes
     * the first pass bind.
     */
    private long mDirtyFlags = -1L;

    public FrameItemBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The container is the only tagged view and sits at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only viewModel is handled, and any other id returns false.
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((NativeAdItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L << 1;
        }
        requestRebind();
    }

    @SuppressWarnings({"unchecked","RedundantCast"})
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a setViewModel call made during
            // binding triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand<View> viewModelAdView = null;
        NativeAdItemVM viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model the command stays null, and bindContentView is still called
            // with it.
            if (viewModel != null) {
                // read viewModel.getCurrentView()
                viewModelAdView = viewModel.getCurrentView();
            }
            BindingUtilsK.BindingAdapters.bindContentView(this.container,viewModelAdView);
        }
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable NativeAdItemVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0), so field changes never dirty this
        // binding.
        return false;
    }


    private FrameItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout)bindings[0]
        );
        this.container.setTag(null);
        this.setRootTag(root);
        // This queues the first bind after the container tag is cleared and the root is tagged.
        this.invalidateAll();
    }
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
