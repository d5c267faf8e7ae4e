/*
 * Keeps a vertical list of books, its title and its "换一批" button in step with a LikeItemViewModel
 * held in mEvents and a BindingRecyclerViewAdapter held in mItemBinding. The title field and the
 * book list are watched in slots 0 and 1. Setting the adapter adds 0x4, setting the model adds 0x8
 * and invalidateAll uses 0x10. executeBindings reads the selected values and hands the list, the
 * model's ItemBinding and the adapter to the collection-adapter library in one call.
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
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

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
 * Binds the "guess you like" block of detail template "3" (it_detail_like_3) to a LikeItemViewModel:
 * the title, "换一批" and the books as a vertical list.
 */
public class DetailLikeBinding2Impl extends DetailLikeBinding2 {

    /**
     * No included layouts, so no nested bindings are built.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means each of the 4 slots is a bound view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView3;

    public DetailLikeBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the two text views passed to the base class, and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DetailLikeBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots: 0 mEvents.title, 1 mEvents.booksObservableList.
        super(bindingComponent, root, 2
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // textView1 and textView2 were stored by the base constructor from slots 1 and 2, so only
        // their tags are cleared here.
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.mboundView3 = (RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the only bit that sets the layout manager, so the first pass needs it.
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
        // BR.adapter sets mItemBinding through setItemBinding, and BR.viewModel sets mEvents
        // through setEvents; any other id returns false.
        if (com.zalratec.vmnovel.BR.adapter == variableId) {
            setItemBinding((BindingRecyclerViewAdapter) variable);
        }
        else if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setEvents((DetailViewModel.LikeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemBinding(@Nullable BindingRecyclerViewAdapter ItemBinding) {
        this.mItemBinding = ItemBinding;
        synchronized(this) {
            // 0x4 appears only in mask 0x1e, so a new adapter re-runs only setAdapter and leaves
            // the title and the click alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setEvents(@Nullable DetailViewModel.LikeItemViewModel Events) {
        this.mEvents = Events;
        synchronized(this) {
            // 0x8 is in the masks 0x19, 0x1e and 0x18 but is not checked by the 0x10
            // layout-manager block, so a new model keeps the existing layout manager.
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
        // For example, a change to the book list reaches slot 1 and sets 0x2, and the next pass
        // matches only mask 0x1e, so setAdapter runs again with the current list.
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
            // Taking and clearing the bits under the lock keeps a change made during this pass for
            // the next pass.
            mDirtyFlags = 0;
        }
        // Locals so setters called during the pass cannot mix old and new values.
        DetailViewModel.LikeItemViewModel mEvents = this.mEvents;
        BindingRecyclerViewAdapter mItemBinding = this.mItemBinding;
        ObservableField<String> mEventsTitle = null;
        String mEventsTitleGet = null;
        ObservableList<BookItemVM> mEventsBooksObservableList = null;
        ItemBinding<BookItemVM> mEventsItemBinding = null;
        BindingCommand<Object> mEventsChageListenerCommand = null;

        if ((dirtyFlags & 0x19L) != 0) {
            if (mEvents != null) {
                // read mEvents.title
                mEventsTitle = mEvents.getTitle();
            }
            updateRegistration(0, mEventsTitle);
            if (mEventsTitle != null) {
                // read mEvents.title.get()
                mEventsTitleGet = mEventsTitle.get();
            }
        }
        // Reads the list and the model's ItemBinding together; only the list is watched, so a
        // replaced ItemBinding is picked up only when one of the 0x1e bits is set.
        if ((dirtyFlags & 0x1eL) != 0) {
            if (mEvents != null) {
                // read mEvents.booksObservableList
                mEventsBooksObservableList = mEvents.getBooksObservableList();
                // read mEvents.itemBinding
                mEventsItemBinding = mEvents.getItemBinding();
            }
            // Watching the list in slot 1 makes its change events set 0x2, which re-runs
            // setAdapter.
            updateRegistration(1, mEventsBooksObservableList);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if (mEvents != null) {
                // read mEvents.chageListenerCommand
                mEventsChageListenerCommand = mEvents.getChageListenerCommand();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.textView1, mEventsTitleGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // "换一批" rotates the cached list and shows the next books.
            BindingUtilsK.BindingAdapters.onClickCommand(this.textView2, mEventsChageListenerCommand, false, null);
        }
        // Set on the first pass and on any later invalidateAll, and nowhere else.
        if ((dirtyFlags & 0x10L) != 0) {
            RecyclerViewBindingAdapter.setLayoutManager(this.mboundView3, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // Runs with the current list, ItemBinding and adapter; with a null model the list and
            // the ItemBinding passed here are null.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView3, mEventsItemBinding, mEventsBooksObservableList, mItemBinding, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mEvents.title
        flag 1 (0x2L): mEvents.booksObservableList
        flag 2 (0x4L): mItemBinding
        flag 3 (0x8L): mEvents
        flag 4 (0x10L): null
    flag mapping end*/
}
