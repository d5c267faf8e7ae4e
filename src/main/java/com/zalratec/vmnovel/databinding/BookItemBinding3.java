/*
 * Binds a CommonViewModel to a book-item layout: a root ConstraintLayout with a cover image, two
 * title texts, a count view, a free/VIP tag image, and status and rating images. Each observable
 * the model exposes gets a numbered slot. A change on slot N makes onFieldChange set bit N of
 * mDirtyFlags, while setViewModel sets bit 9 and invalidateAll sets bit 10. executeBindings then
 * snapshots and clears the bits, re-reads only the sources whose masks match, re-registers
 * listeners on them, and writes the affected views. Every mask includes 0x600, so a new view model
 * or a full invalidation refreshes every view.
 */
package com.zalratec.vmnovel.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.BindingUtilsK;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.ImageBindingUtils;
import com.zalratec.vmnovel.ui.commonvm.CommonViewModel;

public class BookItemBinding3 extends BookrackGridItemBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // cardView has no binding expression, so mapBindings places it by id into slot 8, the last
        // of the nine slots it fills; the superclass receives it as its card view.
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.cardView, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView coverImage;
    @NonNull
    private final android.widget.TextView titleText2;
    @NonNull
    private final android.widget.TextView countText;
    @NonNull
    private final android.widget.ImageView freeTagImage;
    @NonNull
    private final android.widget.ImageView statusImage;
    @NonNull
    private final android.widget.ImageView ratingImage;

    public BookItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns nine views: the tagged views at indices
        // 0 to 7 and the id-mapped card view at index 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private BookItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed up is the count of observable slots, matching cases 0 to 8 in
        // onFieldChange, not the number of views.
        super(bindingComponent, root, 9
                , (androidx.cardview.widget.CardView) bindings[8]
                , (android.widget.TextView) bindings[7]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing each tag removes the binding marker the layout left on the view, once mapping
        // no longer needs it.
        this.rootLayout.setTag(null);
        this.coverImage = (android.widget.ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.titleText2 = (android.widget.TextView) bindings[2];
        this.titleText2.setTag(null);
        this.countText = (android.widget.TextView) bindings[3];
        this.countText.setTag(null);
        this.freeTagImage = (android.widget.ImageView) bindings[4];
        this.freeTagImage.setTag(null);
        this.statusImage = (android.widget.ImageView) bindings[5];
        this.statusImage.setTag(null);
        this.ratingImage = (android.widget.ImageView) bindings[6];
        this.ratingImage.setTag(null);
        this.titleText.setTag(null);
        // setRootTag links this binding to the root view so it can be found from that view;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because every mask tested in executeBindings
            // contains 0x400, so this bit alone refreshes everything.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags are checked; any nonzero bit means executeBindings has
            // not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id returns false so the caller can
        // tell it was not handled.
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((CommonViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CommonViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 9 is in every mask below, so the next executeBindings re-reads each observable
            // from the new model and moves each slot's listener onto it.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        // requestRebind schedules a later executeBindings pass, so several setter calls before
        // that pass are merged into one.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration, and each case sets bit 1 shifted left by that slot. For
        // example, slot 3, the title LiveData, sets 0x8. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeBook((androidx.databinding.ObservableField<Books.Book>) object, fieldId);
            case 1:
                return onChangeChapterCount((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 2:
                return onChangeRank((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 3:
                return onChangeTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeSubtitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 5:
                return onChangeFree((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 6:
                return onChangeFreeVisibility((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 7:
                return onChangeTitleVisibility((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 8:
                return onChangeStatusVisibility((androidx.databinding.ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBook(androidx.databinding.ObservableField<Books.Book> viewModelBook, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other property id returns false and requests no
        // rebind. The handlers below follow the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChapterCount(androidx.databinding.ObservableField<Integer> viewModelChapterCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRank(androidx.databinding.ObservableField<Integer> viewModelRank, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Slot 3 holds a LiveData rather than an ObservableField, but it is routed through
                // the same slot scheme, so it sets bit 3 like the others.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(androidx.databinding.ObservableField<String> viewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFree(androidx.databinding.ObservableField<Boolean> viewModelFree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFreeVisibility(androidx.databinding.ObservableField<Integer> viewModelFreeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleVisibility(androidx.databinding.ObservableField<Integer> viewModelTitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusVisibility(androidx.databinding.ObservableField<Integer> viewModelStatusVisibility, int fieldId) {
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
            // Reading and zeroing the flags under the lock means a change that arrives mid-pass
            // sets fresh bits for a later pass instead of being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonViewModel viewModel = this.viewModel;
        // These defaults are what the views receive when the model or a field is null: null text
        // and image sources, and 0 for visibilities, which is View.VISIBLE.
        String viewModelBookBookName = null;
        int viewModelChapterCountInt = 0;
        String viewModelTitleValueString0 = null;
        BindingCommand<View> viewModelSubtitleCommand = null;
        String viewModelSubtitleGet = null;
        int viewModelFreeVisibilityInt = 0;
        int viewModelTitleVisibilityInt = 0;
        int viewModelStatusVisibilityInt = 0;
        Drawable viewModelFreeVector0 = null;
        String viewModelBookBookCover = null;
        BindingCommand viewModelClickCommand = null;
        int viewModelRankInt = 0;

        // 0x7ff covers bits 0 to 10, that is, every source plus the model bit and the full-refresh
        // bit.
        if ((dirtyFlags & 0x7ffL) != 0) {

            if ((dirtyFlags & 0x601L) != 0) {
                ObservableField<Books.Book> viewModelBook1 = null;
                if (viewModel != null) {
                    // read viewModel.book
                    viewModelBook1 = viewModel.getBook();
                }
                // The slot is moved to the current field before reading it, so later book changes
                // keep raising bit 0; with a null model the slot is registered on null.
                updateRegistration(0, viewModelBook1);

                Books.Book viewModelBook = null;
                if (viewModelBook1 != null) {
                    // read viewModel.book.get()
                    viewModelBook = viewModelBook1.get();
                }

                // With no book, both strings stay null, so the cover loader gets a null url and
                // titleText is cleared.
                if (viewModelBook != null) {
                    // read viewModel.book.get().book_cover
                    viewModelBookBookCover = viewModelBook.book_cover;
                    // read viewModel.book.get().book_name
                    viewModelBookBookName = viewModelBook.book_name;
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                ObservableField<Integer> viewModelChapterCount = null;
                if (viewModel != null) {
                    // read viewModel.chapterCount
                    viewModelChapterCount = viewModel.getChapterCount();
                }
                updateRegistration(1, viewModelChapterCount);

                // safeUnbox turns a null field or value into 0, so countText becomes VISIBLE when
                // no count is set; a held value of 8, View.GONE, hides it.
                viewModelChapterCountInt = ViewDataBinding.safeUnbox(viewModelChapterCount != null ? viewModelChapterCount.get() : null);
            }
            if ((dirtyFlags & 0x604L) != 0) {
                ObservableField<Integer> viewModelRank = null;
                if (viewModel != null) {
                    // read viewModel.rank
                    viewModelRank = viewModel.getRank();
                }
                updateRegistration(2, viewModelRank);

                viewModelRankInt = ViewDataBinding.safeUnbox(viewModelRank != null ? viewModelRank.get() : null);
            }
            // clickCommand is not observable and has no slot, so it is re-read only when bit 9 or
            // bit 10 is set.
            if ((dirtyFlags & 0x600L) != 0) {
                if (viewModel != null) {
                    // read viewModel.clickCommand
                    viewModelClickCommand = viewModel.getClickCommand();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                LiveData viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // The title is LiveData, so it is registered through updateLiveDataRegistration on
                // slot 3; LiveData changes reach the binding only while a lifecycle owner is set
                // on it.
                updateLiveDataRegistration(3, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleValueString0 = (String) viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableField<String> viewModelSubtitle = null;
                // subtitleCommand has no slot of its own; it is refreshed with the subtitle under
                // mask 0x610, because both feed the same adapter call on rootLayout.
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel.subtitleCommand
                    viewModelSubtitleCommand = viewModel.getSubtitleCommand();
                }
                updateRegistration(4, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableField<Boolean> viewModelFree = null;
                if (viewModel != null) {
                    // read viewModel.free
                    viewModelFree = viewModel.isFree();
                }
                updateRegistration(5, viewModelFree);

                // A null field or value unboxes to false, which picks the ic_tag_vip drawable; a
                // value of true picks ic_tag_free.
                boolean viewModelFreeGet = ViewDataBinding.safeUnbox(viewModelFree != null ? viewModelFree.get() : null);
                if((dirtyFlags & 0x620L) != 0) {
                    if(viewModelFreeGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // The drawable is resolved with the tag view's own context, so that view's theme
                // applies.
                viewModelFreeVector0 = AppCompatResources.getDrawable(this.freeTagImage.getContext(),
                        viewModelFreeGet ? com.zalratec.vmnovel.R.drawable.ic_tag_free : com.zalratec.vmnovel.R.drawable.ic_tag_vip);
            }
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableField<Integer> viewModelFreeVisibility = null;
                if (viewModel != null) {
                    // read viewModel.freeVisibility
                    viewModelFreeVisibility = viewModel.getFreeVisibility();
                }
                updateRegistration(6, viewModelFreeVisibility);

                viewModelFreeVisibilityInt = ViewDataBinding.safeUnbox(viewModelFreeVisibility != null ? viewModelFreeVisibility.get() : null);
            }
            if ((dirtyFlags & 0x680L) != 0) {
                ObservableField<Integer> viewModelTitleVisibility = null;
                if (viewModel != null) {
                    // read viewModel.titleVisibility
                    viewModelTitleVisibility = viewModel.getTitleVisibility();
                }
                updateRegistration(7, viewModelTitleVisibility);

                viewModelTitleVisibilityInt = ViewDataBinding.safeUnbox(viewModelTitleVisibility != null ? viewModelTitleVisibility.get() : null);
            }
            if ((dirtyFlags & 0x700L) != 0) {
                ObservableField<Integer> viewModelStatusVisibility = null;
                if (viewModel != null) {
                    // read viewModel.statusVisibility
                    viewModelStatusVisibility = viewModel.getStatusVisibility();
                }
                updateRegistration(8, viewModelStatusVisibility);

                viewModelStatusVisibilityInt = ViewDataBinding.safeUnbox(viewModelStatusVisibility != null ? viewModelStatusVisibility.get() : null);
            }
        }
        // rootLayout receives two adapters: this one with clickCommand and, under 0x610,
        // bindClickCommand with the subtitle command and text. On a full rebind both run, in this
        // order.
        if ((dirtyFlags & 0x600L) != 0) {
            BindingUtilsK.BindingAdapters.bindCommand(this.rootLayout, viewModelClickCommand);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            BindingUtilsK.BindingAdapters.bindClickCommand(this.rootLayout, viewModelSubtitleCommand, false, viewModelSubtitleGet);
        }
        // titleVisibility governs both the cover and the second title, so one field shows or hides
        // the pair.
        if ((dirtyFlags & 0x680L) != 0) {
            this.coverImage.setVisibility(viewModelTitleVisibilityInt);
            this.titleText2.setVisibility(viewModelTitleVisibilityInt);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // titleText, inherited from the superclass, shows the book name, while titleText2
            // shows the separate title LiveData.
            ImageBindingUtils.ImageBindingAdapter.loadImage(this.coverImage, viewModelBookBookCover, com.zalratec.vmnovel.R.drawable.bg_book_normal);
            TextViewBindingAdapter.setText(this.titleText, viewModelBookBookName);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.titleText2, viewModelTitleValueString0);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // The chapter count is applied only as a visibility value, never as text.
            this.countText.setVisibility(viewModelChapterCountInt);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.freeTagImage, viewModelFreeVector0);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.freeTagImage.setVisibility(viewModelFreeVisibilityInt);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            this.statusImage.setVisibility(viewModelStatusVisibilityInt);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // The rank is likewise applied only as the rating image's visibility.
            this.ratingImage.setVisibility(viewModelRankInt);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.book
        flag 1 (0x2L): viewModel.chapterCount
        flag 2 (0x4L): viewModel.rank
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.subtitle
        flag 5 (0x20L): viewModel.free
        flag 6 (0x40L): viewModel.freeVisibility
        flag 7 (0x80L): viewModel.titleVisibility
        flag 8 (0x100L): viewModel.statusVisibility
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): invalidateAll
        flag 11 (0x800L): !viewModel.free
        flag 12 (0x1000L): viewModel.free
    flag mapping end*/
}
