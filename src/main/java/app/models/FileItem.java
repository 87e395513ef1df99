package app.models;

/** One file (app) in a list: a grid cell or a home row. */
public class FileItem {
    public String id;
    public String title;
    public String image;
    public String powerRibbon;
}
