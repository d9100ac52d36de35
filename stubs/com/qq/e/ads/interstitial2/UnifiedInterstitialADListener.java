// Stand-in for the gdt ad SDK's interstitial listener, which is not part of this project.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onNoAD(AdError error);

    void onADOpened();

    void onADExposure();

    void onADClosed();
}
