/*
 * Checks the tt reward video and the native banner through AdsPlayer's static calls. Each test
 * uses either the full app start or a loader of its own that answers as the case needs. Calls come
 * from the test thread and from other threads, and the main looper is idled so that posted work
 * runs. The tests then compare the lines that reach the script bridge and the views in the banner
 * layer.
 */
package com.dortetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.dortetix.shooter.R;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TTAdsTest extends AdsTestCase {
    @Test
    public void rewardVideoPlaysOnceAndReachesTheScript() {
        startApp();
        AdsPlayer.loadVideo();
        idle();
        // Two shows come from a non-main thread, as the GL thread would make them. One load should
        // give only one play, so the script sees a single complete and a single close.
        onOtherThread(() -> {
            AdsPlayer.showAVideo("tt");
            AdsPlayer.showAVideo("tt");
        });
        idle();
        assertEquals(Arrays.asList("onVideoComplete()", "onVideoClosed()"), script());
    }

    @Test
    public void videoPlaysNothingForGdtOrBeforeALoad() {
        startApp();
        // A show before any load, and a show for gdt after a load, must each play nothing.
        AdsPlayer.showAVideo("tt");
        idle();
        AdsPlayer.loadVideo();
        idle();
        AdsPlayer.showAVideo("gdt");
        idle();
        assertEquals(Collections.emptyList(), script());
    }

    @Test
    public void skippedAndFailedVideosReachTheScriptAndLoadTheNext() {
        // One-element arrays let the anonymous loader count its loads and read the switch that the
        // test flips between shows.
        final int[] loads = {0};
        final boolean[] skip = {true};
        startWith(new SilentAdNative() {
            @Override
            public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
                loads[0]++;
                // The loader answers synchronously with a video whose show posts either a skip or
                // an error, chosen by skip[0].
                listener.onRewardVideoAdLoad(new TTRewardVideoAd() {
                    RewardAdInteractionListener mListener;

                    @Override
                    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
                        mListener = listener;
                    }

                    @Override
                    public void showRewardVideoAd(Activity activity) {
                        // As the SDK does, the video reports after show has returned.
                        activity.getWindow().getDecorView().post(skip[0] ? mListener::onSkippedVideo : mListener::onVideoError);
                    }
                });
            }
        });
        AdsPlayer.loadVideo();
        AdsPlayer.showAVideo("tt");
        idle();
        // The first load comes from loadVideo and the second is expected after the skipped video
        // ends. The failed video then makes a third.
        assertEquals(2, loads[0]);
        skip[0] = false;
        AdsPlayer.showAVideo("tt");
        idle();
        assertEquals(3, loads[0]);
        // The skip and the error each reach the script once, in that order.
        assertEquals(Arrays.asList("onVideoSkiped()", "onVideoError()"), script());
    }

    @Test
    public void bannerShowsTheAdAndReportsTaps() throws InterruptedException {
        startApp();
        AdsPlayer.showABanner("tt");
        idle();
        assertTrue(shown(content(TT_BANNER)));
        assertEquals(1, content(TT_BANNER).getChildCount());
        TextView title = activity.findViewById(R.id.tv_native_ad_title);
        // The title is built from the ad's index, 1, and the banner's code id.
        assertEquals("Ad 1 of YOUR_BANNER_CODE_ID", title.getText().toString());
        final ImageView image = activity.findViewById(R.id.iv_native_image);
        assertEquals(240, image.getLayoutParams().height);
        assertEquals(560, image.getLayoutParams().width);
        final ImageView icon = activity.findViewById(R.id.iv_native_icon);
        // The images load in the background, so idleUntil sleeps and idles up to 100 times at 20
        // ms, about 2 s, before asserting that both drawables are set.
        idleUntil(() -> image.getDrawable() != null && icon.getDrawable() != null);

        Button creative = activity.findViewById(R.id.btn_native_creative);
        assertEquals("查看详情", creative.getText().toString());
        // A tap on the banner itself and a tap on the creative button each give one onBannerClick.
        content(TT_BANNER).getChildAt(0).performClick();
        creative.performClick();
        AdsPlayer.hideBanner("tt");
        idle();
        assertEquals(0, content(TT_BANNER).getChildCount());
        assertEquals(Arrays.asList("onBannerClick()", "onBannerClick()", "onBannerHide()"), script());
    }

    @Test
    public void hiddenBannerStaysHiddenAndShowsAgainAtOnce() {
        startWith(new SilentAdNative() {
            @Override
            public void loadNativeAd(AdSlot adSlot, final NativeAdListener listener) {
                // The loader answers on a thread of its own, so the banner's add is posted.
                onOtherThread(() -> listener.onNativeAdLoad(Collections.singletonList(
                        new TTNativeAd("title", "description", null, null, 3))));
            }
        });
        // Show and hide run before any idle, so the add posted by the loader's answer must not
        // bring the banner back once it is hidden.
        AdsPlayer.showABanner("tt");
        AdsPlayer.hideBanner("tt");
        idle();
        assertEquals(0, content(TT_BANNER).getChildCount());
        AdsPlayer.showABanner("tt");
        idle();
        // A hide followed at once by a show from another thread must end with exactly one banner,
        // not none and not two.
        onOtherThread(() -> {
            AdsPlayer.hideBanner("tt");
            AdsPlayer.showABanner("tt");
        });
        idle();
        assertEquals(1, content(TT_BANNER).getChildCount());
    }

    @Test
    public void creativeButtonFollowsTheInteractionType() {
        final int[] type = {0};
        startWith(new SilentAdNative() {
            @Override
            public void loadNativeAd(AdSlot adSlot, NativeAdListener listener) {
                List<TTNativeAd> ads = Collections.singletonList(new TTNativeAd("title", "description", null, null, type[0]));
                listener.onNativeAdLoad(ads);
            }
        });
        // Each interaction type pairs with the button text at the same index. A null text means
        // the button is expected to be GONE, as for type 0.
        int[] types = {4, 5, 2, 3, 0};
        String[] texts = {"点击下载", "立即拨打", "查看详情", "查看详情", null};
        for (int i = 0; i < types.length; i++) {
            type[0] = types[i];
            // There is no idle because the loader answers inside the load call, so the banner and
            // its button are already set up when findViewById runs.
            AdsPlayer.showABanner("tt");
            Button creative = activity.findViewById(R.id.btn_native_creative);
            if (texts[i] == null) {
                assertEquals(View.GONE, creative.getVisibility());
            } else {
                assertTrue(shown(creative));
                assertEquals(texts[i], creative.getText().toString());
            }
            // Each round hides the banner so that the next show starts from an empty banner layer.
            AdsPlayer.hideBanner("tt");
        }
    }
}
