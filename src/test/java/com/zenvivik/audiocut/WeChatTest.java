/*
 * Checks the WeChat pay and login entry activities by replaying the intent WeChat sends.
 * payCallback puts the app id into the app's meta-data, makes results collect what Pay reports,
 * and lets the open SDK's MMessageActV2 start WXPayEntryActivity with the response in its bundle.
 * Each test then reads whether the activity is finishing and which strings reached results. JUnit
 * builds a new instance for each test, so results starts empty every time.
 */
package com.zenvivik.audiocut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.login.pay.Pay;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.zenvivik.audiocut.wxapi.WXEntryActivity;
import com.zenvivik.audiocut.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The WeChat callbacks. The test plays WeChat: it sends the intent that WeChat sends, built by the
 * open SDK's own classes.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatTest {
    private final List<String> results = new ArrayList<>();

    private Activity payCallback(String appId, BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's package info is changed in place, so the running app reads this WX_APP_ID;
        // the empty value in noAppIdReportsEmptyAndCloses goes through the same path.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("WX_APP_ID", appId);
        Pay.getInstance().setPayListener(results::add);
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // WeChat's own message carries this token, so the bundle is marked with it too.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=" + appId;
        MMessageActV2.send(app, args);
        // Robolectric records the started intent instead of launching it, so the test takes it and
        // builds the activity itself, with setup running create, start and resume.
        Intent fromWeChat = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat).setup().get();
    }

    @Test
    public void payResponseCodesMapToResults() {
        // BaseResp's codes for success, user cancel and common error; results must list their
        // strings in this same order.
        int[] codes = {0, -2, -1};
        for (int code : codes) {
            PayResp resp = new PayResp();
            resp.errCode = code;
            assertTrue(payCallback("wx0123456789", resp).isFinishing());
        }
        assertEquals(List.of("success", "nopay", "failure"), results);
    }

    @Test
    public void otherResponsesLeaveItOpen() {
        // A login answer, not a pay one: the activity stays open and reports nothing.
        assertFalse(payCallback("wx0123456789", new SendAuth.Resp()).isFinishing());
        assertTrue(results.isEmpty());
    }

    @Test
    public void noAppIdReportsEmptyAndCloses() {
        assertTrue(payCallback("", new PayResp()).isFinishing());
        assertEquals(List.of(""), results);
    }

    @Test
    public void entryOpensOnTheSocialCallback() {
        // Built with no WeChat intent at all; it only has to extend the Umeng callback activity
        // and stay open.
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        assertTrue(entry instanceof WXCallbackActivity);
        assertFalse(entry.isFinishing());
    }
}
