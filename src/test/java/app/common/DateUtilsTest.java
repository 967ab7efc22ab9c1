/*
 * Checks how DateUtils formats a stored deadline and compares it with a current time.
 * formatDateTime renders the full pattern in the given locale, gives an empty string for null, and
 * returns unparseable text unchanged. isAfter and isBefore test the second argument against the
 * first and answer false for equal, null or empty input.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.Test;

public class DateUtilsTest {
    /**
     * A zero-padded deadline, used as the first argument of every comparison.
     */
    private static final String DEADLINE = "2024-01-15 14:30:00";

    @Test
    public void formatDateTimeFormatsOrFallsBack() {
        assertEquals("15 January 2024    -    02:30 PM", DateUtils.formatDateTime(DEADLINE, Locale.US));
        assertEquals("", DateUtils.formatDateTime(null, Locale.US));
        assertEquals("2024-01-15", DateUtils.formatDateTime("2024-01-15", Locale.US));
    }

    @Test
    public void isAfterAndIsBeforeCompareCurrentTimeWithDeadline() {
        assertTrue(DateUtils.isAfter(DEADLINE, "2024-01-15 14:30:01"));
        assertFalse(DateUtils.isBefore(DEADLINE, "2024-01-15 14:30:01"));
        // Unpadded, as the fetched time is built.
        assertTrue(DateUtils.isBefore(DEADLINE, "2024-1-15 9:5:0"));
        assertFalse(DateUtils.isAfter(DEADLINE, "2024-1-15 9:5:0"));
    }

    @Test
    public void equalNullOrUnparseableTimesAreNeitherAfterNorBefore() {
        String[][] pairs = {{DEADLINE, DEADLINE}, {DEADLINE, null}, {null, DEADLINE}, {DEADLINE, ""}};
        for (String[] pair : pairs) {
            assertFalse(DateUtils.isAfter(pair[0], pair[1]));
            assertFalse(DateUtils.isBefore(pair[0], pair[1]));
        }
    }
}
