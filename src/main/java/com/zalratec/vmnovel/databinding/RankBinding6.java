/*
 * Gives typed access to the fg_rank layout: a LinearLayout, a TextView and a nested NoNetBinding
 * held as titleBar. Two @Bindable properties feed it: a BindingRecyclerViewAdapter from the
 * bindingcollectionadapter2 library and a RankViewModel. The static bind and inflate overloads
 * resolve to ViewDataBinding calls for that layout id, and the shorter ones only supply the
 * default component. Both setters are abstract.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel;

public abstract class RankBinding6 extends ViewDataBinding {

    /**
     * Fully qualified because the type is not imported. It is null until a subclass assigns it.
     */
    @Bindable
    protected me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter;

    @NonNull
    public final LinearLayout listLayout;

    /**
     * A nested binding rather than a View, so its views are reached through that binding's own
     * fields.
     */
    @NonNull
    public final NoNetBinding titleBar;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected RankViewModel viewModel;

    /**
     * The constructor takes titleBar first, then listLayout, then titleText, which differs from
     * the order the fields are declared. The call must follow this parameter order.
     */
    protected RankBinding6(Object bindingComponent, View view, int localFieldCount, NoNetBinding titleBarLayoutBinding, LinearLayout linearLayout, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.titleBar = titleBarLayoutBinding;
        this.listLayout = linearLayout;
        this.titleText = textView;
    }

    public static RankBinding6 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RankBinding6 bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Finds the binding for an already inflated view by the fg_rank layout id.
        return (RankBinding6) ViewDataBinding.bind(bindingComponent, view, R.layout.fg_rank);
    }

    @NonNull
    public static RankBinding6 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RankBinding6 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RankBinding6 inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching.
        return (RankBinding6) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fg_rank, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static RankBinding6 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (RankBinding6) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fg_rank, viewGroup, attachToParent, bindingComponent);
    }

    @Nullable
    public me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter getAdapter() {
        return this.adapter;
    }

    @Nullable
    public RankViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * The adapter and the view model are set independently, and this class imposes no order
     * between the two setters.
     */
    public abstract void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter);

    public abstract void setViewModel(@Nullable RankViewModel rankViewModel);
}
