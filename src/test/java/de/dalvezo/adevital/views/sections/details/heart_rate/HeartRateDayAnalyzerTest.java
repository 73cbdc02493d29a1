/*
 * Feeds three heart-rate readings of one day to HeartRateDayAnalyzer and checks the divider flags
 * and daily extremes of the models it returns in the same order. The first two readings are four
 * minutes apart, and the third comes 55 minutes after the second and stands alone.
 */
package de.dalvezo.adevital.views.sections.details.heart_rate;

import de.dalvezo.adevital.dao.HeartRateRecord;

import org.joda.time.DateTime;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HeartRateDayAnalyzerTest {
    private static final long DAY = new DateTime(2024, 5, 1, 0, 0).getMillis();
    private static final long MINUTE = 60_000L;

    @Test
    public void theReadingBeforeALastLoneReadingEndsItsSession() {
        List<HeartRateRecord> records = new ArrayList<>();
        records.add(new HeartRateRecord(null, null, DAY + 481 * MINUTE, 70, false, false));
        records.add(new HeartRateRecord(null, null, DAY + 485 * MINUTE, 80, false, false));
        records.add(new HeartRateRecord(null, null, DAY + 540 * MINUTE, 60, false, false));

        List<HeartRateModel> day = new HeartRateDayAnalyzer().analyze(DAY, records);

        // Expected: half divider after the first reading, full divider closing the session at the
        // second, none after the lone last reading; 80 is the day's maximum and 60 its minimum.
        assertTrue(day.get(0).shouldDrawHalfDivider());
        assertTrue(day.get(1).shouldDrawFullDivider());
        assertFalse(day.get(1).shouldNotDrawDivider());
        assertTrue(day.get(2).shouldNotDrawDivider());
        assertTrue(day.get(1).isDailyMaximum());
        assertTrue(day.get(2).isDailyMinimum());
    }
}
