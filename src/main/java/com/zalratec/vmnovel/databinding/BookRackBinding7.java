/*
 * Binds a BookRackVM to a book-rack screen. The view model supplies click commands, per-view
 * commands, a title and a subtitle held in ObservableFields, and an observable item list with its
 * ItemBinding for a RecyclerView. Setters and change callbacks only set bits in mDirtyFlags and
 * request a rebind: 1 is the item list, 2 the subtitle, 4 the title, 8 the included binding, 32
 * the view model and 64 a full invalidation. executeBindings then takes and clears those bits and
 * pushes only the affected values into the views. The contained binding titleBar is invalidated,
 * given the lifecycle owner and executed together with this one.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.commonViews.RefreshLoadLayout;
import com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK.BindingAdapters;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import com.zalratec.vmnovel.mvvmhabit.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter;
import com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class BookRackBinding7 extends BookRackBinding6 {

    /**
     * Describes the one included layout: vw_no_net sits inside the view at slot 6, and its binding
     * is stored at slot 9 of the 14-slot array that mapBindings fills.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no expressions are mapped to slots 10 to 13, so the base constructor
     * receives them.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits, read and written only inside synchronized (this). The value -1 marks
     * everything dirty until the constructor's invalidateAll replaces it with 64.
     */
    private long mDirtyFlags = -1;
    @androidx.annotation.NonNull
    private final LinearLayout llContainer;
    @androidx.annotation.NonNull
    private final TextView tvTitle;
    @androidx.annotation.NonNull
    private final TextView tvSubtitle;
    @androidx.annotation.NonNull
    private final FrameLayout flContainer;
    @androidx.annotation.NonNull
    private final ImageView ivIcon;

    /**
     * Forwards the owner to the contained binding, so both bindings observe under the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner mVar) {
        super.setLifecycleOwner(mVar);
        this.titleBar.setLifecycleOwner(mVar);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(6, new String[]{"vw_no_net"}, new int[]{9}, new int[]{R.layout.vw_no_net});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.framelayout, 10);
        sparseIntArray.put(R.id.ivBanner, 11);
        sparseIntArray.put(R.id.flBannerContainer, 12);
        sparseIntArray.put(com.biquge.mianfei.reds.R.id.refreshLayout, 13);
    }

    /**
     * mapBindings walks the view tree once and returns the 14 views and included bindings by slot
     * index, which the private constructor then casts.
     */
    public BookRackBinding7(@androidx.annotation.Nullable DataBindingComponent kVar, @androidx.annotation.NonNull View view) {
        this(kVar, view, ViewDataBinding.mapBindings(kVar, view, 14, sIncludes, sViewsWithIds));
    }

    private BookRackBinding7(DataBindingComponent kVar, View view, Object[] objArr) {
        // The 4 is the number of observable local fields this binding can register, matching ids 0
        // to 3 in onFieldChange. The slot casts must agree with sIncludes and sViewsWithIds.
        super(kVar, view, 4, (LinearLayout) objArr[12], (FrameLayout) objArr[10], (ImageView) objArr[11], (NoNetBinding) objArr[9], (RefreshLoadLayout) objArr[13], (RecyclerView) objArr[7], (TextView) objArr[3], (TextView) objArr[4], (ImageView) objArr[5]);
        setContainedBinding(this.titleBar);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.llContainer = linearLayout;
        // The binding tags used to locate views are cleared once each view is captured; every
        // setTag(null) below does the same.
        linearLayout.setTag(null);
        TextView textView = (TextView) objArr[1];
        this.tvTitle = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) objArr[2];
        this.tvSubtitle = textView2;
        textView2.setTag(null);
        FrameLayout frameLayout = (FrameLayout) objArr[6];
        this.flContainer = frameLayout;
        frameLayout.setTag(null);
        ImageView imageView = (ImageView) objArr[8];
        this.ivIcon = imageView;
        imageView.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        this.backImage.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(view);
        // Starts with a full rebind, so the first executeBindings pushes every value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.titleBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: a full rebind replaces any partial bits, because bit 64
            // alone already selects every block in executeBindings.
            this.mDirtyFlags = 64L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    return onChangeNoNetBinding((NoNetBinding) object, fieldId);
                }
                return onChangeTitle((ObservableField) object, fieldId);
            }
            return onChangeSubtitle((ObservableField) object, fieldId);
        }
        return onChangeItems((ObservableList) object, fieldId);
    }

    private boolean onChangeNoNetBinding(NoNetBinding noNetBinding, int fieldId) {
        // Only field id 0, a change of the whole object, marks the binding dirty; changes to named
        // properties return false here. The three handlers below follow the same rule.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeItems(ObservableList items, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeTitle(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeSubtitle(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet;
        if (com.zalratec.vmnovel.BR.adapter == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((BookRackVM) variable);
            return true;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@androidx.annotation.Nullable BindingRecyclerViewAdapter baseItemBinding) {
        this.adapter = baseItemBinding;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable BookRackVM viewModel) {
        // Bit 32 marks every block derived from the view model as dirty. notifyPropertyChanged
        // tells listeners on this binding's viewModel property, and requestRebind schedules
        // executeBindings.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The view model is read once, so every block sees the same instance even if setViewModel
        // runs meanwhile.
        BookRackVM _bookRackVM = this.viewModel;

        String _title = null;
        BindingCommand<View> _tvTitleClick;
        BindingCommand<View> _backImageClick;
        String _subtitle;
        BindingCommand<View> _ivIconCommand;
        BindingCommand<View> _recyclerViewCommand;
        BindingCommand<View> _countTextClick;
        BindingCommand<View> _tvSubtitleClick;
        BindingCommand<View> _ivIconClick;
        ObservableList _set_recyclerView_items;
        BindingCommand<View> _titleTextClick;
        ItemBinding _set_recyclerView_itemBinding;

        // 0x67 combines items (1), subtitle (2), title (4), view model (32) and full (64); if none
        // is set, nothing is read and all locals stay null. Example: a subtitle change alone gives
        // dirtyFlags 2, which passes only 0x62. The subtitle and click commands are then re-read
        // and applied, while the list, the per-view commands and the title are left untouched.
        if ((dirtyFlags & 0x67L) != 0L) {
            // The click commands are fetched inside this block, so they are refreshed on subtitle
            // changes as well as on view-model and full rebinds.
            if ((dirtyFlags & 0x62L) != 0L) {
                ObservableField<String> subtitleField;
                if (_bookRackVM != null) {
                    _tvTitleClick = _bookRackVM.getTvTitleClick();
                    _titleTextClick = _bookRackVM.getTitleTextClick();
                    _countTextClick = _bookRackVM.getCountTextClick();
                    subtitleField = _bookRackVM.getSubtitle();
                    _backImageClick = _bookRackVM.getBackImageClick();
                    _tvSubtitleClick = _bookRackVM.getTvSubtitleClick();
                    _ivIconClick = _bookRackVM.getIvIconClick();
                } else {
                    _tvTitleClick = null;
                    subtitleField = null;
                    _backImageClick = null;
                    _titleTextClick = null;
                    _countTextClick = null;
                    _tvSubtitleClick = null;
                    _ivIconClick = null;
                }
                // Moves the subtitle listener to the current field, so its later set() calls reach
                // onFieldChange with id 1; a null field drops the old registration.
                this.updateRegistration(1, subtitleField);
                if (subtitleField != null) {
                    _subtitle = subtitleField.get();
                } else {
                    _subtitle = null;
                }
            } else {
                _tvTitleClick = null;
                _subtitle = null;
                _backImageClick = null;
                _titleTextClick = null;
                _countTextClick = null;
                _tvSubtitleClick = null;
                _ivIconClick = null;
            }

            // Per-view commands depend only on the view model, so they are read for bit 32 or 64
            // and stay null when the view model is null.
            if ((dirtyFlags & 0x60L) != 0L && _bookRackVM != null) {
                _recyclerViewCommand = _bookRackVM.getRecyclerViewCommand();
                _ivIconCommand = _bookRackVM.getIvIconCommand();
            } else {
                _recyclerViewCommand = null;
                _ivIconCommand = null;
            }

            if ((dirtyFlags & 0x61L) != 0L) {
                if (_bookRackVM != null) {
                    _set_recyclerView_itemBinding = _bookRackVM.getItemBinding();
                    _set_recyclerView_items = _bookRackVM.getItems();
                } else {
                    _set_recyclerView_items = null;
                    _set_recyclerView_itemBinding = null;
                }
                // Registering the list makes additions and removals set bit 1. That bit passes
                // 0x61 on the next pass and re-runs setAdapter below.
                this.updateRegistration(0, _set_recyclerView_items);
            } else {
                _set_recyclerView_items = null;
                _set_recyclerView_itemBinding = null;
            }

            if ((dirtyFlags & 0x64L) != 0L) {
                ObservableField<String> titleField;
                if (_bookRackVM != null) {
                    titleField = _bookRackVM.getTitle();
                } else {
                    titleField = null;
                }
                // The title listener uses id 2, which sets bit 4; _title stays null when the view
                // model or the field is null.
                this.updateRegistration(2, titleField);
                if (titleField != null) {
                    _title = titleField.get();
                }
            }
        } else {
            _tvSubtitleClick = null;
            _tvTitleClick = null;
            _subtitle = null;
            _ivIconClick = null;
            _titleTextClick = null;
            _countTextClick = null;
            _ivIconCommand = null;
            _backImageClick = null;
            _set_recyclerView_itemBinding = null;
            _set_recyclerView_items = null;
            _recyclerViewCommand = null;
            _title = null;
        }

        if ((dirtyFlags & 0x62L) != 0L) {
            // Each of the six views receives its click command plus the current subtitle text in
            // one call. Null commands are passed when there is no view model.
            BindingAdapters.onClickCommand(this.tvTitle, _tvTitleClick, false, _subtitle);
            BindingAdapters.onClickCommand(this.tvSubtitle, _tvSubtitleClick, false, _subtitle);
            BindingAdapters.onClickCommand(this.ivIcon, _ivIconClick, false, _subtitle);
            BindingAdapters.onClickCommand(this.titleText, _titleTextClick, false, _subtitle);
            BindingAdapters.onClickCommand(this.countText, _countTextClick, false, _subtitle);
            BindingAdapters.onClickCommand(this.backImage, _backImageClick, false, _subtitle);
        }

        if ((dirtyFlags & 0x60L) != 0L) {
            // Applied only for bit 32 or 64, so these commands are not reapplied on subtitle,
            // title or list changes.
            BindingAdapters.bindViewCommand(this.ivIcon, _ivIconCommand);
            BindingAdapters.bindViewCommand(this.recyclerView, _recyclerViewCommand);
        }

        // The layout manager is only set on a full invalidation.
        if ((dirtyFlags & 0x40L) != 0L) {
            RecyclerViewBindingAdapter.setLayoutManager(this.recyclerView, LayoutManagers.grid(3));
        }

        if ((dirtyFlags & 0x61L) != 0L) {
            // Rebuilds the RecyclerView's adapter from the current ItemBinding and list; the
            // remaining optional arguments are passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, _set_recyclerView_itemBinding, _set_recyclerView_items, null, null, null, null);
        }

        if ((dirtyFlags & 0x64L) != 0L) {
            // The title field's text is shown in countText; with a null title the text is set to
            // null.
            TextViewBindingAdapter.setText(this.countText, _title);
        }
        // The contained binding is executed at the end of every pass, after this binding's own
        // views, even when none of this binding's own bits was set.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }
}
