package com.bytedance.sdk.openadsdk.mediation.manager;

/**
 * Stand-in for the CSJ ad SDK's mediation manager of a full-screen ad (the SDK is not served).
 */
public class MediationFullScreenManager {
    private final Runnable onDestroy;

    public MediationFullScreenManager(Runnable onDestroy) {
        this.onDestroy = onDestroy;
    }

    public void destroy() {
        onDestroy.run();
    }
}
