/*
 * Keeps a comment row in step with its CommentItemVM. In the constructor, mapBindings collects the
 * ten tagged views into the array that fills the base class fields. Two ObservableFields, praise
 * and praiseCount, are watched in local slots 0 and 1 through updateRegistration. A change to
 * either reaches onFieldChange, which sets that field's bit, so the next executeBindings refreshes
 * only the praise icon or the praise count. The bean, score, reply and praise command are read
 * only when bit 0x4 or 0x8 is set, that is, after setViewModel or invalidateAll.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.zalratec.vmnovel.data.entity.CommentBean;
import com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK;
import com.zalratec.vmnovel.mvvm.binding.adapter.ImageBindingUtils;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.ui.commonvm.CommentItemVM;

/**
 * Binds a CommentItemVM (variable id 2) onto it_comment. Dirty bits: 0x1 praise field, 0x2
 * praiseCount field, 0x4 viewModel, 0x8 full invalidation. The other fields of the item are set
 * once when it is made, so they are read only with a new view model.
 */
public class ItCommentBindingImpl extends ItCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ViewGroup mboundView0;
    // one bit per observed field or variable that still needs rebinding
    private long mDirtyFlags = -1L;

    public ItCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Every view is bound, so each one carries a binding_<n> tag: the root at 0 and nine views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots: 0 praise, 1 praiseCount.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (RatingBar) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (View) bindings[9]
            );
        this.mboundView0 = (ViewGroup) bindings[0];
        // Each setTag(null) removes the binding tag that mapBindings used to locate that view.
        this.mboundView0.setTag(null);
        this.ivHead.setTag(null);
        this.tvNick.setTag(null);
        this.ratingBar.setTag(null);
        this.tvComment.setTag(null);
        this.tvTime.setTag(null);
        this.tvPraiseNum.setTag(null);
        this.ivPraise.setTag(null);
        this.tvReply.setTag(null);
        this.viewClick.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding on the same view can find
        // it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: 0x8 alone falls in all three masks 0xd, 0xe and 0xc, so the
                // next pass redoes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((CommentItemVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CommentItemVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 likewise falls in every mask, so a new model refreshes all views and
            // re-registers both observed fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 (BR._all) is the change of the whole field.
        if (fieldId != 0) {
            // Only whole-field changes of the watched ObservableFields are handled; any other
            // fieldId is ignored.
            return false;
        }
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true lets the base class schedule a rebind for the changed field.
                return true;
            case 1 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        // No slots other than 0 and 1 are registered, so they report no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and zeroed under the lock, so bits set while this pass runs wait for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommentItemVM viewModel = this.viewModel;
        ObservableField<Boolean> viewModelPraise = null;
        ObservableField<String> viewModelPraiseCount = null;
        boolean viewModelPraiseGet = false;
        String viewModelPraiseCountGet = null;
        CommentBean viewModelCommentBean = null;
        Float viewModelScoreGet = null;
        String viewModelReplyGet = null;
        Boolean viewModelReplyEmptyGet = null;
        BindingCommand<Object> viewModelCommandPraise = null;

        // Example: praise flips and the flags become 0x1. Then 0x1 & 0xd is nonzero while 0x1 &
        // 0xe and 0x1 & 0xc are zero, so only the praise icon is rewritten.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.praise
                viewModelPraise = viewModel.getPraise();
            }
            // Registration runs even with a null field. It drops the listener left on the previous
            // model's praise field, so changes there no longer mark this binding dirty.
            updateRegistration(0, viewModelPraise);
            if (viewModelPraise != null) {
                // read viewModel.praise.get()
                viewModelPraiseGet = ViewDataBinding.safeUnbox(viewModelPraise.get());
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                // read viewModel.praiseCount
                viewModelPraiseCount = viewModel.getPraiseCount();
            }
            // Same for slot 1: the watched praiseCount follows the current model.
            updateRegistration(1, viewModelPraiseCount);
            if (viewModelPraiseCount != null) {
                viewModelPraiseCountGet = viewModelPraiseCount.get();
            }
        }
        // These values are read without being watched, so changes to them inside the same model
        // show only after setViewModel or invalidateAll.
        if ((dirtyFlags & 0xcL) != 0) {
            if (viewModel != null) {
                viewModelCommentBean = viewModel.getCommentBean();
                viewModelScoreGet = viewModel.getScore().get();
                viewModelReplyGet = viewModel.getReply().get();
                viewModelReplyEmptyGet = viewModel.getReplyEmpty().get();
                viewModelCommandPraise = viewModel.getCommandPraise();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // With no model, praise stays false and the plain ic_comment_praise icon is shown.
            this.ivPraise.setImageResource(viewModelPraiseGet ? R.drawable.ic_comment_praise_1 : R.drawable.ic_comment_praise);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.tvPraiseNum, viewModelPraiseCountGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Each bean field falls back to null when there is no model or no bean.
            ImageBindingUtils.ImageBindingAdapter.loadImage(this.ivHead, viewModelCommentBean != null ? viewModelCommentBean.getPic() : null, 0);
            TextViewBindingAdapter.setText(this.tvNick, viewModelCommentBean != null ? viewModelCommentBean.getNickname() : null);
            TextViewBindingAdapter.setText(this.tvComment, viewModelCommentBean != null ? viewModelCommentBean.getContent() : null);
            TextViewBindingAdapter.setText(this.tvTime, viewModelCommentBean != null ? viewModelCommentBean.getCreate_time() : null);
            // A null score unboxes to 0, an empty rating.
            RatingBarBindingAdapter.setRating(this.ratingBar, ViewDataBinding.safeUnbox(viewModelScoreGet));
            // A null replyEmpty, as with no model, unboxes to false and leaves tvReply visible.
            TextViewBindingAdapter.setText(this.tvReply, viewModelReplyGet);
            // An empty reply hides the line, as in the comment list.
            this.tvReply.setVisibility(ViewDataBinding.safeUnbox(viewModelReplyEmptyGet) ? View.GONE : View.VISIBLE);
            // The praise command is attached to viewClick, not to ivPraise.
            BindingUtilsK.BindingAdapters.onClickCommand(this.viewClick, viewModelCommandPraise, false, null);
        }
    }
}
