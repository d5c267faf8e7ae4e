/*
 * Binds a card layout (title text, four image views, a count text and the root layout) to a
 * CommonViewModel through a bitmask of dirty flags. setViewModel, invalidateAll and the onChange
 * handlers only set bits in dirtyFlags and request a rebind. executeBindings then takes and clears
 * the mask under the lock, rereads only the view-model values whose bit is set, re-registers each
 * ObservableField under its local id 0–7, and writes only the views tied to those bits.
 * onFieldChange maps each local id back to one bit, so a change in one observable repaints just
 * the views that depend on it.
 */
package com.zalratec.vmnovel.databinding;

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

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.image.ImageViewAdapter;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.view.ViewAdapter;
import com.zalratec.vmnovel.ui.commonvm.CommonViewModel;

/**
 * Every view write is guarded by the same mask as the read that feeds it, so each mask below ties
 * one observable to its views.
 */
public class BookCardBinding2 extends BookrackGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits used: 0x1 book, 0x2 title visibility, 0x4 rank visibility, 0x8 name, 0x10 isFree, 0x20
     * tag visibility, 0x40 cover visibility, 0x80 item visibility, 0x100 view model, 0x200 full
     * invalidation. Starting at -1 means every bit is set until the constructor's invalidateAll
     * replaces it.
     */
    private long dirtyFlags = -1L;
    static {
        viewsWithIds.put(R.id.cardView, 7);
    }
    public BookCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the inflated tree and returns an array of 8 views, which the private
        // constructor unpacks by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean _flag = false;
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((CommonViewModel) variable);
            _flag = true;
        }
        return _flag;
    }

    @Override
    public void setViewModel(@Nullable CommonViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBook((ObservableField<Books.Book>) object, fieldId);
            case 1:
                return onChangeTitleVisibility((ObservableField<Integer>) object, fieldId);
            case 2:
                return onChangeRank((ObservableField<Integer>) object, fieldId);
            case 3:
                return onChangeName((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeIsFree((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onChangeStatusColor((ObservableField<Integer>) object, fieldId);
            case 6:
                return onChangeCount((ObservableField<Integer>) object, fieldId);
            case 7:
                return onChangeVisibility((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change an ObservableField reports from set(), marks the book
     * dirty. Other ids return false and do not trigger a rebind.
     */
    private boolean onChangeBook(ObservableField<Books.Book> book, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleVisibility(ObservableField<Integer> titleVisibilityField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsFree(ObservableField<Boolean> isFree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusColor(ObservableField<Integer> statusColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(ObservableField<Integer> count, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRank(ObservableField<Integer> rank, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibility(ObservableField<Integer> visibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeName(ObservableField<String> name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes 8 as the number of observable slots, matching registrations 0–7. Clearing the tags
     * removes the markers used to find these views. The closing invalidateAll makes the first pass
     * write every view.
     */
    private BookCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] objs) {
        super(bindingComponent, view, 8, (CardView) objs[7], (TextView) objs[2], (ImageView) objs[3], (ImageView) objs[5], (ImageView) objs[4], (ImageView) objs[1], (TextView) objs[6]);
        this.titleText.setTag(null);
        this.cover1.setTag(null);
        this.cover2.setTag(null);
        this.cover3.setTag(null);
        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);
        this.cover4.setTag(null);
        this.countText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the same lock the setters use. A change that arrives
        // during this pass sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CommonViewModel viewModel = this.viewModel;
        String bookName;
        int titleVisibility;
        int rankVisibility;
        BindingCommand viewCommand;
        BindingCommand<View> clickCommand;
        String name;
        int tagVisibility;
        int coverVisibility;
        int itemVisibility;
        String bookCover;
        Drawable tagDrawable;
        // 0x3ff covers bits 0–9. With none set, every value takes its default and no view write
        // below runs.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // For example, after setViewModel the mask is 0x100, and 0x100 & 0x301 is non-zero, so
            // the book is reread even though its own field did not fire.
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableField<Books.Book> book = null;
                if (viewModel != null) {
                    book = viewModel.getBook();
                }
                // Moves the listener for slot 0 to the current field, or drops it when the field
                // is null, so later set() calls reach onChangeBook.
                updateRegistration(0, book);
                // A null view model or an empty field both leave the cover and the name null.
                Books.Book viewModelBookGet = book != null ? book.get() : null;
                if (viewModelBookGet != null) {
                    bookCover = viewModelBookGet.book_cover;
                    bookName = viewModelBookGet.book_name;
                } else {
                    bookName = null;
                    bookCover = null;
                }
            } else {
                bookName = null;
                bookCover = null;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableField<Integer> titleVisibilityField = null;
                if (viewModel != null) {
                    titleVisibilityField = viewModel.getTitleVisibility();
                }
                updateRegistration(1, titleVisibilityField);
                // safeUnbox turns a null Integer into 0, which as a visibility value is
                // View.VISIBLE.
                titleVisibility = ViewDataBinding.safeUnbox(titleVisibilityField != null ? titleVisibilityField.get() : null);
            } else {
                titleVisibility = 0;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableField<Integer> rank = null;
                if (viewModel != null) {
                    rank = viewModel.getRankVisibility();
                }
                updateRegistration(2, rank);
                rankVisibility = ViewDataBinding.safeUnbox(rank != null ? rank.get() : null);
            } else {
                rankVisibility = 0;
            }
            // The view command is not observable, so it is refreshed only when the view model is
            // replaced or everything is invalidated.
            viewCommand = (dirtyFlags & 0x300L) != 0 && viewModel != null ? viewModel.getViewCommand() : null;
            // The click command is fetched together with the name. A name change (0x8) therefore
            // rebinds the click handler as well.
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableField<String> nameField = null;
                clickCommand = null;
                if (viewModel != null) {
                    nameField = viewModel.getName();
                    clickCommand = viewModel.getClickCommand();
                }
                updateRegistration(3, nameField);
                name = nameField != null ? nameField.get() : null;
            } else {
                name = null;
                clickCommand = null;
            }
            long isFreeFlags = dirtyFlags & 0x310L;
            if (isFreeFlags != 0) {
                ObservableField<Boolean> isFree = null;
                if (viewModel != null) {
                    isFree = viewModel.getIsFree();
                }
                updateRegistration(4, isFree);
                boolean localLiveIn = ViewDataBinding.safeUnbox(isFree != null ? isFree.get() : null);
                if (isFreeFlags != 0) {
                    if (localLiveIn) {
                        dirtyFlags |= 0x800;
                    } else {
                        dirtyFlags |= 0x400;
                    }
                }
                // true picks ic_tag_free; false or a null value (unboxed to false) picks
                // ic_tag_vip. The drawable is resolved against cover1's context.
                tagDrawable = AppCompatResources.getDrawable(this.cover1.getContext(), localLiveIn ? R.drawable.ic_tag_free : R.drawable.ic_tag_vip);
            } else {
                tagDrawable = null;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableField<Integer> statusColor = null;
                if (viewModel != null) {
                    // The local named statusColor holds getTagVisibility(); its value drives
                    // cover1's visibility below.
                    statusColor = viewModel.getTagVisibility();
                }
                updateRegistration(5, statusColor);
                tagVisibility = ViewDataBinding.safeUnbox(statusColor != null ? statusColor.get() : null);
            } else {
                tagVisibility = 0;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                ObservableField<Integer> count = null;
                if (viewModel != null) {
                    // The local named count holds getCoverVisibility(); it drives cover4's
                    // visibility.
                    count = viewModel.getCoverVisibility();
                }
                updateRegistration(6, count);
                coverVisibility = ViewDataBinding.safeUnbox(count != null ? count.get() : null);
            } else {
                coverVisibility = 0;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                ObservableField<Integer> visibility = null;
                if (viewModel != null) {
                    // Item visibility drives cover3.
                    visibility = viewModel.getItemVisibility();
                }
                updateRegistration(7, visibility);
                itemVisibility = ViewDataBinding.safeUnbox(visibility != null ? visibility.get() : null);
            } else {
                itemVisibility = 0;
            }
        } else {
            bookCover = null;
            coverVisibility = 0;
            itemVisibility = 0;
            bookName = null;
            titleVisibility = 0;
            rankVisibility = 0;
            name = null;
            clickCommand = null;
            viewCommand = null;
            tagDrawable = null;
            tagVisibility = 0;
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.titleText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // cover1 receives both the free/VIP drawable (0x10) and the tag visibility (0x20),
            // under independent masks.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.cover1, tagDrawable);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.cover1.setVisibility(tagVisibility);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.cover2.setVisibility(rankVisibility);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            this.cover3.setVisibility(itemVisibility);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // The command may be null when there is no view model.
            ViewAdapter.bindViewCommand(this.rootLayout, viewCommand);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // name is passed as the last argument, so the click binding on the root is redone
            // whenever the name changes.
            ViewAdapter.onClickCommand(this.rootLayout, clickCommand, false, name);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.cover4.setVisibility(coverVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // Both cover4's image (loaded from book_cover with 0 as the third argument) and
            // countText's book_name are refreshed only by the book bit.
            ImageViewAdapter.setImageUri(this.cover4, bookCover, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, bookName);
        }
    }
}
