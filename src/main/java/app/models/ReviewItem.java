package app.models;

/** One review of a file. */
public class ReviewItem {
    public String id;
    public String userName;
    public String title;
    public String description;
    public String rating;
    public String createdAt;
}
