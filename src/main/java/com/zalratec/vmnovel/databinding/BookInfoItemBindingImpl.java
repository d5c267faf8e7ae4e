/*
 * Binds a small book row through dirty flags. setViewModel, a new value in the model's book field
 * and invalidateAll each mark a bit and request a rebind. executeBindings then reads the model,
 * keeps slot 0 registered on its book field and writes the cover, name and author. The click
 * handler is refreshed only when the model itself is set or everything is invalidated.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK;
import com.zalratec.vmnovel.mvvm.binding.adapter.ImageBindingUtils;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.ui.commonvm.CommonViewModel;

/**
 * Binds a book row (it_book_info_4) to a CommonViewModel: the book's cover, name and author; a tap
 * on the row runs the model's click command, which opens the book.
 */
public class BookInfoItemBindingImpl extends BookInfoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // cv_book_icon is the one unbound view with an id; it takes slot 4, after the root at 0
        // and the three bound views at 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_book_icon, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public BookInfoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 through 4, match the root, the three bound views and cv_book_icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BookInfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for viewModel.book. The cast at each index must match the layout's
        // view type there, or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (CardView) bindings[4]
            );
        // The bound views were located by their binding tags; the tags are cleared once the views
        // are held in fields.
        this.coverImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.authorText.setTag(null);
        // Records this binding on the root so the binding can be retrieved from that view later.
        setRootTag(root);
        // Requests an initial full pass, which binds nulls when no model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x4, which passes both the 0x7 and 0x6
                // masks, so the next pass rebinds everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other variable ids return false; a value of the wrong type throws ClassCastException.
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
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls in both masks, so the next pass reads the click command again and
            // re-registers on the new model's book field.
            mDirtyFlags |= 0x2L;
        }
        // Informs observers of this binding right away; the views follow on the requested rebind.
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observable, the book field attached in executeBindings.
                return onChangeViewModelBook((ObservableField<Books.Book>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBook(ObservableField<Books.Book> ViewModelBook, int fieldId) {
        // An ObservableField signals a new value with field id 0. Other ids return false and
        // request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps any flag set meanwhile for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonViewModel viewModel = this.viewModel;
        ObservableField<Books.Book> viewModelBook = null;
        Books.Book viewModelBookGet = null;
        String viewModelBookBookCover = null;
        String viewModelBookBookName = null;
        String viewModelBookAuthorName = null;
        BindingCommand<View> viewModelClickCommand = null;

        // Example: after only a book change dirtyFlags is 0x1. That passes this test but not the
        // 0x6 test, so the cover, name and author are rewritten while the click command is left
        // alone.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.clickCommand
                    viewModelClickCommand = viewModel.getClickCommand();
                }
            }
            if (viewModel != null) {
                // read viewModel.book
                viewModelBook = viewModel.getBook();
            }
            // Moves the slot 0 listener to the current model's book field, dropping the earlier
            // one; null removes it.
            updateRegistration(0, viewModelBook);

            if (viewModelBook != null) {
                // read viewModel.book.get()
                viewModelBookGet = viewModelBook.get();
            }
            // If the model, its book field or the book is null, the three strings stay null and
            // are written out as null.
            if (viewModelBookGet != null) {
                viewModelBookBookCover = viewModelBookGet.book_cover;
                viewModelBookBookName = viewModelBookGet.book_name;
                viewModelBookAuthorName = viewModelBookGet.author_name;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on every flag, so the cover and both texts always change together.
            ImageBindingUtils.ImageBindingAdapter.loadImage(this.coverImage, viewModelBookBookCover, R.drawable.bg_book_normal);
            TextViewBindingAdapter.setText(this.titleText, viewModelBookBookName);
            TextViewBindingAdapter.setText(this.authorText, viewModelBookAuthorName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs only for 0x2 or 0x4. The command is null when the model is null, and it is
            // handed on unchanged.
            BindingUtilsK.BindingAdapters.onClickCommand(this.mboundView0, viewModelClickCommand, false, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.book
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
