/*
 * Keeps a book-detail header layout in step with a header view model. It reads eight observable
 * fields and a set of click commands, and pushes them into text views, a rating bar, a cover image
 * and click handlers. Each change is recorded as a bit in one dirty-flag word, guarded by a lock
 * on the binding, and requestRebind leads to executeBindings. That method snapshots and clears the
 * word, re-reads only the fields whose bits are set, and writes only the views those fields feed.
 * Setting a new view model or calling invalidateAll sets a high bit that every mask contains, so
 * everything is re-read and re-applied; the commands are picked up only on those full passes.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK;
import com.zalratec.vmnovel.mvvm.binding.adapter.ImageBindingUtils;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

/**
 * Binds the detail header of template "5" (header_detail_5) to a HeaderItemViewModel. The page has
 * no title bar in this template, so the header carries back, share and home, plus read and add to
 * shelf, which it takes from the DetailViewModel (superViewModel).
 */
public class HeaderDetailBinding2Impl extends HeaderDetailBinding2 {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to resolve for this
     * header.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression map to slots 16 to 26 of the bindings array,
     * after slots 0 to 15, which hold the views that carry expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flHeaderRoot, 16);
        sViewsWithIds.put(R.id.llHeaderAuthor, 17);
        sViewsWithIds.put(R.id.llHeaderDownload, 18);
        sViewsWithIds.put(R.id.rlHeaderTop, 19);
        sViewsWithIds.put(R.id.ivHeaderVip, 20);
        sViewsWithIds.put(R.id.ivHeaderBadge, 21);
        sViewsWithIds.put(R.id.viewHeaderDivider1, 22);
        sViewsWithIds.put(R.id.viewHeaderDivider2, 23);
        sViewsWithIds.put(R.id.viewHeaderDivider3, 24);
        sViewsWithIds.put(R.id.viewHeaderDivider4, 25);
        sViewsWithIds.put(R.id.viewHeaderDivider5, 26);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * 27 is the size of the bindings array: the 16 views with expressions plus the 11 id-only
     * views listed in sViewsWithIds.
     */
    public HeaderDetailBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the views found by mapBindings and hands them, cast to their layout types, to the
     * base class, which exposes them as named fields; the 8 is the number of listener slots that
     * updateRegistration and onFieldChange use.
     */
    private HeaderDetailBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 observed slots: 0 viewModel.book, 1 viewModel.bookDes, 2 viewModel.readNum, 3 viewModel.bookStatus, 4 viewModel.bookLevel, 5 viewModel.book_level, 6 viewModel.maxLines, 7 viewModel.update.
        super(bindingComponent, root, 8
            , (FrameLayout) bindings[16]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[15]
            , (RatingBar) bindings[10]
            , (RelativeLayout) bindings[19]
            , (ImageView) bindings[20]
            , (ImageView) bindings[21]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (View) bindings[22]
            , (View) bindings[23]
            , (View) bindings[24]
            , (View) bindings[25]
            , (View) bindings[26]
            );
        // The root has no generated field in the base class, so it is taken from slot 0 here; in
        // this layout no expression writes to it.
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings located these views through their tags; once the fields hold the views the
        // tags are reset to null.
        this.mboundView0.setTag(null);
        this.ivBookCover.setTag(null);
        this.ivBack.setTag(null);
        this.ivShare.setTag(null);
        this.ivMore.setTag(null);
        this.tvTitle.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvCategory.setTag(null);
        this.tvWords.setTag(null);
        this.tvStatus.setTag(null);
        this.rbRating.setTag(null);
        this.tvScore.setTag(null);
        this.tvDesc.setTag(null);
        this.tvUpdate.setTag(null);
        this.llRead.setTag(null);
        this.llAddShelf.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Sets the invalidate bit and requests the first binding pass; until setViewModel is
        // called, that pass finds a null model and binds nulls and zeros.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x200 rather than OR-ing it in, since 0x200 is in every mask: for
     * example 0x200 & 0x304 = 0x200, non-zero, so all eight fields and the commands are re-read.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit, whether from a field change, a new view model or an invalidate,
     * is still waiting for executeBindings to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the viewModel variable is accepted, and any other id returns false so the caller knows
     * nothing was set; a value of another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((DetailViewModel.HeaderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x100, which is also in every mask, so replacing the model re-reads all fields and
     * moves every listener slot onto the new model's observables.
     */
    @Override
    public void setViewModel(@Nullable DetailViewModel.HeaderItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Observers of this binding are told that viewModel changed before the rebind is
        // scheduled.
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration (0 book through 7 update), and slot n
     * sets bit 1 << n, e.g. slot 3 sets 0x8, so only that field's block reruns; returning true
     * lets the base class schedule the rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 (BR._all) is the change of the whole field.
        if (fieldId != 0) {
            return false;
        }
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            case 2 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            case 3 :
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            case 4 :
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            case 5 :
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            case 6 :
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            case 7 :
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
        }
        // A slot outside 0 to 7 is not one of this layout's fields, so nothing is marked and false
        // is returned.
        return false;
    }

    /**
     * Runs in two phases: first every dirty value is read into locals, then, after the
     * batch-finished marker, the views are written using only those locals.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock; a field that changes while views are
        // being written sets a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so the whole pass uses one model; with a null model
        // every local below stays null, 0f, 0 or a null command.
        DetailViewModel.HeaderItemViewModel viewModel = this.viewModel;
        ObservableField<Books.Book> viewModelBook = null;
        Books.Book viewModelBookGet = null;
        String viewModelBookBookCover = null;
        String viewModelBookBookName = null;
        String viewModelBookAuthorName = null;
        String viewModelBookBookBrief = null;
        ObservableField<String> viewModelBookDes = null;
        String viewModelBookDesGet = null;
        ObservableField<String> viewModelReadNum = null;
        String viewModelReadNumGet = null;
        ObservableField<String> viewModelBookStatus = null;
        String viewModelBookStatusGet = null;
        ObservableField<Float> viewModelBookLevel = null;
        float viewModelBookLevelGet = 0f;
        ObservableField<String> viewModelBook_level = null;
        String viewModelBook_levelGet = null;
        ObservableField<Integer> viewModelMaxLines = null;
        int viewModelMaxLinesGet = 0;
        ObservableField<String> viewModelUpdate = null;
        String viewModelUpdateGet = null;
        BindingCommand<Object> viewModelBookIntroListenerCommand = null;
        BindingCommand<Object> viewModelMoreListenerCommand = null;
        BindingCommand<Object> viewModelCommandBack = null;
        BindingCommand<Object> viewModelHomeClickCommand = null;
        DetailViewModel viewModelSuperViewModel = null;
        BindingCommand<View> viewModelSuperViewModelCommandShareDg = null;
        BindingCommand<View> viewModelSuperViewModelJoinShuJiaCommand = null;
        BindingCommand<Object> viewModelSuperViewModelCommandRead = null;

        // 0x301 is the book bit 0x1 plus the view-model bit 0x100 and the invalidate bit 0x200; a
        // change to book alone reaches this block, while a readNum change (0x4) does not.
        if ((dirtyFlags & 0x301L) != 0) {
            if (viewModel != null) {
                // read viewModel.book
                viewModelBook = viewModel.getBook();
            }
            // Called even when the field is null: it moves listener slot 0 onto the current book
            // field and drops the listener on a field from an earlier model.
            updateRegistration(0, viewModelBook);
            if (viewModelBook != null) {
                // read viewModel.book.get()
                viewModelBookGet = viewModelBook.get();
            }
            // A null Book leaves cover, name, author and brief null, which clears those texts and
            // hands loadImage a null cover string.
            if (viewModelBookGet != null) {
                viewModelBookBookCover = viewModelBookGet.book_cover;
                viewModelBookBookName = viewModelBookGet.book_name;
                viewModelBookAuthorName = viewModelBookGet.author_name;
                viewModelBookBookBrief = viewModelBookGet.book_brief;
            }
        }
        // The next blocks repeat the same steps with their own bit: fetch the field, re-register
        // its slot, then unwrap the value.
        if ((dirtyFlags & 0x302L) != 0) {
            if (viewModel != null) {
                // read viewModel.bookDes
                viewModelBookDes = viewModel.getBookDes();
            }
            updateRegistration(1, viewModelBookDes);
            if (viewModelBookDes != null) {
                // read viewModel.bookDes.get()
                viewModelBookDesGet = viewModelBookDes.get();
            }
        }
        if ((dirtyFlags & 0x304L) != 0) {
            if (viewModel != null) {
                // read viewModel.readNum
                viewModelReadNum = viewModel.getReadNum();
            }
            updateRegistration(2, viewModelReadNum);
            if (viewModelReadNum != null) {
                // read viewModel.readNum.get()
                viewModelReadNumGet = viewModelReadNum.get();
            }
        }
        if ((dirtyFlags & 0x308L) != 0) {
            if (viewModel != null) {
                // read viewModel.bookStatus
                viewModelBookStatus = viewModel.getBookStatus();
            }
            updateRegistration(3, viewModelBookStatus);
            if (viewModelBookStatus != null) {
                // read viewModel.bookStatus.get()
                viewModelBookStatusGet = viewModelBookStatus.get();
            }
        }
        if ((dirtyFlags & 0x310L) != 0) {
            if (viewModel != null) {
                // read viewModel.bookLevel
                viewModelBookLevel = viewModel.getBookLevel();
            }
            updateRegistration(4, viewModelBookLevel);
            // safeUnbox turns a null Float into 0f, so an unset level shows as an empty rating
            // instead of throwing.
            if (viewModelBookLevel != null) {
                // read viewModel.bookLevel.get()
                viewModelBookLevelGet = ViewDataBinding.safeUnbox(viewModelBookLevel.get());
            }
        }
        if ((dirtyFlags & 0x320L) != 0) {
            if (viewModel != null) {
                // read viewModel.book_level
                viewModelBook_level = viewModel.getBook_level();
            }
            updateRegistration(5, viewModelBook_level);
            if (viewModelBook_level != null) {
                // read viewModel.book_level.get()
                viewModelBook_levelGet = viewModelBook_level.get();
            }
        }
        if ((dirtyFlags & 0x340L) != 0) {
            if (viewModel != null) {
                // read viewModel.maxLines
                viewModelMaxLines = viewModel.getMaxLines();
            }
            updateRegistration(6, viewModelMaxLines);
            // A null Integer unboxes to 0 here, and that 0 is what reaches setMaxLines below.
            if (viewModelMaxLines != null) {
                // read viewModel.maxLines.get()
                viewModelMaxLinesGet = ViewDataBinding.safeUnbox(viewModelMaxLines.get());
            }
        }
        if ((dirtyFlags & 0x380L) != 0) {
            if (viewModel != null) {
                // read viewModel.update
                viewModelUpdate = viewModel.getUpdate();
            }
            updateRegistration(7, viewModelUpdate);
            if (viewModelUpdate != null) {
                // read viewModel.update.get()
                viewModelUpdateGet = viewModelUpdate.get();
            }
        }
        // Commands and the parent view model are not observables, so this block runs only on the
        // 0x100 or 0x200 bits; a command replaced inside the same model is not seen until
        // setViewModel or invalidateAll.
        if ((dirtyFlags & 0x300L) != 0) {
            if (viewModel != null) {
                // read viewModel.bookIntroListenerCommand
                viewModelBookIntroListenerCommand = viewModel.getBookIntroListenerCommand();
                // read viewModel.moreListenerCommand
                viewModelMoreListenerCommand = viewModel.getMoreListenerCommand();
                // read viewModel.commandBack
                viewModelCommandBack = viewModel.getCommandBack();
                // read viewModel.homeClickCommand
                viewModelHomeClickCommand = viewModel.getHomeClickCommand();
                // read viewModel.superViewModel
                viewModelSuperViewModel = viewModel.getSuperViewModel();
            }
            // Share, read and add-to-shelf come from the parent DetailViewModel; when
            // getSuperViewModel returns null these three handlers are bound with null commands.
            if (viewModelSuperViewModel != null) {
                viewModelSuperViewModelCommandShareDg = viewModelSuperViewModel.getCommandShareDg();
                viewModelSuperViewModelJoinShuJiaCommand = viewModelSuperViewModel.getJoinShuJiaCommand();
                viewModelSuperViewModelCommandRead = viewModelSuperViewModel.getCommandRead();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x301L) != 0) {
            // The cover, title, author and brief are refreshed together because all four come from
            // the one Book value.
            ImageBindingUtils.ImageBindingAdapter.loadImage(this.ivBookCover, viewModelBookBookCover, R.drawable.bg_book_normal);
            TextViewBindingAdapter.setText(this.tvTitle, viewModelBookBookName);
            TextViewBindingAdapter.setText(this.tvAuthor, viewModelBookAuthorName);
            TextViewBindingAdapter.setText(this.tvDesc, viewModelBookBookBrief);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.tvCategory, viewModelBookDesGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.tvWords, viewModelReadNumGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.tvStatus, viewModelBookStatusGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // The rating bar takes the Float field bookLevel, while tvScore shows the separate
            // String field book_level; the two are observed in different slots and update
            // independently.
            RatingBarBindingAdapter.setRating(this.rbRating, viewModelBookLevelGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.tvScore, viewModelBook_levelGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // Only the line limit changes here, while tvDesc's text comes from the book block, so
            // toggling the brief's length does not re-read the book.
            this.tvDesc.setMaxLines(viewModelMaxLinesGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.tvUpdate, viewModelUpdateGet);
        }
        // Each clickable view is rebound on every full pass, with null commands when the model or
        // its parent is null.
        if ((dirtyFlags & 0x300L) != 0) {
            BindingUtilsK.BindingAdapters.onClickCommand(this.ivBack, viewModelCommandBack, false, null);
            BindingUtilsK.BindingAdapters.onClickCommand(this.ivShare, viewModelSuperViewModelCommandShareDg, false, null);
            BindingUtilsK.BindingAdapters.onClickCommand(this.ivMore, viewModelHomeClickCommand, false, null);
            BindingUtilsK.BindingAdapters.onClickCommand(this.tvDesc, viewModelBookIntroListenerCommand, false, null);
            BindingUtilsK.BindingAdapters.onClickCommand(this.tvUpdate, viewModelMoreListenerCommand, false, null);
            BindingUtilsK.BindingAdapters.onClickCommand(this.llRead, viewModelSuperViewModelCommandRead, false, null);
            BindingUtilsK.BindingAdapters.onClickCommand(this.llAddShelf, viewModelSuperViewModelJoinShuJiaCommand, false, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.book
        flag 1 (0x2L): viewModel.bookDes
        flag 2 (0x4L): viewModel.readNum
        flag 3 (0x8L): viewModel.bookStatus
        flag 4 (0x10L): viewModel.bookLevel
        flag 5 (0x20L): viewModel.book_level
        flag 6 (0x40L): viewModel.maxLines
        flag 7 (0x80L): viewModel.update
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
