/*
 * Binds one pay-way row to a VipVM.PayWayItem. Its bind, checked and method LiveData drive an
 * icon, a check drawable and the pay name text, and its click command is attached to the
 * container. Each LiveData is observed in its own slot, 0 to 2, through
 * updateLiveDataRegistration. A new value reaches onFieldChange, which sets dirty bit 1<<slot and
 * requests a rebind. setViewModel sets 0x8 and invalidateAll sets 0x10, both present in every
 * mask, so either forces a full recompute. executeBindings snapshots and clears the bits under the
 * lock, computes the affected values, then writes only the views whose masks were hit.
 */
package com.zalratec.vmnovel.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.VipAtResp;
import com.zalratec.vmnovel.mvvm.binding.adapter.view.ViewAdapter;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.ui.activity.vip.VipVM;

public class VipPayItemBinding extends ItVipPayWayBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView1;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView2;

    public VipPayItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings collects 5 tagged views, while the base receives 3 as its slot count: one
        // per LiveData, not one per view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VipPayItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4] becomes the base's closeIcon and bindings[1] its container, so those base
        // fields exist before this constructor clears their tags.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.closeIcon.setTag(null);
        this.container.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The private fields take the remaining slots: root 0, icon 2 and pay-name text 3.
        this.mboundView1 = (android.widget.ImageView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[3];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every executeBindings mask (0x18, 0x19, 0x1a, 0x1c), so overwriting
                // the field with this bit alone forces every value to be computed again.
                mDirtyFlags = 0x10L;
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
        switch(variableId) {
            // id of the viewModel variable
            case 2 :
                // Only id 2 is accepted. The value must be a VipVM.PayWayItem or null, otherwise
                // this cast throws.
                setViewModel((com.zalratec.vmnovel.ui.activity.vip.VipVM.PayWayItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable VipVM.PayWayItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 marks the item as replaced. Apart from invalidate, it is the only bit in the
            // 0x18 mask, so the click command is read again only on a new item or on
            // invalidateAll.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls: 0 bind→0x1, 1 checked→0x2, 2
        // method→0x4. Other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBind((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMethod((androidx.lifecycle.MutableLiveData<com.zalratec.vmnovel.data.entity.VipAtResp.MethodBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBind(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindLiveData, int fieldId) {
        // fieldId 0 is a change of the whole value. Any other id returns false and requests no
        // rebind. The two handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCheckedLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMethod(androidx.lifecycle.MutableLiveData<com.zalratec.vmnovel.data.entity.VipAtResp.MethodBean> ViewModelMethodLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock lets changes that arrive mid-pass set bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedLiveData0 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedLiveData = false;
        LiveData<VipAtResp.MethodBean> viewModelMethodLiveData = null;
        LiveData<java.lang.Boolean> viewModelBindLiveData = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelBindLiveData = false;
        VipVM.PayWayItem viewModel = this.viewModel;
        BindingCommand viewModelClickCommand = null;
        Drawable androidxDatabindingViewDataBindingSafeUnboxViewModelBindLiveData0 = null;
        VipAtResp.MethodBean methodBinding = null;
        LiveData<java.lang.Boolean> viewModelCheckedLiveData = null;
        java.lang.String methodBindingGetPayName = null;

        // 0x1f covers bits 0 to 4, the item bit, the invalidate bit and all three LiveData bits.
        if ((dirtyFlags & 0x1fL) != 0) {


                // For example, after setViewModel the dirty value is 0x8. 0x8 & 0x18 is nonzero,
                // so the command is read, and 0x8 also hits 0x19, 0x1a and 0x1c, so all three
                // LiveData are read and registered again for the new item.
                if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    // read viewModel.clickCommand
                    viewModelClickCommand = viewModel.getClickCommand();
                }


            if ((dirtyFlags & 0x19L) != 0) {

                    // A null item leaves the LiveData null, and updateLiveDataRegistration then
                    // drops slot 0's observer.
                    if (viewModel != null) {
                        // read viewModel.bindLiveData
                        viewModelBindLiveData = viewModel.getBindLiveData();
                    }
                    updateLiveDataRegistration(0, viewModelBindLiveData);


                // getValue is null until the LiveData has a value. safeUnbox turns that null into
                // false, which picks ic_bind_alipay.
                androidxDatabindingViewDataBindingSafeUnboxViewModelBindLiveData = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBindLiveData != null ? viewModelBindLiveData.getValue() : null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelBindLiveData) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // wechat icon when viewModel.bindLiveData is true, alipay icon otherwise
                    androidxDatabindingViewDataBindingSafeUnboxViewModelBindLiveData0 = androidxDatabindingViewDataBindingSafeUnboxViewModelBindLiveData ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_bind_wechat) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_bind_alipay);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkedLiveData
                        viewModelCheckedLiveData = viewModel.getCheckedLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelCheckedLiveData);


                // A null checked value unboxes to false, which selects ic_vip_check_false.
                androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedLiveData = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedLiveData != null ? viewModelCheckedLiveData.getValue() : null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedLiveData) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // checked or unchecked icon from viewModel.checkedLiveData
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedLiveData0 = androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedLiveData ? androidx.appcompat.content.res.AppCompatResources.getDrawable(closeIcon.getContext(), R.drawable.ic_vip_check_true) : androidx.appcompat.content.res.AppCompatResources.getDrawable(closeIcon.getContext(), R.drawable.ic_vip_check_false);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.methodLiveData
                        viewModelMethodLiveData = viewModel.getMethodLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelMethodLiveData);


                // A LiveData with no value yet yields a null MethodBean, so the pay name stays
                // null and the text is set to null.
                if (viewModelMethodLiveData != null) {
                    // read viewModel.methodLiveData.getValue()
                    methodBinding = viewModelMethodLiveData.getValue();
                }


                if (methodBinding != null) {
                    // read viewModel.methodLiveData.getValue().pay_name
                    methodBindingGetPayName = methodBinding.getPay_name();
                }
            }
        }
        // closeIcon, taken from bindings[4] and held by the base, shows the check state.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(closeIcon, androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedLiveData0);
        }
        // The click handler is set again only on 0x18, so LiveData changes alone never touch the
        // container's click binding.
        if ((dirtyFlags & 0x18L) != 0) {

            ViewAdapter.onClickCommand(this.container, viewModelClickCommand, false, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxViewModelBindLiveData0);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, methodBindingGetPayName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bindLiveData
        flag 1 (0x2L): viewModel.checkedLiveData
        flag 2 (0x4L): viewModel.methodLiveData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.bindLiveData.getValue() is false
        flag 6 (0x40L): viewModel.bindLiveData.getValue() is true
        flag 7 (0x80L): viewModel.checkedLiveData.getValue() is false
        flag 8 (0x100L): viewModel.checkedLiveData.getValue() is true
    flag mapping end*/
}
