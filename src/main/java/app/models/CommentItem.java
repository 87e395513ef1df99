package app.models;

/** One comment of a post. */
public class CommentItem {
    public String id;
    public String authorName;
    public String comment;
    public String createdAt;
}
