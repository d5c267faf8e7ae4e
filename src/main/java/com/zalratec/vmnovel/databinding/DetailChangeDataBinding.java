/*
 * Binds a detail-section layout to a DetailViewModel.LikeItemViewModel: a title TextView, a
 * RecyclerView of book items in a three-column grid, and a divider view whose clicks run the
 * model's change command. Setting the model, or a change reported by the observed book list or
 * title field, ORs a bit into mDirtyFlags and schedules a rebind. executeBindings then takes and
 * clears those bits and refreshes only the views whose masks match. invalidateAll runs at the end
 * of construction and forces the first full pass.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

/**
 * A utility class that can be used to perform data binding.
 *
 */
public class DetailChangeDataBinding extends DetailLikeBinding3  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 4 (text) and 5 (image) to two views that have no binding tag; the constructor
     * passes both slots to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvChangeData, 4);
        sViewsWithIds.put(R.id.ivChangeData, 5);
    }
    /**
     * Pending-change bits: 0x1 book list, 0x2 title field, 0x8 model replaced, 0x10 full
     * invalidation. The field is read and written only under synchronized(this).
     */
    private long mDirtyFlags = -1;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final TextView titleView;
    @androidx.annotation.NonNull
    private final RecyclerView recyclerView;

    public DetailChangeDataBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills a six-slot array from the tagged views plus sViewsWithIds, and the
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DetailChangeDataBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed slots used by updateRegistration and onFieldChange (0 for
        // the list, 1 for the title); slots 5, 4 and 2 become the superclass's image, text and
        // divider views.
        super(bindingComponent, root, 2
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            , (View) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.vDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 rather than ORing it in. Every mask in executeBindings contains
                // 0x10, so the next pass rebinds everything, including the grid layout manager.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id this layout does not declare returns false, so the caller can tell the
        // value was not applied.
        if (com.zalratec.vmnovel.BR.adapter == variableId) {
            setAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setDetailModel((DetailViewModel.LikeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@androidx.annotation.Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter Adapter) {
        this.adapter = Adapter;
    }
    @Override
    public void setDetailModel(@androidx.annotation.Nullable DetailViewModel.LikeItemViewModel DetailModel) {
        this.detailModel = DetailModel;
        synchronized(this) {
            // 0x8 is part of the 0x19, 0x18 and 0x1a masks, so a new model re-reads the list, item
            // binding, command and title on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true makes the framework
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItems((androidx.databinding.ObservableList) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(androidx.databinding.ObservableList<com.zalratec.vmnovel.ui.commonvm.CommonViewModel> Items, int fieldId) {
        // fieldId 0 means the whole observed object changed; any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<java.lang.String> Title, int fieldId) {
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
            // Copying and clearing the flags in one locked step means a change reported while the
            // views update sets fresh bits and triggers another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.zalratec.vmnovel.ui.commonvm.BookItemVM> itemsDetailModel = null;
        DetailViewModel.LikeItemViewModel detailModel = this.detailModel;
        java.lang.String titleDetailModelGet = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand likeChangeCommandDetailModel = null;
        ObservableField<java.lang.String> titleDetailModel = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zalratec.vmnovel.ui.commonvm.BookItemVM> itemBindingDetailModel = null;

        // 0x19 is list (0x1), model (0x8) and invalidate (0x10). For example, a list change alone
        // re-reads the list and item binding and resets the adapter, while a title-only change
        // (0x2) skips this block.
        if ((dirtyFlags & 0x19L) != 0) {



                if (detailModel != null) {
                    // read detailModel.booksObservableList
                    itemsDetailModel = detailModel.getBooksObservableList();
                    // read detailModel.itemBinding
                    itemBindingDetailModel = detailModel.getItemBinding();
                }
                // Registering slot 0 attaches a listener to the current list and drops it from any
                // earlier one; a null list leaves nothing observed.
                updateRegistration(0, itemsDetailModel);
        }
        if ((dirtyFlags & 0x18L) != 0) {



                if (detailModel != null) {
                    // read detailModel.chageListenerCommand
                    likeChangeCommandDetailModel = detailModel.getChageListenerCommand();
                }
        }
        // 0x1a is title (0x2), model and invalidate. The title field is re-registered on slot 1,
        // and its string stays null when the model or the field is absent.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (detailModel != null) {
                    // read detailModel.title
                    titleDetailModel = detailModel.getTitle();
                }
                updateRegistration(1, titleDetailModel);


                if (titleDetailModel != null) {
                    // read detailModel.title.get()
                    titleDetailModelGet = titleDetailModel.get();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleDetailModelGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only when 0x10 is set, so the three-column grid is installed once per
            // invalidateAll and not on each data change.
            com.zalratec.vmnovel.mvvmhabit.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter.setLayoutManager(this.recyclerView, com.zalratec.vmnovel.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(3));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBindingDetailModel, itemsDetailModel, null, null, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Attaches the model's command to clicks on the divider; with no model the command
            // passed is null.
            com.zalratec.vmnovel.mvvm.binding.adapter.view.BindingAdapters.onClickCommand(this.vDivider, likeChangeCommandDetailModel, false, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): detailModel.items
        flag 1 (0x2L): detailModel.title
        flag 3 (0x8L): detailModel
        flag 4 (0x10L): null
    flag mapping end*/
}
