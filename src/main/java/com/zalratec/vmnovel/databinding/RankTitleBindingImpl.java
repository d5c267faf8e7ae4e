/*
 * Three dirty bits drive the rebinds: setViewModel raises 0x2, a change of the observed title
 * LiveData raises 0x1 through onFieldChange, and invalidateAll raises 0x4. executeBindings takes
 * and clears the bits under the lock. On any bit it rereads the title; only on 0x2 or 0x4 does it
 * reread the click command. It also registers the title LiveData in slot 0, so later changes come
 * back through onFieldChange.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingAction;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel;

/**
 * Binds a rank block title (it_rank_title) to a RankTitleItemVM: the block name and the tap that
 * opens the whole block in ColumnAt. The title is LiveData; without a lifecycle owner it is read
 * once per pass.
 */
public class RankTitleBindingImpl extends RankTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public RankTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views are found by index: 0 the container, 1 the title text and 2 the tap
        // target.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RankTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed slot: 0 viewModel.title.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks, 0x7 and 0x6, so the next pass rebinds both the title and
                // the click handler.
                mDirtyFlags = 0x4L;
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
        // Only BR.viewModel is accepted. A non-null object of another type under that id makes the
        // cast throw ClassCastException.
        boolean variableSet = true;
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((RankViewModel.RankTitleItemVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RankViewModel.RankTitleItemVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies in both masks, so a new model refreshes the title and the click command
            // together.
            mDirtyFlags |= 0x2L;
        }
        // The property change reaches outside listeners at once, while requestRebind only
        // schedules executeBindings and does not run it here.
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 (BR._all) is the change of the whole field.
        if (fieldId != 0) {
            // Only whole-value changes count; changes reported under any other field id are
            // ignored.
            return false;
        }
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                        // Slot 0 is viewModel.title. Bit 0x1 is in mask 0x7 but not in 0x6, so a
                        // title change rereads only the title and leaves the click handler as it
                        // was.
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
            // Copying and zeroing under the lock means a change that arrives during the pass sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RankViewModel.RankTitleItemVM viewModel = this.viewModel;
        MutableLiveData<String> viewModelTitle = null;
        String viewModelTitleGetValue = null;
        BindingCommand<BindingAction> viewModelItemClick = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
            // Called even with null, so the observer on an old title LiveData is dropped when the
            // model goes away; with a different LiveData the observer moves to it.
            updateLiveDataRegistration(0, viewModelTitle);
            if (viewModelTitle != null) {
                // read viewModel.title.getValue()
                viewModelTitleGetValue = viewModelTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // read viewModel.itemClick
                viewModelItemClick = viewModel.getItemClick();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // With no model or a null title value the text is set to null, which a TextView shows
            // as empty.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGetValue);
        }
        // Skipped on a title-only change (bit 0x1 alone), since the command can only change with
        // the model or an invalidate.
        if ((dirtyFlags & 0x6L) != 0) {
            // "更多" (slot 2) opens the block.
            BindingUtilsK.BindingAdapters.onClickCommand(this.mboundView2, viewModelItemClick, false, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
