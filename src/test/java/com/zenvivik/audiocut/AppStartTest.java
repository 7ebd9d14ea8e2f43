package com.zenvivik.audiocut;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Build;
import android.support.v4.view.ViewPager;

import com.zenvivik.audiocut.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherShowsThreePages() {
        System.out.println("ABI " + Build.CPU_ABI);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity activity = (MainActivity) Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ViewPager vp = activity.findViewById(R.id.vpMain);
        assertEquals(3, vp.getAdapter().getCount());
    }
}
