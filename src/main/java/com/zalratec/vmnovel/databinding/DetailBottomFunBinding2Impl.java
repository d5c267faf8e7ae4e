/*
 * Binds the bottom action bar of a detail screen to a DetailViewModel. Three clickable layouts and
 * a text view forward clicks to the model's commands, and firstText shows the model's join-book
 * text. Changes to selfView (0x1), joinBookTxt (0x2), the model itself (0x4) or full invalidation
 * (0x8) pick which of three sections run. The 0xc section holds values that are not observed, so
 * it runs only when the model is replaced or on full invalidation.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.biquge.mianfei.reds.R;

public class DetailBottomFunBinding2Impl extends ItDetailBottomfun3Binding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tvRead has an id but no expressions and occupies slot 6.
        sViewsWithIds.put(R.id.tvRead, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout firstLayout;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout secondLayout;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout thirdLayout;

    public DetailBottomFunBinding2Impl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DetailBottomFunBinding2Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: selfView in 0 and joinBookTxt in 1.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.bottomLayout.setTag(null);
        // These three layouts are bound only here, so the subclass keeps its own references; the
        // other views come from the superclass.
        this.firstLayout = (android.widget.LinearLayout) bindings[1];
        this.firstLayout.setTag(null);
        this.secondLayout = (android.widget.LinearLayout) bindings[2];
        this.secondLayout.setTag(null);
        this.thirdLayout = (android.widget.LinearLayout) bindings[5];
        this.thirdLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in 0xd, 0xc and 0xe, so a full invalidation runs all three sections.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            if (com.zalratec.vmnovel.BR.viewModel == variableId) {
                setDetailViewModel((com.zalratec.vmnovel.ui.activity.detail.DetailViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setDetailViewModel(@androidx.annotation.Nullable com.zalratec.vmnovel.ui.activity.detail.DetailViewModel DetailViewModel) {
        this.mDetailViewModel = DetailViewModel;
        synchronized(this) {
            // 0x4 is in every mask, so swapping the model re-reads every command and both
            // observable fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSelfViewChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onJoinTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (fieldId 0) of selfView marks 0x1; other ids return false.
     */
    private boolean onSelfViewChanged(androidx.databinding.ObservableField<java.lang.String> detailViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onJoinTextChanged(androidx.databinding.ObservableField<java.lang.String> detailViewModel, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<View> detailViewModelThirdClick = null;
        androidx.databinding.ObservableField<java.lang.String> detailViewModelJoinBookTxt = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<View> detailViewModelLayoutCommand = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<View> detailViewModelFirstClick = null;
        androidx.databinding.ObservableField<java.lang.String> detailViewModelSelfView = null;
        java.lang.String detailViewModelJoinBookTxtGet_detailViewModelSelfView = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<View> detailViewModelSecondClick = null;
        com.zalratec.vmnovel.ui.activity.detail.DetailViewModel detailViewModel = this.mDetailViewModel;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<Object> detailViewModelContentCommand = null;
        java.lang.String detailViewModelSelfViewGet = null;

        // Example: selfView.set(...) sets 0x1, and 0x1 & 0xd is nonzero while 0x1 & 0xc and 0x1 &
        // 0xe are 0. Only the three click bindings are redone; the read action and join text stay.
        if ((dirtyFlags & 0xdL) != 0) {



                if (detailViewModel != null) {
                    // read detailViewModel.selfView
                    detailViewModelSelfView = detailViewModel.getSelfView();
                // read detailViewModel.commandShareDg
                detailViewModelFirstClick = detailViewModel.getCommandShareDg();
                // read detailViewModel.commandShareDg
                detailViewModelSecondClick = detailViewModel.getCommandShareDg();
                // read detailViewModel.joinShuJiaCommand
                detailViewModelThirdClick = detailViewModel.getJoinShuJiaCommand();
                }
                updateRegistration(0, detailViewModelSelfView);


                if (detailViewModelSelfView != null) {
                    // read detailViewModel.selfView.get()
                    detailViewModelSelfViewGet = detailViewModelSelfView.get();
                }
        }
        // 0xc = 0x4 | 0x8, so these commands are read only when the model is replaced or
        // everything is invalidated.
        if ((dirtyFlags & 0xcL) != 0) {



                if (detailViewModel != null) {
                    // read detailViewModel.joinShuJiaCommand
                    detailViewModelLayoutCommand = detailViewModel.getJoinShuJiaCommand();
                    // read detailViewModel.commandRead
                    detailViewModelContentCommand = detailViewModel.getCommandRead();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {



                if (detailViewModel != null) {
                    // read detailViewModel.joinBookTxt
                    detailViewModelJoinBookTxt = detailViewModel.getJoinBookTxt();
                }
                // Registration in slot 1 follows the current model's joinBookTxt, dropping the old
                // one when the model changes.
                updateRegistration(1, detailViewModelJoinBookTxt);


                if (detailViewModelJoinBookTxt != null) {
                    // read detailViewModel.joinBookTxt.get()
                    detailViewModelJoinBookTxtGet_detailViewModelSelfView = detailViewModelJoinBookTxt.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // When both sections run, this block comes first, so the bindCommand call on
            // firstLayout in the 0xd block follows this bindAction call.
            com.zalratec.vmnovel.mvvm.binding.adapter.view.BindingAdapters.bindAction(this.firstLayout, detailViewModelLayoutCommand);
            // thirdLayout gets commandRead with a null tag argument.
            com.zalratec.vmnovel.mvvm.binding.adapter.view.BindingAdapters.bindCommand(this.thirdLayout, detailViewModelContentCommand, false, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // firstLayout receives the join-bookrack command here, with selfView's value as the
            // tag argument.
            com.zalratec.vmnovel.mvvm.binding.adapter.view.BindingAdapters.bindCommand(this.firstLayout, detailViewModelThirdClick, false, detailViewModelSelfViewGet);
            com.zalratec.vmnovel.mvvm.binding.adapter.view.BindingAdapters.bindCommand(this.secondLayout, detailViewModelFirstClick, false, detailViewModelSelfViewGet);
            com.zalratec.vmnovel.mvvm.binding.adapter.view.BindingAdapters.bindCommand(this.secondText, detailViewModelSecondClick, false, detailViewModelSelfViewGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // firstText shows joinBookTxt's current value, or null when the model or field is
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, detailViewModelJoinBookTxtGet_detailViewModelSelfView);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailViewModel.selfView
        flag 1 (0x2L): detailViewModel.joinBookTxt
        flag 2 (0x4L): detailViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
