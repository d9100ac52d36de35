// Stand-in for the gdt ad service's banner, which is not part of this project: a plain placeholder
// view. loadAD reports the received ad on the main looper, or onNoAD for an empty position id; a
// tap reports a click; destroy drops what is still pending.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public class UnifiedBannerView extends FrameLayout {
    static final int ERROR_NO_POS_ID = 1;

    private final String mPosId;
    private final UnifiedBannerADListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        mPosId = posId;
        mListener = listener;
        setBackgroundColor(Color.rgb(200, 40, 40));
        setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mListener.onADClicked();
            }
        });
    }

    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        mHandler.post(new Runnable() {
            public void run() {
                if (mPosId == null || mPosId.isEmpty()) {
                    mListener.onNoAD(new AdError(ERROR_NO_POS_ID, "no position id"));
                } else {
                    mListener.onADReceive();
                }
            }
        });
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        setOnClickListener(null);
    }

    public Map<String, String> getExt() {
        return null;
    }
}
