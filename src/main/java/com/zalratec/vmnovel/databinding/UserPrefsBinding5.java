/*
 * Binds a two-choice preference screen: two check images show a selected or normal drawable
 * according to the view model's isBoySelected flag, and option layouts, a text view and a title
 * view are wired to commands from a UserPrefsVM. The flag is registered as local id 0 and sets bit
 * 0x1 when it changes; a new view model sets 0x2 and invalidateAll sets 0x4. executeBindings takes
 * a snapshot of the mask and clears it, reads the commands again only for 0x2 or 0x4, and
 * recomputes both drawables for any of the three bits.
 */
package com.zalratec.vmnovel.databinding;

import android.view.View;

import com.zalratec.vmnovel.R;

public class UserPrefsBinding5 extends AtUserPrefsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 17 hold views reached by id alone; together with the tagged slots 0 to 6,
        // that makes the 18 entries passed to mapBindings.
        sViewsWithIds.put(R.id.mSexSelectTitleView, 7);
        sViewsWithIds.put(R.id.mSexSelectDesc, 8);
        sViewsWithIds.put(R.id.checkLayout, 9);
        sViewsWithIds.put(R.id.iv_boy, 10);
        sViewsWithIds.put(R.id.tvPrefsBoy, 11);
        sViewsWithIds.put(R.id.iv_girl, 12);
        sViewsWithIds.put(R.id.tvPrefsGirl, 13);
        sViewsWithIds.put(R.id.gifLayout, 14);
        sViewsWithIds.put(R.id.mGifImg, 15);
        sViewsWithIds.put(R.id.gifBoy, 16);
        sViewsWithIds.put(R.id.gifGirl, 17);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout3;
    @androidx.annotation.NonNull
    private final android.widget.ImageView boyCheck;
    @androidx.annotation.NonNull
    private final android.widget.ImageView girlCheck;

    public UserPrefsBinding5(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array size of 18 has to cover the highest slot used, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private UserPrefsBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable ids; only isBoySelected, at id 0, is registered.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.zalratec.vmnovel.ui.commonViews.TitleView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        this.secondOptionLayout.setTag(null);
        this.thirdOptionLayout.setTag(null);
        this.firstOptionValue.setTag(null);
        this.rootLayout3 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout3.setTag(null);
        // boyCheck and girlCheck are the only views whose content depends on isBoySelected.
        this.boyCheck = (android.widget.ImageView) bindings[3];
        this.boyCheck.setTag(null);
        this.girlCheck = (android.widget.ImageView) bindings[5];
        this.girlCheck.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both 0x6 and 0x7, so a full invalidation reads the commands
                // again and recomputes the drawables.
                mDirtyFlags = 0x4L;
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
            setViewModel((com.zalratec.vmnovel.ui.activity.userPrefs.UserPrefsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.zalratec.vmnovel.ui.activity.userPrefs.UserPrefsVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 also lies in both masks, so a new view model rewires every command and
            // re-registers its isBoySelected field.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear that viewModel changed before the pass is scheduled.
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSexObservable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSexObservable(androidx.databinding.ObservableBoolean Sex, int fieldId) {
        // Field id 0 marks bit 0x1, which is in 0x7 but not in 0x6, so a flag change swaps the
        // drawables without rebinding any command.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the shared mask under the lock lets a change that arrives during this pass
            // set a new bit and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        android.graphics.drawable.Drawable boyCheckAndroidRDrawableIcPrefSelectedBoyCheckAndroidRDrawableIcPrefNormal = null;
        androidx.databinding.ObservableBoolean Sex = null;
        android.graphics.drawable.Drawable girlCheckAndroidRDrawableIcPrefSelectedGirlCheckAndroidRDrawableIcPrefNormal = null;
        boolean SexGet = false;

        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> viewModelGetStyleAction = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<java.lang.Object> viewModelShowGirl = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<java.lang.Object> viewModelShowBoy = null;
        com.zalratec.vmnovel.ui.activity.userPrefs.UserPrefsVM viewModel = this.viewModel;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<java.lang.Object> viewModelSubmitPrefs = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> viewModelGetStyleAction2 = null;

        // 0x7 is every input bit; the inner 0x6 leaves out the flag bit, so commands are read only
        // for a new view model or a full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x6L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.viewSkip
                            viewModelGetStyleAction = viewModel.getViewSkip();
                            // read viewModel.commandGirl
                            viewModelShowGirl = viewModel.getCommandGirl();
                            // read viewModel.commandSkip
                            viewModelShowBoy = viewModel.getCommandSkip();
                            // read viewModel.commandBoy
                            viewModelSubmitPrefs = viewModel.getCommandBoy();
                            // read viewModel.viewTitleBar
                            viewModelGetStyleAction2 = viewModel.getViewTitleBar();
                        }
                }


                // The flag is read and registered whenever any input bit is set, not only when the
                // flag itself changed.
                if (viewModel != null) {
                    // read viewModel.isBoySelected
                    Sex = viewModel.isBoySelected();
                }
                // With a null view model, null is passed, the old listener is dropped and SexGet
                // stays false.
                updateRegistration(0, Sex);


                if (Sex != null) {
                    // read viewModel.isBoySelected.get()
                    SexGet = Sex.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(SexGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.isBoySelected.get() ? @drawable/ic_pref_selected : @drawable/ic_pref_normal
                boyCheckAndroidRDrawableIcPrefSelectedBoyCheckAndroidRDrawableIcPrefNormal = SexGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(boyCheck.getContext(), R.drawable.ic_pref_selected) : androidx.appcompat.content.res.AppCompatResources.getDrawable(boyCheck.getContext(), R.drawable.ic_pref_normal);

                // read viewModel.isBoySelected.get() ? @drawable/ic_pref_normal : @drawable/ic_pref_selected
                girlCheckAndroidRDrawableIcPrefSelectedGirlCheckAndroidRDrawableIcPrefNormal = SexGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(girlCheck.getContext(), R.drawable.ic_pref_normal) : androidx.appcompat.content.res.AppCompatResources.getDrawable(girlCheck.getContext(), R.drawable.ic_pref_selected);
        }
        // Command wiring goes by getter, not by the local names: secondOptionLayout runs
        // commandBoy, thirdOptionLayout runs commandGirl and firstOptionValue runs commandSkip.
        if ((dirtyFlags & 0x6L) != 0) {

            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.onClickCommand(this.secondOptionLayout,  viewModelSubmitPrefs, false, null);
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.onClickCommand(this.thirdOptionLayout,  viewModelShowGirl, false, null);
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.replyCurrentView(this.firstOptionValue, viewModelGetStyleAction);
            // firstOptionValue receives both the viewSkip command through replyCurrentView and the
            // commandSkip click.
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.onClickCommand(this.firstOptionValue,  viewModelShowBoy, false, null);
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.replyCurrentView(this.titleView, viewModelGetStyleAction2);
        }
        // Example: isBoySelected true gives boyCheck ic_pref_selected and girlCheck
        // ic_pref_normal. False, or a null view model or field, gives the reverse, so exactly one
        // check shows as selected. Each drawable is loaded with its own view's context on every
        // pass that reaches here.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.boyCheck, boyCheckAndroidRDrawableIcPrefSelectedBoyCheckAndroidRDrawableIcPrefNormal);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.girlCheck, girlCheckAndroidRDrawableIcPrefSelectedGirlCheckAndroidRDrawableIcPrefNormal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isBoySelected
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isBoySelected.get() ? @drawable/ic_pref_selected : @drawable/ic_pref_normal
        flag 4 (0x10L): viewModel.isBoySelected.get() ? @drawable/ic_pref_selected : @drawable/ic_pref_normal
        flag 5 (0x20L): viewModel.isBoySelected.get() ? @drawable/ic_pref_normal : @drawable/ic_pref_selected
        flag 6 (0x40L): viewModel.isBoySelected.get() ? @drawable/ic_pref_normal : @drawable/ic_pref_selected
    flag mapping end*/

}
