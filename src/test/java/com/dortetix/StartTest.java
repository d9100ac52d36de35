/*
 * Checks the start-up splash. After the app starts, the splash and logo layers should follow the
 * splash ad's own countdown. When the loader never answers, a 3000 ms fallback should hide them
 * instead, and an error from the loader should hide the splash at once.
 */
package com.dortetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.AdSlot;

import org.junit.Test;

public class StartTest extends AdsTestCase {
    @Test
    public void splashShowsWithLogoUntilItsTimeIsOver() {
        startApp();
        idle();
        assertTrue(shown(content(SPLASH)));
        assertEquals(1, content(SPLASH).getChildCount());
        assertEquals(1, content(LOGO).getChildCount());
        assertTrue(log("shooter").contains("Splash onAdShow"));
        // The answer cancelled the 3000 ms fallback: the splash keeps its own countdown.
        idleFor(4000);
        assertTrue(shown(content(SPLASH)));
        idleFor(1000);
        // The 5000 ms in all reach the end of the splash's countdown (TTSplashAd.COUNTDOWN_MS),
        // which hides both the splash and the logo.
        assertFalse(shown(content(SPLASH)));
        assertFalse(shown(content(LOGO)));
    }

    @Test
    public void splashIsHiddenAfter3000msWhenTheSdkNeverAnswers() {
        startWith(new SilentAdNative());
        idleFor(2999);
        assertTrue(shown(content(SPLASH)));
        // Idling 2999 ms and then 1 ms pins the fallback to exactly 3000 ms after start.
        idleFor(1);
        assertFalse(shown(content(SPLASH)));
        assertFalse(shown(content(LOGO)));
    }

    @Test
    public void splashErrorHidesTheSplash() {
        startWith(new SilentAdNative() {
            @Override
            public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
                // The error answers synchronously, inside the load call itself.
                listener.onError(1, "no ad");
            }
        });
        idle();
        assertFalse(shown(content(SPLASH)));
    }
}
