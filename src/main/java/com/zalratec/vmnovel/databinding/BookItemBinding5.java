/*
 * Binds a CommonViewModel to a book-rack list item rooted in a ConstraintLayout, writing fourteen
 * observable values (strings, Integer visibilities and colors, a Boolean and the book) and two
 * commands into eleven views. Each local field id 0 to 13 owns one dirty bit equal to 1 << id,
 * from 0x1 to 0x2000; 0x4000 marks a new view model and 0x8000 a full invalidate. onFieldChange
 * turns observable callbacks into bits, setViewModel and invalidateAll set the high bits, and
 * executeBindings snapshots and clears the mask, re-reads and re-registers each dirty observable,
 * then writes only the views tied to set bits. The Boolean value picks one of two tag drawables
 * for coverImage.
 */
package com.zalratec.vmnovel.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK;
import com.zalratec.vmnovel.mvvm.binding.adapter.ImageBindingUtils;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.ui.commonvm.CommonViewModel;

public class BookItemBinding5 extends BookRackListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cardView, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // One bit per observed field (0x1..0x2000), 0x4000 for the view model, 0x8000 for invalidateAll
    private long mDirtyFlags = -1;

    public BookItemBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array: slot 0 is the root ConstraintLayout, slots 1 to 10
        // the views with expressions, slot 11 the card view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BookItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of local observable ids (0 to 13) for which the base class keeps
        // listener slots.
        super(bindingComponent, root, 14
            , (CardView) bindings[11]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (View) bindings[10]
            );
        // Clears the tags used while mapping, so these views keep no binding tag; the root gets
        // its tag from setRootTag.
        this.titleText.setTag(null);
        this.coverImage.setTag(null);
        this.badgeImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moreImage.setTag(null);
        this.authorText.setTag(null);
        this.introText.setTag(null);
        this.statusText.setTag(null);
        this.countText.setTag(null);
        this.timeText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Schedules the first full bind through requestRebind rather than writing views inside the
        // constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Every mask in executeBindings includes the 0xc000 pair, so 0x8000 alone re-reads
                // all fourteen observables and both commands.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the -1 start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false.
        if (com.zalratec.vmnovel.BR.viewModel == variableId)  {
            setViewModel((CommonViewModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CommonViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4000 is also in every mask, so a new view model moves all fourteen registrations
            // and re-reads both commands on the next pass.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and each
        // handler sets bit 1 << localFieldId whatever its name, e.g. id 11 sets 0x800 and id 13
        // sets 0x2000; the getter read for each slot is decided in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelAuthor((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelPriceVisibility((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelCount((ObservableField<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelVisibilityFlag((ObservableField<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelBook((ObservableField<Books.Book>) object, fieldId);
            case 7 :
                return onChangeViewModelIconVisibility((ObservableField<Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelDescColor((ObservableField<Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelCardTextColor((ObservableField<Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelFree((ObservableField<Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelCountColor((ObservableField<Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelTagVisibility((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (fieldId 0) marks the slot dirty and returns true to request a
     * rebind; other field ids return false and cause none.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthor(ObservableField<String> ViewModelAuthor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceVisibility(ObservableField<Integer> ViewModelPriceVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(ObservableField<Integer> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibilityFlag(ObservableField<Integer> ViewModelVisibilityFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBook(ObservableField<Books.Book> ViewModelBook, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconVisibility(ObservableField<Integer> ViewModelIconVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescColor(ObservableField<Integer> ViewModelDescColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardTextColor(ObservableField<Integer> ViewModelCardTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 re-reads the Boolean at slot 11 and reloads the tag drawable for coverImage.
     */
    private boolean onChangeViewModelFree(ObservableField<Boolean> ViewModelFree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 belongs to slot 12, which executeBindings reads from getCoverVisibility and
     * applies to moreImage's visibility.
     */
    private boolean onChangeViewModelCountColor(ObservableField<Integer> ViewModelCountColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 belongs to slot 13, read from getSourceColor and applied as the text color of
     * timeText.
     */
    private boolean onChangeViewModelTagVisibility(ObservableField<Integer> ViewModelTagVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a change arriving while views are
            // written sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonViewModel viewModel = this.viewModel;
        String viewModelBookCover = null;
        String viewModelBookName = null;
        BindingCommand viewModelItemCommand = null;
        int viewModelCoverVisibilityInt = 0;
        String viewModelAuthorGet = null;
        Drawable viewModelIsFreeDrawable = null;
        int viewModelCardTextColorInt = 0;
        int viewModelDescColorInt = 0;
        int viewModelVisibilityFlagInt = 0;
        String viewModelTitleGet = null;
        BindingCommand<View> viewModelClickCommand = null;
        int viewModelSourceColorInt = 0;
        int viewModelIconVisibilityInt = 0;
        int viewModelPriceVisibilityInt = 0;
        int viewModelCountInt = 0;
        String viewModelSubTitleGet = null;
        String viewModelNameGet = null;

        // 0xffff covers all fourteen field bits plus both high bits; with none set, nothing is
        // read.
        if ((dirtyFlags & 0xffffL) != 0) {
            // Example: only the click tag changed, so dirty is 0x1; 0x1 & 0xc001 is nonzero, but
            // 0x1 & 0xc000 is 0, so this block runs while the item command is neither read nor
            // rebound.
            if ((dirtyFlags & 0xc001L) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getClickTag();
                    // The click command is read only here, so it is refreshed with the click tag
                    // or a new view model, never by itself.
                    viewModelClickCommand = viewModel.getClickCommand();
                }
                // Registering null drops the listener on any earlier observable in slot 0, so a
                // null view model stops observing the old one.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                ObservableField<String> viewModelName = null;
                if (viewModel != null) {
                    viewModelName = viewModel.getName();
                }
                updateRegistration(1, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                ObservableField<String> viewModelAuthor = null;
                if (viewModel != null) {
                    // The value read from getSource is written to timeText in the apply steps.
                    viewModelAuthor = viewModel.getSource();
                }
                updateRegistration(2, viewModelAuthor);
                if (viewModelAuthor != null) {
                    viewModelAuthorGet = viewModelAuthor.get();
                }
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                ObservableField<Integer> viewModelPriceVisibility = null;
                if (viewModel != null) {
                    viewModelPriceVisibility = viewModel.getPriceVisibility();
                }
                updateRegistration(3, viewModelPriceVisibility);
                // safeUnbox turns a null Integer into 0, which as a visibility is View.VISIBLE;
                // the same holds for every visibility slot below.
                viewModelPriceVisibilityInt = ViewDataBinding.safeUnbox(viewModelPriceVisibility != null ? viewModelPriceVisibility.get() : null);
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                ObservableField<Integer> viewModelCount = null;
                if (viewModel != null) {
                    // Slot 4 reads getTagVisibility, and its value sets coverImage's visibility.
                    viewModelCount = viewModel.getTagVisibility();
                }
                updateRegistration(4, viewModelCount);
                viewModelCountInt = ViewDataBinding.safeUnbox(viewModelCount != null ? viewModelCount.get() : null);
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                ObservableField<Integer> viewModelVisibilityFlag = null;
                if (viewModel != null) {
                    // Slot 5 reads getBadgeVisibility and sets badgeImage's visibility.
                    viewModelVisibilityFlag = viewModel.getBadgeVisibility();
                }
                updateRegistration(5, viewModelVisibilityFlag);
                viewModelVisibilityFlagInt = ViewDataBinding.safeUnbox(viewModelVisibilityFlag != null ? viewModelVisibilityFlag.get() : null);
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                ObservableField<Books.Book> viewModelBook = null;
                if (viewModel != null) {
                    viewModelBook = viewModel.getBook();
                }
                updateRegistration(6, viewModelBook);
                Books.Book viewModelBookGet = null;
                if (viewModelBook != null) {
                    viewModelBookGet = viewModelBook.get();
                }
                // A null book leaves cover URL and name null, which are then passed to moreImage's
                // image loader and to introText.
                if (viewModelBookGet != null) {
                    viewModelBookCover = viewModelBookGet.book_cover;
                    viewModelBookName = viewModelBookGet.book_name;
                }
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                ObservableField<Integer> viewModelIconVisibility = null;
                if (viewModel != null) {
                    // Slot 7 reads getTitleVisibility and sets titleText's visibility.
                    viewModelIconVisibility = viewModel.getTitleVisibility();
                }
                updateRegistration(7, viewModelIconVisibility);
                viewModelIconVisibilityInt = ViewDataBinding.safeUnbox(viewModelIconVisibility != null ? viewModelIconVisibility.get() : null);
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                ObservableField<String> viewModelSubtitle = null;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                updateRegistration(8, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubTitleGet = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                ObservableField<Integer> viewModelDescColor = null;
                if (viewModel != null) {
                    // Slot 9 reads getNameColor, applied as countText's text color.
                    viewModelDescColor = viewModel.getNameColor();
                }
                updateRegistration(9, viewModelDescColor);
                viewModelDescColorInt = ViewDataBinding.safeUnbox(viewModelDescColor != null ? viewModelDescColor.get() : null);
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                ObservableField<Integer> viewModelCardTextColor = null;
                if (viewModel != null) {
                    // Slot 10 reads getStatusVisibility and sets statusText's visibility.
                    viewModelCardTextColor = viewModel.getStatusVisibility();
                }
                updateRegistration(10, viewModelCardTextColor);
                viewModelCardTextColorInt = ViewDataBinding.safeUnbox(viewModelCardTextColor != null ? viewModelCardTextColor.get() : null);
            }
            // The item command has no observable slot of its own, so it is read only on a new view
            // model or a full invalidate; with a null view model it stays null and null is bound.
            if ((dirtyFlags & 0xc000L) != 0 && viewModel != null) {
                viewModelItemCommand = viewModel.getItemCommand();
            }
            // 0xc800 is slot 11's bit plus the two high bits; the result is reused as the test for
            // this block.
            long isFreeDirtyFlags = dirtyFlags & 0xc800L;
            if (isFreeDirtyFlags != 0) {
                ObservableField<Boolean> viewModelIsFree = null;
                if (viewModel != null) {
                    viewModelIsFree = viewModel.getIsFree();
                }
                updateRegistration(11, viewModelIsFree);
                // A null Boolean unboxes to false, so a missing value selects the VIP drawable.
                boolean viewModelIsFreeGetBoolean = ViewDataBinding.safeUnbox(viewModelIsFree != null ? viewModelIsFree.get() : null);
                if (isFreeDirtyFlags != 0) {
                    if(viewModelIsFreeGetBoolean) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // Free books show the free tag, all others the VIP tag
                Context context;
                // Both branches take the context from coverImage, the view that receives the
                // drawable; only the resource id differs.
                int drawableId;
                if (viewModelIsFreeGetBoolean) {
                    context = this.coverImage.getContext();
                    drawableId = R.drawable.ic_tag_free;
                } else {
                    context = this.coverImage.getContext();
                    drawableId = R.drawable.ic_tag_vip;
                }
                // The drawable is fetched again on every pass through this block, so toggling the
                // flag swaps the image set on coverImage below.
                viewModelIsFreeDrawable = AppCompatResources.getDrawable(context, drawableId);
            }
            // 0xd000 is slot 12's bit 0x1000 plus the two high bits.
            if ((dirtyFlags & 0xd000L) != 0) {
                ObservableField<Integer> viewModelCoverVisibility = null;
                if (viewModel != null) {
                    viewModelCoverVisibility = viewModel.getCoverVisibility();
                }
                updateRegistration(12, viewModelCoverVisibility);
                viewModelCoverVisibilityInt = ViewDataBinding.safeUnbox(viewModelCoverVisibility != null ? viewModelCoverVisibility.get() : null);
            }
            // 0xe000 is slot 13's bit 0x2000 plus the two high bits.
            if ((dirtyFlags & 0xe000L) != 0) {
                ObservableField<Integer> viewModelSourceColor = null;
                if (viewModel != null) {
                    viewModelSourceColor = viewModel.getSourceColor();
                }
                updateRegistration(13, viewModelSourceColor);
                viewModelSourceColorInt = ViewDataBinding.safeUnbox(viewModelSourceColor != null ? viewModelSourceColor.get() : null);
            }
        }
            // Each write repeats its read mask, because a local left at its initial null or 0
            // would otherwise overwrite a view whose source was not re-read.
            if ((dirtyFlags & 0xc080L) != 0) {
                this.titleText.setVisibility(viewModelIconVisibilityInt);
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                // coverImage gets its drawable from slot 11 and its visibility from slot 4, so
                // either can change without touching the other.
                ImageViewBindingAdapter.setImageDrawable(this.coverImage, viewModelIsFreeDrawable);
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                this.coverImage.setVisibility(viewModelCountInt);
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                this.badgeImage.setVisibility(viewModelVisibilityFlagInt);
            }
            if ((dirtyFlags & 0xc000L) != 0) {
                // Both command bindings target rootLayout; on a new view model or full invalidate
                // both masks hit and they run in this order.
                BindingUtilsK.BindingAdapters.setItemCommand(this.rootLayout, viewModelItemCommand);
            }
            if ((dirtyFlags & 0xc001L) != 0) {
                BindingUtilsK.BindingAdapters.onClickCommand(this.rootLayout, viewModelClickCommand, false, viewModelTitleGet);
            }
            if ((dirtyFlags & 0xd000L) != 0) {
                this.moreImage.setVisibility(viewModelCoverVisibilityInt);
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                // moreImage gets its image from the book in slot 6 and its visibility from slot
                // 12.
                ImageBindingUtils.ImageBindingAdapter.loadImage(this.moreImage, viewModelBookCover, 0);
                TextViewBindingAdapter.setText(this.introText, viewModelBookName);
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                // authorText shows the value of slot 8, read from getSubtitle.
                TextViewBindingAdapter.setText(this.authorText, viewModelSubTitleGet);
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                // statusText only has its visibility bound; its text is not set here.
                this.statusText.setVisibility(viewModelCardTextColorInt);
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                TextViewBindingAdapter.setText(this.countText, viewModelNameGet);
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                // The Integer is passed to setTextColor as a color value, not a resource id; a
                // null unboxes to 0, which is fully transparent.
                this.countText.setTextColor(viewModelDescColorInt);
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                TextViewBindingAdapter.setText(this.timeText, viewModelAuthorGet);
            }
            if ((dirtyFlags & 0xe000L) != 0) {
                // Same rule for timeText: a null color from slot 13 becomes 0, fully transparent.
                this.timeText.setTextColor(viewModelSourceColorInt);
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                // divider's visibility comes from slot 3, read from getPriceVisibility.
                this.divider.setVisibility(viewModelPriceVisibilityInt);
            }
    }

}
