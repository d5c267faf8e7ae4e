/*
 * Binds a book-info card to a CommonViewModel. The card shows the cover image, book name, brief, a
 * title and a clickable tag area. Setting the model, or a change in one of its four observed
 * fields, sets a bit in mDirtyFlags and schedules a rebind. executeBindings then reads only the
 * values whose bits are set and writes them to the views. Each observed field has a fixed slot
 * number that links updateRegistration in executeBindings to the matching case in onFieldChange.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;

public class BookInfoBinding2Impl extends BookInfoBinding2 {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These views have ids but no binding expressions, so they sit in slots 5–8 of the
        // bindings array, after the expression-bound views in slots 0–4.
        sViewsWithIds.put(R.id.flImg, 5);
        sViewsWithIds.put(R.id.tag_free, 6);
        sViewsWithIds.put(R.id.ivPlayTag, 7);
        sViewsWithIds.put(R.id.viewBg, 8);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout tagLayout;

    public BookInfoBinding2Impl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 9-slot array, one slot per view
        // this binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BookInfoBinding2Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots (0–3) that onFieldChange dispatches on. The
        // casts must match the view types declared in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            );
        // Clears the tags mapBindings used to find these views, so the views' tag is free again
        // after lookup.
        this.coverImage.setTag(null);
        this.tagLayout = (android.widget.LinearLayout) bindings[0];
        this.tagLayout.setTag(null);
        this.titleText.setTag(null);
        this.authorText.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        // Forces a full first bind, so every view is written at least once before any observable
        // fires.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is part of all four masks in executeBindings
                // (0x31, 0x32, 0x34, 0x38), so every section runs.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Only BR.viewModel is accepted; any other id returns false so the caller knows the
            // variable does not belong to this layout.
            if (com.zalratec.vmnovel.BR.viewModel == variableId) {
                setCommonViewModel((com.zalratec.vmnovel.ui.commonvm.CommonViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setCommonViewModel(@androidx.annotation.Nullable com.zalratec.vmnovel.ui.commonvm.CommonViewModel CommonViewModel) {
        this.mCommonViewModel = CommonViewModel;
        synchronized(this) {
            // 0x10 appears in all four section masks, so replacing the model re-reads every
            // property and moves each observer registration to the new model's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 book, 1 tagText, 2 title, 3
        // badgeVisibility. Any other slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onBookChanged((androidx.databinding.ObservableField<com.zalratec.vmnovel.data.entity.Books.Book>) object, fieldId);
            case 1 :
                return onBriefChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onVisibilityChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onBookChanged(androidx.databinding.ObservableField<com.zalratec.vmnovel.data.entity.Books.Book> observable, int fieldId) {
        // Only fieldId 0, the whole-value notification an ObservableField sends on set, marks the
        // book dirty; other property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBriefChanged(androidx.databinding.ObservableField<java.lang.String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibilityChanged(androidx.databinding.ObservableField<java.lang.Integer> observable, int fieldId) {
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
        synchronized(this) {
            // Copy and clear under the lock, so a change that arrives mid-bind sets a fresh bit
            // and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> tagText = null;
        java.lang.String bookBookBrief = null;
        int visibilityValueOfFalseViewVISIBLEViewGONE = 0;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<View> commonViewModelClick = null;
        java.lang.String bookBookCover = null;
        androidx.databinding.ObservableField<com.zalratec.vmnovel.data.entity.Books.Book> commonViewModelBook = null;
        java.lang.String tagTextGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> visibility = null;
        java.lang.Integer visibilityGet = null;
        java.lang.String bookBookName = null;
        com.zalratec.vmnovel.ui.commonvm.CommonViewModel commonViewModel = this.mCommonViewModel;
        androidx.lifecycle.LiveData<java.lang.String> commonViewModelTitle = null;
        com.zalratec.vmnovel.data.entity.Books.Book bookBookGet = null;
        java.lang.String commonViewModelTitleGet = null;

        // Example: book.set(...) sets only 0x1. 0x1 & 0x31 is nonzero while 0x1 & 0x32, 0x34 and
        // 0x38 are zero, so only this section and its view writes run.
        if ((dirtyFlags & 0x31L) != 0) {


                if (commonViewModel != null) {
                    // read commonViewModel.book
                    commonViewModelBook = commonViewModel.getBook();
                }
                // Called even when the field is null, so a registration left over from an earlier
                // model is dropped.
                updateRegistration(0, commonViewModelBook);


                if (commonViewModelBook != null) {
                    // read commonViewModel.book.get()
                    bookBookGet = commonViewModelBook.get();
                }


                // A null book leaves cover, brief and name null, so the views receive null rather
                // than old values.
                if (bookBookGet != null) {
                    // read commonViewModel.book.get().bookCover
                    bookBookCover = bookBookGet.book_cover;
                    // read commonViewModel.book.get().bookBrief
                    bookBookBrief = bookBookGet.book_brief;
                    // read commonViewModel.book.get().bookName
                    bookBookName = bookBookGet.book_name;
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {



                // The click command is read inside the tagText section, so it is re-read whenever
                // tagText changes or the model is replaced.
                if (commonViewModel != null) {
                    // read commonViewModel.tagText
                    tagText = commonViewModel.getTagText();
                // read commonViewModel.clickCommand
                commonViewModelClick = commonViewModel.getClickCommand();
                }
                updateRegistration(1, tagText);


                if (tagText != null) {
                    // read commonViewModel.tagText.get()
                    tagTextGet = tagText.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {



                if (commonViewModel != null) {
                    // read commonViewModel.title
                    commonViewModelTitle = commonViewModel.getTitle();
                }
                // title is LiveData, so it uses the LiveData form of registration in slot 2
                // instead of the Observable form.
                updateLiveDataRegistration(2, commonViewModelTitle);


                if (commonViewModelTitle != null) {
                    // read commonViewModel.title.getValue()
                    commonViewModelTitleGet = commonViewModelTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {



                if (commonViewModel != null) {
                    // read commonViewModel.badgeVisibility
                    visibility = commonViewModel.getBadgeVisibility();
                }
                updateRegistration(3, visibility);


                if (visibility != null) {
                    // read commonViewModel.badgeVisibility.get()
                    visibilityGet = visibility.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(commonViewModel.badgeVisibility.get())
                visibilityValueOfFalseViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(visibilityGet);
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // All reads finish before any view is written. authorText receives the book's brief
            // and descText its name. Placeholder 0 is passed to loadImage.
            com.zalratec.vmnovel.mvvm.binding.adapter.image.ImageBindingAdapter.loadImage(this.coverImage, bookBookCover, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, bookBookBrief);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, bookBookName);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The tag text goes to bindCommand together with the click command, so both are
            // applied to tagLayout in one call.
            com.zalratec.vmnovel.mvvm.binding.adapter.view.BindingAdapters.bindCommand(this.tagLayout, commonViewModelClick, false, tagTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, commonViewModelTitleGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // badgeVisibility drives titleText's visibility. This is separate from the title
            // section, which sets its text.
            this.titleText.setVisibility(visibilityValueOfFalseViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonViewModel.book
        flag 1 (0x2L): commonViewModel.tagText
        flag 2 (0x4L): commonViewModel.title
        flag 3 (0x8L): commonViewModel.badgeVisibility
        flag 4 (0x10L): commonViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
