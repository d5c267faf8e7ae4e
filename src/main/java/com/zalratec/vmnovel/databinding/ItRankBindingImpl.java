/*
 * Binds one ranking block row to a RankItemViewModel. The row shows block name, intro, three cover
 * images and a click command on the rank layout. The row has no observable fields, so the only
 * dirty bits are 0x1, set when the model changes, and 0x2 from invalidateAll. Either bit makes
 * executeBindings re-read everything in one section.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;

public class ItRankBindingImpl extends ItRankBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // llRank has an id but no expressions and occupies slot 7.
        sViewsWithIds.put(R.id.llRank, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.ImageView coverImage1;
    @androidx.annotation.NonNull
    private final android.widget.ImageView coverImage2;
    @androidx.annotation.NonNull
    private final android.widget.ImageView coverImage3;
    @androidx.annotation.NonNull
    private final android.widget.TextView blockNameText;
    @androidx.annotation.NonNull
    private final android.widget.TextView blockIntroText;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rankLayout;

    public ItRankBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Slots 0–6 hold the bound views and slot 7 holds llRank.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        this.container.setTag(null);
        this.coverImage1 = (android.widget.ImageView) bindings[4];
        this.coverImage1.setTag(null);
        this.coverImage2 = (android.widget.ImageView) bindings[5];
        this.coverImage2.setTag(null);
        this.coverImage3 = (android.widget.ImageView) bindings[6];
        this.coverImage3.setTag(null);
        this.blockNameText = (android.widget.TextView) bindings[2];
        this.blockNameText.setTag(null);
        this.blockIntroText = (android.widget.TextView) bindings[3];
        this.blockIntroText.setTag(null);
        this.rankLayout = (android.widget.LinearLayout) bindings[1];
        this.rankLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls within mask 0x3, so the constructor's call binds every view once.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            if (com.zalratec.vmnovel.BR.viewModel == variableId) {
                // Returns false for any id other than BR.viewModel. A value that is not a
                // RankItemViewModel throws ClassCastException.
                setViewModel((com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel.RankItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel.RankItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 is within 0x3, so a new model rebinds every view in the row.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no property change can trigger a rebind here; only
        // setViewModel or invalidateAll can.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<com.zalratec.vmnovel.mvvmhabit.binding.command.BindingAction> viewModelItemClick = null;
        java.lang.String stringBlockIntro = null;
        java.lang.String stringBlockName = null;
        com.zalratec.vmnovel.data.entity.BlockBean viewModelBookItem = null;
        com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel.RankItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelCover3 = null;
        java.lang.String viewModelCover2 = null;
        java.lang.String viewModelCover1 = null;

        // Values are read once per bind; the row updates only when setViewModel or invalidateAll
        // runs again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.bookItem
                    viewModelBookItem = viewModel.getBookItem();
                // read viewModel.itemClick
                viewModelItemClick = viewModel.getItemClick();
                // read viewModel.getCover1()
                viewModelCover1 = viewModel.getCover1();
                // read viewModel.getCover3()
                viewModelCover3 = viewModel.getCover3();
                // read viewModel.getCover2()
                viewModelCover2 = viewModel.getCover2();
                }


                // A null bookItem leaves name and intro null while the covers, read straight from
                // the model, still load.
                if (viewModelBookItem != null) {
                    // read viewModel.bookItem.blockIntro
                    stringBlockIntro = viewModelBookItem.getBlock_intro();
                    // read viewModel.bookItem.blockName
                    stringBlockName = viewModelBookItem.getBlock_name();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The click command goes on rankLayout, the inner layout, rather than on the card at
            // slot 0.
            com.zalratec.vmnovel.mvvm.binding.adapter.view.BindingAdapters.bindCommand(this.rankLayout, viewModelItemClick, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.blockIntroText, stringBlockIntro);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.blockNameText, stringBlockName);
            // bg_book_normal is the placeholder for each of the three covers.
            com.zalratec.vmnovel.mvvm.binding.adapter.image.ImageBindingAdapter.loadImage(this.coverImage1, viewModelCover1, R.drawable.bg_book_normal);
            com.zalratec.vmnovel.mvvm.binding.adapter.image.ImageBindingAdapter.loadImage(this.coverImage2, viewModelCover2, R.drawable.bg_book_normal);
            com.zalratec.vmnovel.mvvm.binding.adapter.image.ImageBindingAdapter.loadImage(this.coverImage3, viewModelCover3, R.drawable.bg_book_normal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
