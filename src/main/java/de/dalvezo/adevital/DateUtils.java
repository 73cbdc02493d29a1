/*
 * Converts epoch-millisecond timestamps to the start or end of their hour, day, week or month, and
 * formats them with fixed patterns. Each boundary is found by wrapping the value in a Joda
 * DateTime, moving its fields and reading the milliseconds back. The same-hour, same-day and
 * same-month checks compare two such normalized boundaries. The week-end and previous-week methods
 * all build on the week start.
 */
package de.dalvezo.adevital;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

/**
 * Calendar arithmetic on epoch milliseconds, in Joda's default time zone. Weeks run from Monday
 * to Sunday; an end of a day or week is its last millisecond.
 */
public class DateUtils {

    /**
     * Joda patterns; MMMM is the month's full name, written in the default locale's language
     * because DateTime.toString(String) uses it.
     */
    public enum FormatStyle {
        DATE_ONLY("dd.MM.yyyy"),
        DATE_AND_TIME("dd.MM.yyyy HH:mm"),
        DATE_AND_FULL_TIME("dd.MM.yyyy HH:mm:ss.SSS"),
        FULL_MONTH_AND_YEAR("MMMM yyyy"),
        MONTH_AND_YEAR_DOTS("MM.yyyy");

        private final String pattern;

        FormatStyle(String pattern) {
            this.pattern = pattern;
        }
    }

    public static String format(long timestamp, FormatStyle style) {
        return new DateTime(timestamp).toString(style.pattern);
    }

    public static long convertToStartOfTheDay(long timestamp) {
        return new DateTime(timestamp).withTimeAtStartOfDay().getMillis();
    }

    public static long convertToEndOfTheDay(long timestamp) {
        // Taking the next day's start minus 1 ms, rather than setting the time fields to the last
        // millisecond, keeps days of 23 or 25 hours around daylight-saving changes right.
        return new DateTime(timestamp).withTimeAtStartOfDay().plusDays(1).getMillis() - 1;
    }

    /**
     * The start of the timestamp's month, the same for every moment of that month.
     */
    public static long convertToMonthAndYear(long timestamp) {
        return new DateTime(timestamp).withDayOfMonth(1).withTimeAtStartOfDay().getMillis();
    }

    public static long cutoffTimestampToHourOnly(long timestamp) {
        // Only the sub-hour fields are zeroed in the local zone, so two times match in isSameHour
        // when they share the local clock hour.
        return new DateTime(timestamp).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0).getMillis();
    }

    public static long getNextHour(long timestamp) {
        return new DateTime(timestamp).plusHours(1).getMillis();
    }

    public static boolean isSameDay(long first, long second) {
        // Both values are reduced to their day's start, so midnight and the last millisecond of
        // the same day compare equal.
        return convertToStartOfTheDay(first) == convertToStartOfTheDay(second);
    }

    public static boolean isSameHour(long first, long second) {
        return cutoffTimestampToHourOnly(first) == cutoffTimestampToHourOnly(second);
    }

    public static boolean isSameMonth(long first, long second) {
        return convertToMonthAndYear(first) == convertToMonthAndYear(second);
    }

    public static long getStartOfTheWeekTimestampFor(long timestamp) {
        // withDayOfWeek stays inside the current ISO week, so a Sunday moves back six days to its
        // Monday, not forward to the next one.
        return new DateTime(timestamp).withDayOfWeek(DateTimeConstants.MONDAY).withTimeAtStartOfDay().getMillis();
    }

    public static long getEndOfTheWeekTimestampFor(long timestamp) {
        // One week after Monday's start, minus 1 ms, is Sunday's last millisecond.
        return new DateTime(getStartOfTheWeekTimestampFor(timestamp)).plusWeeks(1).getMillis() - 1;
    }

    public static long getStartOfThePreviousWeekTimestampFor(long timestamp) {
        return new DateTime(getStartOfTheWeekTimestampFor(timestamp)).minusWeeks(1).getMillis();
    }

    public static long getEndOfThePreviousWeekTimestampFor(long timestamp) {
        // The previous week ends 1 ms before this week's Monday start.
        return getStartOfTheWeekTimestampFor(timestamp) - 1;
    }
}
