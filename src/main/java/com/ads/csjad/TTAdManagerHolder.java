/*
 * Starts the ad SDK once and hands out its manager only after startup has succeeded. init builds a
 * config from the app id and the app's own label, calls TTAdSdk.init, then TTAdSdk.start. The
 * shared initialized flag is set only inside the asynchronous start callback. Until success is
 * reported, and again after a failure, getAdManager returns null, so callers must treat null as
 * not ready.
 */
package com.ads.csjad;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

public class TTAdManagerHolder {

    /**
     * Written only from the start callbacks and read by getAdManager and doInit; false until start
     * succeeds.
     */
    private static boolean initialized = false;

    private static synchronized String getAppName(Context context) {
        try {
            // Looks up the application's label resource; any exception, such as a missing label,
            // falls back to a fixed name.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
            return "剪辑";
        }

    }

    /**
     * get TTAdManager instance object
     */
    public static TTAdManager getAdManager() {
        if (!initialized) {
            return null;
        }
        return TTAdSdk.getAdManager();
    }

    private static void doInit(Context context, String appId) {
        // A second call made before start reports success still passes this check and runs init
        // and start again, because the flag changes only in the callback.
        if (!initialized) {
            //初始化sdk
            TTAdSdk.init(context, createConfig(context, appId));
            //初始化sdk之后，调用startSDK方法
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    initialized = true;
                }

                @Override
                public void fail(int code, String msg) {
                    initialized = false;
                }
            });
        }
    }


    //创建TTAdConfig配置项
    private static TTAdConfig createConfig(Context context, String appId) {
        return new TTAdConfig.Builder()
                .appId(appId)
                .customController(new TTCustomController() {
                    @Override
                    public boolean isCanUseWriteExternal() {
                        return false;
                    }
                })
                .appName(getAppName(context))
                .titleBarTheme(1)
                .allowShowNotify(true)//是否允许sdk展示通知栏提示
                .debug(false)
                .directDownloadNetworkType(4, 3)//允许直接下载的网络状态集合
                .supportMultiProcess(false)//是否支持多进程
                .build();
    }

    static void init(Context context, String appId) {
        doInit(context, appId);
    }
}
