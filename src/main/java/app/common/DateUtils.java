package app.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Utility class for date/time formatting
 */
public class DateUtils {

    /**
     * Format datetime string to readable format
     * Converts "2024-01-15 14:30:00" to "15 January 2024    -    02:30 PM"
     *
     * @param date the date string to format
     * @param locale the locale to use for formatting (e.g., Locale.ENGLISH)
     * @return formatted date string
     */
    public static String formatDateTime(String date, Locale locale) {
        // A null input returns an empty string instead of throwing.
        if (date == null) return "";

        // The formatters are built per call because SimpleDateFormat is not thread-safe. Parsing
        // and formatting use the same default time zone, so the wall-clock time passes through
        // unchanged.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd MMMM yyyy", locale);
        SimpleDateFormat timeFormatter = new SimpleDateFormat("hh:mm a", locale);

        try {
            // parse only needs a leading match, so trailing text is ignored. For example,
            // "2024-01-15 14:30:00.5" still parses.
            Date dateObj = inputFormat.parse(date);
            return dateFormatter.format(dateObj) + "    -    " + timeFormatter.format(dateObj);
        } catch (ParseException e) {
            return date; // fallback
        }
    }

    /**
     * Check if current time is after a given deadline
     * @param deadline the deadline string in format "yyyy-MM-dd HH:mm:ss"
     * @param currentTime the current time string in format "yyyy-MM-dd HH:mm:ss"
     * @return true if current time is after deadline, false otherwise
     */
    public static boolean isAfter(String deadline, String currentTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // Null or unparseable input returns false here and in isBefore. Equal times also return
        // false from both methods, so false does not prove the opposite ordering.
        if (deadline == null || currentTime == null) return false;

        try {
            Date deadlineDate = sdf.parse(deadline);
            Date currentDate = sdf.parse(currentTime);
            return currentDate.after(deadlineDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Check if current time is before a given deadline
     * @param deadline the deadline string in format "yyyy-MM-dd HH:mm:ss"
     * @param currentTime the current time string in format "yyyy-MM-dd HH:mm:ss"
     * @return true if current time is before deadline, false otherwise
     */
    public static boolean isBefore(String deadline, String currentTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        if (deadline == null || currentTime == null) return false;

        try {
            Date deadlineDate = sdf.parse(deadline);
            Date currentDate = sdf.parse(currentTime);
            return currentDate.before(deadlineDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }
}
