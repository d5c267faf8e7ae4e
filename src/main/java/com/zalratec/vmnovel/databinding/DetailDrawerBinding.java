/*
 * Binds a DetailViewModel to a drawer layout whose two children come from the included layouts
 * detail_main_container and detail_drawer_container. Setting the view model marks bit 0x4.
 * executeBindings then attaches the view model's drawer listener command to the drawer, hands the
 * same view model to both included bindings, and afterwards always runs their own pending
 * bindings. Pending state, invalidation and the lifecycle owner are passed through to the
 * includes, so callers deal with one combined binding.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.mvvm.binding.adapter.DrawerLayoutBindingUtils;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;

public class DetailDrawerBinding extends AtDetailBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static
    {
        // Slot 0, the drawer root, includes two layouts that are stored in binding slots 1 and 2.
        // The array size 3 matches the mapBindings count below.
        sIncludes = new ViewDataBinding.IncludedLayouts( 3 );
        sIncludes.setIncludes( 0, new String[]{"detail_main_container", "detail_drawer_container"}
                , new int[]{1, 2}, new int[]{R.layout.detail_main_container, R.layout.detail_drawer_container} );
        sViewsWithIds = null;
    }

    /**
     * Bits are 0x1 and 0x2 for the two included bindings, 0x4 for the view model and 0x8 for
     * everything.
     */
    private long mDirtyFlags = -1L;

    /**
     * The base class stores the lifecycle owner first, and it is then forwarded to each included
     * binding so they observe with the same owner.
     */
    @Override
    public void setLifecycleOwner( @Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner )
    {
        super.setLifecycleOwner( lifecycleOwner );
        navInclude.setLifecycleOwner( lifecycleOwner );
        toolbarInclude.setLifecycleOwner( lifecycleOwner );
    }

    /**
     * Bit 0x4 falls inside the 0xc mask, so the next pass re-reads the drawer command and re-sends
     * the view model to both includes.
     */
    @Override
    public void setViewModel( @Nullable com.zalratec.vmnovel.ui.activity.detail.DetailViewModel model )
    {
        viewModel = model;
        synchronized ( this )
        {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged( 2 );
        super.requestRebind();
    }

    @Override
    public boolean setVariable( int variableId, @Nullable Object variable )
    {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and other ids return false.
        if( com.zalratec.vmnovel.BR.viewModel == variableId )
        {
            setViewModel( (com.zalratec.vmnovel.ui.activity.detail.DetailViewModel) variable );
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    public DetailDrawerBinding( @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root )
    {
        // Three slots: the drawer root plus the two include bindings.
        this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 3, sIncludes, sViewsWithIds ) );
    }

    private DetailDrawerBinding( androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings )
    {
        // 2 is the number of observable slots, one per included binding, matching the two cases in
        // onFieldChange.
        super( bindingComponent, root, 2
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
                , (com.zalratec.vmnovel.databinding.DetailDrawerContainerBinding) bindings[2]
                , (com.zalratec.vmnovel.databinding.DetailMainContainerBinding) bindings[1]
        );
        this.drawerLayout.setTag( null );
        // Registers both includes as children of this binding so that their rebind requests go
        // through it.
        setContainedBinding( this.toolbarInclude );
        setContainedBinding( this.navInclude );
        setRootTag( root );
        invalidateAll();
    }

    /**
     * Also returns true when either included binding has work pending, even if this binding's own
     * bits are clear.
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
        if( navInclude.hasPendingBindings() )
        {
            return true;
        }
        if( toolbarInclude.hasPendingBindings() )
        {
            return true;
        }
        return false;
    }

    /**
     * Invalidates both includes as well, so one call refreshes the whole drawer tree.
     */
    @Override
    public void invalidateAll()
    {
        synchronized ( this )
        {
            mDirtyFlags = 0x8L;
        }
        navInclude.invalidateAll();
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange( int localFieldId, Object object, int fieldId )
    {
        switch ( localFieldId )
        {
            case 0:
                return onMainContainer( (com.zalratec.vmnovel.databinding.DetailMainContainerBinding) object, fieldId );
            case 1:
                return onDrawerContainer( (com.zalratec.vmnovel.databinding.DetailDrawerContainerBinding) object, fieldId );
        }
        return false;
    }

    /**
     * Sets bit 0x1 when the main include reports fieldId 0. No block mask in executeBindings tests
     * this bit, so it only makes the binding pending.
     */
    private boolean onMainContainer( com.zalratec.vmnovel.databinding.DetailMainContainerBinding MainContainer, int fieldId )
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
     * Uses the same rule as onMainContainer, for the drawer include and bit 0x2.
     */
    private boolean onDrawerContainer( com.zalratec.vmnovel.databinding.DetailDrawerContainerBinding DrawerContainer, int fieldId )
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

    @Override
    protected void executeBindings()
    {
        // Snapshots and clears the bits under the lock, so changes made during this pass schedule
        // a new one.
        long dirtyFlags = 0;
        synchronized ( this )
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand<Boolean> modelDrawerOpenCommand = null;
        com.zalratec.vmnovel.ui.activity.detail.DetailViewModel model = viewModel;

        // 0xc is the view model bit 0x4 or the all bit 0x8. With a null view model, the drawer
        // gets a null command and both includes get null.
        if( ( dirtyFlags & 0xcL ) != 0 )
        {



                if( model != null )
                {
                    // read model.drawerListenerCommand
                    modelDrawerOpenCommand = model.getDrawerListenerCommand();
                }
        }
        if ( ( dirtyFlags & 0xcL ) != 0 )
        {
            DrawerLayoutBindingUtils.DrawerLayoutBindingAdapter.onDrawerOpenCommand( this.drawerLayout, modelDrawerOpenCommand );
            this.toolbarInclude.setDetailViewModel( model );
            this.navInclude.setDetailViewModel( model );
        }
        // Runs unconditionally, so pending work in the includes is applied even when only their
        // own state changed.
        ViewDataBinding.executeBindingsOn( this.navInclude );
        ViewDataBinding.executeBindingsOn( this.toolbarInclude );
    }
}
