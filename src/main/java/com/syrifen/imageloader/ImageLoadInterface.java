/*
 * Declares the operations ImageLoader delegates to: four loads, each taking a source plus an
 * ImageConfig, and three clear calls.
 */
package com.syrifen.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.File;

public interface ImageLoadInterface {
    void loadBitmap(Bitmap bitmap, ImageConfig config);

    void loadResource(int resId, ImageConfig config);

    void loadFile(File file, ImageConfig config);

    void loadUrl(String url, ImageConfig config);

    void clearImage(Context context, ImageView imageView, String url);

    void clearMemoryCache(Context context, String url);

    void clearDiskCache(Context context, String url);
}
