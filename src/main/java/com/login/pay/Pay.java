package com.login.pay;

import com.syrifen.liblibrary.utils.LibUtils;

/**
 * Payment results: WeChat's callback hands them to whoever waits for the payment.
 */
public class Pay {
    private static final Pay INSTANCE = new Pay();
    private PayListener listener;

    public static Pay getInstance() {
        return INSTANCE;
    }

    /**
     * The app's WeChat app id, the WX_APP_ID setting in its manifest.
     */
    public static String getAppId() {
        return LibUtils.getMetaData("WX_APP_ID");
    }

    public void setPayListener(PayListener listener) {
        this.listener = listener;
    }

    /**
     * @param result "success", "nopay", "failure", or "" when no app id is set
     */
    public void onPayResult(String result) {
        if (listener != null) {
            listener.onPayResult(result);
        }
    }

    public interface PayListener {
        void onPayResult(String result);
    }
}
