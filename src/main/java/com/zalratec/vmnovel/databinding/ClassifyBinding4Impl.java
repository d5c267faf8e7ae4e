/*
 * Binds a category card to a ClassifyItemViewModel, and the only value read is its item click
 * command. No field is observed. A pass runs only after a new view model or a full invalidate.
 * Each such pass puts the current command on the card view.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingAction;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyViewModel;

/**
 * Binds a category card (it_classify) to a ClassifyItemViewModel: a tap on the card runs the
 * item's command, which opens the category's books.
 */
public class ClassifyBinding4Impl extends ClassifyBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No ids are mapped, because both views have an expression or are the root and are found
        // by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ClassifyBinding4Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 slots are rootLayout at 0 and the card v_book_all at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ClassifyBinding4Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (CardView) bindings[1]
            );
        // Clears the binding tags that mapBindings used on both views.
        this.rootLayout.setTag(null);
        this.v_book_all.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning only bit 1 replaces the all-ones start value, so the first pass has a
                // known mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            // Any id other than BR.viewModel returns false.
            setViewModel((ClassifyViewModel.ClassifyItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ClassifyViewModel.ClassifyItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 marks the new view model, so the next pass reads its command.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no field is registered; a command changed inside the same view
        // model is not picked up until the view model is set again or the binding is invalidated.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClassifyViewModel.ClassifyItemViewModel viewModel = mViewModel;
        BindingCommand<BindingAction> viewModelOnItemClickCommand = null;

        // 0x3 is 0x1 | 0x2, so a new view model or a full invalidate reads the command. With no
        // view model, a null command is passed on.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.onItemClickCommand
                viewModelOnItemClickCommand = viewModel.getOnItemClickCommand();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The click goes on the CardView, not on the outer LinearLayout.
            BindingUtilsK.BindingAdapters.onClickCommand(this.v_book_all, viewModelOnItemClickCommand, false, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
