package app.models;

/** One of the app's own ads; a tap opens ApiConstants.AD_LINK_URL + id. */
public class AdItem {
    public String id;
    public String title;
    public String image;
}
