/*
 * Shows the model's observable tag text on a card and runs the model's click command when the card
 * is tapped. The tag text field is observed at slot 0, and its change sets flag 0x4. A single
 * mask, 0x7, gates all the work, so any change (model, tag text or full refresh) reads both values
 * again and rewrites both views.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.ui.commonvm.AdItemViewModel;

/**
 * Binds the shelf grid's ad card (it_bookrack_grid_inner_ad_2) to an AdItemViewModel: the card
 * shows the ad's tag text and a tap on it runs the ad's click command.
 */
public class BookrackGridAdBinding2Impl extends BookrackGridAdBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public BookrackGridAdBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, with the card at index 1 and the text at index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BookrackGridAdBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, the tag text field.
        super(bindingComponent, root, 1
            , (CardView) bindings[1]
            , (TextView) bindings[2]
            );
        this.cardView.setTag(null);
        this.adText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag.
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
            setViewModel((AdItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AdItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Flag 0x1 marks a new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-field change on slot 0, the tag text, counts; it sets 0x4, which still lies
        // inside the 0x7 mask.
        if (localFieldId == 0 && fieldId == com.zalratec.vmnovel.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdItemViewModel viewModel = this.viewModel;
        BindingCommand<View> viewModelClickCommand = null;
        ObservableField<String> viewModelTagText = null;
        String viewModelTagTextGet = null;

        // Every flag lies in 0x7, so the click command is read again even when only the tag text
        // changed; a tag change gives 0x4, and 0x4 & 0x7 is 0x4.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.clickCommand
                viewModelClickCommand = viewModel.getClickCommand();
                // read viewModel.tagText
                viewModelTagText = viewModel.getTagText();
            }
            // When there is no model, registering null removes the listener on the previous
            // model's tag text.
            updateRegistration(0, viewModelTagText);
            if (viewModelTagText != null) {
                // read viewModel.tagText.get()
                viewModelTagTextGet = viewModelTagText.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Both views are rewritten together; with no model, the command and the text are both
            // null.
            BindingUtilsK.BindingAdapters.onClickCommand(this.cardView, viewModelClickCommand, false, null);
            TextViewBindingAdapter.setText(this.adText, viewModelTagTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.tagText
    flag mapping end*/
}
