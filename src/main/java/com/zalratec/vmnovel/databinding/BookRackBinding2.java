/*
 * Binds a BookRackVM to the views of its layout: the constructor maps the inflated views into
 * slots, and executeBindings pushes view-model values into them. Changes reach it three ways:
 * setViewModel, observable callbacks routed through onFieldChange, and invalidateAll. Each of
 * these ORs or sets a bit in dirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock and reruns only the groups whose masks they hit, so list,
 * title/command and visibility work stay separate. The included vw_no_net binding (emptyLayout) is
 * invalidated, checked for pending work, given the lifecycle owner and rebound together with this
 * one.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.commonViews.RefreshLoadLayout;

/**
 * Concrete binding whose abstract parent holds the public view fields and the viewModel and
 * itemBinding variables used here.
 */
public class BookRackBinding2 extends BookRackFragmentBinding {

    /**
     * Slot 3 (the FrameLayout) holds the included vw_no_net layout, whose binding lands in slot 6;
     * 14 is the total slot count later passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(14);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        INCLUDES.setIncludes(3, new String[]{"vw_no_net"}, new int[]{6}, new int[]{R.layout.vw_no_net});
        // Views that have no binding tag are found by id; each number is that view's slot in the
        // bindings array, 7 to 13, after the tagged slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTopBg, 7);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.ivEditManager, 8);
        sViewsWithIds.put(R.id.tvReadHistory, 9);
        sViewsWithIds.put(R.id.framelayout, 10);
        sViewsWithIds.put(R.id.ivBanner, 11);
        sViewsWithIds.put(R.id.flBannerContainer, 12);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.refreshLayout, 13);
    }

    /**
     * Slots 3 and 5 are tagged views the parent does not expose, so they are kept here;
     * imageBanner is also bound in executeBindings.
     */
    @NonNull
    private final FrameLayout frameContainer;
    @NonNull
    private final ImageView imageBanner;

    /**
     * Pending-work bits: 0x1 items list changed, 0x2 title text changed, 0x4 included binding
     * changed, 0x10 viewModel replaced, 0x20 full invalidate. It starts at -1, but the
     * constructor's invalidateAll replaces it with 0x20, and every later access is inside
     * synchronized (this).
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks root and fills the 14-entry array with views and included bindings, by tag
     * and by the id table above; the private constructor then unpacks it.
     */
    public BookRackBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, sViewsWithIds));
    }

    private BookRackBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 3 covers the observed slots: items (0), title (1) and the included
        // binding (2). The argument order must match the parent constructor's parameters.
        super(bindingComponent, root, 3, (LinearLayout) bindings[12], (FrameLayout) bindings[10], (ImageView) bindings[11], (TextView) bindings[8], (ImageView) bindings[7], (ConstraintLayout) bindings[0], (NoNetBinding) bindings[6], (RefreshLoadLayout) bindings[13], (RecyclerView) bindings[4], (TextView) bindings[1], (TextView) bindings[9], (ImageView) bindings[2]);
        // Clears the binding tags the layout put on the captured views; setRootTag below then tags
        // the root with this binding.
        this.rootLayout.setTag(null);
        // Registers emptyLayout as a child of this binding so the framework treats it as part of
        // this binding's hierarchy.
        setContainedBinding(this.emptyLayout);
        this.frameContainer = (FrameLayout) bindings[3];
        this.frameContainer.setTag(null);
        this.imageBanner = (ImageView) bindings[5];
        this.imageBanner.setTag(null);
        this.recyclerView.setTag(null);
        this.countText.setTag(null);
        this.addImage.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the full-invalidate bit 0x20, which every mask in executeBindings
     * contains. It then invalidates the included layout as well and schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        emptyLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit is set here or the included layout has work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes the layout's variables by generated BR id, with adapter going to setItemBinding. Any
     * other id returns false, so the caller knows it was not handled. A value of the wrong type
     * fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.zalratec.vmnovel.BR.adapter == variableId) {
            setItemBinding((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        } else if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Called when a registered observable fires; localFieldId is the slot given to
     * updateRegistration. Returning true means a bit was set and a rebind is wanted.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItems((androidx.databinding.ObservableList) object, fieldId);
            case 1:
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeNoNetBinding((NoNetBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 counts; bit 0x1 is later picked up by the 0x31 mask, which re-reads the list
     * and resets the adapter.
     */
    private boolean onChangeItems(androidx.databinding.ObservableList items, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * With flags 0x2, 0x2&0x33 and 0x2&0x32 are non-zero, but 0x2&0x30 and 0x2&0x31 are zero. So
     * only the title read and the three bindCommand calls run.
     */
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> TitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNoNetBinding(NoNetBinding NoNetBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by callbacks during this pass survive
        // into the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> addBookCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBinding = null;
        java.lang.String titleField = null;
        androidx.databinding.ObservableField<java.lang.String> title = null;
        androidx.databinding.ObservableList items = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> countCommand = null;
        // Read once so every group in this pass uses the same view model.
        com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackVM viewModel = this.viewModel;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> bannerClickCommand = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> bannerImgCommand = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> bookCaseCommand = null;

        // 0x33 is the union of the three group masks. With a null viewModel every value stays null
        // and the bindings below receive nulls.
        if ((dirtyFlags & 0x33L) != 0) {


            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.countCommand
                    countCommand = viewModel.getCountCommand();
                    // read viewModel.title
                    title = viewModel.getTitle();
                    // read viewModel.addBookCommand
                    addBookCommand = viewModel.getAddBookCommand();
                    // read viewModel.bannerImgCommand
                    bannerImgCommand = viewModel.getBannerImgCommand();
                }

                // Points slot 1 at the current title field so onChangeTitle fires for it; a null
                // title drops the previous registration.
                updateRegistration(1, title);

                if (title != null) {
                    // read viewModel.title.get()
                    titleField = title.get();
                }
            }
            // Only a new view model (0x10) or a full invalidate (0x20) re-reads these two
            // commands; title or list changes do not.
            if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bannerClickCommand
                    bannerClickCommand = viewModel.getBannerClickCommand();
                    // read viewModel.bookCaseCommand
                    bookCaseCommand = viewModel.getBookCaseCommand();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemBinding
                    itemBinding = viewModel.getItemBinding();
                    // read viewModel.items
                    items = viewModel.getItems();
                }

                // Watches the current list on slot 0, so edits to it set bit 0x1.
                updateRegistration(0, items);
            }
        }
        // Uses the same 0x30 mask as the read above, so these values are fresh whenever this block
        // runs.
        if ((dirtyFlags & 0x30L) != 0) {


            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.bindVisibility(this.imageBanner, bannerClickCommand);
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.bindVisibility(this.recyclerView, bookCaseCommand);
        }
        // Each call gets titleField as its last argument, which is why a title change alone (0x2)
        // reruns all three.
        if ((dirtyFlags & 0x32L) != 0) {

            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.bindCommand(this.imageBanner, bannerImgCommand, false, titleField);
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.bindCommand(this.countText, countCommand, false, titleField);
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.bindCommand(this.addImage, addBookCommand, false, titleField);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Resets the adapter whenever the list or the item binding may have changed; the
            // remaining arguments are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, items, null, null, null, null);
        }
        // Runs the included layout's pending bindings in the same pass, after this binding's own
        // views.
        ViewDataBinding.executeBindingsOn(emptyLayout);
    }

    /**
     * Stores the value without setting a dirty bit or requesting a rebind.
     */
    @Override
    public void setItemBinding(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter itemBinding) {
        this.itemBinding = itemBinding;

    }

    /**
     * Bit 0x10 lies in every group mask, so a new view model refreshes all views.
     * notifyPropertyChanged reports the viewModel property to observers of this binding.
     */
    @Override
    public void setViewModel(@Nullable com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding so both observe with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }
}
