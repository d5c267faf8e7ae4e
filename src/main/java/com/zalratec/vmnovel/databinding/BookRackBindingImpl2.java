/*
 * Connects the book-rack screen layout to a BookRackVM. The constructor maps the inflated view
 * tree into a fixed array, passes the views to the base class and schedules a first full bind.
 * Later changes come through setViewModel or the onChange handlers, and each of them ORs one bit
 * into dirtyFlags. executeBindings takes and clears those bits under the lock, re-reads only the
 * view-model properties whose bits are set, and pushes them into the views through the binding
 * adapters. The included no-network layout, includeTips, is invalidated, checked, given the
 * lifecycle owner and executed together with this binding.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.commonViews.RefreshLoadLayout;
import com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackVM;
import com.zalratec.vmnovel.ui.commonViews.MarqueeView;
import com.zalratec.vmnovel.utils.CircleView;

public class BookRackBindingImpl2 extends BookRackBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 20 slots cover indices 0 to 19 used in the constructor. Slot 4, the FrameLayout,
        // holds the included vw_no_net layout, whose binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(4, new String[] {"vw_no_net"},
            new int[] {7},
            new int[] {com.zalratec.vmnovel.R.layout.vw_no_net});
        // These views are found by id rather than by a binding tag, and go into slots 8 to 19 of
        // the array that mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.ivTopBg, 8);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.ivVip2, 9);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.tvAudioHistory, 10);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.tvReadHistory, 11);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.ivEditManager, 12);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.llTodayRecommend, 13);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.marqueeView, 14);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.divider, 15);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.framelayout, 16);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.ivBanner, 17);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.flBannerContainer, 18);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.refreshLayout, 19);
    }
    /**
     * Bits: 0x1 banners, 0x2 title, 0x4 subtitle, 0x8 hint, 0x10 no-net include, 0x40 viewModel,
     * 0x80 full invalidate. The field starts with every bit set, and the constructor's
     * invalidateAll narrows it to 0x80.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final ImageView ivLogo;

    public BookRackBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 20-entry array, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private BookRackBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves one observable slot for each case 0 to 4 handled in onFieldChange.
        super(bindingComponent, root, 5
            , (View) bindings[15]
            , (LinearLayout) bindings[18]
            , (FrameLayout) bindings[16]
            , (ImageView) bindings[17]
            , (TextView) bindings[12]
            , (ImageView) bindings[8]
            , (CircleView) bindings[1]
            , (ImageView) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (com.zalratec.vmnovel.databinding.NoNetBinding) bindings[7]
            , (LinearLayout) bindings[13]
            , (MarqueeView) bindings[14]
            , (RefreshLoadLayout) bindings[19]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            );
        // Clearing the tags that mapBindings used to find the bound views leaves those tags free
        // for other code.
        this.circleView.setTag(null);
        this.clRoot.setTag(null);
        // Registers includeTips as a child binding, so its rebinds are tied to this one.
        this.setContainedBinding(includeTips);
        this.frameLayout = (FrameLayout) bindings[4];
        this.frameLayout.setTag(null);
        this.ivLogo = (ImageView) bindings[6];
        this.ivLogo.setTag(null);
        this.recyclerView.setTag(null);
        this.tvHint.setTag(null);
        this.ivArrow.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass, so every view gets its initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 by itself is enough, because every mask tested in executeBindings includes it,
            // so the next pass re-reads every property.
            dirtyFlags = 0x80L;
        }
        // The include is invalidated as well, otherwise it would keep stale values after a full
        // refresh.
        includeTips.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, so callers waiting for a settled layout also
        // wait for it.
        if (includeTips.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, so the caller can tell that this layout does
        // not use that variable.
        if (com.zalratec.vmnovel.BR.adapter == variableId) {
            setAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((BookRackVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter Adapter) {
        // Only stores the adapter: it sets no dirty bit and requests no rebind, and
        // executeBindings never reads mAdapter.
        this.mAdapter = Adapter;
    }
    @Override
    public void setViewModel(@Nullable BookRackVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every mask in executeBindings, so a new view model re-reads all of
            // its properties.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that lifecycle-aware values inside the include observe the same owner.
        this.includeTips.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 banners, 1 title, 2 subtitle, 3
        // hint, 4 no-net binding.
        switch (localFieldId) {
            case 0 :
                return onChangeBanners((androidx.databinding.ObservableList) object, fieldId);
            case 1 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeNoNet((com.zalratec.vmnovel.databinding.NoNetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBanners(androidx.databinding.ObservableList Banners, int fieldId) {
        // Only fieldId 0, the whole-object change, marks the banners dirty. Any other id returns
        // false and leaves the flags unchanged, and the same holds for the handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHint(androidx.databinding.ObservableField<java.lang.String> Hint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoNet(com.zalratec.vmnovel.databinding.NoNetBinding NoNet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings tests 0x10. The include is refreshed by
                    // executeBindingsOn, so this bit only keeps hasPendingBindings true until the
                    // next pass.
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change arriving during the pass
        // sets fresh bits and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<View> viewModelChangeLogoClick = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<View> viewModelLogoClick = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<View> viewModelLogoCommand = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<View> viewModelHintClick = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<View> viewModelArrowClick = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<Object> viewModelToServer = null;
        androidx.databinding.ObservableList viewModelBanners = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHint = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelHintGet = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelSubtitleGet = null;
        BookRackVM viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding adapterViewModelBannersItemBindingOfIBanner = null;

        // 0xcf covers every source bit except 0x10 and 0x20, so a change limited to the include
        // skips all view-model reads.
        if ((dirtyFlags & 0xcfL) != 0) {

            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.changeLogoClick
                    viewModelChangeLogoClick = viewModel.getChangeLogoClick();
                    // read viewModel.showBookClick
                    viewModelToServer = viewModel.getShowBookClick();
                    // read viewModel.logoClick
                    viewModelLogoClick = viewModel.getLogoClick();
                }
            }
            // Example: only the banner list changes, so the flags are 0x1; 0x1 & 0xc1 is nonzero,
            // so only the item binding and the list are re-read, and only the adapter is re-set
            // below.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    adapterViewModelBannersItemBindingOfIBanner = viewModel.getItemBinding();
                    // read viewModel.banners
                    viewModelBanners = viewModel.getBanners();
                }
                // Moves the list listener from the old list to the current one, and a null list
                // just drops the registration.
                updateRegistration(0, viewModelBanners);
            }
            // The hint, arrow and logo commands are read in this branch too. They are bound with
            // the subtitle text, so a subtitle change has to rebind them as well.
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hintClick
                    viewModelHintClick = viewModel.getHintClick();
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                    viewModelArrowClick = viewModel.getArrowClick();
                    viewModelLogoCommand = viewModel.getLogoCommand();
                }
                updateRegistration(2, viewModelSubtitle);

                // A null field leaves the string null, and that null is what gets bound.
                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(1, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hint
                    viewModelHint = viewModel.getHint();
                }
                updateRegistration(3, viewModelHint);

                if (viewModelHint != null) {
                    // read viewModel.hint.get()
                    viewModelHintGet = viewModelHint.get();
                }
            }
        }
        // Each write block uses the same mask as its read block, so views whose locals stayed null
        // in this pass are not touched.
        if ((dirtyFlags & 0xc0L) != 0) {
            com.zalratec.vmnovel.mvvm.binding.adapter.view.BindingAdapters.bindCommand(this.circleView, viewModelToServer, false, null);
            com.zalratec.vmnovel.mvvm.binding.adapter.view.BindingAdapters.bindCommandView(this.ivLogo, viewModelLogoClick);
            com.zalratec.vmnovel.mvvm.binding.adapter.view.BindingAdapters.bindCommandView(this.recyclerView, viewModelChangeLogoClick);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The title string is passed to loadImage for circleView, with 0 as the last argument.
            com.zalratec.vmnovel.mvvm.binding.adapter.image.ImageBindingAdapter.loadImage(this.circleView, viewModelTitleGet, 0);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Example: if the subtitle changes to a new value, the flags are 0x4, and these three
            // views get their commands again with that text.
            com.zalratec.vmnovel.mvvm.binding.adapter.view.BindingAdapters.bindCommand(this.ivLogo, viewModelLogoCommand, false, viewModelSubtitleGet);
            com.zalratec.vmnovel.mvvm.binding.adapter.view.BindingAdapters.bindCommand(this.tvHint, viewModelHintClick, false, viewModelSubtitleGet);
            com.zalratec.vmnovel.mvvm.binding.adapter.view.BindingAdapters.bindCommand(this.ivArrow, viewModelArrowClick, false, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The four trailing nulls leave the remaining adapter options at the adapter's
            // defaults.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, adapterViewModelBannersItemBindingOfIBanner, viewModelBanners, null, null, null, null);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHint, viewModelHintGet);
        }
        // Runs last, so the include settles within the same frame as the outer views.
        executeBindingsOn(includeTips);
    }
}
