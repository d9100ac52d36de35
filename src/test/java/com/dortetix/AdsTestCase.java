package com.dortetix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts the app as Android does and reads what reaches the script and the log. */
@RunWith(RobolectricTestRunner.class)
public abstract class AdsTestCase {
    // The content views in the order that registerTTAds, then registerGdtAds add them.
    static final int TT_BANNER = 1, LOGO = 2, SPLASH = 3, GDT_BANNER = 4;

    Cocos2dxActivity activity;

    void startApp() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** Registers the networks as AppActivity does, with a tt loader of the test's own. */
    void startWith(TTAdNative adNative) {
        activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        AdsPlayer player = new AdsPlayer();
        player.registerTTAds(activity, adNative);
        player.registerGdtAds(activity);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main looper until the condition holds, giving background loads time. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Runs the calls on a thread of their own, as the GL thread or an SDK's thread does. */
    static void onOtherThread(Runnable calls) {
        Thread thread = new Thread(calls);
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    ViewGroup content(int index) {
        return (ViewGroup) content().getChildAt(index);
    }

    static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The script lines that reached the engine's bridge, shortened to the AdsModel call. */
    static List<String> script() {
        List<String> calls = new ArrayList<>();
        for (String line : log("Cocos2dxJavascriptJavaBridge")) {
            calls.add(line.replace("facade.getComponent('AdsModel').", ""));
        }
        return calls;
    }

    /** A tt loader that never answers; tests override the loads they need. */
    static class SilentAdNative implements TTAdNative {
        public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        }

        public void loadNativeAd(AdSlot adSlot, NativeAdListener listener) {
        }

        public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        }
    }
}
