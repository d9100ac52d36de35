/*
 * Checks the gdt banner and interstitial through AdsPlayer's static calls after a full app start.
 * Each test starts AppActivity and makes the calls the script would make. It idles the main looper
 * so that posted loads can answer. It then reads the views under the activity's content, the lines
 * logged under the shooter tag and the lines that reach the script bridge.
 */
package com.dortetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.view.View;

import org.junit.Test;

import java.util.Collections;

public class GdtAdsTest extends AdsTestCase {
    @Test
    public void bannerFillsTheScreenWidthAndHides() {
        startApp();
        AdsPlayer.showABanner("gdt");
        idle();
        assertTrue(shown(content(GDT_BANNER)));
        View banner = content(GDT_BANNER).getChildAt(0);
        Point screen = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screen);
        assertEquals(screen.x, banner.getLayoutParams().width);
        // The banner keeps a 6.4 to 1 ratio to the screen width: on a 480 px wide screen its
        // height is round(480 / 6.4) = 75.
        assertEquals(Math.round(screen.x / 6.4f), banner.getLayoutParams().height);
        assertTrue(log("shooter").contains("onADReceive"));
        AdsPlayer.hideBanner("gdt");
        idle();
        assertEquals(0, content(GDT_BANNER).getChildCount());
        // Of the whole show and hide, only the hide reaches the script; the received ad is logged
        // but not sent.
        assertEquals(Collections.singletonList("onBannerHide()"), script());
    }

    @Test
    public void showingOneNetworksBannerHidesTheOthers() {
        startApp();
        AdsPlayer.showABanner("tt");
        AdsPlayer.showABanner("gdt");
        // There is no idle between the calls, so the switch of visibility is expected to happen at
        // once on the calling thread.
        assertFalse(shown(content(TT_BANNER)));
        assertTrue(shown(content(GDT_BANNER)));
        AdsPlayer.showABanner("tt");
        assertTrue(shown(content(TT_BANNER)));
        assertFalse(shown(content(GDT_BANNER)));
    }

    @Test
    public void aNewBannerReplacesAndDestroysTheOldOne() {
        startApp();
        AdsPlayer.showABanner("gdt");
        View first = content(GDT_BANNER).getChildAt(0);
        AdsPlayer.showABanner("gdt");
        idle();
        assertEquals(1, content(GDT_BANNER).getChildCount());
        // The second show builds a fresh banner view in place of the first instead of reusing it.
        assertNotSame(first, content(GDT_BANNER).getChildAt(0));
        // The destroyed banner's load never answers.
        assertEquals(1, Collections.frequency(log("shooter"), "onADReceive"));
    }

    @Test
    public void bannerWithNoAdReportsItHidden() {
        startApp();
        String bannerId = GdtAdPlayer.BANNER_ID;
        // An empty position id makes the banner's load answer onNoAD. The finally restores the
        // saved id, so later tests in the same JVM are not affected.
        GdtAdPlayer.BANNER_ID = "";
        try {
            AdsPlayer.showABanner("gdt");
            idle();
        } finally {
            GdtAdPlayer.BANNER_ID = bannerId;
        }
        // The no-ad answer is expected to reach the script as a hidden banner.
        assertEquals(Collections.singletonList("onBannerHide()"), script());
    }

    @Test
    public void interstitialShowsAndOpeningLoadsTheNext() {
        startApp();
        int views = content().getChildCount();
        AdsPlayer.loadIntersti("gdt");
        idle();
        AdsPlayer.showIntersti("gdt");
        // Showing a loaded interstitial adds one view straight to the content, with no idle
        // needed.
        assertEquals(views + 1, content().getChildCount());
        assertTrue(log("shooter").contains("onInterstiADOpened"));
        idle();
        // The user closes it; the ad loaded on opening shows next.
        content().getChildAt(views).performClick();
        assertEquals(views, content().getChildCount());
        AdsPlayer.showIntersti("gdt");
        assertEquals(views + 1, content().getChildCount());
        AdsPlayer.hideIntersti("gdt");
        assertEquals(views, content().getChildCount());
        // Two closes, one by a click and one by hideIntersti, yield a single onBannerHide line and
        // nothing else.
        assertEquals(Collections.singletonList("onBannerHide()"), script());
    }

    @Test
    public void interstitialDoesNothingBeforeALoadOrForTt() {
        startApp();
        int views = content().getChildCount();
        AdsPlayer.showIntersti("gdt");
        idle();
        // A show with nothing loaded only logs this warning.
        assertTrue(log("shooter").contains("请加载广告后再进行展示 ！"));
        AdsPlayer.loadIntersti("tt");
        idle();
        AdsPlayer.showIntersti("tt");
        AdsPlayer.hideIntersti("tt");
        idle();
        assertEquals(views, content().getChildCount());
        // For tt, every interstitial call adds no view and sends nothing to the script.
        assertEquals(Collections.emptyList(), script());
    }
}
