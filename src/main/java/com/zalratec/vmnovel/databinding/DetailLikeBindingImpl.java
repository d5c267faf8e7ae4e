/*
 * Keeps a three-column grid of books, its title, and the "换一批" text and icon in step with a
 * LikeItemViewModel held in mLikeuModel and a BindingRecyclerViewAdapter held in mAdapter. It uses
 * the same dirty-bit scheme as DetailLikeBinding2Impl: the title and the book list are watched in
 * slots 0 and 1, 0x4 marks a new adapter, 0x8 a new model and 0x10 a full refresh. One view with
 * no bound value is found by its id, fills slot 5 and is passed to the base class.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import com.zalratec.vmnovel.mvvmhabit.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;
import com.zalratec.vmnovel.ui.commonvm.BookItemVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binds a "guess you like" block of detail templates "2", "4", "5" and "6" (it_detail_like_2) to a
 * LikeItemViewModel: the title, "换一批" with its icon, and the grid of books in three columns.
 */
public class DetailLikeBindingImpl extends DetailLikeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Non-null here, unlike the other bindings, because one view has to be located by its id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps R.id.viewDetailLikeDivider to slot 5, a view with no bound value that mapBindings
        // still locates.
        sViewsWithIds.put(R.id.viewDetailLikeDivider, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final RecyclerView mboundView4;

    public DetailLikeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 0 to 4 are bound views, and 5 is the view found by id from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DetailLikeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots: 0 mLikeuModel.title, 1 mLikeuModel.booksObservableList.
        super(bindingComponent, root, 2
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (View) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // titleText (slot 1) and cover (slot 3) were stored by the base constructor, so only their
        // tags are cleared here; the slot 5 view is left as found.
        this.titleText.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.cover.setTag(null);
        this.mboundView4 = (RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone re-runs every block, including the grid layout manager.
                mDirtyFlags = 0x10L;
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
        // BR.adapter sets mAdapter and BR.viewModel sets mLikeuModel; any other id returns false.
        if (com.zalratec.vmnovel.BR.adapter == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
        }
        else if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setLikeViewModel((DetailViewModel.LikeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable BindingRecyclerViewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x4 appears only in mask 0x1e, so a new adapter re-runs only setAdapter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setLikeViewModel(@Nullable DetailViewModel.LikeItemViewModel LikeViewModel) {
        this.mLikeuModel = LikeViewModel;
        synchronized(this) {
            // 0x8 reaches the title, the grid contents and both clicks, but not the layout manager
            // block.
            mDirtyFlags |= 0x8L;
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
        // For example, a title change reaches slot 0 and sets 0x1, so the next pass runs only the
        // 0x19 blocks and re-sets titleText.
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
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
            // Clearing under the lock keeps a change made during this pass for the next pass.
            mDirtyFlags = 0;
        }
        DetailViewModel.LikeItemViewModel mLikeuModel = this.mLikeuModel;
        BindingRecyclerViewAdapter mAdapter = this.mAdapter;
        ObservableField<String> mLikeuModelTitle = null;
        String mLikeuModelTitleGet = null;
        ObservableList<BookItemVM> mLikeuModelBooksObservableList = null;
        ItemBinding<BookItemVM> mLikeuModelItemBinding = null;
        BindingCommand<Object> mLikeuModelChageListenerCommand = null;

        if ((dirtyFlags & 0x19L) != 0) {
            if (mLikeuModel != null) {
                // read mLikeuModel.title
                mLikeuModelTitle = mLikeuModel.getTitle();
            }
            updateRegistration(0, mLikeuModelTitle);
            if (mLikeuModelTitle != null) {
                // read mLikeuModel.title.get()
                mLikeuModelTitleGet = mLikeuModelTitle.get();
            }
        }
        // The list is watched but the ItemBinding is not, so a replaced ItemBinding is picked up
        // only when one of the 0x1e bits is set.
        if ((dirtyFlags & 0x1eL) != 0) {
            if (mLikeuModel != null) {
                // read mLikeuModel.booksObservableList
                mLikeuModelBooksObservableList = mLikeuModel.getBooksObservableList();
                // read mLikeuModel.itemBinding
                mLikeuModelItemBinding = mLikeuModel.getItemBinding();
            }
            updateRegistration(1, mLikeuModelBooksObservableList);
        }
        // The command has no listener; it is re-read only on a new model or a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {
            if (mLikeuModel != null) {
                // read mLikeuModel.chageListenerCommand
                mLikeuModelChageListenerCommand = mLikeuModel.getChageListenerCommand();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, mLikeuModelTitleGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // "换一批" rotates the cached list and shows the next books.
            BindingUtilsK.BindingAdapters.onClickCommand(this.mboundView2, mLikeuModelChageListenerCommand, false, null);
            // The icon cover runs the same command as mboundView2, so a tap on either view does
            // the same thing.
            BindingUtilsK.BindingAdapters.onClickCommand(this.cover, mLikeuModelChageListenerCommand, false, null);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Three columns, set only under the full-refresh bit, so a new model or adapter keeps
            // the existing manager.
            RecyclerViewBindingAdapter.setLayoutManager(this.mboundView4, LayoutManagers.grid(3));
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // Runs with the current list, ItemBinding and mAdapter; with a null model the list and
            // ItemBinding passed here are null.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView4, mLikeuModelItemBinding, mLikeuModelBooksObservableList, mAdapter, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mLikeuModel.title
        flag 1 (0x2L): mLikeuModel.booksObservableList
        flag 2 (0x4L): mAdapter
        flag 3 (0x8L): mLikeuModel
        flag 4 (0x10L): null
    flag mapping end*/
}
