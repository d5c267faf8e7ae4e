/*
 * Binds a CommonViewModel to a book detail row, copying its book, click tag, author, time and
 * time-visibility values into the views of a LinearLayout. Each of the five observables has a
 * local field id (0 to 4) and one dirty bit (0x1 to 0x10). onFieldChange sets that bit when an
 * observable reports a change, setViewModel sets 0x20, and invalidateAll sets 0x40.
 * executeBindings takes and clears the mask under the object's lock, re-reads and re-registers
 * only the dirty observables on the current view model, then writes only the views tied to those
 * bits. Views with no binding expression are found through sViewsWithIds.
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
import androidx.lifecycle.LiveData;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK;
import com.zalratec.vmnovel.mvvm.binding.adapter.ImageBindingUtils;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.ui.commonvm.CommonViewModel;

public class BookDetailBinding extends BookInfoItemBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_top, 8);
        sViewsWithIds.put(R.id.vc_container, 9);
        sViewsWithIds.put(R.id.ll_book_num, 10);
        sViewsWithIds.put(R.id.tv_book_num, 11);
        sViewsWithIds.put(R.id.tag_free, 12);
        sViewsWithIds.put(R.id.ivPlayTag, 13);
        sViewsWithIds.put(R.id.view_divider, 14);
    }
    @NonNull
    private final LinearLayout mBoundView0;
    // One bit per observed field (0x1..0x10), 0x20 for the view model, 0x40 for invalidateAll
    private long mDirtyFlags = -1;

    public BookDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root into a 15-slot array: slot 0 is the root LinearLayout, slots 1 to
        // 7 the views with expressions, slots 8 to 14 the id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private BookDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable ids (0 to 4) that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 5
            , (ImageView) bindings[1]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[10]
            , (ImageView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (CardView) bindings[9]
            , (View) bindings[14]
            , (View) bindings[8]
            );
        // Clears the tags used while mapping, so these views keep no binding tag; the root gets
        // its tag from setRootTag.
        this.coverImage.setTag(null);
        this.mBoundView0 = (LinearLayout) bindings[0];
        this.mBoundView0.setTag(null);
        this.titleText.setTag(null);
        this.authorText.setTag(null);
        this.introText.setTag(null);
        this.statusText.setTag(null);
        this.timeText.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind through requestRebind rather than writing views inside the
        // constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning 0x40 alone is enough, because every read and apply mask in
                // executeBindings (0x61, 0x62, 0x64, 0x68, 0x70) contains it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the -1 start value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller can
        // tell this layout lacks it.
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
            // 0x20 is part of all five masks, so a new view model makes the next pass re-read
            // every observable and move every listener to the new instance.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 book, 1
        // click tag, 2 author, 3 time, 4 time visibility.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBook((ObservableField<Books.Book>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelAuthor((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelTime((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelVisibility((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBook(ObservableField<Books.Book> ViewModelBook, int fieldId) {
        // Only a whole-value change (fieldId 0) marks the field dirty; returning true makes the
        // base class schedule a rebind, and other field ids return false and cause none.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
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
    /**
     * The time value is LiveData, registered through updateLiveDataRegistration, but it shares the
     * same id space and reports here through slot 3.
     */
    private boolean onChangeViewModelTime(androidx.lifecycle.MutableLiveData<String> ViewModelTimeObser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(ObservableField<Integer> ViewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        String viewModelBookBookCover = null;
        String viewModelBookBookBrief = null;
        String viewModelBookAuthorName = null;
        String viewModelBookBookName = null;
        String viewModelBookCategoryName = null;
        String viewModelTitleGet = null;
        String viewModelAuthorGet = null;
        int viewModelVisibilityGet = 0;
        String viewModelTimeObserGet = null;
        BindingCommand<View> viewModelClickCommand = null;

        // 0x7f covers the five field bits plus the view-model and invalidate bits; with none set,
        // nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Example: only the book changed, so dirty is 0x01; 0x01 & 0x61 is nonzero while the
            // other four masks give 0, so only this block and the cover and text writes for the
            // book run.
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<Books.Book> viewModelBook = null;
                if (viewModel != null) {
                    viewModelBook = viewModel.getBook();
                }
                // Registering null for slot 0 drops the listener on any earlier book field, so a
                // null view model stops observing the old one.
                updateRegistration(0, viewModelBook);

                Books.Book viewModelBookGet = null;
                if (viewModelBook != null) {
                    viewModelBookGet = viewModelBook.get();
                }

                // A null book leaves all five strings null, which are then passed to the image
                // loader and text setters below.
                if (viewModelBookGet != null) {
                    viewModelBookBookCover = viewModelBookGet.book_cover;
                    viewModelBookBookBrief = viewModelBookGet.book_brief;
                    viewModelBookAuthorName = viewModelBookGet.author_name;
                    viewModelBookBookName = viewModelBookGet.book_name;
                    viewModelBookCategoryName = viewModelBookGet.category_name;
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getClickTag();
                    // The click command is read only in this block, so it is refreshed with the
                    // click tag or a new view model, never by itself.
                    viewModelClickCommand = viewModel.getClickCommand();
                }
                updateRegistration(1, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<String> viewModelAuthor = null;
                if (viewModel != null) {
                    viewModelAuthor = viewModel.getAuthor();
                }
                updateRegistration(2, viewModelAuthor);

                if (viewModelAuthor != null) {
                    viewModelAuthorGet = viewModelAuthor.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<String> viewModelTimeObser = null;
                if (viewModel != null) {
                    viewModelTimeObser = viewModel.getTime();
                }
                updateLiveDataRegistration(3, viewModelTimeObser);

                if (viewModelTimeObser != null) {
                    viewModelTimeObserGet = viewModelTimeObser.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<Integer> viewModelVisibility = null;
                if (viewModel != null) {
                    viewModelVisibility = viewModel.getTimeVisibility();
                }
                updateRegistration(4, viewModelVisibility);

                // safeUnbox turns a null Integer into 0, which as a visibility is View.VISIBLE.
                viewModelVisibilityGet = ViewDataBinding.safeUnbox(viewModelVisibility != null ? viewModelVisibility.get() : null);
            }
        }
            // Each write repeats its read mask, because a local left at its initial null or 0
            // would otherwise overwrite a view whose source was not re-read.
            if ((dirtyFlags & 0x61L) != 0) {
                ImageBindingUtils.ImageBindingAdapter.loadImage(this.coverImage, viewModelBookBookCover, 0);
                TextViewBindingAdapter.setText(this.titleText, viewModelBookAuthorName);
                TextViewBindingAdapter.setText(this.authorText, viewModelBookCategoryName);
                TextViewBindingAdapter.setText(this.statusText, viewModelBookBookBrief);
                TextViewBindingAdapter.setText(this.tagText, viewModelBookBookName);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // The root's click handling gets the view model's command together with the
                // current click tag.
                BindingUtilsK.BindingAdapters.onClickCommand(this.mBoundView0, viewModelClickCommand, false, viewModelTitleGet);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                TextViewBindingAdapter.setText(this.introText, viewModelTimeObserGet);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                // Text and visibility of introText use separate bits, so a visibility change does
                // not reset the text.
                this.introText.setVisibility(viewModelVisibilityGet);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                TextViewBindingAdapter.setText(this.timeText, viewModelAuthorGet);
            }
    }

}
