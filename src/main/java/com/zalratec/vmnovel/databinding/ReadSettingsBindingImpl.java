/*
 * Binds the reading settings layout: a root LinearLayout, a title view and six settings items. All
 * views other than the root are found by id rather than through binding expressions. The binding
 * watches no observables and binds no expressions: invalidateAll sets a flag that executeBindings
 * only clears, so each pass just marks the bindings as done. The view model can be set by id
 * through setVariable or directly, but only its reference is kept.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.biquge.mianfei.reds.R;

public class ReadSettingsBindingImpl extends AtReadSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array. Slot 0, the root, has no entry here; it
        // is resolved through its tag, which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vw_title, 1);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.sv_volume_flip, 2);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.vw_creenKeepOn, 3);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.sv_flip, 4);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.sv_font, 5);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.sv_full_screen, 6);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.sv_screen_rotation, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llRoot;

    public ReadSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ReadSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, so onFieldChange never receives a registered field.
        super(bindingComponent, root, 0
            , (com.zalratec.vmnovel.ui.activity.settings.SettingsItemView) bindings[4]
            , (com.zalratec.vmnovel.ui.activity.settings.SettingsItemView) bindings[5]
            , (com.zalratec.vmnovel.ui.activity.settings.SettingsItemView) bindings[6]
            , (com.zalratec.vmnovel.ui.activity.settings.SettingsItemView) bindings[7]
            , (com.zalratec.vmnovel.ui.activity.settings.SettingsItemView) bindings[2]
            , (com.zalratec.vmnovel.ui.activity.settings.SettingsItemView) bindings[3]
            , (com.zalratec.vmnovel.ui.commonViews.TitleView) bindings[1]
            );
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapBindings has found it.
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting any bit makes hasPendingBindings true until the next executeBindings
                // clears the flags.
                mDirtyFlags = 0x2L;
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
        // Only the viewModel id is accepted; any other id returns false.
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((com.zalratec.vmnovel.ui.activity.readsettings.ReadSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalratec.vmnovel.ui.activity.readsettings.ReadSettingViewModel ViewModel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots registered, no change is handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on a variable, so a pass only resets the flags to 0, which ends
            // hasPendingBindings returning true.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
