/*
 * Keeps the launch screen's skip view and title text in step with a LaunchVM. Changes arrive in
 * three ways: setViewModel, the two ObservableInt visibility fields registered as local fields 0
 * and 1, and invalidateAll. Each of these only ORs a bit into mDirtyFlags under the object's lock
 * and requests a rebind. executeBindings later takes and clears those bits, then reapplies only
 * the views whose mask overlaps them.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.biquge.mianfei.reds.R;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK;
import com.zalratec.vmnovel.ui.activity.launch.LaunchVM;
import com.zalratec.vmnovel.ui.activity.launch.SkipView;

public class LaunchBinding extends AtLaunchBinding {
    /**
     * Stays null, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps the ad container and ad image ids to slots 3 and 4 of the bindings array, so those
     * views are found by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // 1: skip view visibility, 2: skip text visibility, 4: view model, 8: invalidate all
    private long mDirtyFlags = -1L;

    public LaunchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five slots: 0 to 2 for the content layout, title text and skip view,
        // and 3 and 4 for the id-mapped ad container and image; the private constructor casts each
        // slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }

    /**
     * Handles local field 1, the tv skip observable, by marking bit 2, which only mask 14
     * (titleText visibility) reads.
     */
    private boolean onChangeViewModelSkipVisible(ObservableInt visibility, int fieldId) {
        // fieldId 0 is the whole-object notice an ObservableInt sends when set; any other id
        // returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles local field 0, which executeBindings registers to getVmSkipVisibility, by marking
     * bit 1, which mask 13 reads for skipView visibility.
     */
    private boolean onChangeViewModelAdVisible(ObservableInt visibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Only the viewModel id is accepted, and a value that is not a LaunchVM fails the cast
        // with ClassCastException.
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            this.setViewModel((LaunchVM) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in every mask used by executeBindings (15, 13, 14, 12), so both
            // visibilities and both command bindings are refreshed.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 0 for the vm skip
        // visibility and 1 for the tv skip visibility.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelAdVisible((ObservableInt) object, fieldId);
            case 1:
                return this.onChangeViewModelSkipVisible((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {

        int vmSkipVisibility = 0;
        int tvSkipVisibility = 0;
        long dirtyFlags = 0L;

        BindingCommand<Object> skipCommand = null;

        // Copying and clearing under the lock means a change flagged while this method runs sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LaunchVM viewModel = this.viewModel;
        if ((dirtyFlags & 15L) != 0L) {

            if ((dirtyFlags & 13L) != 0L) {
                ObservableInt vmSkipObservable = null;
                if (viewModel != null) {
                    vmSkipObservable = viewModel.getVmSkipVisibility();
                }

                // Re-registering moves the listener to the current model's observable, or drops it
                // when that is null, which leaves visibility 0 (View.VISIBLE).
                this.updateRegistration(0, vmSkipObservable);
                if (vmSkipObservable != null) {
                    vmSkipVisibility = vmSkipObservable.get();
                }
            }

            // Example: a tv skip change sets only bit 2; 2 & 14 is nonzero, so this block runs,
            // while 2 & 13 and 2 & 12 are zero, so skipView and the commands are left alone.
            if ((dirtyFlags & 14L) != 0L) {
                ObservableInt tvSkipObservable = null;
                if (viewModel != null) {
                    tvSkipObservable = viewModel.getTvSkipVisibility();
                }

                this.updateRegistration(1, tvSkipObservable);
                if (tvSkipObservable != null) {
                    tvSkipVisibility = tvSkipObservable.get();
                }
            }

            if ((dirtyFlags & 12L) != 0L && viewModel != null) {
                skipCommand = viewModel.getSkipCommand();
            }
        }

        if ((dirtyFlags & 14L) != 0L) {
            this.titleText.setVisibility(tvSkipVisibility);
        }

        if ((dirtyFlags & 12L) != 0L) {
            // The same skip command goes to both views, and only when bit 4 or 8 is set.
            BindingUtilsK.BindingAdapters.bindCommand(this.titleText, skipCommand, false, null);
            BindingUtilsK.BindingAdapters.bindCommand(this.skipView, skipCommand, false, null);
        }

        if ((dirtyFlags & 13L) != 0L) {
            this.skipView.setVisibility(vmSkipVisibility);
        }

    }

    @Override
    public void setViewModel(@Nullable LaunchVM viewModel) {
        // The field is written before the lock is taken, so executeBindings, which reads viewModel
        // after acquiring the same lock, sees the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adContainer, 3);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.ivAd, 4);
    }

    private LaunchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (RelativeLayout) bindings[3], (ImageView) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[1], (SkipView) bindings[2]);
        // Clears the binding tags on the bound views now that mapBindings has read them;
        // setRootTag then records this binding on the root.
        this.contentLayout.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.skipView.setTag((Object) null);
        this.setRootTag(root);
        // Sets bit 8 so the first executeBindings pass applies every binding.
        this.invalidateAll();
    }
}
