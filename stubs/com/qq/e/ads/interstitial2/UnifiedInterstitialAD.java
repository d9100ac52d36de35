// Stand-in for the gdt ad service's interstitial, which is not part of this project. loadAD
// reports the received ad on the main looper, or onNoAD for an empty position id; show puts a
// plain placeholder over the activity and reports it opened and exposed; close, or a tap on the
// placeholder, takes it down and reports it closed.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public class UnifiedInterstitialAD {
    static final int ERROR_NO_POS_ID = 1;

    private final Activity mActivity;
    private final String mPosId;
    private final UnifiedInterstitialADListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mLoaded;
    private View mAdView;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        mActivity = activity;
        mPosId = posId;
        mListener = listener;
    }

    public void loadAD() {
        mHandler.post(new Runnable() {
            public void run() {
                if (mPosId == null || mPosId.isEmpty()) {
                    mListener.onNoAD(new AdError(ERROR_NO_POS_ID, "no position id"));
                    return;
                }
                mLoaded = true;
                mListener.onADReceive();
            }
        });
    }

    public void show() {
        if (!mLoaded || mAdView != null) {
            return;
        }
        mLoaded = false;
        mAdView = new View(mActivity);
        mAdView.setBackgroundColor(Color.rgb(120, 60, 160));
        mAdView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                close();
            }
        });
        mActivity.addContentView(mAdView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mListener.onADOpened();
        mListener.onADExposure();
    }

    public void showAsPopupWindow() {
        show();
    }

    public void close() {
        if (mAdView == null) {
            return;
        }
        ((ViewGroup) mAdView.getParent()).removeView(mAdView);
        mAdView = null;
        mListener.onADClosed();
    }

    public void destroy() {
        close();
        mHandler.removeCallbacksAndMessages(null);
    }

    /** -1 and null: the placeholder ad has no price. */
    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }

    public Map<String, String> getExt() {
        return null;
    }
}
