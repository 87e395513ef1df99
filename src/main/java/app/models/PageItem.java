package app.models;

/** One page (terms, privacy, about, ...) of the pages list: its title and HTML content. */
public class PageItem {
    public String title;
    public String content;
}
