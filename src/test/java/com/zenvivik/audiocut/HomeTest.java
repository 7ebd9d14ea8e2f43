package com.zenvivik.audiocut;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zenvivik.audiocut.ui.activity.FunsActivity;
import com.zenvivik.audiocut.ui.activity.MainActivity;
import com.zenvivik.audiocut.ui.activity.MusicVideoSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void rowTapOpensItsFeature() {
        MainActivity activity = TestUtil.page(0).get();
        RecyclerView rvFuns = activity.findViewById(R.id.rvFuns);
        assertEquals(2, rvFuns.getChildCount());

        TestUtil.click(rvFuns.getChildAt(0));
        Intent audio = shadowOf(activity).getNextStartedActivity();
        assertEquals(FunsActivity.class.getName(), audio.getComponent().getClassName());
        assertEquals(1, audio.getIntExtra("type", -1));

        TestUtil.click(rvFuns.getChildAt(1));
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals("视频提取音频", ((TextView) rvFuns.getChildAt(1).findViewById(R.id.tvTitle)).getText());
        assertEquals(MusicVideoSelectActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(6, video.getIntExtra("type", -1));
    }
}
