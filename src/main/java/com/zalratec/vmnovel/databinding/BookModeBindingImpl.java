/*
 * Shows the model's name in a title text and runs the model's click command when the card is
 * tapped. Setting the model, or a change to its observed name field, sets bits in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits and rewrites only the views
 * the set bits touch. The name field is the one observable slot, and it is registered again on
 * each pass so that a new model's field replaces the old listener.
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
import com.zalratec.vmnovel.ui.commonvm.CommonViewModel;

/**
 * Binds one book of a rank block (it_book_mode_2) to a CommonViewModel: the card shows the book
 * name and opens the book when tapped.
 */
public class BookModeBindingImpl extends BookModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The count 2 sizes the bindings array, with index 0 for the card and 1 for the title; no
     * views are looked up by id here.
     */
    public BookModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BookModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed slot: 0 mViewModel.name.
        super(bindingComponent, root, 1
            , (CardView) bindings[0]
            , (TextView) bindings[1]
            );
        // Clears the tags that marked these views for mapBindings, so the views' tags are free
        // again.
        this.card.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks the whole layout dirty so the first pass sets every view, even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh flag; it falls inside both the 0x7 and the 0x6 masks in
                // executeBindings, so every view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so pending work is just any flag still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; any other id returns false so the
        // caller knows it was not taken.
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((CommonViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CommonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 means the model itself changed, which rebinds both the title and the click
            // command.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 (BR._all) is the change of the whole field.
        if (fieldId != 0) {
            return false;
        }
        // Slot 0 is the name field registered in executeBindings; its change sets only flag 0x1.
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so a change that arrives during this pass
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonViewModel mViewModel = this.mViewModel;
        ObservableField<String> mViewModelName = null;
        String mViewModelNameGet = null;
        BindingCommand<View> mViewModelClickCommand = null;

        // Mask 0x7 covers a name change, a model change and a full refresh. A name change alone
        // gives 0x1, which passes here but fails the 0x6 tests, so only the text is updated.
        if ((dirtyFlags & 0x7L) != 0) {
            if (mViewModel != null) {
                // read mViewModel.name
                mViewModelName = mViewModel.getName();
            }
            // Registers the field at slot 0 and drops the listener on any earlier field; with no
            // model, null is passed and nothing stays observed.
            updateRegistration(0, mViewModelName);
            if (mViewModelName != null) {
                // read mViewModel.name.get()
                mViewModelNameGet = mViewModelName.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (mViewModel != null) {
                // read mViewModel.clickCommand
                mViewModelClickCommand = mViewModel.getClickCommand();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // With no model, a null command is passed.
            BindingUtilsK.BindingAdapters.onClickCommand(this.card, mViewModelClickCommand, false, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, mViewModelNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mViewModel.name
        flag 1 (0x2L): mViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
