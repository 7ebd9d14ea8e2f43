package com.zenvivik.audiocut.ui.model;

/**
 * A feature on the home page: its type, which FunsActivity gets as "type", and its title.
 */
public class FunsModel {
    public int typeIndex;
    public String title;

    public FunsModel(int typeIndex, String title) {
        this.typeIndex = typeIndex;
        this.title = title;
    }
}
