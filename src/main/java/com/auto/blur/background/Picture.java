package com.auto.blur.background;

/**
 * One picture of an album. id holds the id the loader passes (the bucket id), path the file path;
 * the name is not kept.
 */
public class Picture {
    public long id;
    public String path;
    public boolean selected;

    public Picture(long id, String name, String path, boolean selected) {
        this.id = id;
        this.path = path;
        this.selected = selected;
    }
}
