/*
 * Binds a layout to a RankViewModel; the layout holds a title view, two checked text views, a
 * frame for fragment content and an included no-network view. No expression reads the view model:
 * setViewModel only stores it, and executeBindings just clears the bits and runs the included
 * binding. The only observed change is the include itself, tracked as bit 0x1, while invalidateAll
 * sets 0x4 to force a pass.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel;
import com.zalratec.vmnovel.ui.commonViews.TitleView;

public class RankBinding extends RankFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 holds the vw_no_net include and its binding lands in slot 2; views found by id
        // fill slots 3 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1
                , new String[] {"vw_no_net"}
                , new int[] {2}
                , new int[] {R.layout.vw_no_net});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.titleView, 3);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.tvBoy, 4);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.tvGirl, 5);
        sViewsWithIds.put(R.id.flFragment, 6);
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout4;

    public RankBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable local field, id 0, which onFieldChange maps to the included
        // binding.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[6]
            , (NoNetBinding) bindings[2]
            , (TitleView) bindings[3]
            , (CheckedTextView) bindings[4]
            , (CheckedTextView) bindings[5]
            , (LinearLayout) bindings[0]
        );
        setContainedBinding(this.includedContent);
        // Slot 1 is the view that hosts the include.
        this.rootLayout4 = (RelativeLayout) bindings[1];
        this.rootLayout4.setTag(null);
        this.tabContainer.setTag(null);
        setRootTag(root);
        // Called last so that includedContent is set before invalidateAll uses it.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags first, under the lock, then the include; either one being dirty means work is
        // pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // executeBindings tests none of the bits, so any nonzero value here just keeps
            // hasPendingBindings true until the pass that clears it.
            mDirtyFlags = 0x4L;
        }
        includedContent.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoNetInclude((NoNetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoNetInclude(NoNetBinding NoNetInclude, int fieldId) {
        // Only field id 0 counts; the bit keeps hasPendingBindings true until the next pass clears
        // it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Variable id 2 is the view model
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than the view model returns false, so an adapter variable is not accepted
        // here.
        boolean variableSet = true;
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((RankViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RankViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, because nothing in executeBindings reads the
        // view model.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all this binding's own pass does; the included view's work
        // follows.
        synchronized (this) {
            mDirtyFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(this.includedContent);
    }
}
