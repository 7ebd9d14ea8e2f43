package com.zenvivik.audiocut.helper.db;

/**
 * A saved work: its title, the path of its file and its duration in ms.
 */
public class EditBean {
    public String title;
    public String path;
    public long duration;
}
