package com.zalratec.vmnovel.mvvm.binding.viewadapter;

import android.widget.ImageView;

/**
 * An image adapter name some binding classes call; it passes on to
 * com.zalratec.vmnovel.mvvm.binding.adapter.ImageBindingUtils.ImageBindingAdapter.
 */
public class ImageBindingUtils {

    public static class ImageBindingAdapter {

        public static void loadImage(ImageView imageView, String url, int placeholderRes) {
            com.zalratec.vmnovel.mvvm.binding.adapter.ImageBindingUtils.ImageBindingAdapter.loadImage(imageView, url, placeholderRes);
        }
    }
}
