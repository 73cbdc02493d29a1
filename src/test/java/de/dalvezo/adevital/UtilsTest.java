package de.dalvezo.adevital;

import org.joda.time.DateTime;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class UtilsTest {

    @Test
    public void advertisementYieldsServiceUuidAndLocalName() {
        byte[] record = {
                2, 0x01, 0x06,                   // flags
                3, 0x08, 'B', 'A',               // shortened name
                3, 0x03, (byte) 0xF0, (byte) 0xFF, // 16-bit UUID 0xFFF0, little endian
                5, 0x09, 'B', 'A', '1', '4',     // complete name
                0, 0, 0};
        assertEquals((short) 0xFFF0, Utils.getServiceUuid(record));
        assertEquals("BA14", Utils.getDeviceLocalName(record));

        byte[] truncated = {2, 0x01, 0x06, 9, 0x09, 'B'};
        assertEquals(-1, Utils.getServiceUuid(truncated));
        assertNull(Utils.getDeviceLocalName(truncated));
    }

    @Test
    public void numbersAreFormattedWithoutTrailingZerosAndParsedWithEitherSeparator() {
        assertEquals("70", Utils.formatNicelyWithPrecision(70.04f, 1));
        assertEquals("70.1", Utils.formatNicelyWithPrecision(70.05f, 1));
        assertEquals("12.346", Utils.formatNicelyWithPrecision(12.3456, 3));
        assertEquals(70.5f, Utils.parseFloat("70,5"), 0f);
        assertEquals(0f, Utils.parseFloat("."), 0f);
    }

    @Test
    public void daysAndWeeksAreBoundedInTheDefaultZone() {
        long wednesday = new DateTime(2024, 3, 13, 15, 42).getMillis();
        long monday = new DateTime(2024, 3, 11, 0, 0).getMillis();
        assertEquals(new DateTime(2024, 3, 13, 0, 0).getMillis(), DateUtils.convertToStartOfTheDay(wednesday));
        assertEquals(new DateTime(2024, 3, 14, 0, 0).getMillis() - 1, DateUtils.convertToEndOfTheDay(wednesday));
        assertEquals(monday, DateUtils.getStartOfTheWeekTimestampFor(wednesday));
        assertEquals(new DateTime(2024, 3, 18, 0, 0).getMillis() - 1, DateUtils.getEndOfTheWeekTimestampFor(wednesday));
        assertEquals(new DateTime(2024, 3, 4, 0, 0).getMillis(), DateUtils.getStartOfThePreviousWeekTimestampFor(wednesday));
        assertEquals(monday - 1, DateUtils.getEndOfThePreviousWeekTimestampFor(wednesday));
        assertEquals(new DateTime(2024, 3, 13, 15, 0).getMillis(), DateUtils.cutoffTimestampToHourOnly(wednesday));
        assertTrue(DateUtils.isSameMonth(wednesday, monday));
        assertFalse(DateUtils.isSameHour(wednesday, DateUtils.getNextHour(wednesday)));
        assertEquals("13.03.2024", DateUtils.format(wednesday, DateUtils.FormatStyle.DATE_ONLY));
    }
}
