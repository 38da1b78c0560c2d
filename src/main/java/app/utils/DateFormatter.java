/*
 * Turns epoch milliseconds into display text in the device's default locale. format reads the
 * count from a string and gives day, month name, year and 12-hour time; formatTime takes a long
 * and gives only the time.
 */
package app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates and times as the chats and comments show them. */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String format(String millis) {
        try {
            return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(new Date(Long.parseLong(millis)));
        } catch (NumberFormatException e) {
            // Text that is not a whole number, such as "abc", comes back unchanged instead of
            // failing.
            return millis;
        }
    }

    public static String formatTime(long millis) {
        return new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date(millis));
    }
}
