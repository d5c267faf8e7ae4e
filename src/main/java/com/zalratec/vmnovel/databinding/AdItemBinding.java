/*
 * Binds one feed-ad list row. It follows the ad held in an ObservableField on the row's
 * ManisItemVM and shows the ad's title and its first image URL, and it wires a click command on
 * the row root. Three things set a bit in mDirtyFlags and ask for a rebind: setting the view
 * model, a change to the observed ad field, or invalidateAll. executeBindings later takes and
 * clears those bits and updates only the views tied to them. mDirtyFlags is always read and
 * written under the instance lock, so callbacks and the binding pass share one consistent set of
 * bits.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.BindingUtilsK;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.ImageBindingUtils;
import com.zalratec.vmnovel.ui.commonvm.ManisItemVM;

import java.util.List;

public class AdItemBinding extends AdItemBindingBase {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are found by id. The number is their index in the bindings
     * array, after indexes 0 to 2, which mapBindings fills from the layout's binding tags.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.ivRecommend, 4);
    }

    /**
     * Callback for observable slot 0, the ad field. fieldId 0 is the whole-value change that
     * ObservableField.set reports, and it sets bit 0x1 so the ad-derived views are redone. Any
     * other field id is ignored and returns false.
     */
    private boolean onAdChanged(ObservableField<TTFeedAd> viewModelAd, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // one bit per observed field or variable that still needs rebinding
    private long mDirtyFlags = -1L;

    /**
     * The 5 sizes the bindings array to indexes 0 to 4.
     */
    public AdItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots this binding registers (slot 0, for the ad field).
        // bindings[0] is the root layout, 1 and 2 are the image and title views, and 3 and 4 are
        // the card and image found by id.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (CardView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Binding tags are cleared once the views are mapped; the root gets its binding tag from
        // setRootTag.
        this.layoutRoot.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets only the full-rebind bit 0x4, replacing the initial -1, so the first pass applies
        // every view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true only for BR.viewModel; any other id reports false and is left to the
        // caller.
        boolean variableSet = true;
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((ManisItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable ManisItemVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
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
                // Assignment rather than OR: 0x4 alone already selects every view update, so
                // earlier bits need not be kept.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAdChanged((ObservableField<TTFeedAd>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a change arriving during the pass sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand viewModelGetCurrentView = null;
        List<TTImage> viewModelAdGetImageList = null;
        TTImage viewModelAdGetImageListInt0 = null;
        ObservableField<TTFeedAd> viewModelAd = null;
        java.lang.String viewModelAdGetImageListGetImageUrl = null;
        java.lang.String viewModelAdGetTitle = null;
        ManisItemVM viewModel = this.viewModel;
        TTNativeAd viewModelAdGet = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // The click command is read only when the view model was set or everything was
            // invalidated (0x2 or 0x4). An ad change alone (0x1) leaves the existing click binding
            // in place.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::getCurrentView
                        viewModelGetCurrentView = viewModel.getCurrentView();
                    }
            }

            if (viewModel != null) {
                // read viewModel.ad
                viewModelAd = viewModel.getTtFeedAd();
            }
            // Runs even when the field is null: it moves slot 0's listener to the current ad
            // field, or drops it, so later ad changes reach onAdChanged.
            updateRegistration(0, viewModelAd);


            if (viewModelAd != null) {
                // read viewModel.ad.get()
                viewModelAdGet = viewModelAd.get();
            }


            if (viewModelAdGet != null) {
                // read viewModel.ad.get().getTitle()
                viewModelAdGetTitle = viewModelAdGet.getTitle();
                // read viewModel.ad.get().getImageList()
                viewModelAdGetImageList = viewModelAdGet.getImageList();
            }


            // getFromList returns null for an empty list, so an ad with no images leads to a null
            // URL.
            if (viewModelAdGetImageList != null) {
                // read first entry of viewModel.ad.get().getImageList()
                viewModelAdGetImageListInt0 = ViewDataBinding.getFromList(viewModelAdGetImageList, 0);
            }


            if (viewModelAdGetImageListInt0 != null) {
                viewModelAdGetImageListGetImageUrl = viewModelAdGetImageListInt0.getImageUrl();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            BindingUtilsK.BindingAdapters.onViewClick(this.layoutRoot, viewModelGetCurrentView);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: an ad update gives dirtyFlags 0x1, which re-runs this line and the title
            // line but not the click line. A missing view model, ad or image reaches loadImage as
            // a null URL, with bg_book_normal as its third argument.
            ImageBindingUtils.ImageBindingAdapter.loadImage(this.mboundView1, viewModelAdGetImageListGetImageUrl, R.drawable.bg_book_normal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelAdGetTitle);
        }
    }
}
