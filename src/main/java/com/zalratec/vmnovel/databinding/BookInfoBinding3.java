/*
 * Gives typed access to the views of the it_book_info_3 layout and carries the CommonViewModel
 * that the layout reads. Callers get an instance only through the static bind or inflate methods.
 * Each of those ends in ViewDataBinding's bind or inflateInternal for that layout id and casts the
 * result to this type. The shorter overloads only fill in DataBindingUtil's default component.
 * setViewModel is abstract, so the concrete subclass decides how the model is stored and when the
 * views are refreshed.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonvm.CommonViewModel;

public abstract class BookInfoBinding3 extends ViewDataBinding {

    @Bindable
    protected CommonViewModel viewModel;

    @NonNull
    public final FrameLayout actionLayout;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final ImageView bookCover;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView titleText;


    @NonNull
    public final TextView typeText;

    @NonNull
    public final TextView updateText;

    @NonNull
    public final TextView wordCountText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView scoreText;

    /**
     * The views arrive in a different order than the fields are declared. The first ImageView
     * becomes bookCover and the second becomes statusIcon. Because several arguments share a type,
     * a swapped pair still compiles but wires the wrong view. localFieldCount goes straight to the
     * ViewDataBinding constructor, which Java requires to run before any final field is assigned.
     */
    protected BookInfoBinding3(Object bindingComponent, View view, int localFieldCount, ImageView imageView, LinearLayout linearLayout, ImageView imageView2,
                            TextView titleText, TextView authorText, TextView wordCountText, TextView updateText,
                            TextView typeText, TextView descText, TextView scoreText, FrameLayout actionLayout, View dividerTop, View dividerBottom) {
        super(bindingComponent, view, localFieldCount);
        this.bookCover = imageView;
        this.infoLayout = linearLayout;
        this.statusIcon = imageView2;
        this.titleText = titleText;
        this.authorText = authorText;
        this.wordCountText = wordCountText;
        this.updateText = updateText;
        this.typeText = typeText;
        this.descText = descText;
        this.scoreText = scoreText;
        this.actionLayout = actionLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    public static BookInfoBinding3 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookInfoBinding3 bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for an already inflated view by the it_book_info_3 layout id. A
        // null bindingComponent is accepted here.
        return (BookInfoBinding3) ViewDataBinding.bind(bindingComponent, view, R.layout.it_book_info_3);
    }

    @NonNull
    public static BookInfoBinding3 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BookInfoBinding3 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BookInfoBinding3 inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the root is built detached. Its layout_ attributes
        // are not resolved against any container until the caller adds it somewhere.
        return (BookInfoBinding3) ViewDataBinding.inflateInternal(layoutInflater, R.layout.it_book_info_3, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static BookInfoBinding3 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is true, the root is added to viewGroup during inflation. When it is
        // false, viewGroup only supplies layout parameters.
        return (BookInfoBinding3) ViewDataBinding.inflateInternal(layoutInflater, R.layout.it_book_info_3, viewGroup, attachToParent, bindingComponent);
    }

    @Nullable
    public CommonViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * No body here, so every concrete subclass must supply the storing and refresh logic for the
     * model.
     */
    public abstract void setViewModel(@Nullable CommonViewModel commonViewModel);
}
