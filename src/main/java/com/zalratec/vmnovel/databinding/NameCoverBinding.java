/*
 * Holds a LinearLayout root with a name text and an image view, and has no variables or
 * expressions. setVariable reports every id as accepted without storing anything. The dirty mask
 * exists only so hasPendingBindings and invalidateAll follow the usual cycle: invalidateAll sets
 * bit 1, and executeBindings clears it.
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

public class NameCoverBinding extends AudioTimerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;
    static {
        viewsWithIds.put(R.id.tvName, 1);
        viewsWithIds.put(com.biquge.mianfei.reds.R.id.ivImg, 2);
    }
    public NameCoverBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and any value, including null, without keeping the value.
        return true;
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private NameCoverBinding(DataBindingComponent bindingComponent, View view, Object[] objs) {
        // The base class receives the image in slot 2 before the text in slot 1, following its
        // parameter order.
        super(bindingComponent, view, 0, (ImageView) objs[2], (TextView) objs[1]);
        this.rootLayout = (LinearLayout) objs[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Only clears the mask, so hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
