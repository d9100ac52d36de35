// Stand-in for the tt ad SDK's splash ad, which is not part of this project. Once its listener is
// set it reports the show, then the time over when its countdown ends, on the main looper.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd {
    public static final int COUNTDOWN_MS = 5000;

    private final View mSplashView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public TTSplashAd(View splashView) {
        mSplashView = splashView;
    }

    public View getSplashView() {
        return mSplashView;
    }

    public void setSplashInteractionListener(final AdInteractionListener listener) {
        mHandler.post(new Runnable() {
            public void run() {
                listener.onAdShow(mSplashView, 0);
            }
        });
        mHandler.postDelayed(new Runnable() {
            public void run() {
                listener.onAdTimeOver();
            }
        }, COUNTDOWN_MS);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
