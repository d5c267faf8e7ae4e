/*
 * Keeps the eight views of the detail comment block in step with a CommentViewModel. The
 * constructor gathers the views and marks everything dirty. After that, setViewModel and
 * onFieldChange set bits in mDirtyFlags, and executeBindings takes those bits and re-reads only
 * the values they select. The title, the no-comment visibility and the more-comment visibility are
 * ObservableFields watched in slots 0 to 2, so a change to any of them alone starts a pass. The
 * four click commands are read only when the view model is set or everything is refreshed. Every
 * access to mDirtyFlags is synchronized on the binding.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

/**
 * Binds the comment block of the detail page (it_detail_comment) to a CommentViewModel: the title
 * with the count, "更多" and "写书评", the two comment containers and the no-comment / more hints.
 */
public class DetailCommentBindingImpl extends DetailCommentBinding {

    /**
     * With no included layouts, mapBindings has no nested bindings to build for this root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no view is looked up by its id alone, so each of the 8 slots holds a view the
     * layout binds.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final FrameLayout mboundView3;
    @NonNull
    private final FrameLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;

    /**
     * Walks the root once and returns an array of 8 views indexed by binding slot, which the
     * private constructor unpacks.
     */
    public DetailCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 3 and 4 are the containers the two it_comment rows are inflated into.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DetailCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed slots: 0 viewModel.commentTitle, 1 viewModel.showNoComment, 2 viewModel.showMoreComment.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings once the field holds it; the same
        // is done for each view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules a full first pass; without it the views keep their layout defaults until some
        // value changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because bit 0x10 is part of every mask in
                // executeBindings and so re-runs all blocks on its own.
                mDirtyFlags = 0x10L;
        }
        // Posts the pass rather than running it now, so several changes in a row are bound
        // together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view still shows an older value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id returns false and leaves the
        // binding untouched.
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((DetailViewModel.CommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DetailViewModel.CommentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all four masks (0x19, 0x1a, 0x1c, 0x18), so a new view model, even
            // null, re-reads the three fields and the four commands.
            mDirtyFlags |= 0x8L;
        }
        // Lets anything observing this binding's own properties see that viewModel changed.
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 (BR._all) is the change of the whole field.
        if (fieldId != 0) {
            return false;
        }
        // localFieldId is the slot given to updateRegistration in executeBindings. For example,
        // when showNoComment changes, slot 1 sets 0x2, and in the next pass only the 0x1a blocks
        // run, so only the no-comment hint's visibility is re-applied.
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
        }
        // A slot with no registration returns false, so no pass is scheduled for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that lands during this
            // pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so a setViewModel call during the pass cannot mix two models.
        DetailViewModel.CommentViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelCommentTitle = null;
        String viewModelCommentTitleGet = null;
        ObservableField<Integer> viewModelShowNoComment = null;
        int viewModelShowNoCommentGet = 0;
        ObservableField<Integer> viewModelShowMoreComment = null;
        int viewModelShowMoreCommentGet = 0;
        BindingCommand<View> viewModelEditComment = null;
        BindingCommand<View> viewModelComment1 = null;
        BindingCommand<View> viewModelComment2 = null;
        BindingCommand<View> viewModelMoreComment = null;

        // 0x19 is the title bit, the view-model bit and the full-refresh bit.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                // read viewModel.commentTitle
                viewModelCommentTitle = viewModel.getCommentTitle();
            }
            // Points slot 0's listener at the current field, or drops it when the model or field
            // is null, so later title edits reach onFieldChange with slot 0.
            updateRegistration(0, viewModelCommentTitle);
            if (viewModelCommentTitle != null) {
                // read viewModel.commentTitle.get()
                viewModelCommentTitleGet = viewModelCommentTitle.get();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                // read viewModel.showNoComment
                viewModelShowNoComment = viewModel.getShowNoComment();
            }
            updateRegistration(1, viewModelShowNoComment);
            // safeUnbox turns a null Integer into 0, and setVisibility treats 0 as View.VISIBLE.
            if (viewModelShowNoComment != null) {
                // read viewModel.showNoComment.get()
                viewModelShowNoCommentGet = ViewDataBinding.safeUnbox(viewModelShowNoComment.get());
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
                // read viewModel.showMoreComment
                viewModelShowMoreComment = viewModel.getShowMoreComment();
            }
            updateRegistration(2, viewModelShowMoreComment);
            if (viewModelShowMoreComment != null) {
                // read viewModel.showMoreComment.get()
                viewModelShowMoreCommentGet = ViewDataBinding.safeUnbox(viewModelShowMoreComment.get());
            }
        }
        // The commands are plain getters with no listener, so replacing one inside the same model
        // is not seen until the model is set again or everything is invalidated.
        if ((dirtyFlags & 0x18L) != 0) {
            if (viewModel != null) {
                viewModelEditComment = viewModel.getEditComment();
                viewModelComment1 = viewModel.getComment1();
                viewModelComment2 = viewModel.getComment2();
                viewModelMoreComment = viewModel.getMoreComment();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // The title text is re-set only on the 0x19 bits, so a visibility change leaves it
            // alone.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelCommentTitleGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The moreComment command is bound both here and on mboundView7, so both views run the
            // same command.
            BindingUtilsK.BindingAdapters.onClickCommand(this.mboundView2, viewModelMoreComment, false, null);
            // comment1 and comment2 take their container at bind time and inflate it_comment into
            // it once; a comment that arrived earlier is bound there.
            BindingUtilsK.BindingAdapters.replyCurrentView(this.mboundView3, viewModelComment1);
            BindingUtilsK.BindingAdapters.replyCurrentView(this.mboundView4, viewModelComment2);
            BindingUtilsK.BindingAdapters.onClickCommand(this.mboundView6, viewModelEditComment, false, null);
            BindingUtilsK.BindingAdapters.onClickCommand(this.mboundView7, viewModelMoreComment, false, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The Integer goes straight to setVisibility, so the field has to hold one of the View
            // visibility constants.
            this.mboundView5.setVisibility(viewModelShowNoCommentGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // mboundView7 gets its click command under 0x18 and its visibility under 0x1c, so each
            // updates on its own bit.
            this.mboundView7.setVisibility(viewModelShowMoreCommentGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.commentTitle
        flag 1 (0x2L): viewModel.showNoComment
        flag 2 (0x4L): viewModel.showMoreComment
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
