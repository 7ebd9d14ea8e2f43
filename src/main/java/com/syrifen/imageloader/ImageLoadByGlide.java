/*
 * Loads images into an ImageView through Glide, using an ImageConfig to pick the request options,
 * the target and whether progress is reported. Each load method reads the view from config.viewRef
 * and stops early through canLoad. When cacheOnDisk is set, it sends the request straight into the
 * view. Otherwise it uses a target that passes start, failure, clear and success on to
 * config.processCallback. buildOptions turns the config into one RequestOptions, and loadUrl adds
 * a branch that sends local paths to loadFile; the clear methods act on Glide's shared caches or
 * on one view's request.
 */
package com.syrifen.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ImageLoadByGlide implements ImageLoadInterface {

    /**
     * Refuses a load when the view is gone or its context is an Activity that is finishing, so no
     * request starts for a screen that is going away; a non-Activity context such as an
     * application context always passes this check.
     */
    private boolean canLoad(ImageView imageView, ImageConfig config) {
        if (imageView == null) {
            return false;
        }
        Context context = imageView.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return false;
            }
        }
        // Only reached with a live view, so the result now depends on config alone.
        return config != null;
    }

    /**
     * Builds the options in two stages: first the base (blur, video frame or plain) plus
     * placeholder, disk cache, error image and size, then the shape and scaling, which a blur
     * skips. Example: blurRadius 10 with circle true gives a blurred image that is not cropped to
     * a circle.
     */
    private RequestOptions buildOptions(ImageConfig config) {
        RequestOptions options;
        // Blur wins over version: with blurRadius 5 and version 0 the frame setting is dropped.
        if (config.blurRadius > 0) {
            options = RequestOptions.bitmapTransform(new BlurTransformation(config.blurRadius, 3));
        } else if (config.version >= 0) {
            // A non-negative version is passed as the frame time, in microseconds, that Glide
            // decodes from a video.
            options = RequestOptions.frameOf(config.version);
        } else {
            options = new RequestOptions();
        }
        // Zero or a negative resource id means no placeholder; errorRes below is tested the same
        // way.
        if (config.placeholderRes > 0) {
            options = options.placeholder(config.placeholderRes);
        }
        // Only ALL is set here; when cacheOnDisk is false Glide's default disk strategy stays.
        if (config.cacheOnDisk) {
            options = options.diskCacheStrategy(DiskCacheStrategy.ALL);
        }
        if (config.errorRes > 0) {
            options = options.error(config.errorRes);
        }
        // Both sides must be positive; a config with only width set keeps the size Glide takes
        // from the view.
        if (config.width > 0 && config.height > 0) {
            options = options.override(config.width, config.height);
        }

        // Returning here keeps the blur as the only transformation and ignores circle,
        // cornerRadius and scaleType.
        if (config.blurRadius > 0) {
            return options;
        }
        // circle takes precedence over cornerRadius, and a circle crop is applied whatever
        // scaleType says.
        if (config.circle) {
            options = options.circleCrop();
        } else if (config.cornerRadius > 0) {
            // Rounded corners run after the scaling step, so corners are cut from the already
            // fitted or cropped bitmap; any scale type other than CENTER_CROP, or none, uses
            // FitCenter.
            if (config.scaleType != null) {
                switch (config.scaleType) {
                    case FIT_CENTER:
                        options = options.transforms(new FitCenter(), new RoundedCorners(config.cornerRadius));
                        break;
                    case CENTER_CROP:
                        options = options.transforms(new CenterCrop(), new RoundedCorners(config.cornerRadius));
                        break;
                    default:
                        options = options.transforms(new FitCenter(), new RoundedCorners(config.cornerRadius));
                }
            } else {
                options = options.transforms(new FitCenter(), new RoundedCorners(config.cornerRadius));
            }
        } else {
            // Without corners, FIT_CENTER, CENTER_CROP and CENTER_INSIDE map onto Glide's matching
            // scaling, and any other scale type falls back to fitCenter.
            if (config.scaleType != null) {
                switch (config.scaleType) {
                    case FIT_CENTER:
                        options.fitCenter();
                        break;

                    case CENTER_CROP:
                        options.centerCrop();
                        break;
                    case CENTER_INSIDE:
                        options.centerInside();
                        break;
                    default:
                        options.fitCenter();
                }
            } else {
                // With no scale type, fitCenter is the default.
                options = options.fitCenter();
            }
        }
        return options;
    }

    /**
     * Wraps the view in a bitmap target that first lets Glide do its usual view handling, showing
     * the placeholder, error image or bitmap, and then tells processCallback; with a null callback
     * it behaves like a plain view target.
     */
    private ImageViewTarget createTarget(ImageView imageView, ImageConfig config) {
        final ImageLoadProcessInterface callback = config.processCallback;
        return new BitmapImageViewTarget(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                if (null != callback) {
                    callback.onStart();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (null != callback) {
                    callback.onFail();
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                // Called when Glide clears this request, for example when the view is cleared or
                // gets a new load.
                super.onLoadCleared(placeholder);
                if (null != callback) {
                    callback.onCleared();
                }
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                super.onResourceReady(resource, transition);
                if (null != callback) {
                    callback.onSuccess();
                }
            }
        };
    }

    /**
     * This target has no view of its own. The bitmap is set on the view held by config.viewRef,
     * if it is still there, when ready, and only success is reported.
     */
    private SimpleTarget<Bitmap> createSimpleTarget(ImageConfig config) {
        // The callback is captured once here, while viewRef is read only when the bitmap arrives.
        final ImageLoadProcessInterface callback = config.processCallback;
        return new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The view may be gone by now; then there is nothing to set.
                ImageView imageView = config.viewRef.get();
                if (imageView != null) {
                    imageView.setImageBitmap(resource);
                }

                if (null != callback) {
                    callback.onSuccess();
                }
            }
        };
    }

    /**
     * With cacheOnDisk the bitmap goes straight into the view and processCallback is never called;
     * otherwise it is loaded as a bitmap into createTarget so the callback hears each stage. Any
     * exception is printed and swallowed, so callers get no error signal.
     */
    @Override
    public void loadBitmap(Bitmap bitmap, ImageConfig config) {
        try {
            // The view is read before canLoad, which then rejects a cleared reference.
            ImageView imageView = config.viewRef.get();
            if (!canLoad(imageView, config)) {
                return;
            }
            if (config.cacheOnDisk) {
                Glide.with(imageView.getContext())
                        .asDrawable()
                        .load(bitmap)
                        .apply(buildOptions(config))
                        .into(imageView);
            } else {
                Glide.with(imageView.getContext())
                        .asBitmap()
                        .load(bitmap)
                        .apply(buildOptions(config))
                        .into(createTarget(imageView, config));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same split as loadBitmap, with a drawable resource id as the model.
     */
    @Override
    public void loadResource(int resId, ImageConfig config) {
        try {

            ImageView imageView = config.viewRef.get();
            if (!canLoad(imageView, config)) {
                return;
            }
            if (config.cacheOnDisk) {
                Glide.with(imageView.getContext())
                        .asDrawable()
                        .load(resId)
                        .apply(buildOptions(config))
                        .into(imageView);
            } else {
                Glide.with(imageView.getContext())
                        .asBitmap()
                        .load(resId)
                        .apply(buildOptions(config))
                        .into(createTarget(imageView, config));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same split as loadBitmap, with a file as the model.
     */
    @Override
    public void loadFile(File file, ImageConfig config) {
        try {

            ImageView imageView = config.viewRef.get();
            if (!canLoad(imageView, config)) {
                return;
            }
            if (config.cacheOnDisk) {
                Glide.with(imageView.getContext())
                        .asDrawable()
                        .load(file)
                        .apply(buildOptions(config))
                        .into(imageView);
            } else {
                Glide.with(imageView.getContext())
                        .asBitmap()
                        .load(file)
                        .apply(buildOptions(config))
                        .into(createTarget(imageView, config));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses among four paths: empty url, local file, disk-cached url and network url; the last
     * is split by whether a callback exists and whether bitmapTarget is set.
     */
    @Override
    public void loadUrl(String url, ImageConfig config) {
        try {
            ImageView imageView = config.viewRef.get();
            if (!canLoad(imageView, config)) {
                return;
            }
            // A null or empty url still goes to Glide with the same cache split, and returning
            // afterwards keeps it away from the startsWith call below.
            if (TextUtils.isEmpty(url)) {

                if (config.cacheOnDisk) {
                    Glide.with(imageView.getContext())
                            .asDrawable()
                            .load(url)
                            .apply(buildOptions(config))
                            .into(imageView);
                } else {
                    Glide.with(imageView.getContext())
                            .asBitmap()
                            .load(url)
                            .apply(buildOptions(config))
                            .into(createTarget(imageView, config));
                }


                return;
            }

            // 本地
            if (config.version >= 0 && (!url.startsWith("http"))) {
                loadFile(new File(url), config);
                return;
            }


            if (config.cacheOnDisk) {
                Glide.with(imageView.getContext())
                        .asDrawable()
                        .load(url)
                        .apply(buildOptions(config))
                        .into(imageView);

            } else {

                // Without a callback there is nothing to report, so the bitmap goes directly into
                // the view.
                if (null != config.processCallback) {
                    // bitmapTarget uses the view-less target, which reports only success and sets
                    // the bitmap on whatever view viewRef still holds.
                    if (config.bitmapTarget) {
                        Glide.with(imageView.getContext())
                                .asBitmap()
                                .load(url)
                                .apply(buildOptions(config))
                                .into(createSimpleTarget(config));
                    } else {
                        Glide.with(imageView.getContext())
                                .asBitmap()
                                .load(url)
                                .apply(buildOptions(config))
                                .into(createTarget(imageView, config));
                    }

                } else {
                    Glide.with(imageView.getContext())
                            .asBitmap()
                            .load(url)
                            .apply(buildOptions(config))
                            .into(imageView);
                }


            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * url is not used; the whole memory cache is cleared, and Glide requires this on the main
     * thread.
     */
    @Override
    public void clearMemoryCache(Context context, String url) {
        if (context == null) {
            return;
        }
        Glide.get(context).clearMemory();
    }

    /**
     * Cancels any Glide request for this view and frees its resources; url is not used.
     */
    @Override
    public void clearImage(Context context, ImageView imageView, String url) {
        if (context == null || imageView == null) {
            return;
        }
        Glide.with(context).clear(imageView);
    }

    /**
     * Removes every disk-cached image, not only url's, and Glide requires this call off the main
     * thread.
     */
    @Override
    public void clearDiskCache(final Context context, String url) {
        if (context == null) {
            return;
        }
        Glide.get(context).clearDiskCache();
    }


}
