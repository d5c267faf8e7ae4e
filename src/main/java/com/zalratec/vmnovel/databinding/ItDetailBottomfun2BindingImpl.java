/*
 * Keeps the detail page's second bottom bar in step with a DetailViewModel. mapBindings yields
 * four views: the root, shareText, collectText and a third TextView in slot 3 that gets the read
 * command. isShowShare and joinBookTxt are ObservableFields watched in local slots 0 and 1. Their
 * changes set bit 0x1 or 0x2 through onFieldChange and refresh only the share visibility or the
 * collect text. The three commands are read only when bit 0x4 (new model) or bit 0x8
 * (invalidateAll) is set.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

/**
 * Binds the bottom bar of detail template "6" (it_detail_bottomfun_2) to the DetailViewModel:
 * share (shown when sharing is open), add to / in the shelf, and read.
 */
public class ItDetailBottomfun2BindingImpl extends ItDetailBottomfun2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;

    public ItDetailBottomfun2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views: the root at 0, share at 1, collect at 2 and the read text at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItDetailBottomfun2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots: 0 viewModel.isShowShare, 1 viewModel.joinBookTxt.
        super(bindingComponent, root, 2
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shareText.setTag(null);
        this.collectText.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        // mboundView3 has no public field; it is kept here only to attach the read command.
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs after the all-ones field initializer and leaves only 0x8, so the first pass binds
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask (0xd, 0xe and 0xc), so each view is rewritten on the next
                // pass.
                mDirtyFlags = 0x8L;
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
            setViewModel((DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x4 so that pending field bits survive; 0x4 also lies in every mask.
            mDirtyFlags |= 0x4L;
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
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true lets the base class schedule the rebind.
                return true;
            case 1 :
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
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock keeps bits set during this pass for the next one.
            mDirtyFlags = 0;
        }
        DetailViewModel viewModel = this.viewModel;
        ObservableField<Integer> viewModelIsShowShare = null;
        int viewModelIsShowShareGet = 0;
        ObservableField<String> viewModelJoinBookTxt = null;
        String viewModelJoinBookTxtGet = null;
        BindingCommand<View> viewModelCommandShareDg = null;
        BindingCommand<View> viewModelJoinShuJiaCommand = null;
        BindingCommand<Object> viewModelCommandRead = null;

        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.isShowShare
                viewModelIsShowShare = viewModel.isShowShare();
            }
            // With a null model this passes null, which drops the listener on the previous model's
            // field.
            updateRegistration(0, viewModelIsShowShare);
            if (viewModelIsShowShare != null) {
                // read viewModel.isShowShare.get()
                viewModelIsShowShareGet = ViewDataBinding.safeUnbox(viewModelIsShowShare.get());
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                // read viewModel.joinBookTxt
                viewModelJoinBookTxt = viewModel.getJoinBookTxt();
            }
            updateRegistration(1, viewModelJoinBookTxt);
            if (viewModelJoinBookTxt != null) {
                // read viewModel.joinBookTxt.get()
                viewModelJoinBookTxtGet = viewModelJoinBookTxt.get();
            }
        }
        // Commands are read without being watched, so a new command on the same model is picked up
        // only after setViewModel or invalidateAll.
        if ((dirtyFlags & 0xcL) != 0) {
            if (viewModel != null) {
                viewModelCommandShareDg = viewModel.getCommandShareDg();
                viewModelJoinShuJiaCommand = viewModel.getJoinShuJiaCommand();
                viewModelCommandRead = viewModel.getCommandRead();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // The Integer is used directly as the visibility, so isShowShare has to hold
            // View.VISIBLE, INVISIBLE or GONE; for example, 8 (GONE) hides the share text.
            this.shareText.setVisibility(viewModelIsShowShareGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Example: joinBookTxt changes and the flags become 0x2. Then 0x2 & 0xe is nonzero
            // while 0x2 & 0xd and 0x2 & 0xc are zero, so only this text is rewritten.
            TextViewBindingAdapter.setText(this.collectText, viewModelJoinBookTxtGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingUtilsK.BindingAdapters.onClickCommand(this.shareText, viewModelCommandShareDg, false, null);
            BindingUtilsK.BindingAdapters.onClickCommand(this.collectText, viewModelJoinShuJiaCommand, false, null);
            // The read command goes to the slot-3 view, which has no public field.
            BindingUtilsK.BindingAdapters.onClickCommand(this.mboundView3, viewModelCommandRead, false, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowShare
        flag 1 (0x2L): viewModel.joinBookTxt
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
