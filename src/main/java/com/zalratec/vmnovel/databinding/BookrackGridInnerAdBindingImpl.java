/*
 * Binds an ad tile in a bookrack grid to an AdItemViewModel. The tile shows the ad image and
 * title, and clicks on the whole tile go through a command. Two observable slots, tagText (0) and
 * the ad field (1), plus the model itself (0x4) and full invalidation (0x8) decide which of the
 * two sections executeBindings runs.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;

public class BookrackGridInnerAdBindingImpl extends BookrackGridInnerAdBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // cardView has an id but no expressions; it takes slot 3 after the three bound views in
        // slots 0–2.
        sViewsWithIds.put(R.id.cardView, 3);
    }

    public BookrackGridInnerAdBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array has 4 slots: rootLayout, adImage, adText and cardView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BookrackGridInnerAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots that onFieldChange dispatches on.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.adImage.setTag(null);
        this.adText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in both masks 0xd and 0xe, so a full invalidation runs both
                // sections.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Returns false for any id other than BR.viewModel. A value of another type throws
            // ClassCastException in the cast.
            if (com.zalratec.vmnovel.BR.viewModel == variableId) {
                setCommonViewModel((com.zalratec.vmnovel.ui.commonvm.AdItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setCommonViewModel(@androidx.annotation.Nullable com.zalratec.vmnovel.ui.commonvm.AdItemViewModel CommonViewModel) {
        this.mCommonViewModel = CommonViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new model re-reads tagText, the click command and
            // the ad.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is tagText and slot 1 is the ad field, matching the updateRegistration calls in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onTagChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onAdChanged((androidx.databinding.ObservableField<com.zalratec.vmnovel.data.entity.AdBean>) object, fieldId);
        }
        return false;
    }
    private boolean onTagChanged(androidx.databinding.ObservableField<java.lang.String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAdChanged(androidx.databinding.ObservableField<com.zalratec.vmnovel.data.entity.AdBean> observable, int fieldId) {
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
        androidx.databinding.ObservableField<java.lang.String> tagText = null;
        com.zalratec.vmnovel.ui.commonvm.AdItemViewModel commonViewModel = this.mCommonViewModel;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<View> commonViewModelClick = null;
        java.lang.String tagTextGet = null;
        com.zalratec.vmnovel.data.entity.AdBean adAdGet = null;
        androidx.databinding.ObservableField<com.zalratec.vmnovel.data.entity.AdBean> ad = null;
        java.lang.String adTitle = null;
        java.lang.String adImgUrl = null;

        // 0xd = 0x1 | 0x4 | 0x8. A tagText change alone (0x1) runs this section and not the ad
        // section, because 0x1 & 0xe is 0.
        if ((dirtyFlags & 0xdL) != 0) {


                if (commonViewModel != null) {
                    // read commonViewModel.tagText
                    tagText = commonViewModel.getTagText();
                // read commonViewModel.click
                commonViewModelClick = commonViewModel.getClickCommand();
                }
                // Registering null drops any observer held on a previous model's tagText.
                updateRegistration(0, tagText);


                if (tagText != null) {
                    // read commonViewModel.tagText.get()
                    tagTextGet = tagText.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {



                if (commonViewModel != null) {
                    // read commonViewModel.ad
                    ad = commonViewModel.getAdField();
                }
                // The ad field is observed in slot 1, so ad.set(...) marks 0x2 and only the 0xe
                // section runs.
                updateRegistration(1, ad);


                if (ad != null) {
                    // read commonViewModel.ad.get()
                    adAdGet = ad.get();
                }


                // A null AdBean leaves title and image URL null, and the tile is then drawn with
                // the placeholder and no text.
                if (adAdGet != null) {
                    // read commonViewModel.ad.get().title
                    adTitle = adAdGet.getTitle();
                    // read commonViewModel.ad.get().img_url
                    adImgUrl = adAdGet.getImg_url();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // The whole tile, not just the image, receives the click command along with the tag
            // text.
            com.zalratec.vmnovel.mvvm.binding.adapter.view.BindingAdapters.bindCommand(this.rootLayout, commonViewModelClick, false, tagTextGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // bg_book_normal is passed as placeholder, unlike the 0 used by the book-info card.
            com.zalratec.vmnovel.mvvm.binding.adapter.image.ImageBindingAdapter.loadImage(this.adImage, adImgUrl, R.drawable.bg_book_normal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adText, adTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonViewModel.tagText
        flag 1 (0x2L): commonViewModel.ad
        flag 2 (0x4L): commonViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
