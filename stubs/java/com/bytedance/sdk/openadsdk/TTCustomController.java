package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ ad SDK's privacy controls (the SDK is not served).
 */
public abstract class TTCustomController {
    public boolean isCanUseWriteExternal() {
        return true;
    }
}
