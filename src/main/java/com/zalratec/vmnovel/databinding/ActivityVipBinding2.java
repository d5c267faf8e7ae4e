/*
 * Binds a VIP screen layout to a VipVM view model. It looks up the layout's views once, then on
 * each rebind copies the model's click commands, strings and two item lists onto those views. Work
 * is recorded as bits in mDirtyFlags by setViewModel2, by invalidateAll or by one of six observed
 * model fields. executeBindings takes and clears those bits under the object lock, then updates
 * only the views whose bits were set. While doing so it re-registers listeners on the fields the
 * current model exposes, so later changes to those fields come back through onFieldChange.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.BindingUtilsK;
import com.zalratec.vmnovel.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import com.zalratec.vmnovel.mvvmhabit.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter;
import com.zalratec.vmnovel.ui.activity.vip.VipVM;
import com.zalratec.vmnovel.utils.CircleView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class ActivityVipBinding2 extends AtVip3Binding  {

    /**
     * No included layouts, so mapBindings only collects tagged views and the id-only views listed
     * below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that carry an id but no bound expression fill slots 12 to 16 of the bindings
        // array, after the bound views in slots 0 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.scroll_layout, 12);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.rlTitle, 13);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.cvUser, 14);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.ivCoinTag, 15);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.tvVipDate, 16);
    }
    // views
    @NonNull
    private final LinearLayout llRoot;
    /**
     * Displays the model's desc string.
     */
    @NonNull
    private final TextView tvDescLabel;
    @NonNull
    private final TextView tvPrice;
    /**
     * Displays the model's user name, not its desc string.
     */
    @NonNull
    private final TextView tvDesc;
    @NonNull
    private final RecyclerView rvPayList;
    @NonNull
    private final RecyclerView rvPriceList;
    @NonNull
    private final TextView tvRecharge;
    @NonNull
    private final TextView tvAgreement;

    /**
     * Pending-work mask: bits 0x1 to 0x20 follow the six observed fields, 0x80 the view model and
     * 0x100 a full refresh. It starts with every bit set and is replaced by 0x100 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityVipBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: 12 bound views plus the 5 id-only views mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityVipBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed here is the number of local observable slots, matching the six cases
        // handled in onFieldChange.
        super(bindingComponent, root, 6
                , (CircleView) bindings[14]
                , (ImageView) bindings[1]
                , (ImageView) bindings[15]
                , (RelativeLayout) bindings[13]
                , (NestedScrollView) bindings[12]
                , (TextView) bindings[11]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[16]
        );
        // Clears the binding tags that mapBindings read to locate each bound view.
        this.imageOne.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvDescLabel = (TextView) bindings[10];
        this.tvDescLabel.setTag(null);
        this.tvPrice = (TextView) bindings[2];
        this.tvPrice.setTag(null);
        this.tvDesc = (TextView) bindings[3];
        this.tvDesc.setTag(null);
        this.rvPayList = (RecyclerView) bindings[5];
        this.rvPayList.setTag(null);
        this.rvPriceList = (RecyclerView) bindings[6];
        this.rvPriceList.setTag(null);
        this.tvRecharge = (TextView) bindings[8];
        this.tvRecharge.setTag(null);
        this.tvAgreement = (TextView) bindings[9];
        this.tvAgreement.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        // Stores this binding on the root so it can later be looked up from the view.
        setRootTag(root);
        // Queues the first full bind; no model values reach the views until that pass runs.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the adapter and viewModel ids; any other id is reported back as
        // not handled.
        boolean variableSet = true;
        if (com.zalratec.vmnovel.BR.adapter == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
        }
        else if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel2((VipVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable BindingRecyclerViewAdapter adapter) {
        this.mAdapter = adapter;
    }
    @Override
    public void setViewModel2(@Nullable VipVM viewModel) {
        this.mViewModel2 = viewModel;
        // Bit 0x80 makes the next pass re-read every command and field from the new model, and
        // also drop listeners left on the old model's fields.
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, and 0x100 is part of every mask tested in executeBindings.
            // One full refresh therefore updates every view, including the layout managers, which
            // are guarded by 0x100 alone.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning a change has been recorded but executeBindings
            // has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Returning true
        // asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPriceList((ObservableList) object, fieldId);
            case 1 :
                return onChangeVmPayList((ObservableList) object, fieldId);
            case 2 :
                return onChangeVmDesc((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeVmTipText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeVmUserName((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeVmTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPayList(ObservableList VmPayList, int fieldId) {
        // Only fieldId 0, which the list listener reports for a change to the list, sets bit 0x2.
        // Other ids return false and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPriceList(ObservableList VmPriceList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDesc(ObservableField<String> VmDesc, int fieldId) {
        // For an ObservableField, fieldId 0 signals a new value. Bit 0x4 then limits the next pass
        // to re-reading desc and setting tvDescLabel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTipText(ObservableField<String> VmTipText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserName(ObservableField<String> VmUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitle(ObservableField<String> VmTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String tipText = null;
        String desc = null;
        BindingCommand<View> rechargeClick = null;
        BindingCommand<View> tvRecharge = null;
        BindingCommand<View> viewCommand = null;
        BindingCommand<View> vipProtocolClick = null;
        BindingCommand<Object> titleBackOne = null;
        String title = null;
        ItemBinding VmPayListItemBinding = null;
        ObservableList VmPayList = null;
        ItemBinding VmPriceListItemBinding = null;
        ObservableList VmPriceList = null;
        BindingCommand<Object> tvPriceCommand = null;
        String userName = null;
        // Snapshots and clears the flags under the lock, so a setter on another thread adds its
        // bits for the following pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VipVM viewModel = mViewModel2;
        // 0x1bf covers bits 0x1 to 0x20, 0x80 and 0x100. With none of them set, nothing needs to
        // be read from the model.
        if ((dirtyFlags & 0x1bfL) != 0) {

                // Commands depend only on which model is bound (0x80) or on a full refresh
                // (0x100), not on any observed field. With a null model they stay null.
                if (((dirtyFlags & 0x180L) != 0)
                        && (viewModel != null)) {
                    vipProtocolClick = viewModel.getVipProtocolClick();
                    viewCommand = viewModel.getPayListCommand();
                    tvRecharge = viewModel.getPriceListCommand();
                    titleBackOne = viewModel.getTitleBackClick();
                    tvPriceCommand = viewModel.getTvPriceCommand();
                }
                // Example: after tipText changes, dirtyFlags is 0x8. 0x8 & 0x188 is nonzero, so
                // this block reads the new string while the 0x180 command block is skipped.
                if ((dirtyFlags & 0x188L) != 0) {
                    ObservableField<String> tipTextField = null;
                    if (viewModel != null) {
                        rechargeClick = viewModel.getRechargeClick();
                        tipTextField = viewModel.getTipText();
                    }
                    // Called even when the field is null, so a listener on the previous model's
                    // field is dropped. Registering the current field lets its later set() reach
                    // onFieldChange case 3.
                    updateRegistration(3, tipTextField);
                    if (tipTextField != null) {
                        tipText = tipTextField.get();
                    }
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        VmPriceListItemBinding = viewModel.getPriceItemBinding();
                        VmPriceList = viewModel.getPriceList();
                    }
                    // Moves the slot 0 listener onto the current price list, so edits to it raise
                    // bit 0x1.
                    updateRegistration(0, VmPriceList);
                }
                if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModel != null) {
                        VmPayList = viewModel.getPayList();
                        VmPayListItemBinding = viewModel.getPayItemBinding();
                    }
                    // Moves the slot 1 listener onto the current pay list, so edits to it raise
                    // bit 0x2.
                    updateRegistration(1, VmPayList);
                }
                if ((dirtyFlags & 0x184L) != 0) {
                    ObservableField<String> descField = null;
                    if (viewModel != null) {
                        descField = viewModel.getDesc();
                    }
                    updateRegistration(2, descField);
                    if (descField != null) {
                        desc = descField.get();
                    }
                }
                if ((dirtyFlags & 0x190L) != 0) {
                    ObservableField<String> userNameField = null;
                    if (viewModel != null) {
                        userNameField = viewModel.getUserName();
                    }
                    updateRegistration(4, userNameField);
                    if (userNameField != null) {
                        userName = userNameField.get();
                    }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                    ObservableField<String> titleField = null;
                    if (viewModel != null) {
                        titleField = viewModel.getTitle();
                    }
                    updateRegistration(5, titleField);
                    if (titleField != null) {
                        title = titleField.get();
                    }
                }
        }
        // rvPayList receives the pay-list command and rvPriceList the price-list command held in
        // the local tvRecharge. The tvRecharge view, tvAgreement and textTwo all receive
        // vipProtocolClick.
        if ((dirtyFlags & 0x180L) != 0) {
                BindingUtilsK.BindingAdapters.onClickCommand(this.imageOne, titleBackOne, false, null);
                BindingUtilsK.BindingAdapters.onClickCommand(this.tvPrice, tvPriceCommand, false, null);
                BindingUtilsK.BindingAdapters.replyCurrentView(this.rvPayList, viewCommand);
                BindingUtilsK.BindingAdapters.replyCurrentView(this.rvPriceList, tvRecharge);
                BindingUtilsK.BindingAdapters.replyCurrentView(this.tvRecharge, vipProtocolClick);
                BindingUtilsK.BindingAdapters.replyCurrentView(this.tvAgreement, vipProtocolClick);
                BindingUtilsK.BindingAdapters.replyCurrentView(this.textTwo, vipProtocolClick);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.tvDescLabel, desc);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.tvDesc, userName);
        }
        // Layout managers are set only on a full refresh: a two-column grid for rvPayList and a
        // linear list for rvPriceList. Binding a new model alone does not recreate them.
        if ((dirtyFlags & 0x100L) != 0) {
                RecyclerViewBindingAdapter.setLayoutManager(this.rvPayList, LayoutManagers.grid(2));
                RecyclerViewBindingAdapter.setLayoutManager(this.rvPriceList, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Rebuilt whenever the model or the pay list changes. If the model is null, both the
            // items and the item binding are null.
            BindingRecyclerViewAdapters.setAdapter(this.rvPayList, VmPayListItemBinding, VmPayList, null, null, null, null);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.rvPriceList, VmPriceListItemBinding, VmPriceList, null, null, null, null);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // textOne runs rechargeClick on click, and the tip text is passed as the last
            // argument. Both are refreshed whenever tipText changes or a model is bound.
            BindingUtilsK.BindingAdapters.onClickCommand(this.textOne, rechargeClick, false, tipText);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // Title text is shown in textThree and follows bit 0x20, the model bit or a full
            // refresh.
            TextViewBindingAdapter.setText(this.textThree, title);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vmPriceList
        flag 1 (0x2L): vmPayList
        flag 2 (0x4L): vmDesc
        flag 3 (0x8L): vmTipText
        flag 4 (0x10L): vmUserName
        flag 5 (0x20L): vmTitle
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
