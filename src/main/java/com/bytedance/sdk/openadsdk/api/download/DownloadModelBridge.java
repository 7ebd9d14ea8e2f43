/*
 * Exposes a DownloadModel through the Bridge interface, so other code can read it as one keyed
 * ValueSet or act on it by a numeric code. Each getter reads one property of the wrapped model and
 * falls back to null, 0, 0L or false when no model was given, so a bridge built around a null
 * model does not fail. values() gathers the getters into a ValueSet. call() sends four action
 * codes to forceWifi, forceHideToast, forceHideNotification and setFilePath. The only state is the
 * wrapped model reference, which is assigned in the constructor.
 */
package com.bytedance.sdk.openadsdk.api.download;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DeepLink;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DownloadModelBridge implements Bridge {
    /**
     * Held by reference, so each getter and values() see what the model returns at the moment of
     * the read; null is allowed, and every method checks for it before use.
     */
    private DownloadModel model;

    /**
     * Null is accepted: the getters then return null, 0, 0L or false, and the action methods do
     * nothing.
     */
    public DownloadModelBridge(DownloadModel downloadModel) {
        this.model = downloadModel;
    }

    /**
     * values() publishes this under key 223426; it returns null both when there is no model and
     * when the model itself returns null.
     */
    public String getPackageName() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getPackageName();
        }
        return null;
    }

    public String getAppIcon() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getAppIcon();
        }
        return null;
    }

    public DeepLink getDeepLink() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getDeepLink();
        }
        return null;
    }

    /**
     * Reads the model's singular getClickTrackUrl; values() publishes the list under key 223429.
     */
    public List<String> getClickTrackUrls() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getClickTrackUrl();
        }
        return null;
    }

    public JSONObject getExtra() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getExtra();
        }
        return null;
    }

    /**
     * The fallback 0 is stored by values() under key 223431, so readers of the ValueSet cannot
     * tell a missing model from a model of type 0.
     */
    public int getModelType() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getModelType();
        }
        return 0;
    }

    public com.ss.android.download.api.model.d getQuickAppModel() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getQuickAppModel();
        }
        return null;
    }

    /**
     * Maps to the model's autoInstallWithoutNotification; it is false without a model, so an
     * absent model never turns this on.
     */
    public boolean isAutoInstallWithoutNotification() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.autoInstallWithoutNotification();
        }
        return false;
    }

    public IDownloadFileUriProvider getDownloadFileUriProvider() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getDownloadFileUriProvider();
        }
        return null;
    }

    /**
     * Reads the model's shouldDownloadWithPatchApply under a shorter name.
     */
    public boolean shouldDownloadWithPatch() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.shouldDownloadWithPatchApply();
        }
        return false;
    }

    public int getExecutorGroup() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getExecutorGroup();
        }
        return 0;
    }

    public int getFunnelType() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getFunnelType();
        }
        return 0;
    }

    public String getStartToast() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getStartToast();
        }
        return null;
    }

    public String getSdkMonitorScene() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getSdkMonitorScene();
        }
        return null;
    }

    public boolean isAutoInstall() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.isAutoInstall();
        }
        return false;
    }

    /**
     * Reads the model's distinctDir; published under key 223441.
     */
    public boolean isDistinctDir() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.distinctDir();
        }
        return false;
    }

    /**
     * Reads the model's enablePause; values() publishes it under 223442, its last key.
     */
    public boolean isPauseEnabled() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.enablePause();
        }
        return false;
    }

    /**
     * values() puts this first, under key 223400, and the backup URLs from getBackupUrls follow
     * under 223401.
     */
    public String getDownloadUrl() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getDownloadUrl();
        }
        return null;
    }

    public List<String> getBackupUrls() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getBackupUrls();
        }
        return null;
    }

    public String getNotificationJumpUrl() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getNotificationJumpUrl();
        }
        return null;
    }

    /**
     * Dispatches an action code. cls is never read, and every branch except 223430 returns null,
     * unknown codes included. For 223430 the new path is the String stored under key 223431 of
     * valueSet, and the result is whatever setFilePath returns. For example, call(223430, a set
     * holding "a.apk" under 223431, DownloadModel.class) hands "a.apk" to the model. The (T) cast
     * is unchecked, so a caller whose target type does not fit a DownloadModel gets a
     * ClassCastException where it assigns the result.
     */
    @Override
    public <T> T call(int code, ValueSet valueSet, Class<T> cls) {
        switch (code) {
            // The three force actions are void, so these cases have nothing to return but null.
            case 223417:
                forceWifi();
                return null;
            case 223419:
                forceHideToast();
                return null;
            case 223420:
                forceHideNotification();
                return null;
            case 223430:
                // A null valueSet skips the update entirely instead of passing a null path to the
                // model.
                if (valueSet != null) {
                    return (T) setFilePath(valueSet.objectValue(223431, String.class));
                }
                return null;
            default:
                return null;
        }
    }

    /**
     * Falls back to 0L here, while DownloadShortInfoBridge uses -1 for a missing id.
     */
    public long getId() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getId();
        }
        return 0L;
    }

    public String getMd5() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getMd5();
        }
        return null;
    }

    public long getExpectFileLength() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getExpectFileLength();
        }
        return 0L;
    }

    public long getExtraValue() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getExtraValue();
        }
        return 0L;
    }

    public String getName() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getName();
        }
        return null;
    }

    public String getMimeType() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getMimeType();
        }
        return null;
    }

    public Map<String, String> getHeaders() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getHeaders();
        }
        return null;
    }

    public boolean isShowToast() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.isShowToast();
        }
        return false;
    }

    public boolean isShowNotification() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.isShowNotification();
        }
        return false;
    }

    /**
     * Reports the model's own flag. Whether forceWifi changes it depends on DownloadModel, so read
     * it after forcing to see any effect.
     */
    public boolean isNeedWifi() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.isNeedWifi();
        }
        return false;
    }

    public boolean isInExternalPublicDir() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.isInExternalPublicDir();
        }
        return false;
    }

    public boolean isVisibleInDownloadsUi() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.isVisibleInDownloadsUi();
        }
        return false;
    }

    public String getFilePath() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getFilePath();
        }
        return null;
    }

    public String getFileName() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getFileName();
        }
        return null;
    }

    /**
     * Does nothing without a model; it is reached directly or through call code 223417.
     */
    public void forceWifi() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            downloadModel.forceWifi();
        }
    }

    public JSONObject getDownloadSettings() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getDownloadSettings();
        }
        return null;
    }

    /**
     * Does nothing without a model; call code 223419 routes here.
     */
    public void forceHideToast() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            downloadModel.forceHideToast();
        }
    }

    /**
     * Does nothing without a model; call code 223420 routes here.
     */
    public void forceHideNotification() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            downloadModel.forceHideNotification();
        }
    }

    /**
     * Reads the model's needIndependentProcess; published under key 223421.
     */
    public boolean isIndependentProcessNeeded() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.needIndependentProcess();
        }
        return false;
    }

    /**
     * Reads every getter again on each call, so a change made to the model shows up only in
     * ValueSets built after it, and a null model gives a set of defaults rather than an empty set.
     * The keys run from 223400 to 223442 in getter order and skip 223417, 223419 and 223420, which
     * serve as action codes in call(). 223430 and 223431 are keys here for extra and model type,
     * while in call() 223430 is the set-path code and 223431 the key of its argument.
     */
    @Override
    public ValueSet values() {
        return com.bykv.a.a.a.a.b.create().putString(223400, getDownloadUrl()).putObject(223401, getBackupUrls()).putString(223402, getNotificationJumpUrl()).putLong(223403, getId()).putString(223404, getMd5()).putLong(223405, getExpectFileLength()).putLong(223406, getExtraValue()).putString(223407, getName()).putString(223408, getMimeType()).putObject(223409, getHeaders()).putBoolean(223410, isShowToast()).putBoolean(223411, isShowNotification()).putBoolean(223412, isNeedWifi()).putBoolean(223413, isInExternalPublicDir()).putBoolean(223414, isVisibleInDownloadsUi()).putString(223415, getFilePath()).putString(223416, getFileName()).putObject(223418, getDownloadSettings()).putBoolean(223421, isIndependentProcessNeeded()).putInt(223422, getVersionCode()).putString(223423, getVersionName()).putBoolean(223424, isAd()).putString(223425, getLogExtra()).putString(223426, getPackageName()).putString(223427, getAppIcon()).putObject(223428, getDeepLink()).putObject(223429, getClickTrackUrls()).putObject(223430, getExtra()).putInt(223431, getModelType()).putObject(223432, getQuickAppModel()).putBoolean(223433, isAutoInstallWithoutNotification()).putObject(223434, getDownloadFileUriProvider()).putBoolean(223435, shouldDownloadWithPatch()).putInt(223436, getExecutorGroup()).putInt(223437, getFunnelType()).putString(223438, getStartToast()).putString(223439, getSdkMonitorScene()).putBoolean(223440, isAutoInstall()).putBoolean(223441, isDistinctDir()).putBoolean(223442, isPauseEnabled()).build();
    }

    public int getVersionCode() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getVersionCode();
        }
        return 0;
    }

    public String getVersionName() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getVersionName();
        }
        return null;
    }

    public boolean isAd() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.isAd();
        }
        return false;
    }

    public String getLogExtra() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getLogExtra();
        }
        return null;
    }

    /**
     * Returns whatever the model's setFilePath returns, and call() passes that back for code
     * 223430; it returns null when there is no model.
     */
    public DownloadModel setFilePath(String path) {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.setFilePath(path);
        }
        return null;
    }
}
