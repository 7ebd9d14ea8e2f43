/*
 * Robolectric tests of ImageLoader. They check that each supported source type loads into an
 * ImageView, that rounded corners, circle and blur combine in a fixed precedence, and that the
 * image and caches clear. Every test builds a fresh 40x40 view through config(), whose callback
 * logs start, success, fail and cleared into steps. Because loading finishes asynchronously, each
 * test waits on that log or on the drawable.
 */
package com.syrifen.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvivik.audiocut.R;
import com.zenvivik.audiocut.TestUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

/**
 * Native graphics mode makes bitmap pixels real, which the alpha checks below depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Activity activity;
    private ImageView view;
    private final List<String> steps = new ArrayList<>();
    private Bitmap red;
    private File png;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.setupActivity(Activity.class);
        // A fully opaque 40x40 red bitmap, the same size as the view, saved once as PNG for file
        // and path loads.
        red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        png = tmp.newFile("red.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Replaces the content view with a new 40x40 ImageView and clears steps, so each config's log
     * starts empty.
     */
    private ImageConfig config() {
        view = new ImageView(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(40, 40));
        steps.clear();
        ImageConfig config = ImageLoader.newConfig(view);
        config.processCallback = new ImageLoadProcessInterface() {
            public void onStart() { steps.add("start"); }
            public void onFail() { steps.add("fail"); }
            public void onCleared() { steps.add("cleared"); }
            public void onSuccess() { steps.add("success"); }
        };
        return config;
    }

    /** The loaded image's alpha at (x, y). */
    private int alphaAfter(ImageConfig config, int x, int y) throws Exception {
        config.load(png);
        TestUtil.waitFor(() -> steps.contains("success"));
        // Reads the alpha from the bitmap the loader set, after processing such as corners or
        // circle.
        return Color.alpha(((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(x, y));
    }

    @Test
    public void eachSourceLoadsIntoTheView() throws Exception {
        // File, path string, resource id and in-memory Bitmap must each log exactly start then
        // success.
        Object[] sources = {png, png.getPath(), R.mipmap.head_defaut, red};
        for (Object source : sources) {
            config().load(source);
            TestUtil.waitFor(() -> view.getDrawable() != null);
            assertEquals(List.of("start", "success"), steps);
        }
        ImageConfig plain = config();
        // A config with no callback must still load; only the drawable shows it.
        plain.processCallback = null;
        plain.load(png.getPath());
        TestUtil.waitFor(() -> view.getDrawable() != null);
        ImageConfig gone = config();
        gone.bitmapTarget = true;
        gone.load(png.getPath());
        // Clearing the view reference right after load must not stop the success callback.
        gone.viewRef.clear();
        TestUtil.waitFor(() -> steps.contains("success"));

        // A missing file and an empty path both end in fail and leave the view without a drawable.
        config().load(new File(tmp.getRoot(), "missing.png"));
        TestUtil.waitFor(() -> steps.contains("fail"));
        config().load("");
        TestUtil.waitFor(() -> steps.contains("fail"));
        assertNull(view.getDrawable());
    }

    @Test
    public void circleWinsOverCornersAndBlurOverShape() throws Exception {
        ImageConfig corners = config();
        corners.cornerRadius = 6;
        // Radius 6 on a 40 px image: pixel (0,0) lies about 7.8 px from the corner arc's centre at
        // (6,6), so it is cut away, while (3,3) lies about 3.5 px from it and stays opaque.
        assertEquals(0, alphaAfter(corners, 0, 0));
        assertEquals(255, alphaAfter(corners, 3, 3));
        for (ImageView.ScaleType type : new ImageView.ScaleType[]{ImageView.ScaleType.FIT_CENTER,
                ImageView.ScaleType.CENTER_CROP, ImageView.ScaleType.FIT_XY}) {
            ImageConfig scaled = config();
            scaled.cornerRadius = 6;
            scaled.scaleType = type;
            // Corners are cut whichever of the three scale types is set.
            assertEquals(0, alphaAfter(scaled, 0, 0));
        }
        ImageConfig circle = config().circle(true);
        circle.cornerRadius = 6;
        // With circle on, (3,3) lies about 23 px from the centre (20,20), outside the 20 px
        // radius, so it is transparent: the circle replaces the corner radius.
        assertEquals(0, alphaAfter(circle, 3, 3));
        ImageConfig blur = config().circle(true);
        blur.blurRadius = 5;
        // Adding a blur radius keeps (3,3) opaque, so blur takes the place of the circle shape.
        assertEquals(255, alphaAfter(blur, 3, 3));
    }

    @Test
    public void imageAndCachesClear() throws Exception {
        config().load(png);
        TestUtil.waitFor(() -> view.getDrawable() != null);
        ImageLoader.clearImage(activity, view, null);
        // clearImage reports cleared after the earlier start and success.
        assertEquals(List.of("start", "success", "cleared"), steps);
        ImageLoader.clearMemoryCache(activity, null);
        // Disk clearing runs off the test thread; get() waits for it and rethrows any failure.
        FutureTask<Void> clearDisk = new FutureTask<>(() -> ImageLoader.clearDiskCache(activity, null), null);
        new Thread(clearDisk).start();
        clearDisk.get();
    }
}
