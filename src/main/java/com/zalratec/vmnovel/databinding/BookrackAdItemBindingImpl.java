/*
 * Fills an ad row from a ManisItemVM. The first image of the model's feed ad fills the cover, the
 * ad's title fills the title text, and the model's logo bitmap fills the icon; the row's root is
 * handed to the model's currentView command. Two fields are observed, the ad at slot 0 and the
 * logo at slot 1, each with its own dirty bit. A new ad redraws only the cover and title, and a
 * new logo only the icon. A new model or a full refresh sets bits that pass every mask and redraws
 * all of it.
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
 * Binds a shelf list ad row (it_bookrack_list_ad) to a ManisItemVM: the ad's first image, logo and
 * title; the row's root is handed to the model's currentView command, which registers it with the
 * ad.
 */
public class BookrackAdItemBindingImpl extends BookrackAdItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached by id only fill slots 4 to 7; they take no values in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_info, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
        sViewsWithIds.put(R.id.tv_action, 6);
        sViewsWithIds.put(R.id.view_divider, 7);
    }

    public BookrackAdItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 3 come from bound views and 4 to 7 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BookrackAdItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the ad field and 1 for the logo field.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[7]
            );
        this.rootLayout.setTag(null);
        this.coverImage.setTag(null);
        this.adIcon.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh flag; it passes the 0xc, 0xd and 0xe masks alike.
                mDirtyFlags = 0x8L;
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
        this.viewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 marks a new model; it also passes all three masks in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTtFeedAd((ObservableField<TTFeedAd>) object, fieldId);
            case 1 :
                return onChangeViewModelAdLogo((ObservableField<Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTtFeedAd(ObservableField<TTFeedAd> ViewModelTtFeedAd, int fieldId) {
        // Only a whole-field change counts; it sets 0x1, the ad bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdLogo(ObservableField<Bitmap> ViewModelAdLogo, int fieldId) {
        // Only a whole-field change counts; it sets 0x2, the logo bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        ManisItemVM viewModel = this.viewModel;
        ObservableField<TTFeedAd> viewModelTtFeedAd = null;
        TTFeedAd viewModelTtFeedAdGet = null;
        List<TTImage> viewModelTtFeedAdImageList = null;
        TTImage viewModelTtFeedAdImageListInt0 = null;
        String viewModelTtFeedAdImageListInt0ImageUrl = null;
        String viewModelTtFeedAdTitle = null;
        ObservableField<Bitmap> viewModelAdLogo = null;
        Bitmap viewModelAdLogoGet = null;
        BindingCommand<View> viewModelCurrentView = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xc is a model change or a full refresh; the currentView command is not read again
            // when only the ad or the logo changes.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.currentView
                    viewModelCurrentView = viewModel.getCurrentView();
                }
            }
            // 0xd adds the ad bit. A logo change alone gives 0x2, and 0x2 & 0xd is 0, so the ad
            // and its views are skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.ttFeedAd
                    viewModelTtFeedAd = viewModel.getTtFeedAd();
                }
                updateRegistration(0, viewModelTtFeedAd);

                if (viewModelTtFeedAd != null) {
                    viewModelTtFeedAdGet = viewModelTtFeedAd.get();
                }
                if (viewModelTtFeedAdGet != null) {
                    viewModelTtFeedAdTitle = viewModelTtFeedAdGet.getTitle();
                    viewModelTtFeedAdImageList = viewModelTtFeedAdGet.getImageList();
                }
                if (viewModelTtFeedAdImageList != null) {
                    // getFromList returns null for an empty list, so an ad with no images gives a
                    // null URL instead of an exception.
                    viewModelTtFeedAdImageListInt0 = ViewDataBinding.getFromList(viewModelTtFeedAdImageList, 0);
                }
                if (viewModelTtFeedAdImageListInt0 != null) {
                    viewModelTtFeedAdImageListInt0ImageUrl = viewModelTtFeedAdImageListInt0.getImageUrl();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.adLogo
                    viewModelAdLogo = viewModel.getAdLogo();
                }
                // Registering the logo at slot 1 keeps it apart from the ad at slot 0; each slot
                // holds one listener at a time, and null drops the old one.
                updateRegistration(1, viewModelAdLogo);

                if (viewModelAdLogo != null) {
                    viewModelAdLogoGet = viewModelAdLogo.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // A missing ad, image list or first image passes a null URL along with the
            // bg_book_normal drawable.
            ImageBindingUtils.ImageBindingAdapter.loadImage(this.coverImage, viewModelTtFeedAdImageListInt0ImageUrl, R.drawable.bg_book_normal);
            TextViewBindingAdapter.setText(this.titleText, viewModelTtFeedAdTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null logo clears the icon.
            this.adIcon.setImageBitmap(viewModelAdLogoGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The root is handed over only on a model change or a full refresh, so an ad or logo
            // change does not pass it to the command again.
            BindingUtilsK.BindingAdapters.replyCurrentView(this.rootLayout, viewModelCurrentView);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ttFeedAd
        flag 1 (0x2L): viewModel.adLogo
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
