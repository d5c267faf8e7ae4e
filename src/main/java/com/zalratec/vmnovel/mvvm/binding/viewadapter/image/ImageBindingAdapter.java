package com.zalratec.vmnovel.mvvm.binding.viewadapter.image;

import android.widget.ImageView;

/**
 * Image adapter names some binding classes call; they pass on to
 * com.zalratec.vmnovel.mvvm.binding.adapter.ImageBindingUtils.ImageBindingAdapter.
 */
public class ImageBindingAdapter {

    public static void setImageUri(ImageView imageView, String url, int placeholderRes) {
        com.zalratec.vmnovel.mvvm.binding.adapter.ImageBindingUtils.ImageBindingAdapter.loadImage(imageView, url, placeholderRes);
    }
}
