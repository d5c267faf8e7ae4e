/*
 * Binds the user preference screen to a UserPrefsVM. A boolean observable chooses which check
 * drawables the boy and girl image views show, and five view model commands are attached to the
 * two images, the sex title text and the title bar. Bit 0x1 marks the boolean, 0x2 the view model
 * and 0x4 a full invalidation. executeBindings clears these bits; it refreshes the drawables when
 * any of them is set, but refetches the commands only when the view model or full invalidation bit
 * is set.
 */
package com.zalratec.vmnovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.ui.activity.userPrefs.UserPrefsVM;

public class UserPrefsBinding2 extends UserPrefsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @NonNull
    private final android.widget.RelativeLayout rootLayout2;
    @NonNull
    private final android.widget.ImageView ivBoyCheck;
    @NonNull
    private final android.widget.ImageView ivGirlCheck;
    @NonNull
    private final android.widget.TextView tvSexTitle;
    private long mDirtyFlags = -1L;

    static {
        // No layouts are included; the three views at slots 5 to 7 carry ids but no expressions.
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.mSexSelectTitleView, 5);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.mSexSelectDesc, 6);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.checkLayout, 7);
    }
    public UserPrefsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8-slot array holds the bound views at slots 0 to 4 and the id-only views at slots 5
        // to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UserPrefsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, local id 0, used for the boolean.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.zalratec.vmnovel.ui.commonViews.TitleView) bindings[1]
            );
        this.rootLayout2 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.ivBoyCheck = (android.widget.ImageView) bindings[2];
        this.ivBoyCheck.setTag(null);
        this.ivGirlCheck = (android.widget.ImageView) bindings[3];
        this.ivGirlCheck.setTag(null);
        this.tvSexTitle = (android.widget.TextView) bindings[4];
        this.tvSexTitle.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4, which is inside both the 0x7 and 0x6 masks, so the first pass
        // sets both the drawables and the commands.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The viewModel variable id is routed to setUserPrefs, which stores the value in the
        // userPrefs field.
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setUserPrefs((UserPrefsVM) variable);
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
                // With only three bits in use here, 0x4 is the full-invalidation bit.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSexChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSexChecked(androidx.databinding.ObservableBoolean SexChecked, int fieldId) {
        // Only fieldId 0, a change of the whole boolean, marks bit 0x1; any other id returns false
        // and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change arriving during this
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmUserId = false;
        BindingCommand<Object> vmTopsCommand = null;
        BindingCommand<View> vtTitleClick = null;
        BindingCommand<Object> vmTitleCommand = null;
        UserPrefsVM vm = this.userPrefs;
        BindingCommand<Object> vmSkipClick = null;
        BindingCommand<View> vmSkipClick2 = null;
        androidx.databinding.ObservableBoolean SexChecked = null;
        android.graphics.drawable.Drawable VmUserId1 = null;
        android.graphics.drawable.Drawable VmUserId2 = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (vm != null) {
                    SexChecked = vm.isBoySelected();
                }
                // Registering even a null boolean drops the listener on any previously watched
                // one.
                updateRegistration(0, SexChecked);


                // A missing view model or boolean leaves vmUserId false, which selects the
                // unchecked boy drawable and the checked girl drawable.
                if (SexChecked != null) {
                    vmUserId = SexChecked.get();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(vmUserId) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
            // Example: true gives boy_check_true and girl_check_false, and false gives
            // boy_check_false and girl_check_true, so exactly one image shows as checked. Each
            // drawable is resolved with its own view's context.
            VmUserId1 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivBoyCheck.getContext(), vmUserId ? R.drawable.ic_pref_boy_check_true : R.drawable.ic_pref_boy_check_false);
            VmUserId2 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivGirlCheck.getContext(), vmUserId ? R.drawable.ic_pref_girl_check_false : R.drawable.ic_pref_girl_check_true);
        }
        // The commands depend only on the view model, so a change of the boolean alone (0x1) skips
        // this block and keeps the current click handlers.
        if ((dirtyFlags & 0x6L) != 0) {


                if (vm != null) {
                    vmTopsCommand = vm.getCommandGirl();
                    vtTitleClick = vm.getViewSkip();
                    vmTitleCommand = vm.getCommandBoy();
                    vmSkipClick = vm.getCommandSkip();
                    vmSkipClick2 = vm.getViewTitleBar();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivBoyCheck, VmUserId1);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivGirlCheck, VmUserId2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingUtilsK.BindingAdapters.onClickCommand(this.ivBoyCheck, vmTitleCommand, false, null);
            BindingUtilsK.BindingAdapters.onClickCommand(this.ivGirlCheck, vmTopsCommand, false, null);
            BindingUtilsK.BindingAdapters.bindViewCommand(this.tvSexTitle, vtTitleClick);
            // tvSexTitle gets both a view command and a click command, taken from two different
            // view model getters.
            BindingUtilsK.BindingAdapters.onClickCommand(this.tvSexTitle, vmSkipClick, false, null);
            BindingUtilsK.BindingAdapters.bindViewCommand(this.titleView, vmSkipClick2);
        }
    }

    @Override
    public void setUserPrefs(@Nullable UserPrefsVM vm) {
        this.userPrefs = vm;
        synchronized (this) {
            // 0x2 is inside both 0x7 and 0x6, so a new view model re-registers the boolean,
            // recomputes the drawables and refetches all five commands.
            mDirtyFlags |= 0x2L;
        }
        // Notifies the viewModel property id, the same id that setVariable routes to this setter.
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }
}
