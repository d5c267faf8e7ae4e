// Stand-in for the Pangle/CSJ ad SDK 3.x (com.bytedance.sdk.openadsdk, a vendor AAR that no
// registry serves). The ad service is not rebuilt: a native ad whose title is "Ad" and whose one image and logo are
// placeholder images (the image in the slot's accepted size, 228x150 by default, as a data: URL).
// Registered views report onAdShow when the container is attached to a window (at once if it
// already is), onAdClicked when a click view is tapped and onAdCreativeClick for a creative view.
package com.bytedance.sdk.openadsdk;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class TTNativeAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    private final int imageWidth;
    private final int imageHeight;
    private List<TTImage> images;

    TTNativeAd(AdSlot slot) {
        imageWidth = slot.getImgAcceptedWidth() > 0 ? slot.getImgAcceptedWidth() : 228;
        imageHeight = slot.getImgAcceptedHeight() > 0 ? slot.getImgAcceptedHeight() : 150;
    }

    public String getTitle() {
        return "Ad";
    }

    public List<TTImage> getImageList() {
        if (images == null) {
            images = Collections.singletonList(new TTImage(PlaceholderAd.imageUrl(imageWidth, imageHeight)));
        }
        return images;
    }

    public Bitmap getAdLogo() {
        return PlaceholderAd.bitmap(40, 16);
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           final AdInteractionListener listener) {
        final TTNativeAd ad = this;
        for (View v : clickViews) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAdClicked(view, ad);
                }
            });
        }
        for (View v : creativeViews) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAdCreativeClick(view, ad);
                }
            });
        }
        if (container.isAttachedToWindow()) {
            listener.onAdShow(ad);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    listener.onAdShow(ad);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }
}
