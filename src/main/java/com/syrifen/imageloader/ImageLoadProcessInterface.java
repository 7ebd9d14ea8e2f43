package com.syrifen.imageloader;

/**
 * The steps of one load, as Glide reports them.
 */
public interface ImageLoadProcessInterface {
    void onStart();

    void onFail();

    void onCleared();

    void onSuccess();
}
