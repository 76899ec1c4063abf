package app.blur.models;

/**
 * One album of the picker: its name, the cover's file path and its picture count.
 */
public class Album {
    public final String name;
    public final String imagePath;
    public final String imageCount;

    public Album(String name, String imagePath, String imageCount) {
        this.name = name;
        this.imagePath = imagePath;
        this.imageCount = imageCount;
    }

    public String getName() {
        return name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImageCount() {
        return imageCount;
    }
}
