/*
 * Holds every API address, each built by appending a path to one base address, plus a few small
 * helpers used across the screens. The adapters build image addresses by adding an item's image
 * name to one of the upload prefixes here. formatDate parses the API's timestamp or plain date and
 * formats it for display in the current locale. setLocale changes the locale that formatDate falls
 * back to. formatMobile and isValidEmail prepare and check the text the account screens send.
 */
package api;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Patterns;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Addresses of the API and the app's small shared helpers. Every address is built from one
 * base address, read from the system property "api.base.url".
 */
public class ApiConstants {

    /**
     * Read once, when the class loads; every other address is a static final concatenation of it,
     * so setting the property later changes nothing. The paths are appended with no separator, so
     * the base must end in "/", or "settings" would be joined onto its last path segment.
     */
    public static final String BASE_URL = System.getProperty("api.base.url", "http://127.0.0.1:8080/");

    // Splash
    public static final String SETTINGS_URL = BASE_URL + "settings";
    public static final String CURRENCY_URL = BASE_URL + "currency";
    public static final String ADMOB_URL = BASE_URL + "admob";
    public static final String USER_URL = BASE_URL + "user";
    public static final String VERSION_URL = BASE_URL + "version";
    public static final String PAGES_URL = BASE_URL + "pages";
    public static final String LANGUAGES_URL = BASE_URL + "languages";

    // Account
    public static final String signupUrl = BASE_URL + "signup";
    public static final String LOGIN_URL = BASE_URL + "login";
    public static final String UPDATE_PROFILE_IMAGE_URL = BASE_URL + "update_profile_image";
    /**
     * Another name for the same address as UPDATE_PROFILE_IMAGE_URL.
     */
    public static final String uploadImageUrl = UPDATE_PROFILE_IMAGE_URL;
    public static final String UPDATE_PROFILE_URL = BASE_URL + "update_profile";
    public static final String CHANGE_PASSWORD_URL = BASE_URL + "change_password";
    public static final String userActionUrl = BASE_URL + "user_action";

    // Browse
    public static final String categoriesUrl = BASE_URL + "categories";
    public static final String filesUrl = BASE_URL + "files";
    public static final String postsUrl = BASE_URL + "posts";
    public static final String SEARCH_FILES_URL = BASE_URL + "search_files";
    public static final String ALL_FILES_URL = BASE_URL + "all_files";
    public static final String FEATURED_FILES_URL = BASE_URL + "featured_files";
    public static final String SPECIAL_FILES_URL = BASE_URL + "special_files";
    public static final String SLIDER_URL = BASE_URL + "slider";
    public static final String HOME_CATEGORIES_URL = BASE_URL + "home_categories";

    // Posts
    public static final String POST_DETAILS_URL = BASE_URL + "post_details";
    public static final String commentsUrl = BASE_URL + "comments";
    public static final String ADD_COMMENT_URL = BASE_URL + "add_comment";

    // File details
    public static final String downloadCountUrl = BASE_URL + "details";
    public static final String infoUrl = BASE_URL + "info";
    public static final String viewCountUrl = BASE_URL + "stats";
    public static final String trackUrl = BASE_URL + "track";
    // Answers the file's gallery images (data.images), read by FileDetailsActivity.loadGallery
    public static final String galleryImagesUrl = BASE_URL + "reviews";
    // The reviews of one file, listed by ReviewActivity
    public static final String REVIEWS_LIST_URL = BASE_URL + "file_reviews";
    public static final String ADD_REVIEW_URL = BASE_URL + "add_review";
    public static final String favoriteAddUrl = BASE_URL + "favorite_add";
    public static final String favoriteRemoveUrl = BASE_URL + "favorite_remove";
    public static final String favoriteCheckUrl = BASE_URL + "favorite_check";
    public static final String adsUrl = BASE_URL + "ads";
    public static final String REPORT_ABUSE_URL = BASE_URL + "report_abuse";

    // Image prefixes (GET)
    public static final String FILE_IMAGES_URL = BASE_URL + "uploads/files/";
    /**
     * Prefix for image names: RowAdapter, ImageListAdapter and FileGridAdapter's post cards append
     * the item's image field to it.
     */
    public static final String imageBaseUrl = BASE_URL + "uploads/images/";
    public static final String PROFILE_IMAGE_URL = BASE_URL + "uploads/users/";
    public static final String SLIDER_IMAGE_URL = BASE_URL + "uploads/slider/";

    // Links opened in a browser or put in share texts
    public static final String shareBaseUrl = BASE_URL + "file?id=";
    public static final String webUrl = BASE_URL + "web/";
    public static final String appUrl = BASE_URL + "app";
    /**
     * Ends in "id=", so the ad's id is appended as the query value.
     */
    public static final String AD_LINK_URL = BASE_URL + "ad?id=";

    /**
     * Language code and title used when no other language has been chosen.
     */
    public static final String defaultLanguage = "en";
    public static final String defaultLanguageTitle = "English";

    // true: the splash screen asks the version address before moving on
    public static boolean forceUpdate = true;

    /** Makes the locale the default one and the one of the context's resources. */
    public static void setLocale(Context context, Locale locale) {
        // Both steps are needed: the JVM default drives java.text formatting, such as formatDate's
        // null-context branch, while the resource configuration drives string and layout lookup.
        // Views already on screen are not refreshed here.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** Turns an API date such as "2024-05-01 10:00:00" into the display date; other text is returned as it is. */
    public static String formatDate(Context context, String date) {
        // A missing date shows as empty text instead of failing.
        if (date == null) {
            return "";
        }
        Date parsed;
        try {
            // Locale.US keeps the digit parsing fixed whatever locale setLocale chose. A date-only
            // value such as "2024-05-01" fails this pattern, because the time is missing, and
            // falls through to the second one.
            parsed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date);
        } catch (ParseException e) {
            try {
                parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
            } catch (ParseException e2) {
                // Text that matches neither pattern, such as "yesterday", is shown unchanged.
                return date;
            }
        }
        // Without a context the medium style of the JVM default locale is used.
        if (context == null) {
            return java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(parsed);
        }
        // With a context the date follows the medium date format that Android gives for that
        // context's locale and settings.
        return android.text.format.DateFormat.getMediumDateFormat(context).format(parsed);
    }

    /** Trims the number and writes Persian and Arabic-Indic digits as ASCII digits. */
    public static String formatMobile(String mobile) {
        if (mobile == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Only outer whitespace is trimmed; inner spaces, '+' and other characters are copied as
        // they are.
        for (char c : mobile.trim().toCharArray()) {
            if (c >= '\u06f0' && c <= '\u06f9') {
                sb.append((char) ('0' + (c - '\u06f0')));
            } else if (c >= '\u0660' && c <= '\u0669') {
                sb.append((char) ('0' + (c - '\u0660')));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static boolean isValidEmail(String email) {
        // Null gives false; otherwise the whole string must match Android's email pattern, because
        // matches() is used rather than find().
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
