/*
 * Binds the user-preference screen to a UserPrefsVM. The boy and girl icons switch between checked
 * and unchecked drawables from the view model's isBoySelected flag, and the click commands are
 * attached to the two icons, the skip title and the title bar. dirtyFlags records what changed:
 * 0x1 the observed boolean, 0x2 a new view model, 0x4 a full invalidate. executeBindings clears
 * these bits and updates only the matching views.
 */
package com.zalratec.vmnovel.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.userPrefs.UserPrefsVM;
import com.zalratec.vmnovel.ui.commonViews.TitleView;

public class UserPrefsBindingImpl extends UserPrefsBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, and invalidateAll in the constructor then sets it to 0x4.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView boyCheckView;
    @NonNull
    private final ImageView girlCheckView;
    @NonNull
    private final TextView sexTitleView;

    static {
        // Id-only views go into slots 5 and 6 of the seven-slot array. Slots 0 to 4 hold the
        // tagged views taken in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mSexSelectTitleView, 5);
        sViewsWithIds.put(R.id.checkLayout, 6);
    }

    public UserPrefsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
            sIncludes, sViewsWithIds));
    }
    private UserPrefsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observable slot, which is used for isBoySelected in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[6]
            , (TextView) bindings[5]
            , (TitleView) bindings[1]
            );
        // These four views are kept privately; the base class keeps the checkLayout, title text
        // and TitleView references.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.boyCheckView = (ImageView) bindings[2];
        this.boyCheckView.setTag(null);
        this.girlCheckView = (ImageView) bindings[3];
        this.girlCheckView.setTag(null);
        this.sexTitleView = (TextView) bindings[4];
        this.sexTitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the icons and commands are set before the first draw.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside both the 0x7 and the 0x6 masks, so a full pass re-reads the flag
            // and every command.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so callers know the variable is not used by this layout.
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((UserPrefsVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserPrefsVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside both masks, so a new model rebinds both the icons and the commands.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSexCheckChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onSexCheckChanged(androidx.databinding.ObservableBoolean SexCheck, int fieldId) {
        // Only the whole-object change, fieldId 0, marks the icons dirty. A flip of isBoySelected
        // sets 0x1, which passes the 0x7 mask but not the 0x6 mask, so only the drawables are
        // redone.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets a change during this pass set new bits
        // and schedule another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelSexCheck = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<Object> viewModelBoyClick = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<Object> viewModelGirlClick = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<Object> viewModelSexTitleClick = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<View> viewModelSexTitleViewCommand = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<View> viewModelTitleViewCommand = null;
        boolean viewModelSexCheckBoolean = false;
        Drawable viewModelSexCheckBooleanBoyCheckViewAndroidContentContextGetDrawableIcPrefBoyCheckTrueBoyCheckViewAndroidContentContextGetDrawableIcPrefBoyCheckFalse = null;
        Drawable viewModelSexCheckBooleanGirlCheckViewAndroidContentContextGetDrawableIcPrefGirlCheckFalseGirlCheckViewAndroidContentContextGetDrawableIcPrefGirlCheckTrue = null;

        UserPrefsVM viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                // The commands are re-read only for a new model or a full invalidate; a flag
                // change alone leaves the bound commands as they are.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        viewModelGirlClick = viewModel.getCommandGirl();
                        viewModelSexTitleViewCommand = viewModel.getViewSkip();
                        viewModelBoyClick = viewModel.getCommandBoy();
                        viewModelSexTitleClick = viewModel.getCommandSkip();
                        viewModelTitleViewCommand = viewModel.getViewTitleBar();
                    }
                }

                if (viewModel != null) {
                    // read viewModel.isBoySelected
                    viewModelSexCheck = viewModel.isBoySelected();
                }
                // Moves the change listener to the current ObservableBoolean; a null field clears
                // the registration.
                updateRegistration(0, viewModelSexCheck);

                // If the model or the field is null, the boolean stays false, so the girl icon
                // shows checked and the boy icon unchecked.
                if (viewModelSexCheck != null) {
                    // read viewModel.isBoySelected.get()
                    viewModelSexCheckBoolean = viewModelSexCheck.get();
                }

                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelSexCheckBoolean) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }

                    // the boy icon is checked while sexCheck is set, the girl icon otherwise
                    viewModelSexCheckBooleanBoyCheckViewAndroidContentContextGetDrawableIcPrefBoyCheckTrueBoyCheckViewAndroidContentContextGetDrawableIcPrefBoyCheckFalse = viewModelSexCheckBoolean ? (AppCompatResources.getDrawable(boyCheckView.getContext(), R.drawable.ic_pref_boy_check_true)) : (AppCompatResources.getDrawable(boyCheckView.getContext(), R.drawable.ic_pref_boy_check_false));
                    viewModelSexCheckBooleanGirlCheckViewAndroidContentContextGetDrawableIcPrefGirlCheckFalseGirlCheckViewAndroidContentContextGetDrawableIcPrefGirlCheckTrue = viewModelSexCheckBoolean ? (AppCompatResources.getDrawable(girlCheckView.getContext(), R.drawable.ic_pref_girl_check_false)) : (AppCompatResources.getDrawable(girlCheckView.getContext(), R.drawable.ic_pref_girl_check_true));
        }
        // Both icons are always updated together, so they never show the same state.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.boyCheckView, viewModelSexCheckBooleanBoyCheckViewAndroidContentContextGetDrawableIcPrefBoyCheckTrueBoyCheckViewAndroidContentContextGetDrawableIcPrefBoyCheckFalse);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.girlCheckView, viewModelSexCheckBooleanGirlCheckViewAndroidContentContextGetDrawableIcPrefGirlCheckFalseGirlCheckViewAndroidContentContextGetDrawableIcPrefGirlCheckTrue);
        }
        // sexTitleView gets two bindings in turn: first the View-typed skip command, then the
        // Object-typed skip command.
        if ((dirtyFlags & 0x6L) != 0) {
            com.zalratec.vmnovel.mvvm.binding.adapter.view.BindingAdapters.bindCommand(this.boyCheckView, viewModelBoyClick, false, null);
            com.zalratec.vmnovel.mvvm.binding.adapter.view.BindingAdapters.bindCommand(this.girlCheckView, viewModelGirlClick, false, null);
            com.zalratec.vmnovel.mvvm.binding.adapter.view.BindingAdapters.bindCommandView(this.sexTitleView, viewModelSexTitleViewCommand);
            com.zalratec.vmnovel.mvvm.binding.adapter.view.BindingAdapters.bindCommand(this.sexTitleView, viewModelSexTitleClick, false, null);
            com.zalratec.vmnovel.mvvm.binding.adapter.view.BindingAdapters.bindCommandView(this.titleView, viewModelTitleViewCommand);
        }
    }
}
