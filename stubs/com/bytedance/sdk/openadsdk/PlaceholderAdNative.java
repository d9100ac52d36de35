// Stand-in for the tt ad service, which is not part of this project. Every load answers on the
// main looper with a plain placeholder ad made from the request (code id, accepted image size, ad
// count); an empty code id answers with the error callback.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

class PlaceholderAdNative implements TTAdNative {
    static final int ERROR_NO_CODE_ID = 1;
    private static final int ICON_SIZE = 64;
    // 3: a tap opens the ad's landing page
    private static final int INTERACTION_LANDING_PAGE = 3;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    PlaceholderAdNative(Context context) {
        mContext = context;
    }

    /**
     * The timeout argument is ignored here, so onTimeout is never called. The tt SDK calls
     * onTimeout when no splash arrives within that time.
     */
    public void loadSplashAd(final AdSlot adSlot, final SplashAdListener listener, int timeout) {
        mHandler.post(new Runnable() {
            public void run() {
                if (hasNoCodeId(adSlot)) {
                    listener.onError(ERROR_NO_CODE_ID, "no code id");
                    return;
                }
                View splashView = new View(mContext);
                splashView.setBackgroundColor(Color.rgb(0, 120, 200));
                listener.onSplashAdLoad(new TTSplashAd(splashView));
            }
        });
    }

    public void loadNativeAd(final AdSlot adSlot, final NativeAdListener listener) {
        mHandler.post(new Runnable() {
            public void run() {
                if (hasNoCodeId(adSlot)) {
                    listener.onError(ERROR_NO_CODE_ID, "no code id");
                    return;
                }
                List<TTNativeAd> ads = new ArrayList<>();
                for (int i = 1; i <= adSlot.getAdCount(); i++) {
                    List<TTImage> images = new ArrayList<>();
                    images.add(placeholderImage(adSlot.getImgAcceptedWidth(), adSlot.getImgAcceptedHeight(), Color.rgb(0, 150, 80)));
                    ads.add(new TTNativeAd("Ad " + i + " of " + adSlot.getCodeId(), "Placeholder ad for " + adSlot.getCodeId(),
                            images, placeholderImage(ICON_SIZE, ICON_SIZE, Color.rgb(230, 120, 0)), INTERACTION_LANDING_PAGE));
                }
                listener.onNativeAdLoad(ads);
            }
        });
    }

    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        mHandler.post(new Runnable() {
            public void run() {
                if (hasNoCodeId(adSlot)) {
                    listener.onError(ERROR_NO_CODE_ID, "no code id");
                    return;
                }
                listener.onRewardVideoAdLoad(new TTRewardVideoAd());
            }
        });
    }

    private static boolean hasNoCodeId(AdSlot adSlot) {
        return adSlot.getCodeId() == null || adSlot.getCodeId().isEmpty();
    }

    /** Writes a solid PNG of the given size to the cache folder; its file URL is the image's. */
    private TTImage placeholderImage(int width, int height, int color) {
        File file = new File(mContext.getCacheDir(), "tt_placeholder_" + width + "x" + height + ".png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return new TTImage(width, height, null);
        }
        return new TTImage(width, height, Uri.fromFile(file).toString());
    }
}
