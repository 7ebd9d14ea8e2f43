package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

/**
 * Stand-in for the CSJ ad SDK's full-screen video (the SDK is not served): a black view over the
 * activity's content with a 关闭 button, which removes it and reports the close.
 */
public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;
    private View adView;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Plays no video, so the listener never gets onVideoComplete, onSkippedVideo or
     * onAdVideoBarClick, which the SDK reports while its video runs; onAdShow comes at once
     * instead.
     */
    public void showFullScreenVideoAd(Activity activity) {
        FrameLayout view = new FrameLayout(activity);
        view.setBackgroundColor(Color.BLACK);
        view.setClickable(true);
        TextView close = new TextView(activity);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove();
                if (listener != null) {
                    listener.onAdClose();
                }
            }
        });
        view.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, -1, -1);
        adView = view;
        if (listener != null) {
            listener.onAdShow();
        }
    }

    private void remove() {
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }

    /**
     * Its destroy takes the ad off the screen.
     */
    public MediationFullScreenManager getMediationManager() {
        return new MediationFullScreenManager(new Runnable() {
            @Override
            public void run() {
                remove();
            }
        });
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
