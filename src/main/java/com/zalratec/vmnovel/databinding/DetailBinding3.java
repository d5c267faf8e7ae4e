/*
 * Binds the detail screen's root layout to a DetailViewModel. The constructor resolves the views
 * from the inflated hierarchy. Observable fields of the view model set bits in dirtyFlags, and
 * executeBindings reads the marked properties and pushes them onto the views. Setting a view model
 * or calling invalidateAll raises a broad bit, so every block runs; a change in one of the four
 * watched observables raises only its own bit, so only the dependent views are touched. Every read
 * and write of dirtyFlags happens under the instance lock, while view updates run outside it.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DetailBinding3 extends DetailMainContainerBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout ids to slots in the array filled by mapBindings. Slots 12 to 17 are found by id,
     * while slots 0 to 11 are found through binding tags in the layout, which is why the
     * constructor clears those tags.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.biquge.mianfei.reds.R.id.llLayout, 12);
        viewsWithIds.put(com.zalratec.vmnovel.R.id.rlTitle, 13);
        viewsWithIds.put(com.zalratec.vmnovel.R.id.divider, 14);
        viewsWithIds.put(com.biquge.mianfei.reds.R.id.refreshLayout, 15);
        viewsWithIds.put(com.zalratec.vmnovel.R.id.header, 16);
        viewsWithIds.put(com.zalratec.vmnovel.R.id.rlTitle2, 17);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView leftText;
    @NonNull
    private final ImageView leftIcon;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final ImageView rightIcon;

    public DetailBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count, one more than the highest index used (17).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }
    private DetailBinding3(DataBindingComponent BindingComponent, View root, Object[]
            bindingComponent0) {
        // The 4 is the number of observable slots used by updateRegistration and onFieldChange:
        // template title, selfView, collect visibility and item list. The remaining arguments hand
        // array entries to the parent's view fields by index.
        super(BindingComponent, root, 4
                , (View) bindingComponent0[14]
                , (WaterDropHeader) bindingComponent0[16]
                , (LinearLayout) bindingComponent0[6]
                , (LinearLayout) bindingComponent0[12]
                , (RelativeLayout) bindingComponent0[10]
                , (SmartRefreshLayout) bindingComponent0[15]
                , (RelativeLayout) bindingComponent0[13]
                , (RelativeLayout) bindingComponent0[17]
                , (RecyclerView) bindingComponent0[5]
                , (ImageView) bindingComponent0[1]
                , (ImageView) bindingComponent0[3]
                , (ImageView) bindingComponent0[4]
                , (TextView) bindingComponent0[2]
        );
        // Tags are cleared on each view that carries a binding expression, so the lookup markers
        // do not stay on the views.
        this.leftLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindingComponent0[0];
        this.rootLayout.setTag(null);
        this.leftText = (TextView) bindingComponent0[11];
        this.leftText.setTag(null);
        this.leftIcon = (ImageView) bindingComponent0[7];
        this.leftIcon.setTag(null);
        this.titleText = (TextView) bindingComponent0[8];
        this.titleText.setTag(null);
        this.rightIcon = (ImageView) bindingComponent0[9];
        this.rightIcon.setTag(null);
        this.topLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.backImage.setTag(null);
        this.shareImage.setTag(null);
        this.collectImage.setTag(null);
        // super.titleText (slot 2) is a different view from this.titleText (slot 8); both later
        // receive the same title text.
        super.titleText.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass; the views stay unbound until it runs.
        invalidateAll();
    }
    // dirty flags: 0x1 template title, 0x2 selfView, 0x4 collect visibility,
    // 0x8 main items, 0x20 detailViewModel, 0x40 everything
    private long dirtyFlags = -1;
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids it does not handle, so the caller can tell the variable was not
        // taken.
        boolean variableSet = true;
        if (com.zalratec.vmnovel.BR.adapter == variableId) {
            setItemBinding((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setDetailViewModel((DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from a field change, a new view model or full invalidation,
            // means a pass is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is the
        // template title, 1 selfView, 2 collect visibility and 3 the item list. Any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeVisibility((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeItemBinding((ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeText(ObservableField<String> Text, int fieldId) {
        // Only fieldId 0, which signals that the whole observable changed, sets the bit. Returning
        // true tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibility(ObservableField<Integer> Visibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBinding(ObservableList ItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change that arrives while views
            // are being updated sets fresh bits and triggers another pass.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        DetailViewModel detailViewModel = this.mDetailViewModel;
        int detailViewModelCollectVisibilityGet = 0;
        String detailViewModelTemplateTitleGet = null;
        ObservableField<String> detailViewModelTemplateTitle = null;
        String detailViewModelSelfViewGet = null;
        ObservableField<Integer> detailViewModelCollectVisibility = null;
        ObservableField<String> detailViewModelSelfView = null;
        BindingCommand<Object> detailViewModelBackCommand = null;
        BindingCommand detailViewModelTemplateClickCommand = null;
        BindingCommand<Object> detailViewModelNoNetRefreshCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding detailViewModelItemBinding = null;
        BindingCommand<com.zalratec.vmnovel.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.ScrollDataWrapper> detailViewModelScrollCommand = null;
        BindingCommand<View> detailViewModelCollectCommand = null;
        ObservableList mainItemBinding = null;
        DetailViewModel.DetailTemplate detailViewModelTemplate = null;
        BindingCommand<View> detailViewModelTopCommand = null;
        BindingCommand<View> detailViewModelShareCommand = null;


        // 0x6f is the union of every read mask; if none of those bits is set, nothing is read and
        // every local keeps its null or 0 default.
        if ((dirtyFlagsLocal & 0x6fL) != 0) {
            // 0x61 combines the title bit with the view-model and full-invalidation bits. Example:
            // only the title field fired, so dirtyFlagsLocal is 0x1. This block rereads the title,
            // but 0x60 is clear, so the bottom-container command is not fetched and the command
            // bindings are skipped.
            if ((dirtyFlagsLocal & 0x61L)!= 0) {
                // read detailViewModel.template
                if (detailViewModel != null) {
                    detailViewModelTemplate = detailViewModel.getTemplate();
                }
                if (detailViewModelTemplate != null) {
                    if ((dirtyFlagsLocal & 0x60L)!= 0) {
                        detailViewModelTemplateClickCommand = detailViewModelTemplate.getViewBottomContainer();
                    }
                    // read detailViewModel.template.titleName
                    detailViewModelTemplateTitle = detailViewModelTemplate.getTitleName();
                }
                // Registration runs even when the field is null, which drops the listener on any
                // previously watched title field, for example after the view model was replaced.
                updateRegistration(0, detailViewModelTemplateTitle);

                if (detailViewModelTemplateTitle != null) {
                    // read detailViewModel.template.titleName.get()
                    detailViewModelTemplateTitleGet = detailViewModelTemplateTitle.get();
                }
            }
            // Commands are read only when the view model itself changed or everything was
            // invalidated, since no observable tracks them.
            if ((dirtyFlagsLocal & 0x60L)!= 0) {
                if (detailViewModel != null) {
                    detailViewModelBackCommand = detailViewModel.getCommandBack();
                    detailViewModelShareCommand = detailViewModel.getCommandShareDg();
                    detailViewModelTopCommand = detailViewModel.getViewNetError();
                    detailViewModelNoNetRefreshCommand = detailViewModel.getNoNetRefreshCommand();
                    detailViewModelScrollCommand = detailViewModel.getScrollCommand();
                }
            }
            // Example: only selfView fired (0x2). This block and the final collectImage click
            // binding run, while title, list and visibility are left alone.
            if ((dirtyFlagsLocal & 0x62L)!= 0) {
                if (detailViewModel != null) {
                    // read detailViewModel.getSelfView()
                    detailViewModelSelfView = detailViewModel.getSelfView();
                    detailViewModelCollectCommand = detailViewModel.getCommandShareDg();
                }
                updateRegistration(1, detailViewModelSelfView);
                if (detailViewModelSelfView != null) {
                    // read detailViewModel.getSelfView().get()
                    detailViewModelSelfViewGet = detailViewModelSelfView.get();
                }
            }
            if ((dirtyFlagsLocal & 0x64L)!= 0) {
                if (detailViewModel != null) {
                    detailViewModelCollectVisibility = detailViewModel.isShowShare();
                }
                updateRegistration(2, detailViewModelCollectVisibility);
                // safeUnbox turns a missing field or a null value into 0, which setVisibility
                // treats as View.VISIBLE.
                detailViewModelCollectVisibilityGet = ViewDataBinding.safeUnbox(
                        detailViewModelCollectVisibility != null ? detailViewModelCollectVisibility.get() : null);
            }
            if ((dirtyFlagsLocal & 0x68L)!= 0) {
                if (detailViewModel != null) {
                    detailViewModelItemBinding = detailViewModel.getMainItemBinding();
                    // read detailViewModel.observableList
                    mainItemBinding = detailViewModel.getObservableList();
                }
                // A change in the watched list reports fieldId 0 and sets bit 0x8, which reruns
                // only the adapter binding.
                updateRegistration(3, mainItemBinding);
            }
        }
        // Click, view and scroll handlers are rebound only when the view model changed or on full
        // invalidation. leftIcon and backImage share the back command; rightIcon and shareImage
        // share the share command.
        if ((dirtyFlagsLocal & 0x60L) != 0) {
            BindingUtilsK.BindingAdapters.onViewCommand(this.leftLayout, detailViewModelTemplateClickCommand);
            BindingUtilsK.BindingAdapters.onClickCommand(this.leftText, detailViewModelNoNetRefreshCommand, false, null);
            BindingUtilsK.BindingAdapters.onClickCommand(this.leftIcon, detailViewModelBackCommand, false, null);
            BindingUtilsK.BindingAdapters.onClickCommand(this.rightIcon, detailViewModelShareCommand, false, null);
            BindingUtilsK.BindingAdapters.onViewCommand(this.topLayout, detailViewModelTopCommand);
            RecyclerViewBindingAdapter.onScrollChangeCommand(this.recyclerView, detailViewModelScrollCommand, null);
            BindingUtilsK.BindingAdapters.onClickCommand(this.backImage, detailViewModelBackCommand, false, null);
            BindingUtilsK.BindingAdapters.onClickCommand(this.shareImage, detailViewModelShareCommand, false, null);
        }
        if ((dirtyFlagsLocal & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, detailViewModelTemplateTitleGet);
            TextViewBindingAdapter.setText(super.titleText, detailViewModelTemplateTitleGet);
        }
        if ((dirtyFlagsLocal & 0x40L) != 0) {
            // The linear layout manager is set only on full invalidation; replacing the view model
            // (0x20) keeps the existing one.
            RecyclerViewBindingAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlagsLocal & 0x68L) != 0) {
            // Runs when the list changes or the view model is replaced. When the view model is
            // null, both the item binding and the list are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, detailViewModelItemBinding, mainItemBinding, null, null, null, null);
        }
        if ((dirtyFlagsLocal & 0x64L) != 0) {
            this.collectImage.setVisibility(detailViewModelCollectVisibilityGet);
        }
        if ((dirtyFlagsLocal & 0x62L) != 0) {
            // The selfView string is passed as the extra argument of the click binding, so a
            // selfView change (0x2) rebinds this handler even when the command is the same.
            BindingUtilsK.BindingAdapters.onClickCommand(this.collectImage, detailViewModelCollectCommand, false, detailViewModelSelfViewGet);
        }
    }
    @Override
    public void setItemBinding(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter ItemBinding) {
        // Only stores the adapter; no dirty bit is set and no rebind is requested.
        this.mItemBinding = ItemBinding;
    }
    /**
     * Sets 0x20, which every read mask contains, so the next pass rereads all properties and moves
     * the four observable registrations to the new model. notifyPropertyChanged tells listeners on
     * this binding that viewModel changed.
     */
    @Override
    public void setDetailViewModel(@Nullable DetailViewModel DetailViewModel) {
        this.mDetailViewModel = DetailViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }
}
