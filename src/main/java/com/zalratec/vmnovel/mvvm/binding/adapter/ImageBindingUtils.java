package com.zalratec.vmnovel.mvvm.binding.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image adapters of the binding classes (the other image adapter holders pass on to these).
 */
public class ImageBindingUtils {

    public static class ImageBindingAdapter {

        /**
         * Loads url into the view, showing placeholderRes (if not 0) until it is loaded or when
         * it fails; an empty url shows only the placeholder.
         */
        public static void loadImage(ImageView imageView, String url, int placeholderRes) {
            RequestOptions options = new RequestOptions();
            if (placeholderRes != 0) {
                options = options.placeholder(placeholderRes).error(placeholderRes);
            }
            if (TextUtils.isEmpty(url)) {
                Glide.with(imageView.getContext()).clear(imageView);
                if (placeholderRes != 0) {
                    imageView.setImageResource(placeholderRes);
                }
                return;
            }
            Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
        }

        public static void loadImagePlaceholder(ImageView imageView, String url, int placeholderRes) {
            loadImage(imageView, url, placeholderRes);
        }

        public static void setImageUri(ImageView imageView, String url, int placeholderRes) {
            loadImage(imageView, url, placeholderRes);
        }

        public static void setImageUrl(ImageView imageView, String url, int placeholderRes) {
            loadImage(imageView, url, placeholderRes);
        }
    }
}
