/*
 * Binds one book row, made of a LinearLayout root, a cover ImageView, a tag ImageView and two
 * TextViews, to the observable title, subtitle, book, vip and index fields of a CommonViewModel.
 * Each observable is registered in its own local slot, 0 to 4. When one changes, onFieldChange
 * sets the dirty bit for that slot and a rebind is requested. setViewModel sets 0x20 and
 * invalidateAll sets 0x40, and each of these two bits is in every mask that executeBindings tests,
 * so either one forces every value to be read again. executeBindings takes and clears the dirty
 * bits under the object's lock and computes only the values whose masks were hit. It then writes
 * those values to the views in a second pass.
 */
package com.zalratec.vmnovel.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableField;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.mvvm.binding.adapter.image.ImageBindingAdapter;
import com.zalratec.vmnovel.mvvm.binding.adapter.view.ViewAdapter;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.ui.commonvm.CommonViewModel;

/**
 * mDirtyFlags is the only mutable state declared here, and after construction each read or write
 * of it happens inside synchronized(this).
 */
public class BookItemBinding2 extends ItDetailLikeBinding  {

    /**
     * With no included layouts and no id-only views, mapBindings collects just the five tagged
     * views, into bindings[0] to bindings[4].
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView1;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView2;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView3;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView4;

    /**
     * mapBindings walks the tagged views under root and returns a 5-slot array, one slot per bound
     * view, which the private constructor unpacks in index order.
     */
    public BookItemBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BookItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, and it matches the updateRegistration slots 0 to 4
        // in executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 5
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view is captured in its field before its tag is set to null, so the marker tag is
        // no longer needed on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // setRootTag ties this binding to the root view. invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the field instead of OR-ing into it, and that is enough: 0x40 is
                // in every mask tested in executeBindings (0x61, 0x62, 0x64, 0x68, 0x70), so this
                // single bit forces every block to run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, including 0x40 on its own. executeBindings
            // zeroes the field when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // id of the viewModel variable
            case 2 :
                // Variable id 2 is the only id accepted. A non-null value that is not a
                // CommonViewModel fails this cast with ClassCastException. Any other id returns
                // false and sets nothing.
                setViewModel((CommonViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable CommonViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x20 is in every executeBindings mask, so a new view model causes all five
            // observables to be read and registered again from the new instance.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        // notifyPropertyChanged informs outer observers of the viewModel property, and
        // requestRebind schedules executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and slot n maps to dirty bit
        // 1<<n: title 0→0x1, subtitle 1→0x2, book 2→0x4, vip 3→0x8, index 4→0x10. Unknown slots
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeBook((androidx.databinding.ObservableField<com.zalratec.vmnovel.data.entity.Books.Book>) object, fieldId);
            case 3 :
                return onChangeVip((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeIndex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // fieldId 0 means the whole ObservableField value changed. Any other property id is
        // ignored and returns false, so no rebind follows. The four handlers below follow the same
        // pattern.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBook(androidx.databinding.ObservableField<com.zalratec.vmnovel.data.entity.Books.Book> ViewModelBook, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVip(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelVip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIndex(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying the bits and zeroing them under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubtitleGet = null;
        BindingCommand<View> viewModelClickCommand = null;
        Drawable androidxDatabindingViewDataBindingSafeUnboxViewModelVipGetViewModelDetailLikeOneDrawableIcTagFreeIcTagVip = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelBookGetBookCover = null;
        CommonViewModel viewModel = this.viewModel;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelTitleGet = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelBookGetBookName = null;
        ObservableField<Books.Book> viewModelBook = null;
        ObservableField<java.lang.Integer> viewModelIndex = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVipGet = false;
        int viewModelIndexGetViewModelDetailLikeTwoVISIBLEViewModelDetailLikeTwoGONE = 0;
        ObservableField<java.lang.String> viewModelTitle = null;
        ObservableField<java.lang.String> viewModelSubtitle = null;
        Books.Book viewModelBookGet = null;
        ObservableField<java.lang.Boolean> viewModelVip = null;

        // 0x7f covers bits 0 to 6. Each block below then tests its own observable bit together
        // with 0x20 and 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 = title 0x1 | viewModel 0x20 | invalidate 0x40. For example, a title set()
            // leaves dirtyFlags at 0x1, so this block runs, while 0x1 & 0x62 and 0x1 & 0x64 are 0,
            // so the subtitle and book blocks are skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                    // clickCommand is read only in this block, so it is refreshed only on a title
                    // change, a new viewModel or invalidateAll. With a null viewModel, both the
                    // field and the command stay null.
                    if (viewModel != null) {
                        // read viewModel.titleField
                        viewModelTitle = viewModel.getTitleField();
                        // read viewModel.clickCommand
                        viewModelClickCommand = viewModel.getClickCommand();
                    }
                    // updateRegistration moves slot 0's listener to the current field, or removes
                    // it when the field is null, so that later set() calls reach onChangeTitle.
                    updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTitleGet = viewModelTitle.get();
                }
            }
            // Mask 0x62 covers the subtitle bit 0x2 plus the viewModel and invalidate bits.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    updateRegistration(1, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            // Only a new Book set() on the field raises 0x4. Reading cover and name directly from
            // the Book means that changes to that object's own fields do not trigger a rebind.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.book
                        viewModelBook = viewModel.getBook();
                    }
                    updateRegistration(2, viewModelBook);


                if (viewModelBook != null) {
                    // read viewModel.book.get()
                    viewModelBookGet = viewModelBook.get();
                }
                // A null book leaves both the cover URL and the name null, and those nulls are
                // still passed to the views in the second pass.
                if (viewModelBookGet != null) {
                    // read viewModel.book.get().book_cover
                    androidxDatabindingViewDataBindingSafeUnboxViewModelBookGetBookCover = viewModelBookGet.book_cover;
                    // read viewModel.book.get().book_name
                    androidxDatabindingViewDataBindingSafeUnboxViewModelBookGetBookName = viewModelBookGet.book_name;
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vip
                        viewModelVip = viewModel.getVip();
                    }
                    updateRegistration(3, viewModelVip);


                // safeUnbox turns a null Boolean into false, so a missing vip field or an unset
                // value picks ic_tag_vip.
                androidxDatabindingViewDataBindingSafeUnboxViewModelVipGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVip != null ? viewModelVip.get() : null);
                if((dirtyFlags & 0x68L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelVipGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // free tag when viewModel.vip is true, vip tag otherwise
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVipGetViewModelDetailLikeOneDrawableIcTagFreeIcTagVip = androidxDatabindingViewDataBindingSafeUnboxViewModelVipGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_tag_free) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_tag_vip);
            }
            // Mask 0x70 covers index, viewModel and invalidate. safeUnbox gives 0 for a null field
            // or value.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.index
                        viewModelIndex = viewModel.getIndex();
                    }
                    updateRegistration(4, viewModelIndex);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.index.get())
                    viewModelIndexGetViewModelDetailLikeTwoVISIBLEViewModelDetailLikeTwoGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndex != null ? viewModelIndex.get() : null);
            }
        }
        // Second pass: each view is written only when its mask was hit, reusing the values
        // computed above, so views for unchanged fields are left alone.
        if ((dirtyFlags & 0x61L) != 0) {

            ViewAdapter.onClickCommand(this.mboundView0, viewModelClickCommand, false, androidxDatabindingViewDataBindingSafeUnboxViewModelTitleGet);
        }
        // Cover and name share the book mask, so both refresh together from the same Book read.
        if ((dirtyFlags & 0x64L) != 0) {

            ImageBindingAdapter.setImageUrl(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxViewModelBookGetBookCover, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelBookGetBookName);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // mboundView2 is written by two independent blocks: its drawable comes from vip (0x68)
            // and its visibility from index (0x70).
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxViewModelVipGetViewModelDetailLikeOneDrawableIcTagFreeIcTagVip);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The unboxed index is passed straight to setVisibility. A null index gives 0, which
            // View treats as VISIBLE.
            this.mboundView2.setVisibility(viewModelIndexGetViewModelDetailLikeTwoVISIBLEViewModelDetailLikeTwoGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelSubtitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel.book
        flag 3 (0x8L): viewModel.vip
        flag 4 (0x10L): viewModel.index
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.vip.get() is false
        flag 8 (0x100L): viewModel.vip.get() is true
    flag mapping end*/
}
