/*
 * Binds a DetailViewModel.HeaderItemViewModel to a book-detail header made of cover and arrow
 * images, a rating bar, several text views and click targets. Nine observable slots, numbered by
 * the cases in onFieldChange, each set one bit of mDirtyFlags; setViewModel sets bit 9 and
 * invalidateAll sets bit 10. executeBindings snapshots and clears these bits, re-reads only the
 * matching sources, re-registers each slot on the field it read, and writes the views those
 * sources feed. The scoreText text and two click commands come from the parent DetailViewModel
 * returned by getSuperViewModel, so that parent is fetched again whenever any of them must be
 * refreshed.
 */
package com.zalratec.vmnovel.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.BindingUtilsK;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.ImageBindingUtils;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

public class DetailHeaderBinding3 extends HeaderDetailBinding4 {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These six views carry ids but no binding expressions, so mapBindings places them at
        // slots 14 to 19 by id; slots 0 to 13 hold the tagged views.
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.cardView, 14);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.llfun, 15);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.view_divider_1, 16);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.ll_status, 17);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.llMoreChapter, 18);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.view_divider_2, 19);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final android.widget.TextView textView;

    public DetailHeaderBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty view slots are mapped, while the 9 passed to the superclass below is the number
        // of observable slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private DetailHeaderBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view is passed by position, so the cast order must follow the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 9
                , (androidx.cardview.widget.CardView) bindings[14]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.RatingBar) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (View) bindings[16]
                , (View) bindings[19]
        );
        // Tags are cleared on every bound view, inherited and own, so the markers from the layout
        // do not remain once mapping is done.
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[12];
        this.imageView.setTag(null);
        this.textView = (android.widget.TextView) bindings[13];
        this.textView.setTag(null);
        this.ratingBar.setTag(null);
        this.nameText.setTag(null);
        this.countText.setTag(null);
        this.typeText.setTag(null);
        this.statusText.setTag(null);
        this.summaryText.setTag(null);
        this.authorText.setTag(null);
        this.wordsText.setTag(null);
        this.scoreText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings contains 0x400, so assigning this bit alone
            // forces a full refresh.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and its value must be a HeaderItemViewModel or null, or
        // the cast throws; other ids return false.
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((DetailViewModel.HeaderItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DetailViewModel.HeaderItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 9 reaches every block, so a new model re-reads all fields, including
            // superViewModel, and moves all nine listeners.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Case N must set the same bit that
        // executeBindings tests for that slot. Slot 1 is superViewModel.joinBookTxt and slot 5 is
        // isIntroSpread, as the flag mapping lists.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onChangeSubtitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2:
                return onChangeMaxLines((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 3:
                return onChangeCategory((androidx.databinding.ObservableField<String>) object, fieldId);
            case 4:
                return onChangeStatusText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 5:
                return onChangeLoading((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 6:
                return onChangeBook((androidx.databinding.ObservableField<Books.Book>) object, fieldId);
            case 7:
                return onChangeRating((androidx.databinding.ObservableField<Float>) object, fieldId);
            case 8:
                return onChangeBookDes((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(androidx.databinding.ObservableField<String> viewModelTitle, int fieldId) {
        // Only fieldId 0 marks slot 0 dirty; other property ids return false and request no
        // rebind. The handlers below follow the same rule with bits 0x2 to 0x100.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(androidx.databinding.ObservableField<String> viewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMaxLines(androidx.databinding.ObservableField<Integer> viewModelMaxLines, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCategory(androidx.databinding.ObservableField<String> viewModelCategory, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusText(androidx.databinding.ObservableField<String> viewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 is registered on isIntroSpread, so this bit refreshes the arrow drawable on
     * secondImage.
     */
    private boolean onChangeLoading(androidx.databinding.ObservableField<Boolean> viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBook(androidx.databinding.ObservableField<Books.Book> viewModelBook, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRating(androidx.databinding.ObservableField<Float> viewModelRating, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBookDes(androidx.databinding.ObservableField<String> viewModelBookDes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so changes arriving during this pass
            // set new bits for the next pass.
            mDirtyFlags = 0;
        }
        DetailViewModel.HeaderItemViewModel viewModel = this.viewModel;
        // These defaults apply when the model or a field is null: texts are cleared, the rating
        // becomes 0, and maxLines becomes 0.
        String viewModelTitleGet = null;
        int viewModelMaxLinesInt = 0;
        String viewModelCategoryGet = null;
        BindingCommand<Object> viewModelClickCommand = null;
        BindingCommand<Object> viewModelSummaryCommand = null;
        BindingCommand<Object> viewModelSubtitleCommand = null;
        DetailViewModel viewModelDetailModel = null;
        String viewModelDetailModelJoinBookTxtGet = null;
        BindingCommand<View> viewModelDetailModelCategoryCommand = null;
        BindingCommand<Object> viewModelDetailModelMoreChapterCommand = null;
        String viewModelStatusTextGet = null;
        Drawable viewModelExpanded = null;
        String viewModelBookBookCover = null;
        String viewModelBookBookBrief = null;
        String viewModelBookBookAuthorName = null;
        String viewModelBookBookName = null;
        float viewModelRatingFloat = 0f;
        String viewModelBookDesGet = null;

        if ((dirtyFlags & 0x7ffL) != 0) {

            // 0x601 = full rebind (0x400) | new model (0x200) | readNum (0x1).
            if ((dirtyFlags & 0x601L) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.readNum
                    viewModelTitle = viewModel.getReadNum();
                }
                // Slot 0 is moved to the readNum field before it is read; its value ends up in
                // wordsText.
                updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.readNum.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                ObservableField<Integer> viewModelMaxLines = null;
                if (viewModel != null) {
                    // read viewModel.maxLines
                    viewModelMaxLines = viewModel.getMaxLines();
                }
                updateRegistration(2, viewModelMaxLines);

                // A null maxLines field or value unboxes to 0, which is passed straight to
                // typeText.setMaxLines.
                viewModelMaxLinesInt = ViewDataBinding.safeUnbox(viewModelMaxLines != null ? viewModelMaxLines.get() : null);
            }
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableField<String> viewModelCategory = null;
                if (viewModel != null) {
                    // read viewModel.book_level
                    viewModelCategory = viewModel.getBook_level();
                }
                updateRegistration(3, viewModelCategory);

                if (viewModelCategory != null) {
                    // read viewModel.book_level.get()
                    viewModelCategoryGet = viewModelCategory.get();
                }
            }
            // These three commands are not observable and are refreshed only for a new model or a
            // full invalidation.
            if ((dirtyFlags & 0x600L) != 0) {
                if (viewModel != null) {
                    viewModelClickCommand = viewModel.getMoreListenerCommand();
                    viewModelSummaryCommand = viewModel.getEndChapterCommand();
                    viewModelSubtitleCommand = viewModel.getBookIntroListenerCommand();
                }
            }
            // 0x60a = 0x400 | 0x200 | book_level (0x8) | joinBookTxt (0x2). superViewModel is fetched
            // whenever either of the values depending on it must be refreshed.
            if ((dirtyFlags & 0x60aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.superViewModel
                    viewModelDetailModel = viewModel.getSuperViewModel();
                }
                // Inside the shared block, joinBookTxt is re-read only for its own bit or a model
                // or full refresh. For example, a book_level change (0x8) enters the outer block
                // but skips this one, so slot 1 stays registered as before.
                if ((dirtyFlags & 0x602L) != 0) {
                    ObservableField<String> viewModelDetailModelJoinBookTxt = null;
                    if (viewModelDetailModel != null) {
                        // read viewModel.superViewModel.joinBookTxt
                        viewModelDetailModelJoinBookTxt = viewModelDetailModel.getJoinBookTxt();
                    }
                    // If getSuperViewModel returns a different parent on a later pass, this call
                    // moves slot 1's listener to that parent's joinBookTxt.
                    updateRegistration(1, viewModelDetailModelJoinBookTxt);

                    if (viewModelDetailModelJoinBookTxt != null) {
                        // read viewModel.superViewModel.joinBookTxt.get()
                        viewModelDetailModelJoinBookTxtGet = viewModelDetailModelJoinBookTxt.get();
                    }
                }
                // The parent's getJoinShuJiaCommand is refreshed with book_level because both are
                // passed to the same adapter call on scoreText.
                if ((dirtyFlags & 0x608L) != 0 && viewModelDetailModel != null) {
                    viewModelDetailModelCategoryCommand = viewModelDetailModel.getJoinShuJiaCommand();
                }
                if ((dirtyFlags & 0x600L) != 0 && viewModelDetailModel != null) {
                    // This command comes from the header model itself, and only when the parent is
                    // non-null; with no parent it stays null and authorText gets a null command.
                    viewModelDetailModelMoreChapterCommand = viewModel.getMoreListenerCommand();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableField<String> viewModelStatusText = null;
                if (viewModel != null) {
                    // read viewModel.update
                    viewModelStatusText = viewModel.getUpdate();
                }
                // The value of update is shown in summaryText.
                updateRegistration(4, viewModelStatusText);

                if (viewModelStatusText != null) {
                    // read viewModel.update.get()
                    viewModelStatusTextGet = viewModelStatusText.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableField<Boolean> viewModelExpanded1 = null;
                if (viewModel != null) {
                    // read viewModel.isIntroSpread
                    viewModelExpanded1 = viewModel.isIntroSpread();
                }
                updateRegistration(5, viewModelExpanded1);

                // A null field or value unboxes to false, which picks ic_detail_arrow_bottom; true
                // picks ic_detail_arrow_top.
                boolean viewModelExpandedGet = ViewDataBinding.safeUnbox(viewModelExpanded1 != null ? viewModelExpanded1.get() : null);
                if((dirtyFlags & 0x620L) != 0) {
                    if(viewModelExpandedGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // The drawable is resolved with secondImage's context, the view that will show it.
                viewModelExpanded = AppCompatResources.getDrawable(this.secondImage.getContext(),
                        viewModelExpandedGet ? com.zalratec.vmnovel.R.drawable.ic_detail_arrow_top : com.zalratec.vmnovel.R.drawable.ic_detail_arrow_bottom);
            }
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableField<Books.Book> viewModelBook = null;
                if (viewModel != null) {
                    // read viewModel.book
                    viewModelBook = viewModel.getBook();
                }
                updateRegistration(6, viewModelBook);

                Books.Book viewModelBook1 = null;
                if (viewModelBook != null) {
                    // read viewModel.book.get()
                    viewModelBook1 = viewModelBook.get();
                }

                // With no book, all four strings stay null, so the cover loader gets a null url
                // and the three texts are cleared.
                if (viewModelBook1 != null) {
                    viewModelBookBookCover = viewModelBook1.book_cover;
                    viewModelBookBookBrief = viewModelBook1.book_brief;
                    viewModelBookBookAuthorName = viewModelBook1.author_name;
                    viewModelBookBookName = viewModelBook1.book_name;
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                ObservableField<Float> viewModelRating = null;
                if (viewModel != null) {
                    // read viewModel.bookLevel
                    viewModelRating = viewModel.getBookLevel();
                }
                updateRegistration(7, viewModelRating);

                // A null rating field or value becomes 0f on the rating bar.
                viewModelRatingFloat = ViewDataBinding.safeUnbox(viewModelRating != null ? viewModelRating.get() : null);
            }
            if ((dirtyFlags & 0x700L) != 0) {
                ObservableField<String> viewModelBookDes = null;
                if (viewModel != null) {
                    // read viewModel.bookDes
                    viewModelBookDes = viewModel.getBookDes();
                }
                updateRegistration(8, viewModelBookDes);

                if (viewModelBookDes != null) {
                    // read viewModel.bookDes.get()
                    viewModelBookDesGet = viewModelBookDes.get();
                }
            }
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // From the book, the cover goes to firstImage, the author name to nameText, the brief
            // to typeText and the book name to statusText.
            ImageBindingUtils.ImageBindingAdapter.loadImage(this.firstImage, viewModelBookBookCover, com.zalratec.vmnovel.R.drawable.bg_book_normal);
            TextViewBindingAdapter.setText(this.nameText, viewModelBookBookAuthorName);
            TextViewBindingAdapter.setText(this.typeText, viewModelBookBookBrief);
            TextViewBindingAdapter.setText(this.statusText, viewModelBookBookName);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.secondImage, viewModelExpanded);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // imageView and textView share getMoreListenerCommand, typeText gets
            // getBookIntroListenerCommand, summaryText gets getEndChapterCommand, and authorText
            // gets the command chosen under the parent check.
            BindingUtilsK.BindingAdapters.bindClickCommand(this.imageView, viewModelClickCommand, false, null);
            BindingUtilsK.BindingAdapters.bindClickCommand(this.textView, viewModelClickCommand, false, null);
            BindingUtilsK.BindingAdapters.bindClickCommand(this.typeText, viewModelSubtitleCommand, false, null);
            BindingUtilsK.BindingAdapters.bindClickCommand(this.summaryText, viewModelSummaryCommand, false, null);
            BindingUtilsK.BindingAdapters.bindClickCommand(this.authorText, viewModelDetailModelMoreChapterCommand, false, null);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            RatingBarBindingAdapter.setRating(this.ratingBar, viewModelRatingFloat);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // The value of bookDes is shown in countText.
            TextViewBindingAdapter.setText(this.countText, viewModelBookDesGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // maxLines limits typeText, which holds the book brief, so changing maxLines resizes
            // the brief without re-reading the book.
            this.typeText.setMaxLines(viewModelMaxLinesInt);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, viewModelStatusTextGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.wordsText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // scoreText receives its text and its click command under different bits, so a change
            // to either source updates only its own part.
            TextViewBindingAdapter.setText(this.scoreText, viewModelDetailModelJoinBookTxtGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // The book_level value is passed as the fourth argument, together with the parent's
            // getJoinShuJiaCommand.
            BindingUtilsK.BindingAdapters.bindClickCommand(this.scoreText, viewModelDetailModelCategoryCommand, false, viewModelCategoryGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.readNum
        flag 1 (0x2L): viewModel.superViewModel.joinBookTxt
        flag 2 (0x4L): viewModel.maxLines
        flag 3 (0x8L): viewModel.book_level
        flag 4 (0x10L): viewModel.update
        flag 5 (0x20L): viewModel.isIntroSpread
        flag 6 (0x40L): viewModel.book
        flag 7 (0x80L): viewModel.bookLevel
        flag 8 (0x100L): viewModel.bookDes
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): invalidateAll
        flag 11 (0x800L): !viewModel.isIntroSpread
        flag 12 (0x1000L): viewModel.isIntroSpread
    flag mapping end*/
}
