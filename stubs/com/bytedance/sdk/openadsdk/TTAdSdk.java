// Stand-in for the tt ad SDK's entry point, which is not part of this project.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
