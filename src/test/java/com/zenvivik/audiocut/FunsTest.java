/*
 * Drives the feature screen and the video pick screen end to end on real audio and video files
 * made by the machine's ffmpeg, then checks the works saved through DbHelper. setUp grants storage
 * read access and waits until the ffmpeg binary in the files folder can run and FFmpegManager
 * reports it available; every test depends on both. assertSavedMp3 reads the stored works, then
 * runs ffprobe on the saved file so the check covers the real container format, not just the file
 * name.
 */
package com.zenvivik.audiocut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.zenvivik.audiocut.helper.db.DbHelper;
import com.zenvivik.audiocut.helper.db.EditBean;
import com.zenvivik.audiocut.ui.activity.FunsActivity;
import com.zenvivik.audiocut.ui.activity.MusicVideoSelectActivity;
import com.zenvivik.audiocut.utils.ffmpeg.FFmpegManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The feature screen, the video pick, FFmpegManager and the saved works, with the real FFmpeg
 * library running the binary stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FunsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Waits first for the binary to become executable, then for the manager to report it
        // available.
        TestUtil.waitFor(() -> new File(RuntimeEnvironment.getApplication().getFilesDir(), "ffmpeg").canExecute());
        TestUtil.waitFor(() -> FFmpegManager.getInstance().isAvailable());
    }

    private static List<EditBean> works() {
        List<EditBean> works = new ArrayList<>();
        // The list is read as soon as selectAll returns, so the assertions require the callback to
        // have run by then.
        DbHelper.getInstance().selectAll(works::addAll);
        return works;
    }

    private static void assertSavedMp3(String prefix) throws Exception {
        List<EditBean> works = works();
        assertEquals(1, works.size());
        File mp3 = new File(works.get(0).path);
        assertTrue(mp3.getName().startsWith(prefix) && mp3.getName().endsWith(".mp3"));
        // ffprobe prints only the format name; csv=p=0 leaves off the section prefix, so the
        // output is just "mp3".
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=format_name",
                "-of", "csv=p=0", mp3.getPath()).start();
        assertEquals("mp3", new String(probe.getInputStream().readAllBytes()).trim());
        // 1000 matches the duration given to addMedia for the one-second sources.
        assertEquals(1000, works.get(0).duration);
    }

    @Test
    public void pickedAudioIsSavedAsMp3() throws Exception {
        // The lavfi sine source makes a one-second tone, written as WAV because of the file
        // extension.
        File wav = TestUtil.ffmpeg("-f", "lavfi", "-i", "sine=duration=1", tmp.newFile("tone.wav").getPath());
        TestUtil.addMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "tone", wav.getPath(), 1000);
        Activity funs = Robolectric.buildActivity(FunsActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        RecyclerView list = funs.findViewById(R.id.rvList);
        // Tapping the first listed file starts the conversion, and the activity finishes once the
        // work is saved.
        TestUtil.click(list.getChildAt(0));
        TestUtil.waitFor(funs::isFinishing);
        // The saved name starts with the media title and an underscore.
        assertSavedMp3("tone_");
        assertEquals("已保存到作品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickedVideoHandsItsSoundOn() throws Exception {
        File mp4 = TestUtil.ffmpeg("-f", "lavfi", "-i", "testsrc=duration=1:size=32x32:rate=5", "-f", "lavfi",
                "-i", "sine=duration=1", "-shortest", tmp.newFile("clip.mp4").getPath());
        TestUtil.addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "clip", mp4.getPath(), 1000);
        Activity pick = Robolectric.buildActivity(MusicVideoSelectActivity.class,
                new Intent().putExtra("type", 6)).setup().get();
        TestUtil.click(((RecyclerView) pick.findViewById(R.id.rvList)).getChildAt(0));
        // The pick screen converts nothing itself; it passes type 6 and the file path to
        // FunsActivity, which starts converting on launch without a tap.
        Intent next = shadowOf(pick).getNextStartedActivity();
        assertEquals(FunsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(6, next.getIntExtra("type", 0));
        assertEquals(mp4.getPath(), next.getStringExtra("path"));

        Activity funs = Robolectric.buildActivity(FunsActivity.class, next).setup().get();
        TestUtil.waitFor(funs::isFinishing);
        assertSavedMp3("clip_");
    }

    @Test
    public void missingInputIsToldAndNothingSaved() {
        // A path to a file that does not exist must give a toast, keep the screen open and add no
        // work.
        Activity funs = Robolectric.buildActivity(FunsActivity.class,
                new Intent().putExtra("type", 6).putExtra("path", "/sdcard/gone.mp4")).setup().get();
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(funs.isFinishing());
        assertTrue(works().isEmpty());
    }

    @Test
    public void convertToMp3RefusesWhileACommandRunsUntilKilled() throws Exception {
        // A named pipe fed in real time (-re) by an endless sine source means the conversion never
        // reaches end of input, so its command keeps running.
        File fifo = new File(tmp.getRoot(), "endless.wav");
        assertEquals(0, new ProcessBuilder("mkfifo", fifo.getPath()).start().waitFor());
        Process source = new ProcessBuilder("ffmpeg", "-loglevel", "error", "-re", "-f", "lavfi", "-i", "sine",
                "-f", "wav", "-y", fifo.getPath()).start();
        String out = new File(tmp.getRoot(), "out.mp3").getPath();
        ExecuteBinaryResponseHandler handler = new ExecuteBinaryResponseHandler();
        FFmpegManager manager = FFmpegManager.getInstance();
        // The first call is accepted; once the command is running, a second call returns false.
        assertTrue(manager.convertToMp3(fifo.getPath(), out, handler));
        TestUtil.waitFor(() -> manager.getFfmpeg().isFFmpegCommandRunning());
        assertFalse(manager.convertToMp3(fifo.getPath(), out, handler));

        // After the kill and after the source process is stopped, a call on a file that does not
        // exist is still accepted, so true only means no command was already running.
        manager.killRunningProcesses();
        TestUtil.waitFor(() -> !manager.getFfmpeg().isFFmpegCommandRunning());
        source.destroyForcibly().waitFor();
        assertTrue(manager.convertToMp3(new File(tmp.getRoot(), "missing.wav").getPath(), out, handler));
    }

    @Test
    public void worksRoundTrip() {
        // The same bean is inserted twice with different paths, giving two rows; the newest comes
        // back first, and deleting it leaves only the first path.
        EditBean bean = new EditBean();
        bean.title = "a.mp3";
        bean.path = "/works/a.mp3";
        bean.duration = 5;
        DbHelper.getInstance().insert(bean);
        bean.path = "/works/b.mp3";
        DbHelper.getInstance().insert(bean);
        List<EditBean> works = works();
        assertEquals("/works/b.mp3", works.get(0).path);
        assertEquals("a.mp3", works.get(1).title);
        DbHelper.getInstance().delete(works.get(0));
        assertEquals(1, works().size());
        assertEquals("/works/a.mp3", works().get(0).path);
    }
}
