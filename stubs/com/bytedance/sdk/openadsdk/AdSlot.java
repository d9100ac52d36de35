// Stand-in for the tt ad SDK's ad request, which is not part of this project. It keeps what the
// stand-in ad service answers from: the code id, the accepted image size and the ad count.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private String mCodeId;
    private int mImgAcceptedWidth;
    private int mImgAcceptedHeight;
    private int mAdCount = 1;

    public String getCodeId() {
        return mCodeId;
    }

    public int getImgAcceptedWidth() {
        return mImgAcceptedWidth;
    }

    public int getImgAcceptedHeight() {
        return mImgAcceptedHeight;
    }

    public int getAdCount() {
        return mAdCount;
    }

    public static class Builder {
        private final AdSlot mSlot = new AdSlot();

        public Builder setCodeId(String codeId) {
            mSlot.mCodeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            mSlot.mImgAcceptedWidth = width;
            mSlot.mImgAcceptedHeight = height;
            return this;
        }

        public Builder setNativeAdType(int nativeAdType) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            mSlot.mAdCount = adCount;
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return mSlot;
        }
    }
}
