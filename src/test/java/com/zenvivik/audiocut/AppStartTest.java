package com.zenvivik.audiocut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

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
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        ViewPager pager = activity.findViewById(R.id.vpMain);
        String[] titles = {"首页", "作品", "我的"};
        Class<?>[] pages = {MainFragment.class, WorkFragment1.class, MyFragment.class};
        assertEquals(3, pager.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
            pager.setCurrentItem(i, false);
            TestUtil.idle();
            assertTrue(pages[i].isInstance(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i)));
            assertTrue(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i).isResumed());
        }
    }
}
