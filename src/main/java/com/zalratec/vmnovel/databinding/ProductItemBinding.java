/*
 * Binds one VIP product row. A ProductItemViewModel exposes three LiveData values (product data,
 * selected state and original price) and a click command. These set the row background, its click
 * handler and two texts. Each LiveData is registered under its own local field id, so a change
 * reaches onFieldChange, which routes it to one onChange method that sets a dirty bit.
 * executeBindings then masks the collected bits so that only views depending on a changed value
 * are rebound, while a new view model or a full invalidation touches them all.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.VipAtResp;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.BindingUtilsK;
import com.zalratec.vmnovel.ui.activity.vip.VipVM.ProductItemViewModel;

public class ProductItemBinding extends VipProductItemBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    // dirty bits: 0 product data, 1 selected state, 2 original price, 3 view model, 4 all
    private long mDirtyFlags = -1L;

    public ProductItemBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // There are three tagged views: index 0 is the root LinearLayout, and indexes 1 and 2 are
        // the text views passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((ProductItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 (0x10) appears in every mask tested by executeBindings, so it rebinds all
            // views.
            mDirtyFlags = 1L << 4;
        }
        requestRebind();
    }

    private boolean onChangeSelectedState(androidx.lifecycle.MutableLiveData<Boolean> radioObj, int fieldId) {
        // Only field id 0 counts as a change. Other ids return false and leave the flags
        // untouched.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeName(androidx.lifecycle.MutableLiveData<String> radioObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 2 is the bit that the 0x1c mask tests, so this refreshes originalPriceText.
                mDirtyFlags |= 1L << 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProduct(androidx.lifecycle.MutableLiveData<VipAtResp.ProductBean> radioObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0 feeds the 0x19 mask, which refreshes priceText with the product name.
                mDirtyFlags |= 1L << 0;
            }
            return true;
        }
        return false;
    }
    @SuppressWarnings({"unchecked","RedundantCast"})
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock, so a LiveData change or
            // setViewModel during the pass sets new bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductItemViewModel viewModel = this.viewModel;
        BindingCommand viewModelOnItemClickCommand = null;
        String viewModelPriceText = null;
        androidx.lifecycle.MutableLiveData<com.zalratec.vmnovel.data.entity.VipAtResp.ProductBean> viewModelData = null;
        boolean javaLangBooleanFalse = false;
        java.lang.Boolean viewModelSelectedState = null;
        com.zalratec.vmnovel.data.entity.VipAtResp.ProductBean viewModelDataGetValue = null;
        android.graphics.drawable.Drawable viewModelSelectedStateViewSelectedStateSpCornerceBgViewCornerceBg = null;
        java.lang.String viewModelDataName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOriginalPrice = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSelectedStateGetValueViewObservableFlags = null;

        // 0x1f covers bits 0 to 4. For example, setViewModel sets 0x8, which passes 0x19, 0x18,
        // 0x1a and 0x1c, so everything is re-read. A selected-state change sets only 0x2, which
        // passes only 0x1a.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getData()
                    viewModelData = viewModel.getData();
                }
                // Local id 0 is registered against whatever data LiveData is current, even null,
                // so its changes route to onChangeProduct.
                updateLiveDataRegistration(0,viewModelData);


                if (viewModelData != null) {
                    // read viewModel.getData().getValue()
                    viewModelDataGetValue = viewModelData.getValue();
                }


                if (viewModelDataGetValue != null) {
                    // read viewModel.getData().getValue().getName()
                    viewModelDataName = viewModelDataGetValue.getName();
                }
            }
            // The click command is not observable, so it is re-read only for a new view model or a
            // full invalidation (bits 3 and 4).
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getOnItemClickCommand()
                    viewModelOnItemClickCommand = viewModel.getOnItemClickCommand();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSelectedState()
                        viewModelSelectedStateGetValueViewObservableFlags = viewModel.getSelectedState();
                    }
                // Local id 1 watches the selected state and routes its changes to
                // onChangeSelectedState.
                updateLiveDataRegistration(1, viewModelSelectedStateGetValueViewObservableFlags);


                if (viewModelSelectedStateGetValueViewObservableFlags != null) {
                    // read viewModel.getSelectedState().getValue()
                    viewModelSelectedState = viewModelSelectedStateGetValueViewObservableFlags.getValue();
                }


                    // safeUnbox turns a null Boolean into false, so a missing state shows the
                    // sp_corner10_product_check background.
                    javaLangBooleanFalse = ViewDataBinding.safeUnbox(viewModelSelectedState);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(javaLangBooleanFalse) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read viewModel.getSelectedState().getValue() ? @drawable/sp_corner10_product_check1 : @drawable/sp_corner10_product_check
                viewModelSelectedStateViewSelectedStateSpCornerceBgViewCornerceBg = javaLangBooleanFalse ?
                    AppCompatResources.getDrawable(this.rootLayout.getContext(), R.drawable.sp_corner10_product_check1)
                    :
                    AppCompatResources.getDrawable(this.rootLayout.getContext(), R.drawable.sp_corner10_product_check);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getOriginalPrice()
                        viewModelOriginalPrice = viewModel.getOriginalPrice();
                    }
                // Local id 2 watches the original price, and its changes arrive through
                // onChangeName.
                updateLiveDataRegistration(2, viewModelOriginalPrice);


                if (viewModelOriginalPrice != null) {
                    // read viewModel.getOriginalPrice().getValue()
                    viewModelPriceText = viewModelOriginalPrice.getValue();
                }
            }
        }
        // Each view is set only when its own mask is dirty. For example, an original-price change
        // (bit 2) leaves the background and the click handler alone.
        if ((dirtyFlags & 0x1aL) != 0) {

            ViewBindingAdapter.setBackground(this.rootLayout, viewModelSelectedStateViewSelectedStateSpCornerceBgViewCornerceBg);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            BindingUtilsK.BindingAdapters.onClickCommand(this.rootLayout, viewModelOnItemClickCommand,false,null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // priceText receives the product name read above.
            TextViewBindingAdapter.setText(this.priceText, viewModelDataName);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // This is null when the view model, the LiveData or its value is missing.
            TextViewBindingAdapter.setText(this.originalPriceText, viewModelPriceText);
        }
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable ProductItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 3 is in all four masks, so a new view model re-reads every value and
            // re-registers each LiveData.
            mDirtyFlags |= 1L << 3;
        }
        this.notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the registrations in executeBindings: 0 is data, 1 is selected state
        // and 2 is original price. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((androidx.lifecycle.MutableLiveData<VipAtResp.ProductBean>) object, fieldId);
            case 1 :
                return onChangeSelectedState((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeName((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves one local field for each of the three LiveData registrations.
        super(bindingComponent, root, 3
                , (TextView)bindings[1]
                , (TextView)bindings[2]
        );
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.priceText.setTag(null);
        this.originalPriceText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
