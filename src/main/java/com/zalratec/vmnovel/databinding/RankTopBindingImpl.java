/*
 * Maps thirteen views of the top-three row into fields of RankTopBinding and writes none of them.
 * setViewModel raises no dirty bit and executeBindings binds nothing, so any content beyond the
 * layout's own has to come through those fields.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonfg.FreshRecyclerViewVM;

/**
 * Binds the top three of a rank list (it_rank3_top). A RecyclerItemViewModel offers no value to
 * show, so the views are only mapped and the item is kept for getViewModel.
 */
public class RankTopBindingImpl extends RankTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes 1 to 12 go to the id lookup. Index 0 is the root, which has no field and is not
        // in the map, so the array is one longer than the twelve ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coverOne, 1);
        sViewsWithIds.put(R.id.coverTwo, 2);
        sViewsWithIds.put(R.id.coverThree, 3);
        sViewsWithIds.put(R.id.rowOne, 4);
        sViewsWithIds.put(R.id.rowTwo, 5);
        sViewsWithIds.put(R.id.rowThree, 6);
        sViewsWithIds.put(R.id.labelOne, 7);
        sViewsWithIds.put(R.id.labelTwo, 8);
        sViewsWithIds.put(R.id.labelThree, 9);
        sViewsWithIds.put(R.id.labelFour, 10);
        sViewsWithIds.put(R.id.labelFive, 11);
        sViewsWithIds.put(R.id.labelSix, 12);
    }

    public RankTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RankTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange never has a slot to
        // report.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            );
        // Tagging the root with this binding lets a later bind on the same view return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag mapping's null bit and serves only to force a pass. That pass
                // clears it and binds nothing.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A model passed under BR.viewModel is stored; any other id returns false and stores
        // nothing.
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((FreshRecyclerViewVM.RecyclerItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FreshRecyclerViewVM.RecyclerItemViewModel ViewModel) {
        // Unlike the setters of the other rows, it raises no bit, sends no notification and
        // requests no rebind, since no expression reads the model.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is what turns hasPendingBindings false after the
            // first pass.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
