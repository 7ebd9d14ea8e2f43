/*
 * Static entry point that creates one shared ImageLoadInterface on first use and forwards every
 * call to it. newConfig starts a config for a view, and load picks the loader method from the
 * source's runtime type.
 */
package com.syrifen.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.File;

public class ImageLoader {

    private static ImageLoadInterface loader;

    public static ImageConfig newConfig(ImageView imageView) {
        initLoader();
        return new ImageConfig(imageView);
    }

    /**
     * Package-private, so loads start only from this package. An object of another type, or null,
     * matches no branch and does nothing; an Integer is unboxed as a resource id.
     */
    static void load(Object object, ImageConfig config) {
        initLoader();
        if (object instanceof String) {
            loader.loadUrl((String) object, config);
        }
        if (object instanceof Integer) {
            loader.loadResource((int) object, config);
        }
        if (object instanceof File) {
            loader.loadFile((File) object, config);
        }
        if (object instanceof Bitmap) {
            loader.loadBitmap((Bitmap) object, config);
        }
    }


    public static void clearImage(Context context, ImageView imageView, String url) {
        initLoader();
        loader.clearImage(context, imageView, url);
    }

    public static void clearMemoryCache(Context context, String url) {
        initLoader();
        loader.clearMemoryCache(context, url);
    }

    public static void clearDiskCache(Context context, String url) {
        initLoader();
        loader.clearDiskCache(context, url);
    }


    /**
     * Double-checked locking, so concurrent first calls create only one ImageLoadByGlide.
     */
    private static void initLoader() {
        if (loader == null) {
            synchronized (ImageLoader.class) {
                if (loader == null) {
                    loader = new ImageLoadByGlide();
                }
            }
        }
    }
}
