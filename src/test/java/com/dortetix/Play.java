package com.dortetix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The start as Android would run it: launches AppActivity, lets the splash run its course, then
 * makes the calls that the game's script would make, given as -Dcalls="showABanner tt; loadVideo",
 * and prints the log. Run with mvn test -Dtest=Play; plain mvn test leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
        runLooper(Duration.ofSeconds(6));
        for (String call : System.getProperty("calls", "").split(";")) {
            String[] words = call.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            System.out.println("> AdsPlayer." + call.trim());
            if (words.length > 1) {
                AdsPlayer.class.getMethod(words[0], String.class).invoke(null, words[1]);
            } else {
                AdsPlayer.class.getMethod(words[0]).invoke(null);
            }
            runLooper(Duration.ofSeconds(1));
        }
    }

    /** Runs the main looper for the given time, giving Glide's background loads room to finish. */
    private static void runLooper(Duration time) throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(time.dividedBy(10));
            Thread.sleep(20);
        }
    }
}
