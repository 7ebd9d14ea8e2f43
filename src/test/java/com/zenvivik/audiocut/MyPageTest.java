/*
 * Checks the "my" page (main pager page 2) against user and VIP state written into the UserManager
 * and VipManager shared preferences. store writes with commit, so the values are on disk before
 * TestUtil.page(2) builds the page again and reads them. tap clicks a view and returns the next
 * started activity, or null when the click starts none.
 */
package com.zenvivik.audiocut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.login.UserManager;
import com.login.VipManager;
import com.login.acticity.AboutActivity;
import com.login.acticity.H5Activity;
import com.login.acticity.LoginActivity;
import com.login.acticity.VipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyPageTest {
    private Activity activity;

    private static void store(String userId, boolean vip, int type, String end) {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(UserManager.PREFS, 0).edit().putString("user_id", userId)
                .putString("nick_name", "Ann").commit();
        app.getSharedPreferences(VipManager.PREFS, 0).edit().putBoolean("is_vip", vip)
                .putInt("vip_type", type).putString("vip_end_time", end).commit();
    }

    private TextView text(int id) {
        return activity.findViewById(id);
    }

    private Intent tap(int id) {
        TestUtil.click(activity.findViewById(id));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirScreens() {
        activity = TestUtil.page(2).get();
        assertEquals(AboutActivity.class.getName(), tap(R.id.setting_about).getComponent().getClassName());
        // Each row passes its title under key_title; H5Activity uses it as its window title and
        // loads the asset page in a WebView placed as the first content child.
        String[][] rows = {{"用户协议", "file:///android_asset/xieyi.html"}, {"隐私政策", "file:///android_asset/yinsi.html"}};
        int[] ids = {R.id.setting_xieyi, R.id.setting_yinsi};
        for (int i = 0; i < 2; i++) {
            Intent h5 = tap(ids[i]);
            assertEquals(rows[i][0], h5.getStringExtra("key_title"));
            Activity page = Robolectric.buildActivity(H5Activity.class, h5).setup().get();
            assertEquals(rows[i][0], page.getTitle());
            WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(rows[i][1], shadowOf(web).getLastLoadedUrl());
        }
        // This row opens no screen; it copies a number to the clipboard and shows a toast instead.
        tap(R.id.setting_kf);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("123456789", clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals("QQ群已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void headerFollowsTheStoredUser() {
        activity = TestUtil.page(2).get();
        assertEquals("登录", text(R.id.tv_name).getText());
        assertEquals(R.mipmap.head_defaut, shadowOf(((ImageView) activity.findViewById(R.id.iv_head)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, text(R.id.tv_id).getVisibility());

        // Each case is {vip, vip type, end time, expected text or null for hidden}: type 4 shows
        // the permanent label, type 1 shows only the date part of the end time, an empty end time
        // hides the line, and a non-VIP user hides it even with type 4.
        Object[][] cases = {{true, 4, null, "永久会员"}, {true, 1, "2027-01-31 12:00:00", "vip到期时间:2027-01-31"},
                {true, 1, "", null}, {false, 4, null, null}};
        for (Object[] c : cases) {
            store("10001", (Boolean) c[0], (Integer) c[1], (String) c[2]);
            activity = TestUtil.page(2).get();
            assertEquals("Ann", text(R.id.tv_name).getText());
            assertEquals("10001", text(R.id.tv_id).getText());
            assertEquals(c[3] == null ? View.GONE : View.VISIBLE, text(R.id.tv_vip_time).getVisibility());
            if (c[3] != null) {
                assertEquals(c[3], text(R.id.tv_vip_time).getText().toString());
            }
        }
        // With a user stored, the login button logs out, and after idling the header goes back to
        // the login text with the id hidden.
        tap(R.id.login_btn);
        TestUtil.idle();
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("登录", text(R.id.tv_name).getText());
        assertEquals(View.GONE, text(R.id.tv_id).getVisibility());
    }

    @Test
    public void vipRowChoosesByTheStoredState() {
        activity = TestUtil.page(2).get();
        // The row is GONE for a guest, yet a tap still opens LoginActivity; the next taps show the
        // choice being made at click time from the current prefs, without the page being reopened.
        assertEquals(View.GONE, activity.findViewById(R.id.setting_vip).getVisibility());
        assertEquals(LoginActivity.class.getName(), tap(R.id.setting_vip).getComponent().getClassName());
        store("10001", false, 0, null);
        assertEquals(VipActivity.class.getName(), tap(R.id.setting_vip).getComponent().getClassName());
        store("10001", true, 4, null);
        // For a VIP no activity starts, so tap returns null and a toast is shown.
        assertEquals(null, tap(R.id.setting_vip));
        assertEquals("您已是VIP会员", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushToggleIsKept() {
        activity = TestUtil.page(2).get();
        assertFalse(activity.findViewById(R.id.ivTsKg).isSelected());
        tap(R.id.ivTsKg);
        assertTrue(activity.findViewById(R.id.ivTsKg).isSelected());
        // Reopening the page keeps the selected state, so the toggle is saved outside the view and
        // read back when the page is built.
        activity = TestUtil.page(2).get();
        assertTrue(activity.findViewById(R.id.ivTsKg).isSelected());
        tap(R.id.ivTsKg);
        activity = TestUtil.page(2).get();
        assertFalse(activity.findViewById(R.id.ivTsKg).isSelected());
    }
}
