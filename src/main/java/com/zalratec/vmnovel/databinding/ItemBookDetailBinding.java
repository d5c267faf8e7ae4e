/*
 * Connects a book detail header's views to a DetailViewModel.HeaderItemViewModel. Setting the
 * model, or a change in any of five watched ObservableFields (book, update, bookLevel, bookDes,
 * readNum), sets a bit and requests a rebind. executeBindings takes and clears the bits under the
 * lock, re-reads only the members whose masks match and re-registers the current fields in slots 0
 * to 4. It then writes the cover, texts, rating and click commands into the views. Bit 0x20 marks
 * a new model and 0x40 a full refresh; both are in every mask, so either one rebinds everything.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK;
import com.zalratec.vmnovel.mvvm.binding.adapter.ImageBindingUtils;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

/**
 * Holds layoutRoot and tvFollow itself; the other views are fields of the parent class.
 */
public class ItemBookDetailBinding extends DetailHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no bound value, mapped to slots 10 to 13 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final RelativeLayout layoutRoot;
    @NonNull
    private final TextView tvFollow;

    static {
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.cardView, 10);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.view_divider_1, 11);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.divider2, 12);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.ll_status, 13);
    }

    /**
     * mapBindings fills a 14-slot array: bound views in slots 0 to 9 and the unbound ones with ids
     * in 10 to 13.
     */
    public ItemBookDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ItemBookDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching the five onFieldChange cases. The other
        // arguments go to the parent's view fields by array index; for example, slot 1 is the
        // cover image and slot 5 the rating bar.
        super(bindingComponent, root, 5, (CardView) bindings[10], (View) bindings[12], (ImageView) bindings[1], (LinearLayout) bindings[13], (RatingBar) bindings[5],
                (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[8],
                (TextView) bindings[4], (View) bindings[11]);
        this.coverImage.setTag(null);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvFollow = (TextView) bindings[9];
        this.tvFollow.setTag(null);
        this.ratingBar.setTag(null);
        this.titleText.setTag(null);
        this.authorText.setTag(null);
        this.categoryText.setTag(null);
        this.statusText.setTag(null);
        this.wordCountText.setTag(null);
        this.updateText.setTag(null);
        // invalidateAll comes last so the first rebind finds every view field assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 alone matches every section mask, so the first pass after construction binds
            // all views.
            mDirtyFlags = 0x40L;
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
        // Only BR.viewModel is accepted, and the value must be a HeaderItemViewModel or the cast
        // throws; any other id returns false.
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((com.zalratec.vmnovel.ui.activity.detail.DetailViewModel.HeaderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalratec.vmnovel.ui.activity.detail.DetailViewModel.HeaderItemViewModel HeaderViewModel) {
        // 0x20 is in all section masks, so a new model re-reads every member and moves all five
        // slot registrations to its fields.
        this.viewModel = HeaderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings: 0 is getBook, 1
        // getUpdate, 2 getBookLevel, 3 getBookDes and 4 getReadNum.
        switch (localFieldId) {
            case 0 :
                return onChangeBookField((ObservableField<com.zalratec.vmnovel.data.entity.Books.Book>) object, fieldId);
            case 1 :
                return onChangeAuthorField((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeRatingField((ObservableField<java.lang.Float>) object, fieldId);
            case 3 :
                return onChangeTitleField((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeStatusField((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBookField(ObservableField<com.zalratec.vmnovel.data.entity.Books.Book> BookField, int fieldId) {
        // Only fieldId 0, sent when the ObservableField's value is set, marks a slot. Each handler
        // sets the bit 1 shifted left by its slot number, here 0x1.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAuthorField(ObservableField<java.lang.String> AuthorField, int fieldId) {
        // Slot 1 sets 0x2, which only the 0x62 masks test, so only updateText is rewritten.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRatingField(ObservableField<java.lang.Float> RatingField, int fieldId) {
        // Slot 2 sets 0x4, so only the rating bar is rewritten.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleField(ObservableField<java.lang.String> TitleField, int fieldId) {
        // Slot 3 sets 0x8, so only authorText is rewritten.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStatusField(ObservableField<java.lang.String> StatusField, int fieldId) {
        // Slot 4 sets 0x10, so only wordCountText's text is rewritten, not its click command.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are taken and cleared under one lock, so a change during this pass schedules
        // another one instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all sections use one model even if setViewModel runs meanwhile.
        DetailViewModel.HeaderItemViewModel headerViewModel = this.viewModel;
        com.zalratec.vmnovel.data.entity.Books.Book headerViewModelBookGet = null;
        java.lang.String headerViewModelBookCover = null;
        java.lang.String headerViewModelBookBrief = null;
        java.lang.String headerViewModelBookAuthorName = null;
        java.lang.String headerViewModelAuthorGet = null;
        java.lang.String headerViewModelBookName = null;
        java.lang.String headerViewModelUpdateTextGet = null;
        BindingCommand<java.lang.Object> headerViewModelCategoryCommand = null;
        float headerViewModelRatingGet = 0;
        ObservableField<com.zalratec.vmnovel.data.entity.Books.Book> headerViewModelBook = null;
        BindingCommand<java.lang.Object> headerViewModelWordCountCommand = null;
        BindingCommand<android.view.View> headerViewModelFollowCommand = null;
        ObservableField<java.lang.String> headerViewModelAuthor = null;
        ObservableField<java.lang.Float> headerViewModelRating = null;
        java.lang.String headerViewModelWordCountTextGet = null;
        ObservableField<java.lang.String> headerViewModelUpdateText = null;
        ObservableField<java.lang.String> headerViewModelWordCountText = null;

        // 0x7f covers all seven defined bits; with none set, nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // With only 0x1 set, the book is re-read and its cover, brief, author name and name
            // are refreshed. If the field or its value is null, all four stay null, so the three
            // texts are cleared and the cover gets a null path.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (headerViewModel != null) {
                        // read headerViewModel.book
                        headerViewModelBook = headerViewModel.getBook();
                    }
                    updateRegistration(0, headerViewModelBook);


                    if (headerViewModelBook != null) {
                        // read headerViewModel.book.get()
                        headerViewModelBookGet = headerViewModelBook.get();
                    }


                    if (headerViewModelBookGet != null) {
                        // read headerViewModel.book.get().book_cover
                        headerViewModelBookCover = headerViewModelBookGet.book_cover;
                        // read headerViewModel.book.get().book_brief
                        headerViewModelBookBrief = headerViewModelBookGet.book_brief;
                        // read headerViewModel.book.get().author_name
                        headerViewModelBookAuthorName = headerViewModelBookGet.author_name;
                        // read headerViewModel.book.get().book_name
                        headerViewModelBookName = headerViewModelBookGet.book_name;
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (headerViewModel != null) {
                        // read headerViewModel.update
                        headerViewModelUpdateText = headerViewModel.getUpdate();
                    }
                    updateRegistration(1, headerViewModelUpdateText);


                    if (headerViewModelUpdateText != null) {
                        // read headerViewModel.update.get()
                        headerViewModelUpdateTextGet = headerViewModelUpdateText.get();
                    }
            }
            // Commands are read only for a new model or a full refresh. The follow command is
            // reached through getSuperViewModel on the header model.
            if ((dirtyFlags & 0x60L) != 0) {
                    if (headerViewModel != null) {
                        // read headerViewModel.moreListenerCommand
                        headerViewModelWordCountCommand = headerViewModel.getMoreListenerCommand();
                        // read headerViewModel.bookIntroListenerCommand
                        headerViewModelCategoryCommand = headerViewModel.getBookIntroListenerCommand();
                        // read headerViewModel.superViewModel.joinShuJiaCommand
                        headerViewModelFollowCommand = headerViewModel.getSuperViewModel().getJoinShuJiaCommand();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (headerViewModel != null) {
                        // read headerViewModel.bookLevel
                        headerViewModelRating = headerViewModel.getBookLevel();
                    }
                    updateRegistration(2, headerViewModelRating);


                    // safeUnbox turns a missing field or a null value into 0f, so the rating bar
                    // then shows zero.
                    headerViewModelRatingGet = ViewDataBinding.safeUnbox(headerViewModelRating != null ? headerViewModelRating.get() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (headerViewModel != null) {
                        // read headerViewModel.bookDes
                        headerViewModelAuthor = headerViewModel.getBookDes();
                    }
                    updateRegistration(3, headerViewModelAuthor);


                    if (headerViewModelAuthor != null) {
                        // read headerViewModel.bookDes.get()
                        headerViewModelAuthorGet = headerViewModelAuthor.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (headerViewModel != null) {
                        // read headerViewModel.readNum
                        headerViewModelWordCountText = headerViewModel.getReadNum();
                    }
                    updateRegistration(4, headerViewModelWordCountText);


                    if (headerViewModelWordCountText != null) {
                        // read headerViewModel.readNum.get()
                        headerViewModelWordCountTextGet = headerViewModelWordCountText.get();
                    }
            }
        }
        // The writes mirror the read masks, so each view is set only when its source was refreshed
        // in this pass.
        if ((dirtyFlags & 0x61L) != 0) {

            // The cover loads with bg_book_normal as its placeholder. titleText shows the book's
            // author_name, categoryText its book_brief and statusText its book_name.
            ImageBindingUtils.ImageBindingAdapter.loadImagePlaceholder(this.coverImage, headerViewModelBookCover, com.zalratec.vmnovel.R.drawable.bg_book_normal);
            TextViewBindingAdapter.setText(this.titleText, headerViewModelBookAuthorName);
            TextViewBindingAdapter.setText(this.categoryText, headerViewModelBookBrief);
            TextViewBindingAdapter.setText(this.statusText, headerViewModelBookName);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // categoryText and wordCountText each get text and a click command under different
            // masks, so a change to their text leaves the command in place.
            BindingUtilsK.ViewBindingAdapter.onClickCommand(this.tvFollow, headerViewModelFollowCommand, false, null);
            BindingUtilsK.ViewBindingAdapter.onClickCommand(this.categoryText, headerViewModelCategoryCommand, false, null);
            BindingUtilsK.ViewBindingAdapter.onClickCommand(this.wordCountText, headerViewModelWordCountCommand, false, null);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            RatingBarBindingAdapter.setRating(this.ratingBar, headerViewModelRatingGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // authorText shows the value from getBookDes.
            TextViewBindingAdapter.setText(this.authorText, headerViewModelAuthorGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // wordCountText shows the value from getReadNum.
            TextViewBindingAdapter.setText(this.wordCountText, headerViewModelWordCountTextGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // updateText shows the value from getUpdate.
            TextViewBindingAdapter.setText(this.updateText, headerViewModelUpdateTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
