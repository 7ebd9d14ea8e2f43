package com.syrifen.imageloader;

import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * The options of one load into an ImageView. The defaults load the image plainly.
 */
public class ImageConfig {
    public final WeakReference<ImageView> viewRef;
    /**
     * Blur radius; 0 or less is no blur.
     */
    public int blurRadius;
    /**
     * The frame time of a video in microseconds; negative is none.
     */
    public long version = -1;
    public int placeholderRes;
    public int errorRes;
    /**
     * The size to load at; used only when both are positive.
     */
    public int width;
    public int height;
    public boolean cacheOnDisk;
    public boolean circle;
    public int cornerRadius;
    public ImageView.ScaleType scaleType;
    public ImageLoadProcessInterface processCallback;
    /**
     * With a process callback, load a URL into a target of its own that then sets the view.
     */
    public boolean bitmapTarget;

    ImageConfig(ImageView imageView) {
        viewRef = new WeakReference<>(imageView);
    }

    public ImageConfig circle(boolean circle) {
        this.circle = circle;
        return this;
    }

    /**
     * Loads a URL or path (String), a resource id (Integer), a File or a Bitmap.
     */
    public void load(Object object) {
        ImageLoader.load(object, this);
    }
}
