package com.umeng.socialize.weixin.view;

import android.app.Activity;

/**
 * Stand-in for the social SDK's WeChat callback activity (the SDK is not served): a plain
 * activity.
 */
public class WXCallbackActivity extends Activity {
}
