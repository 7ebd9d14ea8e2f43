/*
 * Takes all WeChat callback handling from the SDK's WXCallbackActivity, adding nothing.
 */
package com.zenvivik.audiocut.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
