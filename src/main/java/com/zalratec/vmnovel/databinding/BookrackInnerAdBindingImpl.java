/*
 * Keeps the shelf ad row in step with an AdItemViewModel through a dirty-flag bitmask that is read
 * and written under this object's lock. setViewModel, invalidateAll and onFieldChange only set
 * bits and request a rebind. executeBindings later takes the mask, reads the click command and the
 * ad held in adField, and writes them to the row's views. Because adField is registered as
 * observed slot 0, putting a new ad into that field redraws the row without setting the view model
 * again.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.AdBean;
import com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK;
import com.zalratec.vmnovel.mvvm.binding.adapter.image.ImageBindingAdapter;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.ui.commonvm.AdItemViewModel;

/**
 * Binds the shelf list's ad row (it_bookrack_list_inner_ad) to an AdItemViewModel: the ad's image,
 * title and text fill the row and a tap on the row runs the ad's click command.
 */
public class BookrackInnerAdBindingImpl extends BookrackInnerAdBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids to array slots for views that have an id but no binding expression; mapBindings
        // puts each such view at its slot.
        sViewsWithIds = new SparseIntArray();
        // adContainer lands in slot 4, which the constructor casts to RelativeLayout; actionText
        // and divider take slots 5 and 6.
        sViewsWithIds.put(R.id.adContainer, 4);
        sViewsWithIds.put(R.id.actionText, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }

    public BookrackInnerAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: slot 0 is the root, slots 1 to 3 are the views with expressions
        // (image, title, text), and slots 4 to 6 are the id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BookrackInnerAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; adField is the only one, at slot 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (RelativeLayout) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (View) bindings[6]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.root.setTag(null);
        this.adImage.setTag(null);
        this.titleText.setTag(null);
        this.descText.setTag(null);
        // Stores this binding as the root's tag so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Sets the full-invalidate bit so the first pass runs even before any view model is set;
        // with a null view model the pass writes null text and a null image url.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones start value with just the
                // "null" bit (0x2).
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change that executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false. A non-null value of another
        // type fails the cast with ClassCastException.
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((AdItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AdItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 marks the view model itself as changed, so every value it supplies is read
            // again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-field change on slot 0 counts; any other field id is ignored and returns
        // false, so no rebind follows.
        if (localFieldId == 0 && fieldId == com.zalratec.vmnovel.BR._all) {
            synchronized(this) {
                // Bit 2 makes the next pass read adField.get() again, which picks up the new ad.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the mask and zeroing it under the lock means a change arriving during the
            // pass sets a fresh bit and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdItemViewModel viewModel = mViewModel;
        BindingCommand<View> viewModelClickCommand = null;
        ObservableField<AdBean> viewModelAdField = null;
        AdBean viewModelAdFieldGet = null;
        String adImgUrl = null;
        String adTitle = null;
        String adContent = null;

        // 0x7 is 0x1 | 0x2 | 0x4, so a new view model, a full invalidate or a new ad each cause
        // every value to be read and written again.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.clickCommand
                viewModelClickCommand = viewModel.getClickCommand();
                // read viewModel.adField
                viewModelAdField = viewModel.getAdField();
            }
            // Registering null (no view model, or no field) removes any listener on slot 0; a new
            // field object moves the listener to it.
            updateRegistration(0, viewModelAdField);
            if (viewModelAdField != null) {
                // read viewModel.adField.get()
                viewModelAdFieldGet = viewModelAdField.get();
            }
            // With no ad, all three strings stay null, so both texts are cleared and loadImage
            // gets a null url.
            if (viewModelAdFieldGet != null) {
                // read viewModel.adField.get().img_url
                adImgUrl = viewModelAdFieldGet.getImg_url();
                // read viewModel.adField.get().title
                adTitle = viewModelAdFieldGet.getTitle();
                // read viewModel.adField.get().content
                adContent = viewModelAdFieldGet.getContent();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // The click command goes on the root ConstraintLayout, not on adContainer.
            BindingUtilsK.BindingAdapters.onClickCommand(this.root, viewModelClickCommand, false, null);
            ImageBindingAdapter.loadImage(this.adImage, adImgUrl, R.drawable.bg_book_normal);
            TextViewBindingAdapter.setText(this.titleText, adTitle);
            TextViewBindingAdapter.setText(this.descText, adContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.adField
    flag mapping end*/
}
