/*
 * Gives layouts two more names for loading an image. Both hand the url and placeholder unchanged
 * to the shared loader, so an empty url or a 0 placeholder behaves exactly as it does there.
 */
package com.zalratec.vmnovel.mvvm.binding.adapter.image;

import android.widget.ImageView;

/**
 * Image adapter names some binding classes call; they pass on to
 * com.zalratec.vmnovel.mvvm.binding.adapter.ImageBindingUtils.ImageBindingAdapter.
 */
public class ImageBindingAdapter {

    public static void loadImage(ImageView imageView, String url, int placeholderRes) {
        com.zalratec.vmnovel.mvvm.binding.adapter.ImageBindingUtils.ImageBindingAdapter.loadImage(imageView, url, placeholderRes);
    }

    public static void setImageUrl(ImageView imageView, String url, int placeholderRes) {
        com.zalratec.vmnovel.mvvm.binding.adapter.ImageBindingUtils.ImageBindingAdapter.loadImage(imageView, url, placeholderRes);
    }
}
