package app.models;

/** One category in a list. */
public class CategoryItem {
    public String id;
    public String parentId;
    public String typeId;
    public String title;
    public String image;
}
