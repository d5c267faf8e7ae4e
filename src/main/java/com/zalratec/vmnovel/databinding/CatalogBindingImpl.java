/*
 * Fills one catalog row from a ChapterItemViewModel. Chapter name and tip come from two observed
 * fields, and each field has its own dirty bit. Setters and field callbacks only set bits under
 * the lock and request a rebind. executeBindings then recomputes just the values whose bits are
 * set. A tip change therefore rewrites tvSize alone, and a catalog change rewrites tvChapter
 * alone. The item click command is read only when the view model is replaced or the whole binding
 * is invalidated.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.BookCatalogs;
import com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

/**
 * Binds one chapter row of the detail catalog drawer (it_catalog) to a ChapterItemViewModel: the
 * chapter name, the tip (free / price / cached) and the tap that opens the chapter.
 */
public class CatalogBindingImpl extends CatalogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The divider has an id but no expression, so it is mapped by id to slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewCatalogDivider, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public CatalogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are: the root LinearLayout at 0, tvChapter at 1, tvSize at 2 and the divider
        // at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CatalogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots: 0 mViewModel.catalog, 1 mViewModel.catalogTip.
        super(bindingComponent, root, 2
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[3]
            );
        // The root is kept here because it receives the item click command.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChapter.setTag(null);
        this.tvSize.setTag(null);
        setRootTag(root);
        // Leaves only bit 3 (0x8) set, and every mask tested in executeBindings includes that bit,
        // so the first pass writes all three outputs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is the "invalidate everything" bit; assigning it drops the all-ones start
                // value.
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
            // Only BR.viewModel is accepted; any other id returns false.
            setViewModel((DetailViewModel.ChapterItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DetailViewModel.ChapterItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 (0x4) marks a new view model, and it is part of all three masks below.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 (BR._all) is the change of the whole field.
        if (fieldId != 0) {
            return false;
        }
        // Slot 0 is the catalog field and slot 1 is the tip field, matching the updateRegistration
        // calls in executeBindings; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                        // Bit 0 makes the next pass reread the chapter name only.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
                synchronized(this) {
                        // Bit 1 makes the next pass reread the tip only.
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
            // Swapping under the lock keeps a change that arrives mid-pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailViewModel.ChapterItemViewModel mViewModel = this.mViewModel;
        ObservableField<BookCatalogs.BookCatalog> mViewModelCatalog = null;
        BookCatalogs.BookCatalog mViewModelCatalogGet = null;
        String mViewModelCatalogChapterName = null;
        ObservableField<String> mViewModelCatalogTip = null;
        String mViewModelCatalogTipGet = null;
        BindingCommand<Object> mViewModelItemClick = null;

        // 0xd is 0x1 | 0x4 | 0x8, so a catalog change, a new view model or a full invalidate
        // rereads the chapter name, while a tip change (0x2) does not.
        if ((dirtyFlags & 0xdL) != 0) {
            if (mViewModel != null) {
                // read mViewModel.catalog
                mViewModelCatalog = mViewModel.getCatalog();
            }
            // Moves the slot-0 listener to the current catalog field, or removes it when that
            // field is null.
            updateRegistration(0, mViewModelCatalog);
            if (mViewModelCatalog != null) {
                // read mViewModel.catalog.get()
                mViewModelCatalogGet = mViewModelCatalog.get();
            }
            // A null catalog entry leaves the name null, which clears tvChapter.
            if (mViewModelCatalogGet != null) {
                // read mViewModel.catalog.get().chapter_name
                mViewModelCatalogChapterName = mViewModelCatalogGet.getChapter_name();
            }
        }
        // 0xe is 0x2 | 0x4 | 0x8. For example, a tip change alone gives mask 0x2, so only this
        // block and the tvSize write run.
        if ((dirtyFlags & 0xeL) != 0) {
            if (mViewModel != null) {
                // read mViewModel.catalogTip
                mViewModelCatalogTip = mViewModel.getCatalogTip();
            }
            // Moves the slot-1 listener to the current tip field, or removes it when that field is
            // null.
            updateRegistration(1, mViewModelCatalogTip);
            if (mViewModelCatalogTip != null) {
                // read mViewModel.catalogTip.get()
                mViewModelCatalogTipGet = mViewModelCatalogTip.get();
            }
        }
        // 0xc is 0x4 | 0x8. itemClick is not observed, so only a new view model or a full
        // invalidate reads it.
        if ((dirtyFlags & 0xcL) != 0) {
            if (mViewModel != null) {
                // read mViewModel.itemClick
                mViewModelItemClick = mViewModel.getItemClick();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // The whole row takes the click, not only the text views.
            BindingUtilsK.BindingAdapters.onClickCommand(this.mboundView0, mViewModelItemClick, false, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.tvChapter, mViewModelCatalogChapterName);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null tip clears tvSize.
            TextViewBindingAdapter.setText(this.tvSize, mViewModelCatalogTipGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mViewModel.catalog
        flag 1 (0x2L): mViewModel.catalogTip
        flag 2 (0x4L): mViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
