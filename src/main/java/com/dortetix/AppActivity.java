package com.dortetix;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity. It registers both ad networks with the script bridge.
 */
public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdsPlayer player = new AdsPlayer();
        player.registerTTAds(this, TTAdSdk.getAdManager().createAdNative(this));
        player.registerGdtAds(this);
    }
}
