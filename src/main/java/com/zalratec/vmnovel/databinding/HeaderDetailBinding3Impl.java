/*
 * Keeps a second book-detail header layout in step with the same header view model type, using
 * seven observable fields that each own a listener slot and a dirty bit. setViewModel sets 0x80
 * and invalidateAll sets 0x100, both of which are in every mask, while a single field change sets
 * only its own bit. executeBindings snapshots and clears the flags under a lock, re-reads only the
 * dirty fields, then writes just the views they feed. Beyond texts, rating and cover, one text's
 * visibility follows a Boolean field, and the root view is handed to replyCurrentView with the
 * model's viewTop command. Back and brief clicks go to the header model, share and shelf to the
 * parent DetailViewModel, and these are rebound only on full passes.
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
 * Binds the detail header of template "6" (header_detail_6) to a HeaderItemViewModel: back, share
 * and add to shelf over the cover background, then name, author, category and words, score, readers
 * ("万" only for shortened counts) and the brief (tap to expand).
 */
public class HeaderDetailBinding3Impl extends HeaderDetailBinding3 {

    /**
     * There are no included layouts, so mapBindings resolves no nested bindings here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the info container has an id without a binding expression; it takes slot 13, after the
     * 13 views with expressions in slots 0 to 12.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llHeaderInfo, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The back button: it has a binding expression but no generated field in the base class, so
     * the binding keeps it itself.
     */
    @NonNull
    private final ImageView mboundView1;
    /**
     * Shows bookDes, the category text.
     */
    @NonNull
    private final TextView mboundView7;
    /**
     * Shows the string book_level next to the rating bar.
     */
    @NonNull
    private final TextView mboundView9;
    /**
     * Its visibility follows isShowWan.
     */
    @NonNull
    private final TextView mboundView11;

    /**
     * 14 is the array size: slots 0 to 12 for the views with expressions plus slot 13 for
     * llHeaderInfo.
     */
    public HeaderDetailBinding3Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 7 as the number of listener slots, matching cases 0 to 6 in onFieldChange and the
     * updateRegistration ids in executeBindings.
     */
    private HeaderDetailBinding3Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observed slots: 0 viewModel.book, 1 viewModel.bookDes, 2 viewModel.bookLevel, 3 viewModel.book_level, 4 viewModel.readNum, 5 viewModel.isShowWan, 6 viewModel.maxLines.
        super(bindingComponent, root, 7
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[13]
            , (RatingBar) bindings[8]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            );
        // The root, the back button and three texts are taken from their slots here; each cast
        // depends on the layout placing that view type at that slot.
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings located these views through their tags, which are reset to null once the
        // fields hold the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.shareIcon.setTag(null);
        this.collectIcon.setTag(null);
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.authorText.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.ratingBar.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.wordCountText.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.descText.setTag(null);
        // Attaches this binding to the root so it can be looked up from that view.
        setRootTag(root);
        // Requests the first full pass; until setViewModel is called it binds nulls, zeros and
        // false.
        invalidateAll();
    }

    /**
     * 0x100 is in every mask, e.g. 0x100 & 0x1a0 = 0x100, so all seven fields and the commands are
     * re-read and re-applied.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is waiting for executeBindings.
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
     * Only the viewModel id is accepted; other ids return false, and a value of another type fails
     * the cast.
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
     * Bit 0x80 is in every mask, so a new model re-reads all fields and moves every listener slot
     * onto its observables before the rebind is scheduled.
     */
    @Override
    public void setViewModel(@Nullable DetailViewModel.HeaderItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot n, from 0 book to 6 maxLines, sets bit 1 << n; for example slot 5, isShowWan, sets
     * 0x20, which only the visibility block tests.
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
        }
        // Slots outside 0 to 6 belong to no field here, so false is returned and nothing is
        // marked.
        return false;
    }

    /**
     * All dirty values are read into locals first, and views are written only after the
     * batch-finished marker.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change during the pass sets a new
        // bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null model leaves every value below null, 0f, 0 or false, and every command null.
        DetailViewModel.HeaderItemViewModel viewModel = this.viewModel;
        ObservableField<Books.Book> viewModelBook = null;
        Books.Book viewModelBookGet = null;
        String viewModelBookBookCover = null;
        String viewModelBookBookName = null;
        String viewModelBookAuthorName = null;
        String viewModelBookBookBrief = null;
        ObservableField<String> viewModelBookDes = null;
        String viewModelBookDesGet = null;
        ObservableField<Float> viewModelBookLevel = null;
        float viewModelBookLevelGet = 0f;
        ObservableField<String> viewModelBook_level = null;
        String viewModelBook_levelGet = null;
        ObservableField<String> viewModelReadNum = null;
        String viewModelReadNumGet = null;
        ObservableField<Boolean> viewModelIsShowWan = null;
        boolean viewModelIsShowWanGet = false;
        ObservableField<Integer> viewModelMaxLines = null;
        int viewModelMaxLinesGet = 0;
        BindingCommand<Object> viewModelBookIntroListenerCommand = null;
        BindingCommand<Object> viewModelCommandBack = null;
        BindingCommand<View> viewModelViewTop = null;
        DetailViewModel viewModelSuperViewModel = null;
        BindingCommand<View> viewModelSuperViewModelCommandShareDg = null;
        BindingCommand<View> viewModelSuperViewModelJoinShuJiaCommand = null;

        // 0x181 is the book bit 0x1 with the view-model bit 0x80 and the invalidate bit 0x100.
        if ((dirtyFlags & 0x181L) != 0) {
            if (viewModel != null) {
                // read viewModel.book
                viewModelBook = viewModel.getBook();
            }
            // Called even with null, so listener slot 0 always follows the current model's book
            // field and leaves any earlier one.
            updateRegistration(0, viewModelBook);
            if (viewModelBook != null) {
                // read viewModel.book.get()
                viewModelBookGet = viewModelBook.get();
            }
            // A null Book clears title, author and brief and passes a null cover string to
            // loadImage.
            if (viewModelBookGet != null) {
                viewModelBookBookCover = viewModelBookGet.book_cover;
                viewModelBookBookName = viewModelBookGet.book_name;
                viewModelBookAuthorName = viewModelBookGet.author_name;
                viewModelBookBookBrief = viewModelBookGet.book_brief;
            }
        }
        // The next blocks repeat the pattern with their own bits 0x2 to 0x40: fetch the field,
        // re-register its slot, unwrap the value.
        if ((dirtyFlags & 0x182L) != 0) {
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
        if ((dirtyFlags & 0x184L) != 0) {
            if (viewModel != null) {
                // read viewModel.bookLevel
                viewModelBookLevel = viewModel.getBookLevel();
            }
            updateRegistration(2, viewModelBookLevel);
            // A null Float becomes 0f, so the rating bar shows empty rather than throwing.
            if (viewModelBookLevel != null) {
                // read viewModel.bookLevel.get()
                viewModelBookLevelGet = ViewDataBinding.safeUnbox(viewModelBookLevel.get());
            }
        }
        if ((dirtyFlags & 0x188L) != 0) {
            if (viewModel != null) {
                // read viewModel.book_level
                viewModelBook_level = viewModel.getBook_level();
            }
            updateRegistration(3, viewModelBook_level);
            if (viewModelBook_level != null) {
                // read viewModel.book_level.get()
                viewModelBook_levelGet = viewModelBook_level.get();
            }
        }
        if ((dirtyFlags & 0x190L) != 0) {
            if (viewModel != null) {
                // read viewModel.readNum
                viewModelReadNum = viewModel.getReadNum();
            }
            updateRegistration(4, viewModelReadNum);
            if (viewModelReadNum != null) {
                // read viewModel.readNum.get()
                viewModelReadNumGet = viewModelReadNum.get();
            }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            if (viewModel != null) {
                // read viewModel.isShowWan
                viewModelIsShowWan = viewModel.isShowWan();
            }
            updateRegistration(5, viewModelIsShowWan);
            if (viewModelIsShowWan != null) {
                // read viewModel.isShowWan.get()
                viewModelIsShowWanGet = ViewDataBinding.safeUnbox(viewModelIsShowWan.get());
            }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            if (viewModel != null) {
                // read viewModel.maxLines
                viewModelMaxLines = viewModel.getMaxLines();
            }
            updateRegistration(6, viewModelMaxLines);
            if (viewModelMaxLines != null) {
                // read viewModel.maxLines.get()
                viewModelMaxLinesGet = ViewDataBinding.safeUnbox(viewModelMaxLines.get());
            }
        }
        // Commands are not observed and are read only when bit 0x80 or 0x100 is set, so a command
        // replaced inside the same model stays unbound until setViewModel or invalidateAll.
        if ((dirtyFlags & 0x180L) != 0) {
            if (viewModel != null) {
                // read viewModel.bookIntroListenerCommand
                viewModelBookIntroListenerCommand = viewModel.getBookIntroListenerCommand();
                // read viewModel.commandBack
                viewModelCommandBack = viewModel.getCommandBack();
                // read viewModel.viewTop
                viewModelViewTop = viewModel.getViewTop();
                // read viewModel.superViewModel
                viewModelSuperViewModel = viewModel.getSuperViewModel();
            }
            // Share and add-to-shelf come from the parent DetailViewModel; if it is null, both
            // icons are bound with null commands.
            if (viewModelSuperViewModel != null) {
                viewModelSuperViewModelCommandShareDg = viewModelSuperViewModel.getCommandShareDg();
                viewModelSuperViewModelJoinShuJiaCommand = viewModelSuperViewModel.getJoinShuJiaCommand();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {
            // All four values come from one Book, so they are refreshed together whenever book
            // changes.
            ImageBindingUtils.ImageBindingAdapter.loadImage(this.coverImage, viewModelBookBookCover, R.drawable.bg_book_normal);
            TextViewBindingAdapter.setText(this.titleText, viewModelBookBookName);
            TextViewBindingAdapter.setText(this.authorText, viewModelBookAuthorName);
            TextViewBindingAdapter.setText(this.descText, viewModelBookBookBrief);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelBookDesGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The Float bookLevel drives the stars, while the String book_level fills mboundView9;
            // they sit in separate slots and can change independently.
            RatingBarBindingAdapter.setRating(this.ratingBar, viewModelBookLevelGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, viewModelBook_levelGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.wordCountText, viewModelReadNumGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // "万" follows the reader count only when the count was shortened.
            this.mboundView11.setVisibility(viewModelIsShowWanGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // Changing the line limit leaves descText's text alone, because that text is set only
            // in the book block.
            this.descText.setMaxLines(viewModelMaxLinesGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The root is the header's top container; the cover bitmap becomes its background.
            BindingUtilsK.BindingAdapters.replyCurrentView(this.mboundView0, viewModelViewTop);
            // mboundView1 is the back button, so back goes to the header model's command, not to
            // the parent's.
            BindingUtilsK.BindingAdapters.onClickCommand(this.mboundView1, viewModelCommandBack, false, null);
            BindingUtilsK.BindingAdapters.onClickCommand(this.shareIcon, viewModelSuperViewModelCommandShareDg, false, null);
            BindingUtilsK.BindingAdapters.onClickCommand(this.collectIcon, viewModelSuperViewModelJoinShuJiaCommand, false, null);
            BindingUtilsK.BindingAdapters.onClickCommand(this.descText, viewModelBookIntroListenerCommand, false, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.book
        flag 1 (0x2L): viewModel.bookDes
        flag 2 (0x4L): viewModel.bookLevel
        flag 3 (0x8L): viewModel.book_level
        flag 4 (0x10L): viewModel.readNum
        flag 5 (0x20L): viewModel.isShowWan
        flag 6 (0x40L): viewModel.maxLines
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
