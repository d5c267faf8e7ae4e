/*
 * Binds one book row by pushing a CommonViewModel's name, title and book observables, plus its
 * click and count commands, into the inherited image and text views and this class's own root
 * layout. setViewModel and the observable callbacks do no view work themselves. They OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and re-reads
 * only the model members whose bits are set. It then re-registers listeners on the observables it
 * read and updates only the views those bits affect. The local field slot numbers used in
 * updateRegistration and onFieldChange must stay in step with the flag mapping.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.mvvm.binding.adapter.image.ImageBindingAdapter;
import com.zalratec.vmnovel.mvvm.binding.adapter.view.BindingAdapters;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.ui.commonvm.CommonViewModel;

public class BookItemBinding4 extends PlayerGuessLikeBinding {

    /**
     * Null because the layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no views are mapped by id alone; every view this class uses is found through
     * its binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The row's outer layout. It is kept here because the parent binding has no field for it and
     * click handling attaches to it.
     */
    @NonNull
    private final LinearLayout rootLayout;

    public BookItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree and fills a six-slot array, so the tagged views occupy
        // indices 0 to 5, with index 0 being the root layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BookItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are reserved, matching local fields 0, 1 and 2 used for name,
        // title and book. The bindings array indices are handed to the parent in the order its
        // constructor expects.
        super(bindingComponent, root, 3
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clearing the binding tags once the views are captured leaves the tags free for other use
        // and prevents the views from being mapped again.
        this.imageView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        this.titleView.setTag(null);
        this.countView.setTag(null);
        // Tags the root with this binding so DataBindingUtil can later find the binding from the
        // view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies every value even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: the 0x10 bit alone makes each group test in
                // executeBindings pass, because every mask includes it.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations collapse
        // into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is waiting; the lock keeps the read consistent with writers
            // on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only the viewModel variable is handled; any other id returns false so the caller
            // knows it was not applied.
            if (com.zalratec.vmnovel.BR.viewModel == variableId) {
                setViewModel((CommonViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CommonViewModel ViewModel) {
        // Stored before the flag is raised so the pass scheduled below reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of every group mask (0x19, 0x1a, 0x1c, 0x18), so a new model
            // refreshes every view.
            mDirtyFlags |= 0x8L;
        }
        // Lets anything observing this binding's viewModel property react to the swap.
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the first argument given to updateRegistration; a slot not listed
        // here is ignored and returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeBook((ObservableField<Books.Book>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeName(ObservableField<String> ViewModelName, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports; returning true makes the
        // library request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBook(ObservableField<Books.Book> ViewModelBook, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNameGet = null;
        Books.Book viewModelBookGet = null;
        BindingCommand viewModelClickCommand = null;
        java.lang.String viewModelTitleBookIndex = null;
        java.lang.String viewModelTitleBookBookCover = null;
        java.lang.String viewModelTitleBookAuthorName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        androidx.databinding.ObservableField<Books.Book> viewModelBook = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        CommonViewModel viewModel = this.mViewModel;
        java.lang.String viewModelTitleGet = null;
        BindingCommand viewModelCountCommand = null;
        java.lang.String viewModelTitleBookBookName = null;

        // 0x1f covers all five flags; if none is set, no model member is read at all.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Example: a name change sets only 0x1. Then 0x1 & 0x19 is nonzero but 0x1 & 0x1a,
            // 0x1c and 0x18 are zero, so only the click binding is refreshed.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getNameField();
                        // read viewModel.clickCommand
                        viewModelClickCommand = viewModel.getClickCommand();
                    }
                    // Moves slot 0's listener to the current name field, dropping any listener on
                    // an old model's field; with no model it passes null and the slot is left
                    // unobserved.
                    updateRegistration(0, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            // Runs for title changes, a new model or a full invalidation; with a null model or
            // null field the price text becomes null.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitleField();
                    }
                    // Same slot handling as for name, using slot 1 for title.
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.book
                        viewModelBook = viewModel.getBookField();
                    }
                    // Slot 2 follows the book field itself, so a new Books.Book set into it
                    // triggers a rebind; edits to that book's own fields are not observed.
                    updateRegistration(2, viewModelBook);


                    if (viewModelBook != null) {
                        // read viewModel.book.get()
                        viewModelBookGet = viewModelBook.get();
                    }


                    // With no book, all four strings stay null, so the cover load and the three
                    // texts receive null.
                    if (viewModelBookGet != null) {
                        // read viewModel.book.get().bookName
                        viewModelTitleBookBookName = viewModelBookGet.book_name;
                        // read viewModel.book.get().authorName
                        viewModelTitleBookAuthorName = viewModelBookGet.author_name;
                        // read viewModel.book.get().bookCover
                        viewModelTitleBookBookCover = viewModelBookGet.book_cover;
                        // read viewModel.book.get().index
                        viewModelTitleBookIndex = viewModelBookGet.index;
                    }
            }
            // Neither command is observable, so this group only needs the model bit or the
            // invalidate bit.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countCommand
                        viewModelCountCommand = viewModel.getCountCommand();
                    }
            }
        }
        // The same 0x1c mask as the read block, so these views change only when book data was
        // re-read.
        if ((dirtyFlags & 0x1cL) != 0) {

            ImageBindingAdapter.loadImage(this.imageView, viewModelTitleBookBookCover, 0);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelTitleBookAuthorName);
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleBookBookName);
            TextViewBindingAdapter.setText(this.countView, viewModelTitleBookIndex);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The name value is passed along with the command, which is why this group also runs
            // on name changes (0x1).
            BindingAdapters.bindClick(this.rootLayout, viewModelClickCommand, false, viewModelNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The title observable feeds priceView, not titleView; titleView shows the book name.
            TextViewBindingAdapter.setText(this.priceView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // countView receives its text under 0x1c and its command under 0x18, so both can be
            // applied in the same pass.
            BindingAdapters.bindCommand(this.countView, viewModelCountCommand);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.book
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
