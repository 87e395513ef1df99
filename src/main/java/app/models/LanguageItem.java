package app.models;

/** One entry of the language list. */
public class LanguageItem {
    public String title;
    public String locale;
    public String direction;
    public String defaultFlag;
}
