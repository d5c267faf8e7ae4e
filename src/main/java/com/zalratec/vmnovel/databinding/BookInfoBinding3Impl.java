/*
 * Keeps one book row in step with its model through a bit mask. setViewModel, a change in the
 * observed book field and invalidateAll each set a flag and ask for a rebind. executeBindings
 * later takes and clears the mask under a lock and rewrites only the views whose flags are set.
 * The model's book ObservableField is the one observed value, held in local slot 0, so a new book
 * refreshes the texts and cover without touching the click handler.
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
 * Binds a book row (it_book_info_3) to a CommonViewModel: the book's cover, title, brief, author,
 * category and grade; a tap on the row runs the model's click command, which opens the book.
 */
public class BookInfoBinding3Impl extends BookInfoBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression. Each number is that view's slot in the
        // array mapBindings fills; slots 0 to 6 hold the root and the six bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top, 7);
        sViewsWithIds.put(R.id.ll_book_info, 8);
        sViewsWithIds.put(R.id.tv_book_num, 9);
        sViewsWithIds.put(R.id.tv_book_status, 10);
        sViewsWithIds.put(R.id.fl_action, 11);
        sViewsWithIds.put(R.id.tag_free, 12);
        sViewsWithIds.put(R.id.view_divider, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public BookInfoBinding3Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the length of the view array, slots 0 through 13, which covers the highest index
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BookInfoBinding3Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used for viewModel.book. Each cast must match the
        // view type at that index in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (FrameLayout) bindings[11]
            , (View) bindings[7]
            , (View) bindings[13]
            );
        // These views were found through their binding tags; once they are held in fields, the
        // tags are cleared.
        this.bookCover.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.descText.setTag(null);
        this.authorText.setTag(null);
        this.typeText.setTag(null);
        this.scoreText.setTag(null);
        // Stores this binding on the root view so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Schedules a first full pass even before any model is set; that pass binds null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones starting value. 0x4 alone
                // passes both the 0x7 and 0x6 checks in executeBindings, so the cover, every text
                // and the click handler are rebound.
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
        // Only the viewModel variable belongs to this layout; any other id returns false so the
        // caller can tell the value was not applied. A value that is not a CommonViewModel throws
        // ClassCastException.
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
            // 0x2 is inside both masks, so the next pass reads the click command again, reads the
            // new model's book field and moves the slot 0 listener to it.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that the property changed; the views are updated only by
        // the rebind requested next.
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observable, attached by updateRegistration(0, ...) in
                // executeBindings.
                return onChangeViewModelBook((ObservableField<Books.Book>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBook(ObservableField<Books.Book> ViewModelBook, int fieldId) {
        // An ObservableField reports a new value with field id 0. Other ids return false, and a
        // false result asks for no rebind.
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
            // Snapshot and clear under the lock, so a flag that another thread sets during this
            // pass stays for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonViewModel viewModel = this.viewModel;
        ObservableField<Books.Book> viewModelBook = null;
        Books.Book viewModelBookGet = null;
        String viewModelBookBookCover = null;
        String viewModelBookBookName = null;
        String viewModelBookBookBrief = null;
        String viewModelBookCategoryName = null;
        String viewModelBookAuthorName = null;
        String viewModelBookBookLevel = null;
        BindingCommand<View> viewModelClickCommand = null;

        // Example: a book change alone gives dirtyFlags 0x1. That passes this 0x7 check but fails
        // the 0x6 check, so the book values are read and written while the click command is
        // neither read nor reapplied.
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
            // Points slot 0 at the current book field and drops the listener on any earlier one.
            // With a null model it passes null, and the row stops observing.
            updateRegistration(0, viewModelBook);

            if (viewModelBook != null) {
                // read viewModel.book.get()
                viewModelBookGet = viewModelBook.get();
            }
            // With no model, no book field or no book, every string stays null. The five texts are
            // then set to null, and loadImage receives a null cover url along with bg_book_normal.
            if (viewModelBookGet != null) {
                viewModelBookBookCover = viewModelBookGet.book_cover;
                viewModelBookBookName = viewModelBookGet.book_name;
                viewModelBookBookBrief = viewModelBookGet.book_brief;
                viewModelBookCategoryName = viewModelBookGet.category_name;
                viewModelBookAuthorName = viewModelBookGet.author_name;
                viewModelBookBookLevel = viewModelBookGet.book_level;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any set flag, so the cover and all five texts are always rewritten
            // together; scoreText receives book_level unchanged.
            ImageBindingUtils.ImageBindingAdapter.loadImage(this.bookCover, viewModelBookBookCover, R.drawable.bg_book_normal);
            TextViewBindingAdapter.setText(this.titleText, viewModelBookBookName);
            TextViewBindingAdapter.setText(this.descText, viewModelBookBookBrief);
            TextViewBindingAdapter.setText(this.authorText, viewModelBookAuthorName);
            TextViewBindingAdapter.setText(this.typeText, viewModelBookCategoryName);
            TextViewBindingAdapter.setText(this.scoreText, viewModelBookBookLevel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs only on a new model or a full invalidate. The command read above is null when
            // the model is null, and it is passed on as is.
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
