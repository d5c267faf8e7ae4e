/*
 * Abstract base for the binding of layout fg_book_rack_5. It holds final references to that
 * layout's views and to the included NoNetBinding, plus two bindable variables, an item adapter
 * and a BookRackVM, whose setters a subclass implements. All the static inflate and bind methods
 * hand the work to ViewDataBinding with the same layout id. The overloads without a component fill
 * in DataBindingUtil's default component.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.commonViews.RefreshLoadLayout;
import com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class BookRackBinding3 extends ViewDataBinding
{

    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.FrameLayout refreshContainer;
    @NonNull
    public final android.widget.ImageView leftIcon;
    @NonNull
    public final android.widget.ImageView rightIcon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.zalratec.vmnovel.commonViews.RefreshLoadLayout refreshLoadLayout;
    @NonNull
    public final android.widget.LinearLayout emptyLayout;
    /**
     * This is the binding of an included layout, not a plain view, so it has its own variables and
     * pending bindings.
     */
    @NonNull
    public final NoNetBinding headerBinding;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout toolbarLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final android.widget.ImageView searchIcon;

    /**
     * Views arrive in this parameter order, which differs from the field declaration order, so a
     * subclass must pass them in exactly this sequence. localFieldCount is the number of
     * observable slots the subclass registers.
     */
    protected BookRackBinding3( Object bindingComponent, View root, int localFieldCount
            , android.widget.LinearLayout rootLayout
            , android.widget.FrameLayout refreshContainer
            , android.widget.ImageView leftIcon
            , android.widget.ImageView rightIcon
            , androidx.constraintlayout.widget.ConstraintLayout toolbarLayout
            , NoNetBinding headerBinding
            , android.widget.LinearLayout emptyLayout
            , RefreshLoadLayout refreshLoadLayout
            , RecyclerView recyclerView
            , android.widget.TextView titleText
            , android.widget.ImageView searchIcon
    )
    {
        super( bindingComponent, root, localFieldCount );
        this.rootLayout = rootLayout;
        this.refreshContainer = refreshContainer;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.toolbarLayout = toolbarLayout;
        this.headerBinding = headerBinding;
        this.emptyLayout = emptyLayout;
        this.refreshLoadLayout = refreshLoadLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.searchIcon = searchIcon;
    }

    /**
     * Written only through the subclass's setItemAdapter, so getItemAdapter returns null until
     * then.
     */
    @Bindable
    protected BindingRecyclerViewAdapter itemAdapter;

    public abstract void setItemAdapter( @Nullable BindingRecyclerViewAdapter itemAdapter );

    @Nullable
    public BindingRecyclerViewAdapter getItemAdapter()
    {
        return itemAdapter;
    }

    /**
     * Written only through the subclass's setViewModel, so getViewModel returns null until then.
     */
    @Bindable
    protected BookRackVM bookRackVm;

    public abstract void setViewModel( @Nullable BookRackVM viewModel );

    @Nullable
    public BookRackVM getViewModel()
    {
        return bookRackVm;
    }

    @NonNull
    public static BookRackBinding3 inflate( @NonNull LayoutInflater inflater )
    {
        // Routes to the overload that inflates with no parent, so the resulting view is not
        // attached anywhere.
        return inflate( inflater, DataBindingUtil.getDefaultComponent() );
    }

    @NonNull
    public static BookRackBinding3 inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot )
    {
        return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
    }

    @Deprecated
    @NonNull
    public static BookRackBinding3 inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component )
    {
        // inflateInternal inflates the layout and builds its binding, and the cast expects that
        // binding to be a BookRackBinding3.
        return (BookRackBinding3) ViewDataBinding.inflateInternal( inflater, R.layout.fg_book_rack_5, root, attachToRoot, component );
    }

    @Deprecated
    @NonNull
    public static BookRackBinding3 inflate( @NonNull LayoutInflater inflater, @Nullable Object component )
    {
        return (BookRackBinding3) ViewDataBinding.inflateInternal( inflater, R.layout.fg_book_rack_5, null, false, component );
    }

    public static BookRackBinding3 bind( @NonNull View view )
    {
        return bind( view, DataBindingUtil.getDefaultComponent() );
    }

    @Deprecated
    public static BookRackBinding3 bind( @NonNull View view, @Nullable Object component )
    {
        // Binds a view of fg_book_rack_5 that is already inflated instead of inflating a new one.
        return (BookRackBinding3) ViewDataBinding.bind( component, view, R.layout.fg_book_rack_5 );
    }
}
