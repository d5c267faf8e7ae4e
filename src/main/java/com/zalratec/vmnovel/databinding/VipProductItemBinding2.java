/*
 * Binds one VIP product tile to a VipVM.ProductItemViewModel. Four LiveData members (product,
 * status, checked, desc) and a click command drive three texts, the second text's visibility, and
 * the root's background and click handling. Setting the model and each LiveData callback only OR a
 * bit into mDirtyFlags and request a rebind. executeBindings then takes and clears the bits,
 * re-reads and re-observes just the members whose bits are set, and updates the matching views.
 * Each LiveData is tied to a local field slot (product 0, status 1, checked 2, desc 3), and
 * onFieldChange and updateLiveDataRegistration must use the same numbers.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.VipAtResp;
import com.zalratec.vmnovel.mvvm.binding.adapter.view.BindingAdapters;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.ui.activity.vip.VipVM;

public class VipProductItemBinding2 extends VipProductBinding {

    /**
     * Null because the layout includes no sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view used here is found through its binding tag, not by id alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Outer layout of the tile; it carries the selection background and the click binding, so it
     * needs its own reference.
     */
    @NonNull
    private final LinearLayout rootLayout;

    public VipProductItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array with the tagged views; index 0 is the root layout
        // and indices 1 to 3 are the texts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VipProductItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots are reserved, one per LiveData member of the view model.
        super(bindingComponent, root, 4
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the binding tags after capture keeps these views from being mapped again and
        // frees the tag for other use.
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.thirdText.setTag(null);
        this.secondText.setTag(null);
        // Tags the root with this binding so DataBindingUtil can find it from the view.
        setRootTag(root);
        // Starts with everything dirty so the first pass sets every view, even with no model yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in every group mask (0x31, 0x32, 0x30, 0x34, 0x38), so this one bit
                // refreshes all views.
                mDirtyFlags = 0x20L;
        }
        // Defers executeBindings, so repeated invalidations merge into one pass.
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
            // Only the viewModel variable id is accepted; any other returns false.
            if (com.zalratec.vmnovel.BR.viewModel == variableId) {
                setViewModel((VipVM.ProductItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VipVM.ProductItemViewModel ViewModel) {
        // Stored before flagging so the scheduled pass reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 appears in every group mask, so swapping the model refreshes all views and
            // moves every LiveData observer to the new model's members.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding's viewModel property that it changed.
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot is the first argument given to updateLiveDataRegistration; unknown slots return
        // false and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((androidx.lifecycle.MutableLiveData<VipAtResp.ProductBean>) object, fieldId);
            case 1 :
                return onChangeStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProduct(androidx.lifecycle.MutableLiveData<VipAtResp.ProductBean> ViewModelProduct, int fieldId) {
        // fieldId 0 is the value-change signal the library reports for LiveData; returning true
        // makes it request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDesc(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so values posted during this pass set new bits and
            // schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescGet = null;
        int viewModelStatusGetViewVISIBLEViewGONE = 0;
        java.lang.String viewModelProductGetNameString = null;
        BindingCommand viewModelClickCommand = null;
        LiveData<java.lang.Boolean> viewModelChecked = null;
        LiveData<java.lang.Integer> viewModelStatus = null;
        LiveData<java.lang.String> viewModelDesc = null;
        LiveData<VipAtResp.ProductBean> viewModelProduct = null;
        android.graphics.drawable.Drawable rootLayoutAndroidDrawableViewModelCheckedGetSpCorner10Product3Check1RootLayoutAndroidDrawableSpCorner10Product3Check = null;
        java.lang.Boolean viewModelCheckedGet = null;
        java.lang.Integer viewModelStatusGet = null;
        java.lang.String viewModelProductGetSubhead = null;
        VipVM.ProductItemViewModel viewModel = this.mViewModel;
        boolean viewModelCheckedGetBoolean = false;
        com.zalratec.vmnovel.data.entity.VipAtResp.ProductBean viewModelProductGet = null;

        // 0x3f covers bits 0 to 5; if none is set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Example: a product change sets 0x1. Only 0x31 overlaps it (0x32, 0x30, 0x34 and 0x38
            // do not), so only the name and subhead texts are rewritten.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.product
                        viewModelProduct = viewModel.getProduct();
                    }
                    // Moves slot 0's observer to the current product LiveData; with no model it
                    // receives null and the slot stops observing.
                    updateLiveDataRegistration(0, viewModelProduct);


                    if (viewModelProduct != null) {
                        // read viewModel.product.get()
                        viewModelProductGet = viewModelProduct.getValue();
                    }


                    // A null product leaves name and subhead null, so both texts are cleared.
                    if (viewModelProductGet != null) {
                        // read viewModel.product.get().name
                        viewModelProductGetNameString = viewModelProductGet.getName();
                        // read viewModel.product.get().subhead
                        viewModelProductGetSubhead = viewModelProductGet.getSubhead();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.getStatus();
                    }
                    // Slot 1 follows the status LiveData.
                    updateLiveDataRegistration(1, viewModelStatus);


                    // A null LiveData or an unset value leaves viewModelStatusGet null.
                    if (viewModelStatus != null) {
                        // read viewModel.status.get()
                        viewModelStatusGet = viewModelStatus.getValue();
                    }


                    // unbox viewModel.status.get()
                    viewModelStatusGetViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelStatusGet);
            }
            // The command is not observable, so only a new model or a full invalidation refreshes
            // it.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clickCommand
                        viewModelClickCommand = viewModel.getClickCommand();
                    }
            }
            // Example: checked becomes true. 0x4 overlaps only 0x34, so only the background
            // changes, to sp_corner10_product3_check1. A null or false value unboxes to false and
            // selects sp_corner10_product3_check.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checked
                        viewModelChecked = viewModel.getChecked();
                    }
                    // Slot 2 follows the checked LiveData, so selection changes restyle the tile
                    // without a full rebind.
                    updateLiveDataRegistration(2, viewModelChecked);


                    if (viewModelChecked != null) {
                        // read viewModel.checked.get()
                        viewModelCheckedGet = viewModelChecked.getValue();
                    }


                    // read viewModel.checked.get().booleanValue()
                    viewModelCheckedGetBoolean = ViewDataBinding.safeUnbox(viewModelCheckedGet);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelCheckedGetBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.checked.get().booleanValue() ? @drawable/sp_corner10_product3_check1 : @drawable/sp_corner10_product3_check
                    rootLayoutAndroidDrawableViewModelCheckedGetSpCorner10Product3Check1RootLayoutAndroidDrawableSpCorner10Product3Check = AppCompatResources.getDrawable(rootLayout.getContext(), viewModelCheckedGetBoolean ? R.drawable.sp_corner10_product3_check1 : R.drawable.sp_corner10_product3_check);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.desc
                        viewModelDesc = viewModel.getDesc();
                    }
                    // Slot 3 follows the desc LiveData.
                    updateLiveDataRegistration(3, viewModelDesc);


                    // A null LiveData or an unset value leaves thirdText's text null.
                    if (viewModelDesc != null) {
                        // read viewModel.desc.get()
                        viewModelDescGet = viewModelDesc.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The drawable was resolved from rootLayout's context during the read phase, so only
            // the assignment happens here.
            ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutAndroidDrawableViewModelCheckedGetSpCorner10Product3Check1RootLayoutAndroidDrawableSpCorner10Product3Check);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The click binding gets the command with false and a null last argument; it is
            // rebound only when the model changes or everything is invalidated.
            BindingAdapters.bindClick(this.rootLayout, viewModelClickCommand, false, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // firstText shows the product name and secondText the subhead; both update together
            // because both come from the product value.
            TextViewBindingAdapter.setText(this.firstText, viewModelProductGetNameString);
            TextViewBindingAdapter.setText(this.secondText, viewModelProductGetSubhead);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // thirdText tracks desc independently of the product, so description updates do not
            // touch the other texts.
            TextViewBindingAdapter.setText(this.thirdText, viewModelDescGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The status value goes straight into setVisibility, so it must hold a View visibility
            // constant; safeUnbox turns a null status into 0, which is View.VISIBLE.
            this.secondText.setVisibility(viewModelStatusGetViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.product
        flag 1 (0x2L): viewModel.status
        flag 2 (0x4L): viewModel.checked
        flag 3 (0x8L): viewModel.desc
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): viewModel.checked.get() is false
        flag 7 (0x80L): viewModel.checked.get() is true
    flag mapping end*/
}
