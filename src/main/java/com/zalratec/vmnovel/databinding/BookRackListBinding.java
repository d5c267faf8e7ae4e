/*
 * Gives typed access to the it_bookrack_list_4 layout: a CardView, three ImageViews, a divider
 * View and six TextViews. Its only data property is a @Bindable CommonViewModel, the same model
 * type BookInfoBinding3 exposes. Instances come from the static bind or inflate overloads, each
 * ending in ViewDataBinding for that layout id, with the shorter forms adding the default
 * component. setViewModel is abstract.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonvm.CommonViewModel;

public abstract class BookRackListBinding extends ViewDataBinding {

    /**
     * It stays null until a subclass assigns it, and getViewModel returns it unchanged.
     */
    @Bindable
    protected CommonViewModel viewModel;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ImageView menuImage;

    /**
     * Several fields assigned here are declared below the constructor. Java still allows a blank
     * final to be set here wherever it is declared, as long as it is assigned exactly once. The
     * argument order does not follow the field order: titleText comes second, between cardView and
     * coverImage. The TextView arguments share one type, so a misordered call compiles silently.
     */
    protected BookRackListBinding(Object bindingComponent, View view, int localFieldCount, CardView cardView, TextView titleText, ImageView coverImage,
                               ImageView badgeImage, ImageView menuImage, TextView authorText,
                               TextView typeText, TextView wordCountText, TextView updateText, TextView descText, View divider) {
        super(bindingComponent, view, localFieldCount);
        this.cardView = cardView;
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.menuImage = menuImage;
        this.authorText = authorText;
        this.typeText = typeText;
        this.wordCountText = wordCountText;
        this.updateText = updateText;
        this.descText = descText;
        this.divider = divider;
    }

    /**
     * Declared after the constructor but assigned inside it, so moving these declarations has no
     * effect on behaviour.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final TextView wordCountText;

    @NonNull
    public final TextView updateText;

    @NonNull
    public final TextView descText;

    public static BookRackListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookRackListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Resolves the binding of an existing view through the it_bookrack_list_4 layout id. A
        // null component is allowed.
        return (BookRackListBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.it_bookrack_list_4);
    }

    @NonNull
    public static BookRackListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BookRackListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BookRackListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Uses a null parent and false, so the returned root is not attached anywhere.
        return (BookRackListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.it_bookrack_list_4, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static BookRackListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (BookRackListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.it_bookrack_list_4, viewGroup, attachToParent, bindingComponent);
    }

    @Nullable
    public CommonViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Abstract; the subclass supplies how the model reaches the views.
     */
    public abstract void setViewModel(@Nullable CommonViewModel commonViewModel);
}
