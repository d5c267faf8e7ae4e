/*
 * Binds a VIP page to a VipVM. Observable string fields supply a title, user name, subtitle, price
 * and description. A VIP flag picks the divider background and logo drawable, an observable list
 * fills a RecyclerView, and click commands cover back, share, title, price and list. Each of the
 * seven observables has its own registration slot and dirty bit, so a change to one re-reads and
 * re-applies only the views that use it. Setting the view model (0x100) or invalidateAll (0x200)
 * selects every block, but the linear layout manager is applied only on the 0x200 full rebind.
 */
package com.zalratec.vmnovel.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.BindingUtilsK;
import com.zalratec.vmnovel.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import com.zalratec.vmnovel.mvvmhabit.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter;
import com.zalratec.vmnovel.ui.activity.vip.VipVM;
import com.zalratec.vmnovel.utils.CircleView;

public class VipBinding3 extends AtVipBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The scroll view, user card and bottom bar carry no binding expressions and are found by
        // id into indexes 13 to 15. The other indexes come from the layout's binding tags.
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.scroll_layout, 13);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.cvUser, 14);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.bottom_layout, 15);
    }
    /**
     * Views that are bound here but not held by the base class are kept as fields of this class.
     */
    @androidx.annotation.NonNull
    private final ImageView ivVipLogo;
    @androidx.annotation.NonNull
    private final RecyclerView rvList;
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;
    @androidx.annotation.NonNull
    private final TextView tvSubtitle;
    @androidx.annotation.NonNull
    private final TextView tvUserName;

    /**
     * Change callbacks for the seven slots. Each one sets the bit its field owns: title 0x1, name
     * 0x2, subtitle 0x4, vip flag 0x8, list 0x10, price 0x20 and desc 0x40.
     */
    private boolean onTitleChanged(ObservableField<String> viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPriceChanged(ObservableField<String> viewModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onVipFlagChanged(ObservableField<Boolean> viewModelVipFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * A list mutation also reports fieldId 0, so any change to the list sets 0x10 and the adapter
     * is set again.
     */
    private boolean onListChanged(ObservableList viewModelList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<String> viewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameChanged(ObservableField<String> viewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescChanged(ObservableField<String> viewModelDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    // one bit per observed field or variable that still needs rebinding
    private long mDirtyFlags = -1L;

    @androidx.annotation.NonNull
    private final TextView tvTitleTop;

    public VipBinding3(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 16 sizes the bindings array to indexes 0 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private VipBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observable slots, numbered as in onFieldChange. These casts fix which tagged view sits
        // at which index, so renumbered layout tags need matching index changes here.
        super(bindingComponent, root, 7
            , (View) bindings[3]
            , (RelativeLayout) bindings[15]
            , (CircleView) bindings[14]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (NestedScrollView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.viewDivider.setTag(null);
        this.imageBack.setTag(null);
        this.imageShare.setTag(null);
        // The root and the title, user name, logo, list and subtitle views are taken from their
        // indexes, and their binding tags are cleared.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitleTop = (TextView) bindings[10];
        this.tvTitleTop.setTag(null);
        this.tvUserName = (TextView) bindings[11];
        this.tvUserName.setTag(null);
        this.ivVipLogo = (ImageView) bindings[4];
        this.ivVipLogo.setTag(null);
        this.rvList = (RecyclerView) bindings[7];
        this.rvList.setTag(null);
        this.tvSubtitle = (TextView) bindings[9];
        this.tvSubtitle.setTag(null);
        this.textName.setTag(null);
        this.textPrice.setTag(null);
        this.textDesc.setTag(null);
        this.textSubmit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Accepts BR.adapter and BR.viewModel; any other id returns false.
        boolean variableSet = true;
        if (com.zalratec.vmnovel.BR.adapter == variableId) {
            setItemBinding((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((VipVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemBinding(@androidx.annotation.Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter ItemBinding) {
        // Stores the adapter only; no dirty bit or rebind follows.
        this.itemBinding = ItemBinding;
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable VipVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x100 makes the next pass redo every block except the layout manager.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x200 is the full-rebind bit and the only one that sets the RecyclerView layout
                // manager.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onVipFlagChanged((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onListChanged((ObservableList) object, fieldId);
            case 5 :
                return onPriceChanged((ObservableField<String>) object, fieldId);
            case 6 :
                return onDescChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a change during the pass starts another
        // pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        BindingCommand<View> mPriceClickCommand = null;
        BindingCommand<Object> mShareCommand = null;
        BindingCommand<Object> mBackCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBinding = null;
        Drawable viewDividerBackground = null;
        java.lang.String viewModelDesc = null;
        java.lang.String viewModelTitle = null;
        ObservableList viewModelList = null;
        VipVM viewModel = this.viewModel;
        java.lang.String viewModelPrice = null;
        BindingCommand<View> mListClickCommand = null;
        java.lang.String viewModelSubtitle = null;
        BindingCommand<View> mTitleClickCommand = null;
        Drawable ivVipLogoDrawable = null;

        // 0x37f is every bit from 0x1 to 0x40 plus 0x100 and 0x200. Inside, only the blocks whose
        // mask meets dirtyFlags run.
        if ((dirtyFlags & 0x37fL) != 0) {


            // Commands are re-read only on a new view model or a full rebind, so a single field
            // change never rewires these clicks.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        mPriceClickCommand = viewModel.getPriceClickCommand();
                        mShareCommand = viewModel.getShareCommand();
                        mBackCommand = viewModel.getBackCommand();
                        mListClickCommand = viewModel.getListClickCommand();
                    }
            }


            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        itemBinding = viewModel.getItemBinding();
                        // read viewModel.list
                        viewModelList = viewModel.getList();
                    }
                    // Moves slot 4's listener to the current list, or drops it when there is no
                    // view model.
                    updateRegistration(4, viewModelList);
            }


            // Each field block reads the ObservableField, re-registers it in its slot, then reads
            // its value. With no view model or field, the value stays null and null is what
            // reaches the view.
            if ((dirtyFlags & 0x301L) != 0) {
                    ObservableField<String> viewModelTitle1 = null;

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle1 = viewModel.getTitle();
                    }
                    updateRegistration(0, viewModelTitle1);


                    if (viewModelTitle1 != null) {
                        // read viewModel.title.get()
                        viewModelTitle = viewModelTitle1.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    ObservableField<String> viewModelSubtitle1 = null;

                    if (viewModel != null) {
                        // The title click command is read in the subtitle block, so it is
                        // refreshed on subtitle changes too. It is applied to textName together
                        // with the subtitle.
                        mTitleClickCommand = viewModel.getTitleClickCommand();
                        // read viewModel.subtitle
                        viewModelSubtitle1 = viewModel.getSubtitle();
                    }
                    updateRegistration(2, viewModelSubtitle1);


                    if (viewModelSubtitle1 != null) {
                        // read viewModel.subtitle.get()
                        viewModelSubtitle = viewModelSubtitle1.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    ObservableField<String> viewModelName1 = null;

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName1 = viewModel.getName();
                    }
                    updateRegistration(1, viewModelName1);


                    if (viewModelName1 != null) {
                        // read viewModel.name.get()
                        viewModelName = viewModelName1.get();
                    }
            }

            if ((dirtyFlags & 0x308L) != 0) {
                    ObservableField<Boolean> viewModelVipFlag1 = null;

                    if (viewModel != null) {
                        // read viewModel.vipFlag
                        viewModelVipFlag1 = viewModel.getVipFlag();
                    }
                    updateRegistration(3, viewModelVipFlag1);


                    // read viewModel.vipFlag.get()
                    boolean viewModelVipFlag = ViewDataBinding.safeUnbox(viewModelVipFlag1 != null ? viewModelVipFlag1.get() : null);

                if((dirtyFlags & 0x308L) != 0) {
                    if(viewModelVipFlag) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.vipFlag.get() ? bg_vip_user : bg_vip_user_no
                    viewDividerBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.viewDivider.getContext(),
                            viewModelVipFlag ? com.zalratec.vmnovel.R.drawable.bg_vip_user : com.zalratec.vmnovel.R.drawable.bg_vip_user_no);
                    // read viewModel.vipFlag.get() ? ic_vip_logo_opened : ic_vip_logo_open
                    ivVipLogoDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivVipLogo.getContext(),
                            viewModelVipFlag ? com.zalratec.vmnovel.R.drawable.ic_vip_logo_opened : com.zalratec.vmnovel.R.drawable.ic_vip_logo_open);
            }


            // Example: a price change on its own gives dirtyFlags 0x20. Only this block and the
            // textSubmit update run, because 0x20 appears in no other inner mask.
            if ((dirtyFlags & 0x320L) != 0) {
                    ObservableField<String> viewModelPrice1 = null;

                    if (viewModel != null) {
                        // read viewModel.price
                        viewModelPrice1 = viewModel.getPrice();
                    }
                    updateRegistration(5, viewModelPrice1);


                    if (viewModelPrice1 != null) {
                        // read viewModel.price.get()
                        viewModelPrice = viewModelPrice1.get();
                    }
            }

            if ((dirtyFlags & 0x340L) != 0) {
                    ObservableField<String> viewModelDesc1 = null;

                    if (viewModel != null) {
                        // read viewModel.desc
                        viewModelDesc1 = viewModel.getDesc();
                    }
                    updateRegistration(6, viewModelDesc1);


                    if (viewModelDesc1 != null) {
                        // read viewModel.desc.get()
                        viewModelDesc = viewModelDesc1.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x308L) != 0) {

            // Both drawables come from the one flag value read in this pass, so the divider and
            // the logo match.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.viewDivider, viewDividerBackground);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivVipLogo, ivVipLogoDrawable);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Back and share use onClickCommand with false and null. The title, subtitle and price
            // text views all get the same price command, and the list gets the list command.
            BindingUtilsK.BindingAdapters.onClickCommand(this.imageBack, mBackCommand, false, null);
            BindingUtilsK.BindingAdapters.onClickCommand(this.imageShare, mShareCommand, false, null);
            BindingUtilsK.BindingAdapters.onViewClick(this.tvTitleTop, mPriceClickCommand);
            BindingUtilsK.BindingAdapters.onViewClick(this.rvList, mListClickCommand);
            BindingUtilsK.BindingAdapters.onViewClick(this.tvSubtitle, mPriceClickCommand);
            BindingUtilsK.BindingAdapters.onViewClick(this.textPrice, mPriceClickCommand);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The name field fills tvUserName, while the title field fills textName below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, viewModelName);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Runs only on a full rebind, such as the first pass after construction.
            RecyclerViewBindingAdapter.setLayoutManager(this.rvList, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Runs on a list change (0x10), a new view model or a full rebind, and passes the
            // current itemBinding and list together.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvList, itemBinding, viewModelList, null, null, null, null);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, viewModelTitle);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Runs on a subtitle change, a new view model or a full rebind, and passes the
            // subtitle as the fourth argument after the title command.
            BindingUtilsK.BindingAdapters.onClickCommand(this.textName, mTitleClickCommand, false, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDesc, viewModelDesc);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // The price field fills textSubmit; textPrice carries only the price click.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubmit, viewModelPrice);
        }
    }
}
