/*
 * Seeds three media entries and the storage permission, launches the manifest's launcher activity
 * at 360 by 640 dp, hdpi, then walks every page of the main pager. For each page it prints the
 * text that is on screen and draws the whole window into a PNG. Native graphics mode is what lets
 * the draw produce real pixels. It asserts nothing; it only prints and writes files, in
 * target/screens under the working directory.
 */
package com.zenvivik.audiocut;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: starts the app in its host from the manifest's launcher entry, with
 * a few sample files in the media store stand-in and the storage permission granted, and shows
 * each of the three pages: it prints their visible texts and writes a PNG of each to
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class ShowApp {
    @Test
    public void show() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Durations are in milliseconds: 3000, 61000 and 12000.
        TestUtil.addMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "sample-tone", "/sdcard/Music/tone.wav", 3000);
        TestUtil.addMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "sample-chime", "/sdcard/Music/chime.mp3", 61000);
        TestUtil.addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "sample-clip", "/sdcard/Movies/clip.mp4", 12000);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        View root = activity.getWindow().getDecorView();
        ViewPager pager = activity.findViewById(R.id.vpMain);
        File dir = new File("target/screens");
        // mkdirs reports no error when the folder already exists, and its result is not checked.
        dir.mkdirs();
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            TestUtil.idle();
            if (page == 1) {
                // the works page on its 本地 tab, which lists the samples
                ((ViewPager) activity.findViewById(R.id.vpMusic)).setCurrentItem(1, false);
                TestUtil.idle();
            }
            System.out.println("== page " + page + ": " + pager.getAdapter().getPageTitle(page));
            printTexts(root);
            // Sized from the decor view after setup, so the picture covers the whole window at the
            // configured screen size.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(dir, "page" + page + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   picture: " + png.getPath());
        }
    }

    private static void printTexts(View view) {
        // A view that is not shown or is clipped off screen is skipped with its whole subtree, so
        // pager pages outside the viewport add no text.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
