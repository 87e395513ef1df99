package app.models;

/** One blog post in a list. */
public class PostItem {
    public String id;
    public String title;
    public String image;
    public String categoryTitle;
    public String date;
    public String views;
}
