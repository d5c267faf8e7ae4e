/*
 * Fills a small first-chapter panel from a FirstChapterViewModel. Five ObservableFields feed a
 * container's visibility, three text views and a click command on the status text. A setter call
 * or an observable change sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * snapshots the bits and re-reads and re-registers only the observables whose own bit, the view
 * model bit or the all bit is set, then writes just the affected views. All five view slots come
 * from binding tags, so no id table is needed.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalratec.vmnovel.mvvm.binding.adapter.RelativeTimeBindingUtils;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;

/**
 * Binds a FirstChapterViewModel to four views. Each bit of mDirtyFlags marks one input to re-read:
 * 0x1 selfView, 0x2 textContent, 0x4 firstChapterName, 0x8 readTip, 0x10 isShowFirstchapter, 0x20 the view model itself, and
 * 0x40 everything.
 */
public class DetailInfoBinding extends DetailFirstChapterItemBinding
{

    /**
     * There are no includes and no id-only views, because every mapped view has a binding
     * expression.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView statusView;
    @NonNull
    private final TextView subtitleView;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    /**
     * Bit 0x20 is inside every block mask (0x61, 0x62, 0x64, 0x68, 0x70). A new view model
     * therefore re-reads all five observables and moves each listener slot to the new model's
     * fields.
     */
    @Override
    public void setViewModel( @Nullable com.zalratec.vmnovel.ui.activity.detail.DetailViewModel.FirstChapterViewModel viewModel )
    {
        this.viewModel = viewModel;
        synchronized ( this )
        {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged( 2 );
        super.requestRebind();
    }

    @Override
    public boolean setVariable( int variableId, @Nullable Object variable )
    {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and any other id returns false and changes nothing.
        if( com.zalratec.vmnovel.BR.viewModel == variableId )
        {
            setViewModel( (com.zalratec.vmnovel.ui.activity.detail.DetailViewModel.FirstChapterViewModel) variable );
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    public DetailInfoBinding( @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root )
    {
        // Five view slots: the root frame, the container and the three text views, in the order
        // the constructor reads them.
        this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 5, sIncludes, sViewsWithIds ) );
    }

    private DetailInfoBinding( androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings )
    {
        // This 5 counts observable slots, one per ObservableField, and is unrelated to the five
        // views.
        super( bindingComponent, root, 5 );
        rootFrame = (FrameLayout) bindings[0];
        // Each tag is cleared once mapBindings has used it to place the view. setRootTag then
        // links the root back to this binding.
        rootFrame.setTag( null );
        containerLayout = (android.widget.LinearLayout) bindings[1];
        containerLayout.setTag( null );
        titleView = (android.widget.TextView) bindings[2];
        titleView.setTag( null );
        subtitleView = (TextView) bindings[3];
        subtitleView.setTag( null );
        statusView = (android.widget.TextView) bindings[4];
        statusView.setTag( null );
        setRootTag( root );
        // Bit 0x40 makes the first pass fill every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings()
    {
        // Reads the bits under the same lock that the setter and the change handlers use when they
        // OR bits in.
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
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange( int localFieldId, Object object, int fieldId )
    {
        // localFieldId is the slot given to updateRegistration: 0 selfView, 1 textContent, 2 firstChapterName, 3
        // readTip, 4 isShowFirstchapter.
        switch ( localFieldId )
        {
            case 0:
                return onAuthorChanged( (androidx.databinding.ObservableField<String>) object, fieldId );
            case 1:
                return onSummaryChanged( (androidx.databinding.ObservableField<String>) object, fieldId );
            case 2:
                return onSubtitleChanged( (androidx.databinding.ObservableField<String>) object, fieldId );
            case 3:
                return onNameChanged( (androidx.databinding.ObservableField<String>) object, fieldId );
            case 4:
                return onVisibleChanged( (androidx.databinding.ObservableField<Boolean>) object, fieldId );
        }
        return false;
    }

    /**
     * fieldId 0 is what an ObservableField reports when its value is replaced. Only that case sets
     * bit 0x1 and returns true, which makes the base class request a rebind.
     */
    private boolean onAuthorChanged( androidx.databinding.ObservableField<String> viewModelAuthor, int fieldId )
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
     * Uses the same rule, for slot 1 (textContent) and bit 0x2.
     */
    private boolean onSummaryChanged( androidx.databinding.ObservableField<String> viewModelSummary, int fieldId )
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
     * Uses the same rule, for slot 2 (firstChapterName) and bit 0x4.
     */
    private boolean onSubtitleChanged( androidx.databinding.ObservableField<String> viewModelSubtitle, int fieldId )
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

    /**
     * Uses the same rule, for slot 3 (readTip) and bit 0x8.
     */
    private boolean onNameChanged( androidx.databinding.ObservableField<String> viewModelName, int fieldId )
    {
        if( fieldId == 0 )
        {
            synchronized ( this )
            {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Uses the same rule, for slot 4 (isShowFirstchapter) and bit 0x10.
     */
    private boolean onVisibleChanged( androidx.databinding.ObservableField<Boolean> viewModelVisible, int fieldId )
    {
        if( fieldId == 0 )
        {
            synchronized ( this )
            {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock. A change that arrives while views are
        // written then sets fresh bits for another pass.
        synchronized ( this )
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAuthor = null;
        java.lang.String viewModelSubtitle = null;
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        BindingCommand<View> viewModelAuthorCommand = null;
        java.lang.String viewModelName = null;
        androidx.databinding.ObservableField<Boolean> viewModelVisible = null;
        java.lang.Boolean viewModelVisibleGet = null;
        com.zalratec.vmnovel.ui.activity.detail.DetailViewModel.FirstChapterViewModel viewModel = this.viewModel;
        java.lang.String viewModelSummary = null;
        androidx.databinding.ObservableField<String> viewModelSubtitle1 = null;
        androidx.databinding.ObservableField<String> viewModelSelfView = null;
        androidx.databinding.ObservableField<String> viewModelSummary1 = null;
        androidx.databinding.ObservableField<String> viewModelName1 = null;

        // 0x7f is every bit. For example, if only readTip changed, dirtyFlags is 0x8, so only the
        // 0x68 block re-reads readTip and only statusView's text is rewritten.
        if( ( dirtyFlags & 0x7fL ) != 0 )
        {


            // 0x61 = selfView 0x1 | view model 0x20 | all 0x40. Changes to any of these re-read the
            // selfView field and the read command together.
            if( ( dirtyFlags & 0x61L ) != 0 )
            {

                    if( viewModel != null )
                    {
                        // read viewModel.selfView
                        viewModelSelfView = viewModel.getSelfView();
                        // read viewModel.commandRead
                        viewModelAuthorCommand = viewModel.getCommandRead();
                    }

                // Points slot 0 at the current selfView field so that its changes reach
                // onAuthorChanged.
                updateRegistration( 0, viewModelSelfView );


                    if( viewModelSelfView != null )
                    {
                        // read viewModel.selfView.get()
                        viewModelAuthor = viewModelSelfView.get();
                    }
            }
            if( ( dirtyFlags & 0x62L ) != 0 )
            {

                    if( viewModel != null )
                    {
                        // read viewModel.textContent
                        viewModelSummary1 = viewModel.getTextContent();
                    }

                // Points slot 1 at the current textContent field so that its changes reach
                // onSummaryChanged.
                updateRegistration( 1, viewModelSummary1 );


                    if( viewModelSummary1 != null )
                    {
                        // read viewModel.textContent.get()
                        viewModelSummary = viewModelSummary1.get();
                    }
            }
            if( ( dirtyFlags & 0x64L ) != 0 )
            {

                    if( viewModel != null )
                    {
                        // read viewModel.firstChapterName
                        viewModelSubtitle1 = viewModel.getFirstChapterName();
                    }

                // Points slot 2 at the current firstChapterName field so that its changes reach
                // onSubtitleChanged.
                updateRegistration( 2, viewModelSubtitle1 );


                    if( viewModelSubtitle1 != null )
                    {
                        // read viewModel.firstChapterName.get()
                        viewModelSubtitle = viewModelSubtitle1.get();
                    }
            }
            if( ( dirtyFlags & 0x68L ) != 0 )
            {

                    if( viewModel != null )
                    {
                        // read viewModel.readTip
                        viewModelName1 = viewModel.getReadTip();
                    }

                // Points slot 3 at the current readTip field so that its changes reach
                // onNameChanged.
                updateRegistration( 3, viewModelName1 );


                    if( viewModelName1 != null )
                    {
                        // read viewModel.readTip.get()
                        viewModelName = viewModelName1.get();
                    }
            }
            if( ( dirtyFlags & 0x70L ) != 0 )
            {

                    if( viewModel != null )
                    {
                        // read viewModel.isShowFirstchapter
                        viewModelVisible = viewModel.isShowFirstchapter();
                    }

                updateRegistration( 4, viewModelVisible );


                    // If the view model, the field or its value is null, viewModelVisibleGet stays
                    // null. safeUnbox then yields false, and the container becomes GONE.
                    if( viewModelVisible != null )
                    {
                        // read viewModel.isShowFirstchapter.get()
                        viewModelVisibleGet = viewModelVisible.get();
                    }


                // VISIBLE when viewModel.visible is true, else GONE
                viewModelVisibleViewVISIBLEViewGONE = ViewDataBinding.safeUnbox( viewModelVisibleGet ) ? View.VISIBLE : View.GONE;
            }
        }
        // The visibility value is computed only inside the 0x70 block. Applying it under the same
        // mask keeps its default of 0 from being written on passes that did not compute it.
        if( ( dirtyFlags & 0x70L ) != 0 )
        {
            this.containerLayout.setVisibility( viewModelVisibleViewVISIBLEViewGONE );
        }
        if( ( dirtyFlags & 0x64L ) != 0 )
        {
            // titleView shows firstChapterName, subtitleView shows textContent, and statusView shows
            // readTip.
            TextViewBindingAdapter.setText( this.titleView, viewModelSubtitle );
        }
        if( ( dirtyFlags & 0x62L ) != 0 )
        {
            TextViewBindingAdapter.setText( this.subtitleView, viewModelSummary );
        }
        if( ( dirtyFlags & 0x68L ) != 0 )
        {
            TextViewBindingAdapter.setText( this.statusView, viewModelName );
        }
        if( ( dirtyFlags & 0x61L ) != 0 )
        {
            // The click command and the selfView value are attached to statusView, and both are
            // refreshed under the same 0x61 mask.
            RelativeTimeBindingUtils.RelativeTimeBindingAdapter.onClickCommand( this.statusView, viewModelAuthorCommand, false, viewModelAuthor );
        }
    }
}
