/*
 * A concrete FgMineBinding for a HomePushViewModel. It maps seven ids from a static table, plus
 * the root in slot 0, into the views that the superclass constructor expects. Rebinding is tracked
 * through dirtyFlags under the object's own lock. invalidateAll and the constructor mark the
 * flags, and executeBindings only clears them without writing to any view. setViewModel stores the
 * model without marking anything dirty, and onFieldChange reports no change.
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

import com.biquge.mianfei.reds.R;
import com.zalratec.vmnovel.ui.activity.main.push.HomePushViewModel;
import com.zalratec.vmnovel.ui.commonViews.TitleView;

public class HomePushBinding extends FgMineBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. For example,
     * R.id.tvInvite is put in slot 6, and the constructor passes bindings[6] on as a TextView.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.titleView, 1);
        viewsWithIds.put(R.id.ivMineCode, 2);
        viewsWithIds.put(R.id.ivCode, 3);
        viewsWithIds.put(R.id.tvCopy, 4);
        viewsWithIds.put(R.id.tvShareUrl, 5);
        viewsWithIds.put(R.id.tvInvite, 6);
        viewsWithIds.put(R.id.tvVipDay, 7);
    }

    public HomePushBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Calls mapBindings with 8 slots, slot 0 plus the seven ids in viewsWithIds. The array
        // size must cover the highest index used in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted. The cast throws ClassCastException if the object is
        // not a HomePushViewModel, and any other id returns false without changing anything.
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((HomePushViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags to 2, which is non-zero, so hasPendingBindings reports true until
            // executeBindings runs.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the pending state; no view is updated from the model here.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void setViewModel(@Nullable HomePushViewModel viewModel) {
        // Writes the superclass field directly, with no dirty flag and no rebind request, so the
        // model change causes no binding pass.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private HomePushBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as the LinearLayout. The other slots follow the argument order the
        // superclass constructor expects, which is not their order in the table.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[2], (LinearLayout) bindings[0], (TitleView) bindings[1], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[7]);
        // Starts with every bit set before invalidateAll replaces the flags with 2 and asks for a
        // rebind.
        this.dirtyFlags = -1;
        // Clears the tag on container. setRootTag then ties this binding to root, which bind needs
        // in order to find it again.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
