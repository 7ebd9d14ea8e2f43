package com.bytedance.sdk.openadsdk.mediation.ad;

/**
 * Stand-in for the CSJ ad SDK's mediation settings of a request (the SDK is not served); a blank
 * ad plays no sound, so they are taken and not used.
 */
public class MediationAdSlot {
    public static class Builder {
        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setVolume(float volume) {
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot();
        }
    }
}
