package app.settings.store;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
    /**
     * The year in the device's default time zone.
     */
    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** "yyyyMMdd" of the given millis. */
    public static String formatDate(long millis) {
        // Formatted in the default time zone. Locale.ROOT keeps the digits ASCII.
        return new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date(millis));
    }

    /** The month itself, as "yyyyMM". */
    public static String getStartYearMonth(int year, int month) {
        // Zero-padded: year 999, month 3 gives "099903".
        return String.format(Locale.ROOT, "%04d%02d", year, month);
    }

    /** The month after it, as "yyyyMM": December rolls over to January of the next year. */
    public static String getEndYearMonth(int year, int month) {
        // Example: (999, 12) gives "100001".
        return month == 12 ? getStartYearMonth(year + 1, 1) : getStartYearMonth(year, month + 1);
    }

    /** Local millis at the start of a "yyyyMM" month. */
    public static long toMillis(String yearMonth) {
        try {
            // Parsed in the default time zone. The wrapping exception keeps the bad input as its
            // message.
            return new SimpleDateFormat("yyyyMM", Locale.ROOT).parse(yearMonth).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(yearMonth, e);
        }
    }
}
