package com.auto.blur.background;

/**
 * One picture of an album. dateTaken holds the id the loader passes (the bucket id), title the
 * file path; the name is not kept.
 */
public class Picture {
    public long dateTaken;
    public String title;
    public boolean selected;

    public Picture(long id, String name, String path, boolean selected) {
        this.dateTaken = id;
        this.title = path;
        this.selected = selected;
    }
}
