/*
 * Builds the listen-book screen's binding from a root view. mapBindings fills a 14-slot array, the
 * private constructor hands most of it to the base class as typed views, and it keeps the root and
 * two views without ids itself. Pending work is tracked in one dirty-flag word, guarded by
 * synchronizing on this. setViewModel sets bit 0x1 and invalidateAll sets 0x2, and both request a
 * rebind that ends in executeBindings. That pass takes and clears the flags, then wires three
 * click commands from the view model to three text views.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding behind AtListenBookBinding. ListenBookAt drives the views itself (through
 * their ids); the binding holds them and binds the view model's buttons: the timer (on the clock
 * text), the listening settings and exit.
 */
public class AtListenBookBindingImpl extends AtListenBookBinding {

    /**
     * Null because the layout includes no nested layouts, so mapBindings creates no child
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take the slots after the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.frameContainer, 1);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.imageCover, 2);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.iv_play, 3);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.iv_play_next, 4);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.layoutControls, 5);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.layoutList, 6);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.rv_catalog, 7);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.tv_title, 8);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.textAuthor, 9);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.textSummary, 10);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.tv_clock, 11);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    /**
     * mboundView12 and mboundView13 have no id entry, so mapBindings finds them only by their
     * binding tags. They receive the settings and exit commands.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;

    public AtListenBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root at 0, the eleven id views at 1 to 11, and the two tagged
        // views at 12 and 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AtListenBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type found at that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        // setRootTag ties this binding to the root view. invalidateAll then schedules the first
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the all-ones start value becomes 0x2. That
                // value still falls inside the 0x3 mask, so the next pass rebinds all three click
                // targets.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, since it has no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        // Variable id 2 is the view model. Any other id returns false.
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((com.zalratec.vmnovel.ui.activity.read.listen.ListenBookViewModel) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalratec.vmnovel.ui.activity.read.listen.ListenBookViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 marks a new model. For example, flags of 0 become 0x1, and 0x1 & 0x3 is
            // nonzero, so the next pass rebinds.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared in one locked step. A setViewModel during the pass
            // sets a fresh bit and requests another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // The model is read once, so all three commands come from the same model even if it is
        // replaced during the pass.
        com.zalratec.vmnovel.ui.activity.read.listen.ListenBookViewModel vm = viewModel;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> viewModelOnTimerClickCommand = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> viewModelOnReadSettingClickCommand = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> viewModelOnExitReadingCommand = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the three commands stay null, and the adapter is still called with
            // null for each view.
            if (vm != null) {
                // read viewModel.onTimerClickCommand, onReadSettingClickCommand, onExitReadingCommand
                viewModelOnTimerClickCommand = vm.getOnTimerClickCommand();
                viewModelOnReadSettingClickCommand = vm.getOnReadSettingClickCommand();
                viewModelOnExitReadingCommand = vm.getOnExitReadingCommand();
            }
            com.zalratec.vmnovel.mvvm.binding.adapter.view.BindingAdapters.onClickCommand(this.textTime, viewModelOnTimerClickCommand, false, null);
            com.zalratec.vmnovel.mvvm.binding.adapter.view.BindingAdapters.onClickCommand(this.mboundView12, viewModelOnReadSettingClickCommand, false, null);
            com.zalratec.vmnovel.mvvm.binding.adapter.view.BindingAdapters.onClickCommand(this.mboundView13, viewModelOnExitReadingCommand, false, null);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
