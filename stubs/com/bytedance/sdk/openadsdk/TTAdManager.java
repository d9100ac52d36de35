// Stand-in for the tt ad SDK's manager, which is not part of this project. Its loader answers
// with placeholder ads (PlaceholderAdNative).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new PlaceholderAdNative(context);
    }
}
