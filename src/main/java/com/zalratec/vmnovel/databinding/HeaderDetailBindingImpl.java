/*
 * Keeps a book-detail header in step with a DetailViewModel.HeaderItemViewModel, which is set
 * through setViewModel or setVariable. Eight of its ObservableFields are watched on listener slots
 * 0–7. A field change, or a new view model, only raises bits in mDirtyFlags under the object lock
 * and requests a rebind. executeBindings later copies and clears those bits in one step, re-reads
 * only the fields whose own bit, the view-model bit 0x100 or the invalidate bit 0x200 is set, and
 * writes them to the views. The intro, update-line and tag commands come from plain getters and
 * are re-read only on a new view model or a full invalidation.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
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
 * Binds the detail header of template "3" (header_detail_3) to a HeaderItemViewModel: cover, name,
 * author, "status | category | words", readers, score, update line (opens the catalog), brief
 * (tap to expand) and up to four tags.
 */
public class HeaderDetailBindingImpl extends HeaderDetailBinding {

    /**
     * No included layouts are bound from this header, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression are found by id rather than by tag; this
     * table gives llHeaderRating, llHeaderInfo and viewHeaderDivider slots 15–17, after the bound
     * views at 0–14.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llHeaderRating, 15);
        sViewsWithIds.put(R.id.llHeaderInfo, 16);
        sViewsWithIds.put(R.id.viewHeaderDivider, 17);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Slots 7 and 11–14 are held only in this class: slot 7 receives the book_level text and 11–14
     * the four viewTag commands.
     */
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;

    /**
     * mapBindings walks the inflated tree and returns an 18-entry array with indices 0–17, holding
     * the bound views by their tag number and the three id-only views from sViewsWithIds.
     */
    public HeaderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the index mapBindings used for that view; a mismatch would hand the
     * base class the wrong view or throw ClassCastException.
     */
    private HeaderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 observed slots: 0 viewModel.book, 1 viewModel.bookDes, 2 viewModel.readNum, 3 viewModel.bookLevel, 4 viewModel.book_level, 5 viewModel.bookStatus, 6 viewModel.update, 7 viewModel.maxLines.
        super(bindingComponent, root, 8
            , (View) bindings[17]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[16]
            , (RatingBar) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The views with bindings have their tags cleared once they are found; llHeaderRating,
        // llHeaderInfo and viewHeaderDivider are not touched.
        this.mboundView0.setTag(null);
        this.cover.setTag(null);
        this.titleText.setTag(null);
        this.authorText.setTag(null);
        this.categoryText.setTag(null);
        this.wordCountText.setTag(null);
        this.ratingBar.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.statusText.setTag(null);
        this.updateText.setTag(null);
        this.introText.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        // setRootTag records this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // The first rebind writes every view; if no view model has been set by the time it runs,
        // the texts are set to null, the rating to 0 and maxLines to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x200 is part of every mask in executeBindings
                // and makes any other bit redundant.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, even a lone 0x100 from setViewModel, means executeBindings still has views
            // to write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is handled; any other id leaves the binding as it was and returns
        // false. A value of another type throws ClassCastException at the cast, while null is
        // accepted and blanks the views.
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((DetailViewModel.HeaderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DetailViewModel.HeaderItemViewModel ViewModel) {
        // The model is stored before its bit is raised, so a rebind that sees 0x100 reads the new
        // one; 0x100 is in every mask, so all fields and commands are re-read from it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // notifyPropertyChanged informs observers of this binding that viewModel changed;
        // requestRebind then schedules executeBindings rather than running it here.
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 (BR._all) is the change of the whole field.
        if (fieldId != 0) {
            return false;
        }
        // localFieldId is the slot given to updateRegistration in executeBindings, and slot n sets
        // bit 1L << n; a new readNum value, for example, arrives as slot 2 and sets 0x4.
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
        // Slots above 7 are never registered by this class and report no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a field change that arrives during the rebind
        // raises fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once; if it is null, every local below keeps its default, so
        // texts become null, the rating 0, maxLines 0 and every command null.
        DetailViewModel.HeaderItemViewModel viewModel = this.mViewModel;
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
        ObservableField<Float> viewModelBookLevel = null;
        float viewModelBookLevelGet = 0f;
        ObservableField<String> viewModelBook_level = null;
        String viewModelBook_levelGet = null;
        ObservableField<String> viewModelBookStatus = null;
        String viewModelBookStatusGet = null;
        ObservableField<String> viewModelUpdate = null;
        String viewModelUpdateGet = null;
        ObservableField<Integer> viewModelMaxLines = null;
        int viewModelMaxLinesGet = 0;
        BindingCommand<Object> viewModelBookIntroListenerCommand = null;
        BindingCommand<Object> viewModelMoreListenerCommand = null;
        BindingCommand<View> viewModelViewTag1 = null;
        BindingCommand<View> viewModelViewTag2 = null;
        BindingCommand<View> viewModelViewTag3 = null;
        BindingCommand<View> viewModelViewTag4 = null;

        // 0x301 is the book bit 0x1 plus 0x100 and 0x200, and each block below pairs its own bit
        // with those two. Example: dirtyFlags 0x4 (readNum only) enters just the two 0x304 blocks.
        if ((dirtyFlags & 0x301L) != 0) {
            if (viewModel != null) {
                // read viewModel.book
                viewModelBook = viewModel.getBook();
            }
            // Registering even a null field moves slot 0 off any earlier model's book, so a set()
            // on the old field can no longer mark this binding dirty.
            updateRegistration(0, viewModelBook);
            if (viewModelBook != null) {
                // read viewModel.book.get()
                viewModelBookGet = viewModelBook.get();
            }
            // A null book leaves all four strings null, which clears cover, title, author and
            // intro together; a single set() on book refreshes all four.
            if (viewModelBookGet != null) {
                viewModelBookBookCover = viewModelBookGet.book_cover;
                viewModelBookBookName = viewModelBookGet.book_name;
                viewModelBookAuthorName = viewModelBookGet.author_name;
                viewModelBookBookBrief = viewModelBookGet.book_brief;
            }
        }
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
                // read viewModel.bookLevel
                viewModelBookLevel = viewModel.getBookLevel();
            }
            updateRegistration(3, viewModelBookLevel);
            // safeUnbox turns a null Float into 0f, so an empty level shows a rating of 0.
            if (viewModelBookLevel != null) {
                // read viewModel.bookLevel.get()
                viewModelBookLevelGet = ViewDataBinding.safeUnbox(viewModelBookLevel.get());
            }
        }
        if ((dirtyFlags & 0x310L) != 0) {
            if (viewModel != null) {
                // read viewModel.book_level
                viewModelBook_level = viewModel.getBook_level();
            }
            updateRegistration(4, viewModelBook_level);
            if (viewModelBook_level != null) {
                // read viewModel.book_level.get()
                viewModelBook_levelGet = viewModelBook_level.get();
            }
        }
        if ((dirtyFlags & 0x320L) != 0) {
            if (viewModel != null) {
                // read viewModel.bookStatus
                viewModelBookStatus = viewModel.getBookStatus();
            }
            updateRegistration(5, viewModelBookStatus);
            if (viewModelBookStatus != null) {
                // read viewModel.bookStatus.get()
                viewModelBookStatusGet = viewModelBookStatus.get();
            }
        }
        if ((dirtyFlags & 0x340L) != 0) {
            if (viewModel != null) {
                // read viewModel.update
                viewModelUpdate = viewModel.getUpdate();
            }
            updateRegistration(6, viewModelUpdate);
            if (viewModelUpdate != null) {
                // read viewModel.update.get()
                viewModelUpdateGet = viewModelUpdate.get();
            }
        }
        if ((dirtyFlags & 0x380L) != 0) {
            if (viewModel != null) {
                // read viewModel.maxLines
                viewModelMaxLines = viewModel.getMaxLines();
            }
            updateRegistration(7, viewModelMaxLines);
            // safeUnbox gives 0 for a null Integer, and that 0 is then passed to setMaxLines.
            if (viewModelMaxLines != null) {
                // read viewModel.maxLines.get()
                viewModelMaxLinesGet = ViewDataBinding.safeUnbox(viewModelMaxLines.get());
            }
        }
        // The commands are not observable, so only 0x100 or 0x200 reaches this block; a command
        // replaced inside the same view model shows up only after setViewModel or invalidateAll.
        if ((dirtyFlags & 0x300L) != 0) {
            if (viewModel != null) {
                // read viewModel.bookIntroListenerCommand
                viewModelBookIntroListenerCommand = viewModel.getBookIntroListenerCommand();
                // read viewModel.moreListenerCommand
                viewModelMoreListenerCommand = viewModel.getMoreListenerCommand();
                // read viewModel.viewTag1
                viewModelViewTag1 = viewModel.getViewTag1();
                // read viewModel.viewTag2
                viewModelViewTag2 = viewModel.getViewTag2();
                // read viewModel.viewTag3
                viewModelViewTag3 = viewModel.getViewTag3();
                // read viewModel.viewTag4
                viewModelViewTag4 = viewModel.getViewTag4();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x301L) != 0) {
            // The cover goes to the image adapter and the title, author and brief go to
            // TextViewBindingAdapter, all from the one Book read above.
            ImageBindingUtils.ImageBindingAdapter.loadImage(this.cover, viewModelBookBookCover, R.drawable.bg_book_normal);
            TextViewBindingAdapter.setText(this.titleText, viewModelBookBookName);
            TextViewBindingAdapter.setText(this.authorText, viewModelBookAuthorName);
            TextViewBindingAdapter.setText(this.introText, viewModelBookBookBrief);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.categoryText, viewModelBookDesGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.wordCountText, viewModelReadNumGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            RatingBarBindingAdapter.setRating(this.ratingBar, viewModelBookLevelGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelBook_levelGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelBookStatusGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.updateText, viewModelUpdateGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // introText takes its text from book.book_brief but its line limit from maxLines, so
            // the two update on separate bits: 0x1 for the text and 0x80 for the limit.
            this.introText.setMaxLines(viewModelMaxLinesGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // introText and updateText get their click commands here; with a null view model both
            // are given null commands.
            BindingUtilsK.BindingAdapters.onClickCommand(this.introText, viewModelBookIntroListenerCommand, false, null);
            BindingUtilsK.BindingAdapters.onClickCommand(this.updateText, viewModelMoreListenerCommand, false, null);
            // Each tag slot shows itself and its tag only when the book has that many tags.
            BindingUtilsK.BindingAdapters.replyCurrentView(this.mboundView11, viewModelViewTag1);
            BindingUtilsK.BindingAdapters.replyCurrentView(this.mboundView12, viewModelViewTag2);
            BindingUtilsK.BindingAdapters.replyCurrentView(this.mboundView13, viewModelViewTag3);
            BindingUtilsK.BindingAdapters.replyCurrentView(this.mboundView14, viewModelViewTag4);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.book
        flag 1 (0x2L): viewModel.bookDes
        flag 2 (0x4L): viewModel.readNum
        flag 3 (0x8L): viewModel.bookLevel
        flag 4 (0x10L): viewModel.book_level
        flag 5 (0x20L): viewModel.bookStatus
        flag 6 (0x40L): viewModel.update
        flag 7 (0x80L): viewModel.maxLines
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
