// Stand-in for the tt ad SDK's native ad, which is not part of this project. It holds the fields
// that the project reads; registerViewForInteraction makes taps on the click views and on the
// creative views report to the listener.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class TTNativeAd {
    private final String mTitle;
    private final String mDescription;
    private final List<TTImage> mImageList;
    private final TTImage mIcon;
    private final int mInteractionType;

    public TTNativeAd(String title, String description, List<TTImage> imageList, TTImage icon, int interactionType) {
        mTitle = title;
        mDescription = description;
        mImageList = imageList;
        mIcon = icon;
        mInteractionType = interactionType;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public List<TTImage> getImageList() {
        return mImageList;
    }

    public TTImage getIcon() {
        return mIcon;
    }

    public int getInteractionType() {
        return mInteractionType;
    }

    /**
     * The body is empty in this stub, while the tt SDK keeps the activity for its app download
     * flow.
     */
    public void setActivityForDownloadApp(Activity activity) {
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           View dislikeView, final AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    listener.onAdClicked(v, TTNativeAd.this);
                }
            });
        }
        for (View view : creativeViews) {
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    listener.onAdCreativeClick(v, TTNativeAd.this);
                }
            });
        }
        listener.onAdShow(this);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
