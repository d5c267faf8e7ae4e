/*
 * Connects a CommonViewModel to a book list row. It reads the view model's book, bookName and
 * bookBrief observables and writes their values into an image, five text views and a click handler
 * on the row root. Setting the view model, or a change in one of those observables, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later snapshots and clears the bits and
 * refreshes only the views whose inputs changed. Bits are 0x1 book, 0x2 bookName, 0x4 bookBrief,
 * 0x8 view model and 0x10 everything, and listeners are re-pointed at the current observables on
 * each pass.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalratec.vmnovel.mvvm.binding.adapter.ImageBindingUtils;
import com.zalratec.vmnovel.mvvm.binding.adapter.RelativeTimeBindingUtils;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;

public class BookItemBinding extends ReadMoreBinding
{

    /**
     * There are no included layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Views that carry an id but no binding expression get the fixed slots 7 to 12 in the 13-entry
     * array from mapBindings. Slots 0 to 6 hold the remaining views, whose tags the constructor
     * clears.
     */
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( com.zalratec.vmnovel.R.id.view_top, 7 );
        sViewsWithIds.put( com.zalratec.vmnovel.R.id.vc_container, 8 );
        sViewsWithIds.put( com.zalratec.vmnovel.R.id.ll_book_num, 9 );
        sViewsWithIds.put( com.zalratec.vmnovel.R.id.tv_book_num, 10 );
        sViewsWithIds.put( com.zalratec.vmnovel.R.id.tag_free, 11 );
        sViewsWithIds.put( com.zalratec.vmnovel.R.id.tvGrade, 12 );
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x10 before the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    /**
     * Stores the view model and marks bit 0x8, which every block mask in executeBindings includes.
     * The next pass therefore re-reads all three observables and refreshes every bound view.
     */
    @Override
    public void setViewModel( @Nullable com.zalratec.vmnovel.ui.commonvm.CommonViewModel commonVm )
    {
        this.commonVM = commonVm;
        synchronized ( this )
        {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged( 2 );
        super.requestRebind();
    }

    /**
     * Only BR.viewModel is accepted. Any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable( int variableId, @Nullable Object variable )
    {
        boolean variableSet = true;
        if( com.zalratec.vmnovel.BR.viewModel == variableId )
        {
            setViewModel( (com.zalratec.vmnovel.ui.commonvm.CommonViewModel) variable );
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    public BookItemBinding( @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root )
    {
        // mapBindings walks the inflated tree once and returns 13 slots, one more than the highest
        // slot index, 12.
        this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 13, sIncludes, sViewsWithIds ) );
    }

    private BookItemBinding( androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings )
    {
        // The 3 is the number of observable slots (book, bookName, bookBrief) that
        // updateRegistration and onFieldChange use. The view arguments are picked by slot index,
        // not in slot order.
        super( bindingComponent, root, 3
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[12]
                , (androidx.cardview.widget.CardView) bindings[8]
                , (android.view.View) bindings[7]
        );
        // Each tag is cleared once mapBindings has used it to place the view. setRootTag then
        // links the root back to this binding.
        this.imageLeft.setTag( null );
        rootLayout = (android.widget.LinearLayout) bindings[0];
        rootLayout.setTag( null );
        this.textTitle.setTag( null );
        this.textSubtitle.setTag( null );
        this.textCount.setTag( null );
        this.textStatus.setTag( null );
        this.textDesc.setTag( null );
        setRootTag( root );
        // Sets bit 0x10 so that the first executeBindings fills every view.
        invalidateAll();
    }

    /**
     * Reads the bits under the same lock that the setter and the change handlers use when they OR
     * bits in.
     */
    @Override
    public boolean hasPendingBindings()
    {
        synchronized ( this )
        {
            if( mDirtyFlags != 0 )
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized ( this )
        {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Called when an observable registered in slot 0, 1 or 2 reports a change. Returning true
     * makes the base class request a rebind, and returning false ignores the change.
     */
    @Override
    protected boolean onFieldChange( int localFieldId, Object object, int fieldId )
    {
        switch ( localFieldId )
        {
            case 0:
                return onBook( (androidx.databinding.ObservableField<com.zalratec.vmnovel.data.entity.Books.Book>) object, fieldId );
            case 1:
                return onBookName( (androidx.databinding.ObservableField<java.lang.String>) object, fieldId );
            case 2:
                return onBookBrief( (androidx.databinding.ObservableField<java.lang.String>) object, fieldId );
        }
        return false;
    }

    /**
     * fieldId 0 is what an ObservableField reports when its whole value is replaced. Only that
     * case sets bit 0x1 and returns true.
     */
    private boolean onBook( androidx.databinding.ObservableField<com.zalratec.vmnovel.data.entity.Books.Book> commonVmBook, int fieldId )
    {
        if( fieldId == 0 )
        {
            synchronized ( this )
            {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Uses the same rule as onBook, for the bookName slot and bit 0x2.
     */
    private boolean onBookName( androidx.databinding.ObservableField<java.lang.String> commonVmBookName, int fieldId )
    {
        if( fieldId == 0 )
        {
            synchronized ( this )
            {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Uses the same rule as onBook, for the bookBrief slot and bit 0x4.
     */
    private boolean onBookBrief( androidx.databinding.ObservableField<java.lang.String> commonVmBookBrief, int fieldId )
    {
        if( fieldId == 0 )
        {
            synchronized ( this )
            {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings()
    {
        // Snapshots and clears the bits under the lock. A change that arrives while views are
        // being written then sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized ( this )
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String commonVmBookCategoryName = null;
        java.lang.String commonVmBookBook_cover = null;
        com.zalratec.vmnovel.ui.commonvm.CommonViewModel commonVm = this.commonVM;
        BindingCommand<View> commonVmActionCommand = null;
        java.lang.String commonVmBookName1 = null;
        java.lang.String commonVmBookBrief1 = null;
        java.lang.String commonVmBookBrief2 = null;
        com.zalratec.vmnovel.data.entity.Books.Book commonVmBookGet = null;
        java.lang.String commonVmBookAuthorName = null;
        androidx.databinding.ObservableField<com.zalratec.vmnovel.data.entity.Books.Book> commonVmBook = null;
        androidx.databinding.ObservableField<java.lang.String> commonVmBookName = null;
        androidx.databinding.ObservableField<java.lang.String> commonVmBookBrief3 = null;
        java.lang.String commonVmBookBook_name = null;

        // 0x1f covers all five bits, and each inner block tests its own observable bit together
        // with 0x8 and 0x10. For example, if only bookBrief changed, dirtyFlags is 0x4, so only
        // the 0x1c block runs and only textStatus is rewritten.
        if( ( dirtyFlags & 0x1fL ) != 0 )
        {
            if( ( dirtyFlags & 0x19L ) != 0 )
            {

                    if( commonVm != null )
                    {
                        // read commonVm.book
                        commonVmBook = commonVm.getBook();
                    }

                // Points slot 0 at the current book observable so that its later changes reach
                // onBook.
                updateRegistration( 0, commonVmBook );


                    if( commonVmBook != null )
                    {
                        // read commonVm.book.get()
                        commonVmBookGet = commonVmBook.get();
                    }


                // With no view model, no book observable or a null book, the five strings stay
                // null, and the views below get null text and a null cover.
                if( commonVmBookGet != null )
                {
                    // read commonVm.book.book_cover
                    commonVmBookBook_cover = commonVmBookGet.book_cover;
                    // read commonVm.book.book_brief
                    commonVmBookBrief1 = commonVmBookGet.book_brief;
                    // read commonVm.book.author_name
                    commonVmBookAuthorName = commonVmBookGet.author_name;
                    // read commonVm.book.book_name
                    commonVmBookBook_name = commonVmBookGet.book_name;
                    // read commonVm.book.category_name
                    commonVmBookCategoryName = commonVmBookGet.category_name;
                }
            }
            if( ( dirtyFlags & 0x1aL ) != 0 )
            {

                    // The action command is read inside the bookName block. It is therefore
                    // refreshed only when bookName, the view model or the all bit is dirty.
                    if( commonVm != null )
                    {
                        // read commonVm.bookName
                        commonVmBookName = commonVm.getBookName();
                        // read commonVm.getActionCommand()
                        commonVmActionCommand = commonVm.getActionCommand();
                    }

                // Points slot 1 at the current bookName observable so that its changes reach
                // onBookName.
                updateRegistration( 1, commonVmBookName );


                    if( commonVmBookName != null )
                    {
                        // read commonVm.bookName.get()
                        commonVmBookName1 = commonVmBookName.get();
                    }
            }
            if( ( dirtyFlags & 0x1cL ) != 0 )
            {

                    if( commonVm != null )
                    {
                        // read commonVm.bookBrief
                        commonVmBookBrief3 = commonVm.getBookBrief();
                    }

                // Points slot 2 at the current bookBrief observable so that its changes reach
                // onBookBrief.
                updateRegistration( 2, commonVmBookBrief3 );


                    if( commonVmBookBrief3 != null )
                    {
                        // read commonVm.bookBrief.get()
                        commonVmBookBrief2 = commonVmBookBrief3.get();
                    }
            }
        }
        // Writes happen after all reads and use the same masks. textTitle gets author_name,
        // textSubtitle gets category_name, textCount gets book_brief and textDesc gets book_name,
        // while textStatus takes the separate bookBrief observable below.
        if( ( dirtyFlags & 0x19L ) != 0 )
        {
            ImageBindingUtils.ImageBindingAdapter.setImageUri( this.imageLeft, commonVmBookBook_cover, 0 );
            TextViewBindingAdapter.setText( this.textTitle, commonVmBookAuthorName );
            TextViewBindingAdapter.setText( this.textSubtitle, commonVmBookCategoryName );
            TextViewBindingAdapter.setText( this.textCount, commonVmBookBrief1 );
            TextViewBindingAdapter.setText( this.textDesc, commonVmBookBook_name );
        }
        if( ( dirtyFlags & 0x1aL ) != 0 )
        {
            // The row root receives the click command together with the current bookName value.
            // Both are refreshed under mask 0x1a.
            RelativeTimeBindingUtils.RelativeTimeBindingAdapter.onClickCommand( this.rootLayout, commonVmActionCommand, false, commonVmBookName1 );
        }
        if( ( dirtyFlags & 0x1cL ) != 0 )
        {
            TextViewBindingAdapter.setText( this.textStatus, commonVmBookBrief2 );
        }
    }
}
