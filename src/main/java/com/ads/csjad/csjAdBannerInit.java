/*
 * Loads one banner express ad into a container supplied by the callback and reports show, no-ad
 * and close events back to it. load resolves the slot id from tag and takes the container from
 * callback.showView. loadAd then asks the SDK for one ad at the configured width and height. The
 * first returned ad gets interaction and dislike listeners, plus a download listener for one
 * interaction type, and is then rendered. The rendered view replaces whatever the container held;
 * container, adNative and expressAd are shared by these callbacks.
 */
package com.ads.csjad;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.adzz.base.AdBannerInitIml;
import com.adzz.base.AdType;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class csjAdBannerInit extends AdBannerInitIml {
    /**
     * The most recently loaded banner; each successful load replaces it.
     */
    private TTNativeExpressAd expressAd;
    private ViewGroup container;
    private TTAdNative adNative;

    private void bindExpressAd(TTNativeExpressAd ad) {
        //设置广告互动监听回调
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d("csjAdBannerInit", "onAdClicked ==> " + type);
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d("csjAdBannerInit", "onAdShow ==> " + type);
                if (callback != null) {
                    callback.onADShow();
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d("csjAdBannerInit", "onRenderFail ==> " + msg + "  " + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.d("csjAdBannerInit", "onRenderSuccess ==> ");
                // Clears the container before adding, so only the newest rendered banner is ever
                // visible.
                container.removeAllViews();
                container.addView(view);
            }
        });
        //贴片dislike弹窗
        bindDislike(ad);
        // 只有下载类广告才需要下载监听
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }

    /**
     * 加载广告
     */
    private void loadAd(String codeId, int expressViewWidth, int expressViewHeight) {
        // If the SDK has not started, this is reported as no-ad, and no request is sent.
        if (TTAdManagerHolder.getAdManager() == null) {
            if (callback != null) {
                callback.onNoAD();
            }
            return;
        }
        //创建TTAdNative对象,用于调用广告请求接口
        adNative = TTAdManagerHolder.getAdManager().createAdNative(activity.getApplicationContext());
        // Clears any earlier banner before the request, so an error or an empty result leaves the
        // container blank.
        container.removeAllViews();
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight) //期望模板广告view的size
                .build();
        Log.d("csjAdBannerInit", codeId + "   " + tag);
        //请求广告,对请求回调的广告作渲染处理
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("csjAdBannerInit", message + "    " + codeId + "   " + tag);
                container.removeAllViews();
                if (callback != null) {
                    callback.onNoAD();
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list returns without notifying the callback, so the caller
                // receives neither show nor no-ad.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is used, which matches setAdCount(1); the slide interval below
                // is 30 * 1000 = 30000 ms.
                expressAd = ads.get(0);
                //设置轮播的时间间隔
                expressAd.setSlideIntervalTime(30 * 1000);
                bindExpressAd(expressAd);
                // Rendering is asynchronous: the view reaches the container only in
                // onRenderSuccess, and onRenderFail only logs.
                expressAd.render();
            }
        });
    }

    @Override
    public void load() {
        setAdType(AdType.CSJ);
        this.load(getAppId(), getAdId(tag));
    }

    @Override
    public void load(String appId, String spId) {
        // callback must be set before load; its showView(null) supplies the container that all
        // later callbacks write into.
        container = callback.showView(null);
        loadAd(spId, width, height);
    }

    /**
     * 穿山甲广告点击不喜欢后，关闭广告
     */
    private void bindDislike(TTNativeExpressAd expressAd) {

        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Picking a dislike reason removes the banner and reports a close, while cancel
                // and show only log.
                container.removeAllViews();
                Log.d("csjAdBannerInit", "bindDislike ==> onSelected  " + position + "  " + value + "  " + enforce);
                if (callback != null) {
                    callback.onADClosed();
                }
            }

            @Override
            public void onCancel() {
                Log.d("csjAdBannerInit", "bindDislike ==> onCancel");
            }

            @Override
            public void onShow() {
                Log.d("csjAdBannerInit", "bindDislike ==> onShow");
            }
        });
    }
}
