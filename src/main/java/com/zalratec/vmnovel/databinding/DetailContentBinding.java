/*
 * Wires three child layouts and two text views to commands and observable strings of a
 * DetailViewModel. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind,
 * and changes to the two registered ObservableFields arrive through onFieldChange and set their
 * own bits. executeBindings then takes and clears the flags under the lock and refreshes only the
 * views whose mask overlaps them. Bit 0x1 tracks the self-view field, 0x2 the join-book text, 0x4
 * the view model and 0x8 a full refresh.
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

import com.biquge.mianfei.reds.R;
import com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

public class DetailContentBinding extends ItDetailBottomfun1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mContainerLayout;
    @NonNull
    private final LinearLayout mSecondLayout;
    @NonNull
    private final LinearLayout mThirdLayout;
    /**
     * Starts with all bits set, but the constructor's invalidateAll call replaces it with 0x8
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Puts tvRead at slot 6 of the bindings array, so mapBindings finds that view by its id;
        // it is passed to the superclass but has no binding expression here.
        sparseIntArray.put(R.id.tvRead, 6);
    }

    public DetailContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1, 2 and 5 are the layouts kept in this class, 3 and 4 are
        // text views, and 6 is the view found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DetailContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
        );
        this.bottomLayout.setTag(null);
        this.mContainerLayout = (LinearLayout) bindings[1];
        this.mContainerLayout.setTag(null);
        this.mSecondLayout = (LinearLayout) bindings[2];
        this.mSecondLayout.setTag(null);
        this.mThirdLayout = (LinearLayout) bindings[5];
        this.mThirdLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeModelSubtitle(ObservableField<String> ModelSubtitle, int fieldId) {
        // Only field id 0 marks bit 0x2; any other id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelName(ObservableField<String> ModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.viewModel must match the id sent by notifyPropertyChanged in setViewModel.
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((DetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 is part of every mask in executeBindings and so
            // refreshes everything on its own.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the self-view ObservableField and 1 is the join-book text, matching the
        // updateRegistration indices in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeModelName((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeModelSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ObservableField<String> modelSubtitle = null;
        ObservableField<String> modelSelfView = null;
        BindingCommand<View> swipeCommentCommand = null;
        BindingCommand<View> favCommentCommand = null;
        BindingCommand<View> praiseCommentCommand = null;
        String modelSelfViewGet = null;
        BindingCommand<View> shareDgCommand = null;
        BindingCommand<Object> joinLayoutCommand = null;
        String androidDatabindingAdaptersBindingAdaptersGetBgColor = null;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives while views are updating
            // sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        DetailViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd covers the self-view field, the view model and a full refresh. Example: if
            // only the self-view field changed, flags are 0x1. Then 0x1 & 0xd is nonzero while 0x1
            // & 0xc and 0x1 & 0xe are zero, so only the three click bindings that carry its value
            // run again.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // model name
                    modelSelfView = viewModel.getSelfView();
                    shareDgCommand = viewModel.getCommandShareDg();
                    favCommentCommand = viewModel.getCommandShareDg();
                    praiseCommentCommand = viewModel.getJoinShuJiaCommand();
                }
                // Runs even with a null field, which drops the listener on any previous
                // ObservableField.
                updateRegistration(0, modelSelfView);
                if (modelSelfView != null) {
                    // model name.get()
                    modelSelfViewGet = modelSelfView.get();
                }
            }
            // These two commands depend only on the view model bit 0x4 or the full-refresh bit
            // 0x8, not on either observed field.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    swipeCommentCommand = viewModel.getJoinShuJiaCommand();
                    joinLayoutCommand = viewModel.getCommandRead();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // model subtitle
                    modelSubtitle = viewModel.getJoinBookTxt();
                }
                updateRegistration(1, modelSubtitle);
                if (modelSubtitle != null) {
                    // model subtitle.get()
                    androidDatabindingAdaptersBindingAdaptersGetBgColor = modelSubtitle.get();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingUtilsK.BindingAdapters.onLongClickCommand(this.mContainerLayout, swipeCommentCommand);
            BindingUtilsK.BindingAdapters.onClickCommand(this.mThirdLayout, joinLayoutCommand, false, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingUtilsK.BindingAdapters.onClickCommand(this.mContainerLayout, praiseCommentCommand, false, modelSelfViewGet);
            BindingUtilsK.BindingAdapters.onClickCommand(this.mSecondLayout, shareDgCommand, false, modelSelfViewGet);
            BindingUtilsK.BindingAdapters.onClickCommand(this.secondText, favCommentCommand, false, modelSelfViewGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null view model, field or value leaves the string null, and that null is passed to
            // firstText unchanged.
            TextViewBindingAdapter.setText(this.firstText, androidDatabindingAdaptersBindingAdaptersGetBgColor);
        }
    }

    @Override
    public void setViewModel(@Nullable DetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 lies in masks 0xc, 0xd and 0xe, so a new view model refreshes every binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        // Schedules executeBindings instead of running it now; executePendingBindings applies it
        // at once.
        super.requestRebind();
    }
}
