/*
 * setViewModel raises bit 0x1 and schedules a pass. executeBindings then reads the ad, the logo
 * and the currentView command and writes all four bound views together, because the model bit and
 * the invalidate bit 0x2 both fall in mask 0x3. The ad and logo are ObservableFields read once per
 * pass and not observed. Later changes to them therefore show only after another setViewModel or
 * invalidateAll.
 */
package com.zalratec.vmnovel.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK;
import com.zalratec.vmnovel.mvvm.binding.adapter.image.ImageBindingAdapter;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.ui.commonvm.ManisItemVM;

import java.util.List;

/**
 * Binds a book-city feed ad row (it_sc_list_ad) to a ManisItemVM: the feed ad's title, first image
 * and logo fill the row, and the row is handed to the model's currentView command, which registers
 * it with the ad.
 */
public class ScListAdBindingImpl extends ScListAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views are found by id but never written here: container, description, action
        // text and divider.
        sViewsWithIds.put(R.id.adContainer, 4);
        sViewsWithIds.put(R.id.descText, 5);
        sViewsWithIds.put(R.id.actionText, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }

    public ScListAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 the root, 1 to 3 the tagged views, and 4 to 7 found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ScListAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, so the container at index 4
        // sits third, between the two images at indexes 1 and 2.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[7]
            );
        // this.root is the row's ConstraintLayout field, not the constructor's root parameter that
        // setRootTag receives below.
        this.root.setTag(null);
        this.icon.setTag(null);
        this.adImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies in mask 0x3, so the next pass rewrites every bound view.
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
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            // A non-null object of another type under BR.viewModel makes the cast throw
            // ClassCastException; null passes and clears the model.
            setViewModel((ManisItemVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ManisItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 lies in mask 0x3, so any new model, null included, rebinds all four views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock lets a setViewModel during the pass raise a fresh
            // bit for another pass.
            mDirtyFlags = 0;
        }
        // Reading mViewModel once keeps the pass on one model even if it is replaced meanwhile.
        ManisItemVM viewModel = mViewModel;
        BindingCommand<View> viewModelCurrentView = null;
        TTFeedAd viewModelTtFeedAdGet = null;
        Bitmap viewModelAdLogoGet = null;
        String adTitle = null;
        List<TTImage> adImageList = null;
        String adImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the logo is cleared, the title is set to null, loadImage gets a
            // null URL and replyCurrentView gets a null command.
            if (viewModel != null) {
                // read viewModel.currentView
                viewModelCurrentView = viewModel.getCurrentView();
                // read viewModel.ttFeedAd.get()
                viewModelTtFeedAdGet = viewModel.getTtFeedAd().get();
                // read viewModel.adLogo.get()
                viewModelAdLogoGet = viewModel.getAdLogo().get();
            }
            // With no ad, the title and image list stay null, so the row gets no title and no
            // image URL.
            if (viewModelTtFeedAdGet != null) {
                // read viewModel.ttFeedAd.get().title
                adTitle = viewModelTtFeedAdGet.getTitle();
                // read viewModel.ttFeedAd.get().imageList
                adImageList = viewModelTtFeedAdGet.getImageList();
            }
            // The emptiness check keeps get(0) from throwing IndexOutOfBoundsException on an ad
            // with no images. Only the first image is used, so of three images only index 0 is
            // shown.
            if (adImageList != null && !adImageList.isEmpty()) {
                // read viewModel.ttFeedAd.get().imageList[0].imageUrl
                adImageUrl = adImageList.get(0).getImageUrl();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // A null logo clears the icon, so a previous ad's logo is not left on a reused row.
            this.icon.setImageBitmap(viewModelAdLogoGet);
            ImageBindingAdapter.loadImage(this.adImage, adImageUrl, R.drawable.bg_book_normal);
            TextViewBindingAdapter.setText(this.titleText, adTitle);
            // Runs on every pass, so each new model or invalidate hands the row to the current
            // command again.
            BindingUtilsK.BindingAdapters.replyCurrentView(this.root, viewModelCurrentView);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
