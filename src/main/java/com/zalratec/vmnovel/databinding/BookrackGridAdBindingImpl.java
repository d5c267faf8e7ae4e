/*
 * Fills a grid ad cell from a ManisItemVM. The first image of the model's feed ad fills the ad
 * image, the ad's title fills the text, and the cell's root is handed to the model's currentView
 * command. The ad field is observed at slot 0, and its change sets flag 0x1; this redraws the
 * image and title but does not pass the root to the command again. A new model sets 0x2 and a full
 * refresh sets 0x4, and both pass every mask and redo all three.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK;
import com.zalratec.vmnovel.mvvm.binding.adapter.ImageBindingUtils;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.ui.commonvm.ManisItemVM;

import java.util.List;

/**
 * Binds a shelf grid ad cell (it_bookrack_grid_ad2) to a ManisItemVM: the ad's first image and
 * title; the cell's root is handed to the model's currentView command, which registers it with the
 * ad.
 */
public class BookrackGridAdBindingImpl extends BookrackGridAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The card has no bound expression and is reached by id into slot 3.
        sViewsWithIds.put(R.id.cardView, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public BookrackGridAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the image at 1, the text at 2 and the card at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BookrackGridAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, the ad field.
        super(bindingComponent, root, 1
            , (CardView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.adImage.setTag(null);
        this.adText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh flag and passes both the 0x7 and 0x6 masks.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    public void setViewModel(@Nullable ManisItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 marks a new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTtFeedAd((ObservableField<TTFeedAd>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTtFeedAd(ObservableField<TTFeedAd> ViewModelTtFeedAd, int fieldId) {
        // Only a whole-field change counts; it sets the ad bit 0x1.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ManisItemVM viewModel = mViewModel;
        ObservableField<TTFeedAd> viewModelTtFeedAd = null;
        TTFeedAd viewModelTtFeedAdGet = null;
        List<TTImage> viewModelTtFeedAdImageList = null;
        TTImage viewModelTtFeedAdImageListInt0 = null;
        String viewModelTtFeedAdImageListInt0ImageUrl = null;
        String viewModelTtFeedAdTitle = null;
        BindingCommand<View> viewModelCurrentView = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // Only a model change or a full refresh reads currentView; an ad change alone leaves
            // it null, and the 0x6 test below skips it.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.currentView
                    viewModelCurrentView = viewModel.getCurrentView();
                }
            }
            if (viewModel != null) {
                // read viewModel.ttFeedAd
                viewModelTtFeedAd = viewModel.getTtFeedAd();
            }
            // The ad field is registered again on every pass, so a model swap moves the listener
            // to the new model's field.
            updateRegistration(0, viewModelTtFeedAd);

            if (viewModelTtFeedAd != null) {
                viewModelTtFeedAdGet = viewModelTtFeedAd.get();
            }
            if (viewModelTtFeedAdGet != null) {
                viewModelTtFeedAdTitle = viewModelTtFeedAdGet.getTitle();
                viewModelTtFeedAdImageList = viewModelTtFeedAdGet.getImageList();
            }
            if (viewModelTtFeedAdImageList != null) {
                // getFromList returns null when the list is empty, which leads to a null URL.
                viewModelTtFeedAdImageListInt0 = ViewDataBinding.getFromList(viewModelTtFeedAdImageList, 0);
            }
            if (viewModelTtFeedAdImageListInt0 != null) {
                viewModelTtFeedAdImageListInt0ImageUrl = viewModelTtFeedAdImageListInt0.getImageUrl();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // When there is no ad, no image list or no first image, a null URL is passed along
            // with the bg_book_normal drawable.
            ImageBindingUtils.ImageBindingAdapter.loadImage(this.adImage, viewModelTtFeedAdImageListInt0ImageUrl, R.drawable.bg_book_normal);
            TextViewBindingAdapter.setText(this.adText, viewModelTtFeedAdTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The root LinearLayout, not the card, is given to the command.
            BindingUtilsK.BindingAdapters.replyCurrentView(this.mboundView0, viewModelCurrentView);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ttFeedAd
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
