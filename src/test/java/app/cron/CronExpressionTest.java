/*
 * Checks CronExpression.parse on five-field expressions: malformed ones give null, and valid ones
 * are matched against times built by at().
 */
package app.cron;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The auto tasks' cron rule: what parses, and which minutes an expression names. */
public class CronExpressionTest {

    /**
     * dayOfWeek counts days after the base Sunday, so 0 is Sunday, 1 Monday and 6 Saturday.
     */
    private static long at(int dayOfWeek, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(2026, Calendar.DECEMBER, 13, hour, minute, 0); // a Sunday
        c.add(Calendar.DAY_OF_MONTH, dayOfWeek);
        return c.getTimeInMillis();
    }

    @Test
    public void malformedFieldsAreRefusedAndSundayIsZeroOrSeven() {
        assertNull(CronExpression.parse("60 * * * *"));
        assertNull(CronExpression.parse("*/0 * * * *"));
        assertNull(CronExpression.parse("5-1 * * * *"));
        assertNull(CronExpression.parse("* * * *"));
        CronExpression sunday = CronExpression.parse("30 8 * * 7");
        assertTrue(sunday.matches(at(0, 8, 30)));
        assertFalse(sunday.matches(at(1, 8, 30)));
        CronExpression weekdays = CronExpression.parse("*/15 9-17 * * 1-5");
        // 17:45 on Monday fits, because 45 is a multiple of 15 and 17 is inside 9-17. 17:50 misses
        // the step, and Saturday is outside 1-5.
        assertTrue(weekdays.matches(at(1, 17, 45)));
        assertFalse(weekdays.matches(at(1, 17, 50)));
        assertFalse(weekdays.matches(at(6, 12, 0)));
    }
}
