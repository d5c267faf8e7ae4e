/*
 * Binds one VIP coupon row to a VipVM.VipCouponsModel: the row container's background, visibility
 * and click command, plus the ticket name, subtitle, validity and condition texts. Two LiveData
 * values on the row model (selected, visible) and three ObservableFields on its parent VipVM
 * (condition, subtitle, validity) are observed in slots 0 to 4, and each change ORs one bit into
 * mDirtyFlags and schedules a rebind. executeBindings snapshots and clears the bits and runs only
 * the blocks whose masks overlap them, so a subtitle change touches only tvSubtitle. setViewModel
 * and invalidateAll set bits that appear in every mask, forcing a full refresh.
 */
package com.zalratec.vmnovel.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.VipAtResp;
import com.zalratec.vmnovel.ui.activity.vip.VipVM;

/**
 * A utility class that can be used to perform data binding.
 *
 */
public class VipCouponBinding extends VipCouponsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id map, mapBindings can find only views that carry a binding tag.
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 selected, 0x2 condition, 0x4 subtitle, 0x8 visible, 0x10 validity, 0x20 model
     * replaced, 0x40 full invalidation. The field is accessed only under synchronized(this).
     */
    private long mDirtyFlags = -1;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final TextView tvTicketName;
    @androidx.annotation.NonNull
    private final TextView tvSubtitle;
    @androidx.annotation.NonNull
    private final TextView tvValidity;
    @androidx.annotation.NonNull
    private final TextView tvCondition;

    public VipCouponBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VipCouponBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed slots, and array slot 1 becomes the superclass's rlRoot row
        // container.
        super(bindingComponent, root, 5
            , (RelativeLayout) bindings[1]
            );
        this.rlRoot.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTicketName = (TextView) bindings[2];
        this.tvTicketName.setTag(null);
        this.tvSubtitle = (TextView) bindings[3];
        this.tvSubtitle.setTag(null);
        this.tvValidity = (TextView) bindings[4];
        this.tvValidity.setTag(null);
        this.tvCondition = (TextView) bindings[5];
        this.tvCondition.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every mask in executeBindings, so the next pass refreshes every
                // view.
                mDirtyFlags = 0x40L;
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
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((VipVM.VipCouponsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable VipVM.VipCouponsModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every mask, so a new model causes every value to be re-read and every
            // slot to be re-registered.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls in executeBindings: 0 selected, 1 condition, 2
        // subtitle, 3 visible, 4 validity.
        switch (localFieldId) {
            case 0 :
                return onChangeSelected((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeTicketName((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSubtitle((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVisible((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeValidity((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelected(MutableLiveData<java.lang.Boolean> Selected, int fieldId) {
        // Only fieldId 0, the whole-value notification, sets the bit; returning true schedules the
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is where executeBindings registers vipVM.condition, so bit 0x2 set here refreshes
     * tvCondition, not the ticket name.
     */
    private boolean onChangeTicketName(ObservableField<java.lang.String> TicketName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisible(MutableLiveData<java.lang.Boolean> Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValidity(ObservableField<java.lang.String> Validity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during the
            // pass sets new bits and schedules another pass instead of being wiped unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<java.lang.Boolean> selectedViewModel = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<java.lang.Object> itemClickViewModel = null;
        MutableLiveData<java.lang.Boolean> visibleViewModel = null;
        Drawable rlRootAndroidDrawableDrawableIdIvVipCouponsSelectedRlRootAndroidDrawableDrawableIdIvVipCouponsUnselect = null;
        java.lang.String tvTicketNameViewModelGetTicketName = null;
        java.lang.String viewModelConditionGet = null;
        ObservableField<java.lang.String> viewModelValidity = null;
        VipVM.VipCouponsModel viewModel = this.viewModel;
        VipVM vipVMViewModel = null;
        java.lang.String tvSubtitleViewModelSubtitleGet = null;
        java.lang.String tvValidityViewModelValidityGet = null;
        ObservableField<java.lang.String> viewModelSubtitle = null;
        ObservableField<java.lang.String> viewModelCondition = null;
        boolean viewModelSelectedGetValue = false;
        boolean viewModelVisibleGetValue = false;
        int viewModelVisibleGetValueViewVISIBLEViewGONE = 0;

        // Only a new model or a full invalidation (0x60) re-reads coupons and itemClick. The
        // coupon object is not observed, so a later change to its ticket name reaches tvTicketName
        // only when the model is set again.
        if ((dirtyFlags & 0x60L) != 0) {



                if (viewModel != null) {
                    // read viewModel.coupons
                    VipAtResp.ProductBean couponsViewModel = viewModel.getCoupons();
                    // read viewModel.itemClick
                    itemClickViewModel = viewModel.getItemClick();

                    // read viewModel.coupons?.getTicket_name()
                    tvTicketNameViewModelGetTicketName = (couponsViewModel != null) ? couponsViewModel.getTicket_name() : null;
                }
        }
        // 0x76 combines the three VipVM text bits with the model and invalidation bits, so vipVM
        // is fetched once and each inner block then tests its own bit.
        if ((dirtyFlags & 0x76L) != 0) {

                if (viewModel != null) {
                    // read viewModel.vipVM
                    vipVMViewModel = viewModel.getVipVM();
                }


                // Trace: a condition change sets 0x2. 0x2 & 0x62 is nonzero, while 0x2 & 0x64 and
                // 0x2 & 0x70 are zero, so only the condition text is re-read.
                if ((dirtyFlags & 0x62L) != 0) {
                        if (vipVMViewModel != null) {
                            // read viewModel.vipVM.condition
                            viewModelCondition = vipVMViewModel.getCondition();
                        }
                        // Re-registering slot 1 moves the listener to the current condition field,
                        // or removes it when vipVM or the field is null.
                        updateRegistration(1, viewModelCondition);


                        if (viewModelCondition != null) {
                            // read viewModel.vipVM.condition.get()
                            viewModelConditionGet = viewModelCondition.get();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                        if (vipVMViewModel != null) {
                            // read viewModel.vipVM.subtitle
                            viewModelSubtitle = vipVMViewModel.getSubtitle();
                        }
                        updateRegistration(2, viewModelSubtitle);


                        if (viewModelSubtitle != null) {
                            // read viewModel.vipVM.subtitle.get()
                            tvSubtitleViewModelSubtitleGet = viewModelSubtitle.get();
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {
                        if (vipVMViewModel != null) {
                            // read viewModel.vipVM.validity
                            viewModelValidity = vipVMViewModel.getValidity();
                        }
                        updateRegistration(4, viewModelValidity);


                        if (viewModelValidity != null) {
                            // read viewModel.vipVM.validity.get()
                            tvValidityViewModelValidityGet = viewModelValidity.get();
                        }
                }
        }
        // 0x61 is selected changed, model replaced or full invalidation.
        if ((dirtyFlags & 0x61L) != 0) {



                if (viewModel != null) {
                    // read viewModel.selected
                    selectedViewModel = viewModel.getSelected();
                }
                // LiveData changes reach onFieldChange only while a lifecycle owner is set on the
                // binding. safeUnbox turns a null value or a missing LiveData into false, so an
                // unset selection shows the unselected drawable.
                updateLiveDataRegistration(0, selectedViewModel);


                // read viewModel.selected.getValue()
                viewModelSelectedGetValue = ViewDataBinding.safeUnbox((selectedViewModel != null) ? selectedViewModel.getValue() : null);
            // Sets branch bits only in the local copy, 0x100 when selected and 0x80 otherwise;
            // mDirtyFlags is not affected.
            if((dirtyFlags & 0x61L) != 0) {
                if(viewModelSelectedGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.selected.getValue() ? @drawable/ic_vip_coupons_selected : @drawable/ic_vip_coupons_unselect
                rlRootAndroidDrawableDrawableIdIvVipCouponsSelectedRlRootAndroidDrawableDrawableIdIvVipCouponsUnselect = viewModelSelectedGetValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(rlRoot.getContext(), R.drawable.ic_vip_coupons_selected) : androidx.appcompat.content.res.AppCompatResources.getDrawable(rlRoot.getContext(), R.drawable.ic_vip_coupons_unselect);
        }
        if ((dirtyFlags & 0x68L) != 0) {



                if (viewModel != null) {
                    // read viewModel.visible
                    visibleViewModel = viewModel.getVisible();
                }
                // As with selected, a null or missing visible value unboxes to false, which hides
                // rlRoot with GONE so the row takes no space.
                updateLiveDataRegistration(3, visibleViewModel);


                // read viewModel.visible.getValue()
                viewModelVisibleGetValue = ViewDataBinding.safeUnbox((visibleViewModel != null) ? visibleViewModel.getValue() : null);
            // Local branch bits again: 0x400 when visible, 0x200 otherwise.
            if((dirtyFlags & 0x68L) != 0) {
                if(viewModelVisibleGetValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read viewModel.visible.getValue() ? View.VISIBLE : View.GONE
                viewModelVisibleGetValueViewVISIBLEViewGONE = viewModelVisibleGetValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The drawable was resolved in the 0x61 block through AppCompatResources, using
            // rlRoot's own context.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rlRoot, rlRootAndroidDrawableDrawableIdIvVipCouponsSelectedRlRootAndroidDrawableDrawableIdIvVipCouponsUnselect);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.rlRoot.setVisibility(viewModelVisibleGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Runs on 0x60 only. Clicks anywhere on the row container run itemClick, which is null
            // when there is no model.
            com.zalratec.vmnovel.mvvm.binding.adapter.view.BindingAdapters.onClickCommand(this.rlRoot, itemClickViewModel, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTicketName, tvTicketNameViewModelGetTicketName);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, tvSubtitleViewModelSubtitleGet);
        }
        // Each text view updates on its own bit plus the model and invalidation bits. For example,
        // a validity change (0x10) matches 0x70 but neither 0x64 nor 0x62.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValidity, tvValidityViewModelValidityGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCondition, viewModelConditionGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.selected
        flag 1 (0x2L): viewModel.vipVM.condition
        flag 2 (0x4L): viewModel.vipVM.subtitle
        flag 3 (0x8L): viewModel.visible
        flag 4 (0x10L): viewModel.vipVM.validity
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.selected.getValue() ? @drawable/ic_vip_coupons_selected : @drawable/ic_vip_coupons_unselect
        flag 8 (0x100L): viewModel.selected.getValue() ? @drawable/ic_vip_coupons_selected : @drawable/ic_vip_coupons_unselect
        flag 9 (0x200L): viewModel.visible.getValue() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.visible.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
