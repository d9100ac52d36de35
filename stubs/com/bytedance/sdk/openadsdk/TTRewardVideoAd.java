// Stand-in for the tt ad SDK's reward video, which is not part of this project. Showing it
// reports the show, the complete video, then the close, on the main looper.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTRewardVideoAd {
    private RewardAdInteractionListener mListener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        final RewardAdInteractionListener listener = mListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onAdClose();
            }
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }
}
