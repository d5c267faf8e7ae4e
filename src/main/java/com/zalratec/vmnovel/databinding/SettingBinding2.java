/*
 * Binds a SettingViewModel to the settings layout, pushing a title string and click commands into
 * ten views and visibility data into three of them. The view model arrives through setVariable or
 * setViewModel, the title ObservableField is watched on local slot 0, and invalidateAll forces a
 * full pass. Each of these paths sets a bit in dirtyFlags and asks for a rebind. executeBindings
 * takes and clears the bits under the lock, re-reads the view model, and reruns the bindCommand
 * block or the bindVisibility block according to the masks 0x7 and 0x6.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.ui.activity.settings.SettingsItemView;
import com.zalratec.vmnovel.ui.commonViews.TitleView;

/**
 * Dirty bits: 0x1 means the text of the title field (viewModel.selfView) changed, 0x2 means the
 * viewModel was replaced, and 0x4 means a full invalidate.
 */
public class SettingBinding2 extends AtSettingBinding {

    /**
     * No included layouts, so mapBindings receives null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with no binding tag are found by id and placed after the tagged slots 0 to 10,
        // filling a 14-entry array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.title_bar, 11);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.cb_setting_notify, 12);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.cbVolumePage, 13);
    }

    /**
     * Slots 7 and 8 are bound here but not exposed by the parent, so they are kept as private
     * fields.
     */
    @NonNull
    private final SettingsItemView itemNotify;
    @NonNull
    private final SettingsItemView itemVolume;

    /**
     * Starts at -1, but the constructor's invalidateAll overwrites it with 0x4; every later access
     * is inside synchronized (this).
     */
    private long dirtyFlags = -1L;

    public SettingBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 14 slots by tag and by the id table; the private constructor then
        // unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, sViewsWithIds));
    }

    private SettingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because only the title ObservableField (viewModel.selfView), local id 0,
        // is observed.
        // Slot indices must match the superclass constructor's parameter order.
        super(bindingComponent, root, 1, (CheckBox) bindings[12], (CheckBox) bindings[13], (TextView) bindings[10], (LinearLayout) bindings[0], (TitleView) bindings[11], (TextView) bindings[9], (SettingsItemView) bindings[5], (SettingsItemView) bindings[6], (SettingsItemView) bindings[4], (SettingsItemView) bindings[3], (SettingsItemView) bindings[1], (SettingsItemView) bindings[2]);
        // Clears the binding tags on each captured view; setRootTag then tags the root with this
        // binding.
        this.versionText.setTag(null);
        this.cacheLayout.setTag(null);
        this.itemNotify = (SettingsItemView) bindings[7];
        this.itemNotify.setTag(null);
        this.itemVolume = (SettingsItemView) bindings[8];
        this.itemVolume.setTag(null);
        this.footerText.setTag(null);
        this.fontSizeItem.setTag(null);
        this.themeItem.setTag(null);
        this.lineSpaceItem.setTag(null);
        this.pageTurnItem.setTag(null);
        this.cacheItem.setTag(null);
        this.aboutItem.setTag(null);
        setRootTag(root);
        // Schedules the first full pass.
        invalidateAll();
    }

    /**
     * Only the viewModel variable is accepted and any other id returns false; a value of another
     * type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((com.zalratec.vmnovel.ui.activity.settings.SettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * There is no included binding, so only this binding's own bits count.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Assigns rather than ORs, dropping earlier bits, but 0x4 covers both groups: 0x4 & 0x7 = 0x4
     * and 0x4 & 0x6 = 0x4, so nothing is skipped.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Slot 0 is the only registered observable; any other slot returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 counts. Bit 0x1 hits the 0x7 mask but not 0x6 (0x1 & 0x6 = 0), so a title
     * change reruns the bindCommand block but not the visibility block.
     */
    private boolean onChangeTitleField(androidx.databinding.ObservableField<java.lang.String> TitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set during this pass remain for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String titleField = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> apiLogoutCommand = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> cacheItemCommand = null;
        androidx.databinding.ObservableField<java.lang.String> title = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> lineSapceCommand = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> politicalCommand = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> versionLayoutCommand = null;
        boolean showAd = false;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> payTypeCommand = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> lineClickCommand = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> fontClickCommand = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> logoutCommand = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> cacheCommand = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> volumeCommand = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> changelogCommand = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> aboutCommand = null;
        // Read once so both blocks in this pass use the same view model.
        com.zalratec.vmnovel.ui.activity.settings.SettingViewModel viewModel = this.viewModel;

        // With a null viewModel every command stays null, showAd stays false, and those values are
        // passed to the views below.
        if ((dirtyFlags & 0x7L) != 0) {

            // Commands are re-read even on a title-only change, since the bindCommand calls below
            // take each command together with titleField.
            if (viewModel != null) {
                // read viewModel.selfView
                title = viewModel.getSelfView();
                // read viewModel.onLogoutClickCommand
                apiLogoutCommand = viewModel.getOnLogoutClickCommand();
                // read viewModel.onClearCatchClickCommand
                cacheItemCommand = viewModel.getOnClearCatchClickCommand();
                // read viewModel.onZXZHClickCommand
                logoutCommand = viewModel.getOnZXZHClickCommand();
                // read viewModel.onYSQXYClickCommand
                cacheCommand = viewModel.getOnYSQXYClickCommand();
                // read viewModel.onYHXYClickCommand
                volumeCommand = viewModel.getOnYHXYClickCommand();
                // read viewModel.onAboutClickCommand
                aboutCommand = viewModel.getOnAboutClickCommand();
                // read viewModel.onVersionCodeClickCommand
                lineSapceCommand = viewModel.getOnVersionCodeClickCommand();
                // read viewModel.onBQSMClickCommand
                politicalCommand = viewModel.getOnBQSMClickCommand();
                // read viewModel.onUserIdClickCommand
                versionLayoutCommand = viewModel.getOnUserIdClickCommand();
                // read viewModel.isThrottleFirst
                showAd = viewModel.isThrottleFirst();
                // read viewModel.onHelpClickCommand
                changelogCommand = viewModel.getOnHelpClickCommand();
            }

            // Points local slot 0 at the current title field so onChangeTitleField fires for it; a
            // null field drops the previous registration.
            updateRegistration(0, title);

            if (title != null) {
                // read viewModel.selfView.get()
                titleField = title.get();
            }
        }
        // Only a new view model (0x2) or a full invalidate (0x4) re-reads these three values.
        if ((dirtyFlags & 0x6L) != 0) {

            if (viewModel != null) {
                // read viewModel.viewUserProtocal
                payTypeCommand = viewModel.getViewUserProtocal();
                // read viewModel.viewVipProtocal
                lineClickCommand = viewModel.getViewVipProtocal();
                // read viewModel.viewPrivateProtocal
                fontClickCommand = viewModel.getViewPrivateProtocal();
            }
        }
        // The local variable passed decides which view gets which command. For example, itemNotify
        // gets the value of getOnZXZHClickCommand and lineSpaceItem gets that of
        // getOnVersionCodeClickCommand.
        if ((dirtyFlags & 0x7L) != 0) {

            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.bindCommand(this.versionText, versionLayoutCommand, false, titleField);
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.bindCommand(this.itemNotify, logoutCommand, false, titleField);
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.bindCommand(this.itemVolume, changelogCommand, false, titleField);
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.bindCommand(this.footerText, apiLogoutCommand, false, titleField);
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.bindCommand(this.fontSizeItem, cacheItemCommand, false, titleField);
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.bindCommand(this.themeItem, politicalCommand, false, titleField);
            // Only this call passes viewModel.isThrottleFirst() as the third argument; every other
            // call passes false.
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.bindCommand(this.lineSpaceItem, lineSapceCommand, showAd, titleField);
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.bindCommand(this.pageTurnItem, volumeCommand, false, titleField);
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.bindCommand(this.cacheItem, cacheCommand, false, titleField);
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.bindCommand(this.aboutItem, aboutCommand, false, titleField);
        }
        // Uses the same 0x6 mask as the read above, so these values are current whenever this
        // block runs.
        if ((dirtyFlags & 0x6L) != 0) {

            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.bindVisibility(this.pageTurnItem, payTypeCommand);
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.bindVisibility(this.cacheItem, fontClickCommand);
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.bindVisibility(this.aboutItem, lineClickCommand);
        }
    }

    /**
     * Bit 0x2 lies in both masks, so a new view model refreshes every view. notifyPropertyChanged
     * reports the viewModel property to observers of this binding.
     */
    @Override
    public void setViewModel(@Nullable com.zalratec.vmnovel.ui.activity.settings.SettingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }
}
