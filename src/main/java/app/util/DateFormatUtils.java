package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text forms of times, in the default time zone.
 */
public final class DateFormatUtils {

    // The day as text; parse reads it back with " H:m" appended.
    public static String format(long millis) {
        // SimpleDateFormat is not thread-safe, so each call builds its own.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    // Reads "yyyy-MM-dd H:m"; a text that does not read gives 0.
    public static long parse(String text) {
        try {
            // Example: format(t) + " 9:5" reads as 09:05 on the day of t; H and m accept one or
            // two digits.
            return new SimpleDateFormat("yyyy-MM-dd H:m", Locale.getDefault()).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String formatTime(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    // The day as shown in headers; signed days are stored under this text.
    public static String formatDay(long millis) {
        // countSignedDays groups records by this text, so a different pattern changes which
        // records share a day.
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(new Date(millis));
    }
}
