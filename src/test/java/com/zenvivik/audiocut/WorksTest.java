/*
 * Checks the works page, page 1 of MainActivity's pager, through its two tabs. Works go straight
 * into DbHelper and audio into Robolectric's media provider, and refreshes are triggered by
 * posting ints on RxBus. The 作品 tab reloads at once on 5, 7 and 9 and stops listening once the
 * activity is destroyed. The 本地 tab shows nothing until the storage permission is granted, then
 * loads on resume and reloads on 7 and 8, but only after a delay on the main looper.
 */
package com.zenvivik.audiocut;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syrifen.liblibrary.http.rx.RxBus;
import com.zenvivik.audiocut.helper.db.DbHelper;
import com.zenvivik.audiocut.helper.db.EditBean;
import com.zenvivik.audiocut.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The works page: its 作品 tab (saved works) and its 本地 tab (the device's audio).
 */
@RunWith(RobolectricTestRunner.class)
public class WorksTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MainActivity activity;
    private ViewPager vpMusic;

    /**
     * Switches the pager first so the page's view exists; getItem must hand back the fragment
     * already shown, since a new one would have no view and getView would be null.
     */
    private View tab(int index, int id) {
        vpMusic.setCurrentItem(index, false);
        TestUtil.idle();
        Fragment page = ((FragmentPagerAdapter) vpMusic.getAdapter()).getItem(index);
        return page.getView().findViewById(id);
    }

    private void open() {
        activity = TestUtil.page(1).get();
        vpMusic = activity.findViewById(R.id.vpMusic);
    }

    private static void save(String path) {
        EditBean bean = new EditBean();
        bean.title = path;
        bean.path = path;
        DbHelper.getInstance().insert(bean);
    }

    /**
     * Counting goes through tab, so reading rows also selects that tab.
     */
    private int rows(int tab) {
        return ((RecyclerView) tab(tab, R.id.rvMusic)).getAdapter().getItemCount();
    }

    @Test
    public void savedWorksWithTheirFilesAreListed() throws Exception {
        // No file exists at this path, so the work is saved but never listed.
        save("/gone.mp3");
        open();
        TabLayout tabs = activity.findViewById(R.id.tabMusic);
        assertEquals("作品", tabs.getTabAt(0).getText());
        assertEquals("本地", tabs.getTabAt(1).getText());
        assertEquals(View.VISIBLE, tab(0, R.id.flWorkNo).getVisibility());
        assertEquals(0, rows(0));

        save(tmp.newFile("kept.mp3").getPath());
        RxBus.post(5);
        TestUtil.idle();
        assertEquals(View.GONE, tab(0, R.id.flWorkNo).getVisibility());
        assertEquals(1, rows(0));
        // Two works were inserted, but one row is expected here: the entry whose file is missing
        // is gone from the table too.
        DbHelper.getInstance().selectAll(list -> assertEquals(1, list.size()));
    }

    @Test
    public void worksReloadOnEvents5And7And9WhileThePageLives() throws Exception {
        ActivityController<MainActivity> controller = TestUtil.page(1);
        activity = controller.get();
        vpMusic = activity.findViewById(R.id.vpMusic);
        // One more work is saved after each step. Trace: a.mp3 is saved but 8 reloads nothing, so
        // 0 rows; after 0.mp3, 5 gives 2; after 1.mp3, 7 gives 3; after 2.mp3, 9 gives 4.
        int[] events = {8, 5, 7, 9};
        int[] expected = {0, 2, 3, 4};
        save(tmp.newFile("a.mp3").getPath());
        for (int i = 0; i < events.length; i++) {
            RxBus.post(events[i]);
            TestUtil.idle();
            assertEquals(expected[i], rows(0));
            save(tmp.newFile(i + ".mp3").getPath());
        }
        RecyclerView.Adapter<?> works = ((RecyclerView) tab(0, R.id.rvMusic)).getAdapter();
        // The adapter was taken before destroy. With 3.mp3 saved, a fifth work sits in the table,
        // yet 5 leaves it at 4 rows.
        controller.pause().stop().destroy();
        RxBus.post(5);
        TestUtil.idle();
        assertEquals(4, works.getItemCount());
    }

    @Test
    public void localAudioAsksForThePermissionFirst() {
        // The audio is already in the media store, but without the permission the tab shows the
        // prompt and no rows.
        TestUtil.addMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "song", "/sdcard/song.mp3", 1000);
        open();
        View tvDrMusic = tab(1, R.id.tvDrMusic);
        assertEquals(View.VISIBLE, tvDrMusic.getVisibility());
        assertEquals(0, rows(1));

        TestUtil.click(tvDrMusic);
        // A refusal leaves the prompt and the empty list as they were; only a grant loads the row.
        TestUtil.answerPermission(activity, false);
        assertEquals(View.VISIBLE, tvDrMusic.getVisibility());
        assertEquals(0, rows(1));

        TestUtil.click(tvDrMusic);
        TestUtil.answerPermission(activity, true);
        assertEquals(View.GONE, tvDrMusic.getVisibility());
        assertEquals(1, rows(1));
    }

    @Test
    public void localAudioLoadsOnResumeAndReloadsOnEvents7And8() {
        ActivityController<MainActivity> controller = TestUtil.page(1);
        activity = controller.get();
        vpMusic = activity.findViewById(R.id.vpMusic);
        assertEquals(0, rows(1));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        TestUtil.addMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "a", "/sdcard/a.mp3", 1000);
        // Granting alone shows nothing; the pause and resume reload the list.
        controller.pause().resume();
        assertEquals(1, rows(1));

        // Each step adds one song, so the store holds 2, 3, 4, then 5. Events 5 and 9 leave 1 row,
        // 7 brings 4, and 8 brings 5.
        int[] events = {5, 9, 7, 8};
        int[] expected = {1, 1, 4, 5};
        for (int i = 0; i < events.length; i++) {
            TestUtil.addMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "s" + i, "/sdcard/s.mp3", 1000);
            int before = rows(1);
            RxBus.post(events[i]);
            TestUtil.idle();
            assertEquals(before, rows(1));
            // Right after the post the count is unchanged; the reload runs only once the looper's
            // clock moves on by 500 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals(expected[i], rows(1));
        }
    }
}
