// Stand-in for Pangle's ad slot.
package com.bytedance.sdk.openadsdk;

/**
 * Fields are package-private with no getters, unlike Pangle's AdSlot, which exposes getCodeId and
 * similar getters.
 */
public class AdSlot {
    String codeId;
    String userID;
    String mediaExtra;
    int orientation;
    TTAdLoadType adLoadType;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setUserID(String userID) {
            slot.userID = userID;
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            slot.mediaExtra = mediaExtra;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType adLoadType) {
            slot.adLoadType = adLoadType;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
