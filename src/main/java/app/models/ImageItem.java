package app.models;

/** One gallery image of a file. */
public class ImageItem {
    public String id;
    public String image;
}
