/*
 * Checks the month bounds from DateUtils. A month's end bound is the next year-month, and December
 * rolls into January of the next year. One millisecond before the next month's start still formats
 * as the month's last day.
 */
package app.settings.store;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The month bounds that the home page's query rests on. */
public class DateUtilsTest {
    @Test
    public void monthBoundsRollOverTheYear() {
        assertEquals("202503", DateUtils.getStartYearMonth(2025, 3));
        assertEquals("202504", DateUtils.getEndYearMonth(2025, 3));
        assertEquals("202601", DateUtils.getEndYearMonth(2025, 12));
        long start = DateUtils.toMillis("202512");
        assertEquals("20251201", DateUtils.formatDate(start));
        assertEquals("20251231", DateUtils.formatDate(DateUtils.toMillis("202601") - 1));
    }
}
