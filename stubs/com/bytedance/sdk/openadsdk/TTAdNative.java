// Stand-in for the tt ad SDK's loader interface, which is not part of this project: the three
// loads that the project makes and their listeners.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface TTAdNative {
    void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout);

    void loadNativeAd(AdSlot adSlot, NativeAdListener listener);

    void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener);

    interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }
}
