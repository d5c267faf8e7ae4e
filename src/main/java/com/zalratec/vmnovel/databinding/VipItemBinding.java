/*
 * Shows one product item from a ProductItemViewModel. Four text views receive the title, product
 * name, description and subtitle. The root LinearLayout gets a background chosen by the selected
 * flag plus a click command, and the description view also gets a long-click command. Each of the
 * five values is a LiveData registered under its own local field id, so a change arrives through
 * onFieldChange, sets one bit in mDirtyFlags and requests a rebind. executeBindings snapshots and
 * clears the flags and redoes only the views whose mask overlaps them.
 */
package com.zalratec.vmnovel.databinding;

import android.graphics.drawable.Drawable;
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
import androidx.lifecycle.MutableLiveData;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.VipAtResp.ProductBean;
import com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.ui.activity.vip.VipVM.ProductItemViewModel;

public class VipItemBinding extends VipProductBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bits: 0x1 product, 0x2 title, 0x4 selected, 0x8 subtitle, 0x10 description, 0x20 view model,
     * 0x40 full refresh. The -1 start value is replaced by 0x40 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public VipItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root LinearLayout and 1 to 4 are the text views, passed up in the
        // order 2, 1, 3, 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VipItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 matches the LiveData registrations 0 to 4 made in executeBindings.
        super(bindingComponent, root, 5
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceText.setTag(null);
        this.originText.setTag(null);
        this.vipText.setTag(null);
        this.discountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeVipTitle(MutableLiveData<String> VipTitle, int fieldId) {
        // Only field id 0 marks bit 0x2; other ids return false and cause no rebind. The other
        // four handlers follow the same pattern with their own bits.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVipSelected(MutableLiveData<Boolean> VipSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVipDescription(MutableLiveData<String> VipDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVipSubtitle(MutableLiveData<String> VipSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVipProduct(MutableLiveData<ProductBean> VipProduct, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the view-model id is accepted; every other id returns false, so callers can tell it
        // was ignored.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings, so this alone refreshes all views.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateLiveDataRegistration calls: 0 product, 1 title, 2 selected, 3
        // subtitle, 4 description.
        switch (localFieldId) {
            case 0:
                return onChangeVipProduct((MutableLiveData<ProductBean>) object, fieldId);
            case 1:
                return onChangeVipTitle((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeVipSelected((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeVipSubtitle((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeVipDescription((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean vipSelectedGet = false;
        String vipDescriptionGet = null;
        Drawable mboundView0AndroidBackgroundJavaLangObjectNull = null;
        LiveData<ProductBean> vipProduct = null;
        LiveData<Boolean> vipSelected = null;
        ProductItemViewModel viewModel = null;
        BindingCommand<Object> swipeCommentCommand = null;
        BindingCommand<View> vipCommand = null;
        String vipProductGetName = null;
        LiveData<String> vipTitle = null;
        ProductBean vipProductGet = null;
        LiveData<String> vipDescription = null;
        LiveData<String> vipSubtitle = null;
        String vipSubtitleGet = null;
        String vipTitleGet1 = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a LiveData change arriving during this pass sets new
            // bits and schedules another one.
            mDirtyFlags = 0;
        }

        viewModel = this.viewModel;
        if ((dirtyFlags & 0x7fL) != 0) {
            // Each mask is that value's bit plus 0x60, the view model or full-refresh bits.
            // Example: if only the title changed, flags are 0x2. Then 0x2 & 0x62 is nonzero and
            // every other mask gives zero, so only priceText is set again.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // vip product
                    vipProduct = viewModel.getProduct();
                }
                // LiveData changes are observed only once the binding has a lifecycle owner; a
                // null LiveData drops the previous registration.
                updateLiveDataRegistration(0, vipProduct);
                // A missing view model, LiveData or value leaves the name null, and that null goes
                // to originText.
                vipProductGet = (vipProduct != null) ? vipProduct.getValue() : null;
                if (vipProductGet != null) {
                    vipProductGetName = vipProductGet.getName();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // vip title
                    vipTitle = viewModel.getTitle();
                }
                updateLiveDataRegistration(1, vipTitle);
                if (vipTitle != null) {
                    vipTitleGet1 = vipTitle.getValue();
                }
            }
            // The two commands depend on no LiveData, only on the view-model bit or a full
            // refresh.
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    swipeCommentCommand = viewModel.getItemClickCommand();
                    vipCommand = viewModel.getVipCommand();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // vip selected
                    vipSelected = viewModel.getSelected();
                }
                updateLiveDataRegistration(2, vipSelected);
                // safeUnbox turns a null Boolean into false, so an unset selection shows the
                // unselected background.
                vipSelectedGet = ViewDataBinding.safeUnbox(vipSelected != null ? vipSelected.getValue() : null);
                if ((dirtyFlags & 0x64L) != 0) {
                    if (vipSelectedGet) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // Selected uses ic_pay_month and unselected uses sp_stroke_divider; the drawable
                // is loaded from the root view's context on each pass through this branch.
                mboundView0AndroidBackgroundJavaLangObjectNull = vipSelectedGet ? AppCompatResources.getDrawable(this.mboundView0.getContext(), R.drawable.ic_pay_month) : AppCompatResources.getDrawable(this.mboundView0.getContext(), R.drawable.sp_stroke_divider);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // vip subtitle
                    vipSubtitle = viewModel.getSubtitle();
                }
                updateLiveDataRegistration(3, vipSubtitle);
                if (vipSubtitle != null) {
                    vipSubtitleGet = vipSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // vip description
                    vipDescription = viewModel.getDescription();
                }
                updateLiveDataRegistration(4, vipDescription);
                if (vipDescription != null) {
                    vipDescriptionGet = vipDescription.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, mboundView0AndroidBackgroundJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The root receives the item click command and vipText the long-click command; both
            // are null when there is no view model.
            BindingUtilsK.BindingAdapters.onClickCommand(this.mboundView0, swipeCommentCommand, false, null);
            BindingUtilsK.BindingAdapters.onLongClickCommand(this.vipText, vipCommand);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, vipTitleGet1);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.originText, vipProductGetName);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.vipText, vipDescriptionGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.discountText, vipSubtitleGet);
        }
    }

    @Override
    public void setViewModel(@Nullable ProductItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x20 is in all six masks, so a new view model re-reads all five LiveData and both
            // commands.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        // Schedules executeBindings instead of running it immediately.
        super.requestRebind();
    }
}
