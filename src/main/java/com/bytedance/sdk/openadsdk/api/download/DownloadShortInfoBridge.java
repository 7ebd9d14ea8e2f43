/*
 * Wraps a DownloadShortInfo progress record as a Bridge: getters read its public fields, and
 * values() publishes them under keys 223702 to 223708. Without info, the getters return -1 for id,
 * status and both byte counts, an empty file name, 0 for the fail status and false for the Wi-Fi
 * flag. call() exposes equality (223700) and the hash code (223701), and both are handed to the
 * wrapped info.
 */
package com.bytedance.sdk.openadsdk.api.download;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.model.DownloadShortInfo;

public class DownloadShortInfoBridge implements Bridge {
    private DownloadShortInfo info;

    public DownloadShortInfoBridge(DownloadShortInfo downloadShortInfo) {
        this.info = downloadShortInfo;
    }

    public long getId() {
        DownloadShortInfo downloadShortInfo = this.info;
        if (downloadShortInfo != null) {
            return downloadShortInfo.id;
        }
        return -1L;
    }

    public int getStatus() {
        DownloadShortInfo downloadShortInfo = this.info;
        if (downloadShortInfo != null) {
            return downloadShortInfo.status;
        }
        return -1;
    }

    public long getTotalBytes() {
        DownloadShortInfo downloadShortInfo = this.info;
        if (downloadShortInfo != null) {
            return downloadShortInfo.totalBytes;
        }
        return -1L;
    }

    public long getCurrentBytes() {
        DownloadShortInfo downloadShortInfo = this.info;
        if (downloadShortInfo != null) {
            return downloadShortInfo.currentBytes;
        }
        return -1L;
    }

    /**
     * Falls back to an empty string rather than null, but it can still return null when the info's
     * own fileName is null.
     */
    public String getFileName() {
        DownloadShortInfo downloadShortInfo = this.info;
        return downloadShortInfo != null ? downloadShortInfo.fileName : "";
    }

    /**
     * For 223700, valueSet is read without a null check, so it must be non-null; the object under
     * key 223709 goes to equals() as it is. Other codes return null, and cls is never read.
     */
    @Override
    public <T> T call(int code, ValueSet valueSet, Class<T> cls) {
        switch (code) {
            case 223700:
                return (T) Boolean.valueOf(equals(valueSet.objectValue(223709, Object.class)));
            case 223701:
                return (T) Integer.valueOf(hashCode());
            default:
                return null;
        }
    }

    /**
     * Compares the wrapped info, not this bridge, with obj, so a DownloadShortInfoBridge argument
     * is handed as it is to DownloadShortInfo.equals, and the result depends on that method; the
     * result is false when there is no info.
     */
    @Override
    public boolean equals(Object obj) {
        DownloadShortInfo downloadShortInfo = this.info;
        if (downloadShortInfo != null) {
            return downloadShortInfo.equals(obj);
        }
        return false;
    }

    public int getFailStatus() {
        DownloadShortInfo downloadShortInfo = this.info;
        if (downloadShortInfo != null) {
            return downloadShortInfo.failStatus;
        }
        return 0;
    }

    public boolean isOnlyWifi() {
        DownloadShortInfo downloadShortInfo = this.info;
        if (downloadShortInfo != null) {
            return downloadShortInfo.onlyWifi;
        }
        return false;
    }

    /**
     * Follows equals by handing the call to the info; it returns 0 when there is no info.
     */
    @Override
    public int hashCode() {
        DownloadShortInfo downloadShortInfo = this.info;
        if (downloadShortInfo != null) {
            return downloadShortInfo.hashCode();
        }
        return 0;
    }

    /**
     * Reads the getters again on each call, so the values follow any later change to the info's
     * fields.
     */
    @Override
    public ValueSet values() {
        return com.bykv.a.a.a.a.b.create().putLong(223702, getId()).putInt(223703, getStatus()).putLong(223704, getTotalBytes()).putLong(223705, getCurrentBytes()).putString(223706, getFileName()).putInt(223707, getFailStatus()).putBoolean(223708, isOnlyWifi()).build();
    }
}
