/*
 * Binds the book rack screen's views to a BookRackVM and keeps them current. The view model's
 * observable items list, keyword and title, and the included no-network binding, are each
 * registered in a numbered slot. A change in a slot sets that slot's bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the bits and reapplies only the groups
 * of views whose mask the bits hit. The included loadingLayout is kept in step: invalidation,
 * pending checks, the lifecycle owner and each binding pass are forwarded to it.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackVM;

public class BookRackBindingImpl extends BookRackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 19 matches the slot count passed to mapBindings: slots 0 to 8 are bound or
        // included views, and slots 9 to 18 are plain views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Slot 5, the FrameLayout kept as flContainer, holds the included vw_no_net layout, whose
        // binding lands in slot 8 and becomes loadingLayout.
        sIncludes.setIncludes(5, new String[] {"vw_no_net"},
            new int[] {8},
            new int[] {com.zalratec.vmnovel.R.layout.vw_no_net});
        // Views that have an id but no binding expression are found by id and placed in the slot
        // given as the second value; for example, ivBanner goes to slot 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.vBgColor, 9);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.ivEditManager, 10);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.llSearch, 11);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.framelayout, 12);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.ivBanner, 13);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.flBannerContainer, 14);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.llTodayRecommend, 15);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.marqueeView, 16);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.divider, 17);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.refreshLayout, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout flContainer;
    @NonNull
    private final android.widget.ImageView ivIcon;

    public BookRackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 19 slots that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private BookRackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding watches: items, keyword, title and
        // the included binding, numbered 0 to 3 as in onFieldChange.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zalratec.vmnovel.databinding.NoNetBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (com.zalratec.vmnovel.ui.commonViews.MarqueeView) bindings[16]
            , (com.zalratec.vmnovel.commonViews.RefreshLoadLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[9]
            );
        // Bound views carry tags that mapBindings uses to find them; once they are resolved, the
        // tags are cleared.
        this.toolbarLayout.setTag(null);
        // Registers the included binding as a child, so its bindings are tied to this one.
        setContainedBinding(loadingLayout);
        // Slot 5 is the container of the included layout and slot 7 is the icon; both are kept as
        // fields of this class rather than passed to super.
        this.flContainer = (android.widget.FrameLayout) bindings[5];
        this.flContainer.setTag(null);
        this.ivIcon = (android.widget.ImageView) bindings[7];
        this.ivIcon.setTag(null);
        this.bookList.setTag(null);
        this.countText.setTag(null);
        this.authorText.setTag(null);
        this.statusText.setTag(null);
        this.arrowImage.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the all bit is set. Every branch mask in executeBindings (0x67, 0x62, 0x60,
                // 0x61, 0x64) includes 0x40, so this one bit refreshes every group.
                mDirtyFlags = 0x40L;
        }
        // The included layout keeps its own flags, so it has to be invalidated separately.
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the child counts as pending here too, since executeBindings runs the
        // child's bindings at its end.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.zalratec.vmnovel.BR.adapter == variableId) {
            setItemAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((BookRackVM) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter ItemAdapter) {
        this.itemAdapter = ItemAdapter;
    }
    /**
     * Sets the viewModel bit 0x20, which is in every branch mask, so the next pass re-reads every
     * getter of the new model and re-registers its observable fields.
     */
    @Override
    public void setViewModel(@Nullable BookRackVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // 2 is the id of the viewModel variable
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed on so the included layout observes with the same lifecycle owner as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable reports a change; localFieldId is the slot given to
     * updateRegistration. A true result requests a rebind, and false ignores the event.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItems((ObservableList) object, fieldId);
            case 1 :
                return onChangeKeyword((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeInclude((NoNetBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets the bit of its own slot (items 0x1, keyword 0x2, title 0x4, include 0x8)
     * only when fieldId is 0, the id for a change of the whole object. Any other fieldId leaves
     * the flags as they are and returns false.
     */
    private boolean onChangeItems(ObservableList Items, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKeyword(ObservableField<String> Keyword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The include bit 0x8 is in no mask of executeBindings; the child's own pass, run at the end
     * of executeBindings, updates its views.
     */
    private boolean onChangeInclude(NoNetBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookRackVM viewModel = this.viewModel;
        ObservableList viewModelItems = null;
        String viewModelKeywordGet = null;
        BindingCommand<View> viewModelRightTitleCommand = null;
        BindingCommand<View> viewModelArrawCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemView = null;
        BindingCommand<View> viewModelSearchCommand = null;
        ObservableField<String> viewModelKeyword = null;
        BindingCommand<View> viewModelLogoCommand = null;
        BindingCommand<View> viewModelSuccess = null;
        String viewModelTitleGet = null;
        ObservableField<String> viewModelTitle = null;
        BindingCommand<View> viewModelAuthorCommand = null;
        BindingCommand<View> viewModelLogoCommand2 = null;

        // 0x67 combines the items, keyword, title, viewModel and all bits, so a pass caused only
        // by the include bit skips every model read.
        if ((dirtyFlags & 0x67L) != 0) {
                // Runs when the keyword, the model or everything changed. Example: a keyword
                // change alone gives flags 0x2, which hits 0x62 but not 0x60, 0x61 or 0x64, so
                // only the click commands are bound again.
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            viewModelRightTitleCommand = viewModel.getRightTitleCommand();
                            viewModelSearchCommand = viewModel.getSearchCommand();
                            viewModelKeyword = viewModel.getKeyword();
                            viewModelArrawCommand = viewModel.getArrowCommand();
                            viewModelAuthorCommand = viewModel.getAuthorCommand();
                            viewModelLogoCommand2 = viewModel.getLogoClickCommand();
                        }
                        // Registering slot 1 moves the listener to the current keyword field; with
                        // a null model, the null value removes any old listener.
                        updateRegistration(1, viewModelKeyword);

                        if (viewModelKeyword != null) {
                            viewModelKeywordGet = viewModelKeyword.get();
                        }
                }
                // The logo and book list commands are not observable, so only a new model or a
                // full invalidation re-reads them.
                if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                        viewModelLogoCommand = viewModel.getLogoCommand();
                        viewModelSuccess = viewModel.getBookListCommand();
                }
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            viewModelItemView = viewModel.getItemBinding();
                            viewModelItems = viewModel.getItems();
                        }
                        // Slot 0 follows the current items list, so later changes to that list set
                        // the items bit.
                        updateRegistration(0, viewModelItems);
                }
                // The title's current value feeds statusText's text; a null model or a null field
                // leaves viewModelTitleGet null.
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            viewModelTitle = viewModel.getTitle();
                        }
                        updateRegistration(2, viewModelTitle);

                        if (viewModelTitle != null) {
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
        }
        // With a null model, both commands are passed as null.
        if ((dirtyFlags & 0x60L) != 0) {
            BindingUtilsK.BindingAdapters.bindCommand(this.ivIcon, viewModelLogoCommand);
            BindingUtilsK.BindingAdapters.bindCommand(this.bookList, viewModelSuccess);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The current keyword text goes with each click command, so these five views are bound
            // again whenever the keyword changes.
            BindingUtilsK.BindingAdapters.bindClickCommand(this.ivIcon, viewModelLogoCommand2, false, viewModelKeywordGet);
            BindingUtilsK.BindingAdapters.bindClickCommand(this.countText, viewModelRightTitleCommand, false, viewModelKeywordGet);
            BindingUtilsK.BindingAdapters.bindClickCommand(this.authorText, viewModelAuthorCommand, false, viewModelKeywordGet);
            BindingUtilsK.BindingAdapters.bindClickCommand(this.statusText, viewModelSearchCommand, false, viewModelKeywordGet);
            BindingUtilsK.BindingAdapters.bindClickCommand(this.arrowImage, viewModelArrawCommand, false, viewModelKeywordGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // A change in the list alone (0x1) reaches this call but none of the command bindings.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.bookList, viewModelItemView, viewModelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelTitleGet);
        }
        // Runs the included layout's pending bindings after this layout's own bindings.
        executeBindingsOn(loadingLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): items
        flag 1 (0x2L): keyword
        flag 2 (0x4L): title
        flag 3 (0x8L): include
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): all
    flag mapping end*/
}
