package dates;

import android.icu.text.DateFormat;

import java.util.Date;

/**
 * Date formatting for the details screen; both calls sit behind an SDK 24 check, since
 * android.icu is not available below that level.
 */
public final class DateFormatter {

    /**
     * This is the date style of the default locale, in ICU's default (medium) style.
     */
    public static DateFormat defaultFormat() {
        return DateFormat.getDateInstance();
    }

    public static String format(DateFormat dateFormat, Date date) {
        return dateFormat.format(date);
    }
}
