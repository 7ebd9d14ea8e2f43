/*
 * Robolectric tests of the ad wrappers. A banner must stay empty until the SDK is started and
 * given an ad id. It then fills the container and leaves it when its close mark is tapped. A
 * full-screen video must report its finish after ten seconds unless it is closed first. Each
 * callback is logged as a word in events, so an assertion on the list checks order and count
 * together.
 */
package com.ads.csjad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.adzz.base.AdBannerCallback;
import com.zenvivik.audiocut.TestUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Activity activity;
    private FrameLayout container;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        // Resets the holder's static flag so each test starts with the SDK not initialized,
        // whatever ran before.
        ReflectionHelpers.setStaticField(TTAdManagerHolder.class, "initialized", false);
        activity = Robolectric.setupActivity(Activity.class);
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    private void startSdk() {
        csjAdGdInit init = new csjAdGdInit();
        init.appId = "5001";
        init.init(activity);
    }

    private void banner(String codeId) {
        csjAdBannerInit banner = new csjAdBannerInit();
        banner.activity = activity;
        banner.spId = codeId;
        banner.width = 320;
        banner.height = 50;
        banner.callback = new AdBannerCallback() {
            // The banner is added to this container, which is the view the tests count children
            // of.
            public ViewGroup showView(View view) { return container; }
            public void onADShow() { events.add("show"); }
            public void onNoAD() { events.add("none"); }
            public void onADClosed() { events.add("closed"); }
        };
        banner.load();
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly; returns null when
     * none matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void bannerFillsTheContainerUntilDisliked() {
        banner("banner");
        // Without startSdk the load fails at once and adds nothing.
        assertEquals(List.of("none"), events);
        assertEquals(0, container.getChildCount());

        startSdk();
        // An empty code id is also refused, adding a second none.
        banner("");
        assertEquals(0, container.getChildCount());
        banner("banner");
        assertEquals(List.of("none", "none", "show"), events);
        assertEquals(1, container.getChildCount());
        // The 320 width is in dp: at density 1.5 the child must be 480 px wide, checked to within
        // one pixel.
        assertEquals(320 * activity.getResources().getDisplayMetrics().density,
                container.getChildAt(0).getLayoutParams().width, 1);
        // Tapping the × text removes the banner and reports closed.
        withText(container, "×").performClick();
        assertEquals(0, container.getChildCount());
        assertEquals(List.of("none", "none", "show", "closed"), events);
    }

    @Test
    public void fullScreenVideoReportsItsFinishAfterTenSecondsUnlessClosed() {
        startSdk();
        // Run 0 lets the video play out; run 1 taps the close view just before ten seconds are up.
        for (int run = 0; run < 2; run++) {
            csjAdNativeInit video = new csjAdNativeInit();
            video.activity = activity;
            video.spId = "video";
            video.callback = () -> events.add("finish");
            video.load("", run == 0 ? "" : "video");
            // A successful load leaves the retry counter at zero.
            assertEquals(0, (int) ReflectionHelpers.getField(video, "retryCount"));
            View close = withText(activity.getWindow().getDecorView(), "关闭");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9900));
            // After 9.9 s no new finish has arrived: none yet in run 0, and only run 0's in run 1.
            assertEquals(run, events.size());
            if (run == 1) {
                close.performClick();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // At 10.1 s run 0 has reported its finish, while the video closed in run 1 reports
            // nothing more, so the count stays 1.
            assertEquals(1, events.size());
            video.onDestroy();
        }
        TestUtil.idle();
        // After both videos are destroyed and queued work drains, no close view is left in the
        // window.
        assertEquals(null, withText(activity.getWindow().getDecorView(), "关闭"));
    }
}
