/*
 * Connects a FrameLayout inside a root LinearLayout to a ListenMoreVM, passing the view model's
 * item click command and the current title string to onClickCommand for the frame.
 * setListenMoreVM, invalidateAll and title changes each set a bit in mDirtyFlags and request a
 * rebind, and executeBindings takes and clears those bits under the lock. Bit 0x1 tracks the
 * title, 0x2 the view model and 0x4 a full refresh. The only mask used, 0x7, covers all three, so
 * any change redoes the whole binding.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.ui.activity.detail.PlayerDetailVM.ListenMoreVM;

public class PlayerDetailItemBinding extends PlayerListenMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mContainerLayout;
    @NonNull
    private final FrameLayout mFrameLayout;
    private long mDirtyFlags = -1L;

    public PlayerDetailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout and 1 is the FrameLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PlayerDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single title registration at index 0.
        super(bindingComponent, root, 1
        );
        this.mContainerLayout = (LinearLayout) bindings[0];
        this.mContainerLayout.setTag(null);
        this.mFrameLayout = (FrameLayout) bindings[1];
        this.mFrameLayout.setTag(null);
        setRootTag(root);
        // Starts the first binding pass with flag 0x4, overwriting the -1 initializer.
        invalidateAll();
    }

    private boolean onChangeModelTitle(ObservableField<String> ModelTitle, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; other ids return false and no rebind
        // follows.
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
        // BR.viewModel must match the id that setListenMoreVM sends to notifyPropertyChanged.
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setListenMoreVM((ListenMoreVM) variable);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ObservableField<String> modelTitle = null;
        String modelTitleGet = null;
        BindingCommand<View> swipeCommentCommand = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets a concurrent change set fresh bits
            // for the next pass.
            mDirtyFlags = 0;
        }

        ListenMoreVM listenMoreVM = this.listenMoreVM;
        if ((dirtyFlags & 0x7L) != 0) {
            if (listenMoreVM != null) {
                // model title
                modelTitle = listenMoreVM.getTitle();
                swipeCommentCommand = listenMoreVM.getItemClickCommand();
            }
            // Passing a null title drops the listener on any previous ObservableField.
            updateRegistration(0, modelTitle);
            if (modelTitle != null) {
                // model title.get()
                modelTitleGet = modelTitle.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The title string is null when the view model, its title field or that field's value
            // is null.
            BindingUtilsK.BindingAdapters.onClickCommand(this.mFrameLayout, swipeCommentCommand, false, modelTitleGet);
        }
    }

    @Override
    public void setListenMoreVM(@Nullable ListenMoreVM listenMoreVM) {
        this.listenMoreVM = listenMoreVM;
        synchronized (this) {
            // Bit 0x2 falls inside mask 0x7, so a new view model reruns all of executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }
}
