/*
 * Loads a full-screen video ad for the tag's slot and shows it as soon as it arrives. load checks
 * that the SDK has started, picks the app and slot ids, then requests an ad muted at volume 0.7.
 * Load errors retry through load(). Showing installs an interaction listener: when the ad appears,
 * a 10-second timer is queued that reports onAdUserFinish, and closing the ad cancels it.
 * fullScreenAd and retryCount persist across loads, and onDestroy releases the mediation manager.
 */
package com.ads.csjad;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.adzz.base.AdNativeIml;
import com.adzz.base.AdType;
import com.adzz.base.WeakHandler;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class csjAdNativeInit extends AdNativeIml implements WeakHandler.IHandler {
    protected final WeakHandler handler = new WeakHandler(this);
    private TTFullScreenVideoAd fullScreenAd;
    /**
     * Counts failed loads for this instance; it is only ever incremented, so the limit applies
     * across all later loads together.
     */
    private int retryCount;

    /**
     * Queued when the ad shows and removed when it closes, so it runs only if the ad stays open
     * for the full delay.
     */
    private Runnable userFinishRunnable = new Runnable() {
        @Override
        public void run() {
            if (callback != null) {
                callback.onAdUserFinish();
            }
        }
    };

    private void showFullScreenAd() {
        fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdClose() {
                Log.d("csjAdNativeInit", "InterstitialFull onAdClose");
                handler.removeCallbacks(userFinishRunnable);
                // Also drops any other queued work on the handler, not only the finish runnable.
                handler.removeCallbacksAndMessages(null);
            }

            //视频广告播放完成的回调
            @Override
            public void onVideoComplete() {
                Log.d("csjAdNativeInit", "InterstitialFull onVideoComplete");
            }

            //视频广告跳过的回调
            @Override
            public void onSkippedVideo() {
                Log.d("csjAdNativeInit", "InterstitialFull onSkippedVideo");
            }

            //视频广告的点击回调
            @Override
            public void onAdVideoBarClick() {
                Log.d("csjAdNativeInit", "InterstitialFull onAdVideoBarClick");
            }

            //广告展示的回调
            @Override
            public void onAdShow() {
                Log.d("csjAdNativeInit", "InterstitialFull onAdShow");
                // Treats the user as finished 10 * 1000 = 10000 ms after the ad appears.
                handler.postDelayed(userFinishRunnable, 10 * 1000);
            }
        });
        fullScreenAd.showFullScreenVideoAd(activity);
    }

    @Override
    public void load() {
        setAdType(AdType.CSJ);
        this.load(getAppId(), getAdId(tag));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases mediation resources only if an ad was loaded and it has a mediation manager.
        if (fullScreenAd != null && fullScreenAd.getMediationManager() != null) {
            fullScreenAd.getMediationManager().destroy();
        }
    }

    @Override
    public void load(String appId, String spId) {
        // Unlike the banner, an SDK that is not ready returns here with no callback at all.
        if (TTAdManagerHolder.getAdManager() == null) {
            return;
        }
        // If either id is empty, both fall back to the configured values, so a given id is never
        // paired with a configured one.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(spId)) {
            this.appId = getAppId();
            this.spId = getAdId(tag);
        } else {
            this.appId = appId;
            this.spId = spId;
        }
        Log.d("load", "appId :" + appId + "    spId:" + spId);
        TTAdManagerHolder.getAdManager().createAdNative(activity).loadFullScreenVideoAd(new AdSlot.Builder()
                .setCodeId(this.spId)
                .setOrientation(1)//期望视频的播放方向
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true)
                        .setVolume(.7f)
                        .setBidNotify(false)
                        .build())
                .build(), new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.d("csjAdNativeInit", "InterstitialFull onError code = " + code + " msg = " + message);
                // Retries while retryCount is 0 through 5, which allows at most six extra
                // attempts; each retry goes through load(), which re-resolves the ids from tag.
                if (retryCount <= 5) {
                    retryCount++;
                    load();
                }
            }


            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.d("csjAdNativeInit", "InterstitialFull onFullScreenVideoLoaded");
                // The ad is shown right away on load rather than after caching.
                fullScreenAd = ad;
                showFullScreenAd();
            }


            @Override
            public void onFullScreenVideoCached() {
                Log.d("csjAdNativeInit", "InterstitialFull onFullScreenVideoCached");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Log.d("csjAdNativeInit", "InterstitialFull onFullScreenVideoCached");
                // The ad already shown on load is not shown again; another ad replaces it.
                if (fullScreenAd != ad) {
                    fullScreenAd = ad;
                    showFullScreenAd();
                }
            }
        });
    }

    @Override
    public void handleMsg(Message msg) {

    }
}
