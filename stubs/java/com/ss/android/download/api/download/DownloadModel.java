/*
 * Holds one download's settings as public fields with no constructor or checks, so each starts at
 * the Java default (null, 0 or false) until set directly, and each getter returns its field
 * unchanged. setFilePath returns the same model, so calls can be chained. forceWifi,
 * forceHideToast and forceHideNotification each overwrite a single field (needWifi, showToast or
 * showNotification) with a fixed value.
 */
package com.ss.android.download.api.download;

import com.ss.android.download.api.model.DeepLink;
import com.ss.android.download.api.model.d;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ad SDK's download API (the SDK is not served): what is downloaded and how.
 */
public class DownloadModel {
    public String packageName;
    public String appIcon;
    public DeepLink deepLink;
    public List<String> clickTrackUrl;
    public JSONObject extra;
    public int modelType;
    public d quickAppModel;
    public boolean autoInstallWithoutNotification;
    public IDownloadFileUriProvider downloadFileUriProvider;
    public boolean shouldDownloadWithPatchApply;
    public int executorGroup;
    public int funnelType;
    public String startToast;
    public String sdkMonitorScene;
    public boolean autoInstall;
    public boolean distinctDir;
    public boolean enablePause;
    public String downloadUrl;
    public List<String> backupUrls;
    public String notificationJumpUrl;
    public long id;
    public String md5;
    public long expectFileLength;
    public long extraValue;
    public String name;
    public String mimeType;
    public Map<String, String> headers;
    public boolean showToast;
    public boolean showNotification;
    public boolean needWifi;
    public boolean inExternalPublicDir;
    public boolean visibleInDownloadsUi;
    public String filePath;
    public String fileName;
    public JSONObject downloadSettings;
    public boolean needIndependentProcess;
    public int versionCode;
    public String versionName;
    public boolean ad;
    public String logExtra;

    public String getPackageName() {
        return packageName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public DeepLink getDeepLink() {
        return deepLink;
    }

    public List<String> getClickTrackUrl() {
        return clickTrackUrl;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public int getModelType() {
        return modelType;
    }

    public d getQuickAppModel() {
        return quickAppModel;
    }

    public boolean autoInstallWithoutNotification() {
        return autoInstallWithoutNotification;
    }

    public IDownloadFileUriProvider getDownloadFileUriProvider() {
        return downloadFileUriProvider;
    }

    public boolean shouldDownloadWithPatchApply() {
        return shouldDownloadWithPatchApply;
    }

    public int getExecutorGroup() {
        return executorGroup;
    }

    public int getFunnelType() {
        return funnelType;
    }

    public String getStartToast() {
        return startToast;
    }

    public String getSdkMonitorScene() {
        return sdkMonitorScene;
    }

    public boolean isAutoInstall() {
        return autoInstall;
    }

    public boolean distinctDir() {
        return distinctDir;
    }

    public boolean enablePause() {
        return enablePause;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public List<String> getBackupUrls() {
        return backupUrls;
    }

    public String getNotificationJumpUrl() {
        return notificationJumpUrl;
    }

    public long getId() {
        return id;
    }

    public String getMd5() {
        return md5;
    }

    public long getExpectFileLength() {
        return expectFileLength;
    }

    public long getExtraValue() {
        return extraValue;
    }

    public String getName() {
        return name;
    }

    public String getMimeType() {
        return mimeType;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public boolean isShowToast() {
        return showToast;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public boolean isNeedWifi() {
        return needWifi;
    }

    public boolean isInExternalPublicDir() {
        return inExternalPublicDir;
    }

    public boolean isVisibleInDownloadsUi() {
        return visibleInDownloadsUi;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public JSONObject getDownloadSettings() {
        return downloadSettings;
    }

    public boolean needIndependentProcess() {
        return needIndependentProcess;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isAd() {
        return ad;
    }

    public String getLogExtra() {
        return logExtra;
    }

    public DownloadModel setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public void forceWifi() {
        needWifi = true;
    }

    public void forceHideToast() {
        showToast = false;
    }

    public void forceHideNotification() {
        showNotification = false;
    }
}
