/*
 * Starts the app from the manifest's launcher entry, then checks that the main pager has three
 * titled pages, each shown by its own fragment type, and that each row of the home list opens its
 * feature screen with the right type extra.
 */
package com.zenvivik.audiocut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.zenvivik.audiocut.ui.activity.FunsActivity;
import com.zenvivik.audiocut.ui.activity.MusicVideoSelectActivity;
import com.zenvivik.audiocut.ui.fragment.MainFragment;
import com.zenvivik.audiocut.ui.fragment.MyFragment;
import com.zenvivik.audiocut.ui.fragment.WorkFragment1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherShowsThreePages() throws Exception {
        // The launcher activity class is read from the package manager, so the test follows
        // whatever entry the manifest marks as launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        ViewPager pager = activity.findViewById(R.id.vpMain);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        String[] titles = {"首页", "作品", "我的"};
        Class<?>[] types = {MainFragment.class, WorkFragment1.class, MyFragment.class};
        assertEquals(3, pages.getCount());
        for (int i = 0; i < 3; i++) {
            // Each page is selected without animation and the looper is run idle before the title
            // and the fragment's resumed state are checked.
            pager.setCurrentItem(i, false);
            TestUtil.idle();
            assertEquals(titles[i], pages.getPageTitle(i));
            assertTrue(types[i].isInstance(pages.getItem(i)) && pages.getItem(i).isResumed());
        }
    }

    @Test
    public void homeRowTapOpensItsFeature() {
        Activity activity = TestUtil.page(0).get();
        RecyclerView rvFuns = activity.findViewById(R.id.rvFuns);
        assertEquals(2, rvFuns.getChildCount());
        Class<?>[] screens = {FunsActivity.class, MusicVideoSelectActivity.class};
        // The first row must open FunsActivity with type 1 and the second MusicVideoSelectActivity
        // with type 6.
        int[] types = {1, 6};
        for (int i = 0; i < 2; i++) {
            TestUtil.click(rvFuns.getChildAt(i));
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(types[i], started.getIntExtra("type", -1));
        }
    }
}
