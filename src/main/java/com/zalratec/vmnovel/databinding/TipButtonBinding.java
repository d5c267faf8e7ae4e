/*
 * Binding for a tip layout with a background view, a tip text and a button text, but with no
 * variables or observables. It only locates the views and tracks a single dirty bit. invalidateAll
 * sets bit 0x1 and requests a rebind, and executeBindings just clears the bits, so after the first
 * pass hasPendingBindings reports false.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.biquge.mianfei.reds.R;

public class TipButtonBinding extends NoFileBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static
    {
        // The three id-only views take slots 1 to 3. Slot 0 is the root, which the constructor
        // casts to RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( R.id.tvbg, 1 );
        sViewsWithIds.put( R.id.tvTips, 2 );
        sViewsWithIds.put( R.id.tvbutton, 3 );
    }

    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable( int variableId, @Nullable Object variable )
    {
        return true;
    }

    public TipButtonBinding( @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root )
    {
        // Four slots: the root plus the three views found by id.
        this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 4, sIncludes, sViewsWithIds ) );
    }

    private TipButtonBinding( androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings )
    {
        // There are 0 observable slots, which matches onFieldChange always returning false. The
        // views are passed by slot index, not in slot order.
        super( bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        // Only the root carried a binding tag, because the other three views were found by id.
        layoutRoot.setTag( null );
        setRootTag( root );
        invalidateAll();
    }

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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange( int localFieldId, Object object, int fieldId )
    {
        return false;
    }

    @Override
    protected void executeBindings()
    {
        synchronized ( this )
        {
            mDirtyFlags = 0;
        }
    }
}
