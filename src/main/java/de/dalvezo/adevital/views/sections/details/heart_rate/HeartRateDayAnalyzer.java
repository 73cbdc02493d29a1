/*
 * Turns one day's heart-rate records into list models, grouping them into sessions by ten-minute
 * slots and flagging session ends and daily extremes. A first pass walks the records in the given
 * order and starts a new session when a record falls at or after the end of the current slot. A
 * second pass marks the last model before each session change, and a third finds the minimum and
 * maximum rates and flags every model equal to them.
 */
package de.dalvezo.adevital.views.sections.details.heart_rate;

import android.support.annotation.Nullable;

import de.dalvezo.adevital.DateUtils;
import de.dalvezo.adevital.dao.ActivityHourlyInterval;
import de.dalvezo.adevital.dao.HeartRateRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class HeartRateDayAnalyzer {
    /**
     * Session slot length in milliseconds, ten minutes.
     */
    private final static long SESSION_DURATION = 600000L;

    @Inject
    public HeartRateDayAnalyzer() {
    }

    public List<HeartRateModel> analyze(long timestampDate, List<HeartRateRecord> records) {

        List<HeartRateModel> models = new ArrayList<>();

        final int size = records.size();
        // Session ids count from 0 within each call, so they are unique only within one day's
        // result.
        int id = 0;
        HeartRateSessionInfo currentSession = null;
        // Slots are aligned to the day start returned by DateUtils, not to the first record.
        long timestamp = DateUtils.convertToStartOfTheDay(timestampDate);
        for (HeartRateRecord currentRecord : records) {
            // Example: with the slot at day start, a record at 00:25 is at least ten minutes past
            // it, so the session closes; the next line moves the slot to 00:20, a record at 00:28
            // joins the new session, and one at 00:31 starts another.
            if (currentRecord.getTimestamp() >= (timestamp + SESSION_DURATION)) {
                currentSession = null;
            }
            // Integer division floors the gap to whole slots, moving the slot start to the
            // ten-minute boundary at or below the record; the grouping expects records in
            // ascending time order.
            timestamp += (((currentRecord.getTimestamp() - timestamp)) / SESSION_DURATION) * SESSION_DURATION;
            if (currentSession == null) {
                currentSession = new HeartRateSessionInfo(id++);
            }

            currentSession.addMeasurement(currentRecord.getTimestamp(), currentRecord.getHeartRate());
            HeartRateModel model = new HeartRateModel(currentRecord.getTimestamp(), currentRecord.getHeartRate());
            model.setSession(currentSession);
            models.add(model);
        }

        // Starts at 1 to compare each model's session with its predecessor's; at a change the
        // predecessor ends its session, and is marked last before the next session only unless
        // that next session reports one measurement or less.
        for (int i = 1; i < size; i++) {
            HeartRateSessionInfo sessionCur = models.get(i).getSession();
            HeartRateModel prevItem = models.get(i - 1);
            if (prevItem.getSession() != sessionCur) {
                prevItem.setLastBeforeNextSession(!sessionCur.isOneMeasurementSessionOrLess());
                prevItem.setLastInSession(true);
            }
        }
        // The day's final model is always marked last before next session, but it does not get
        // lastInSession.
        if (size > 0) {
            models.get(size - 1).setLastBeforeNextSession(true);
        }

        // Daily summary
        HeartRateModel maxItem = null;
        HeartRateModel minItem = null;
        for (int i = 0; i < size; i++) {
            HeartRateModel currItem = models.get(i);
            // Strict comparisons keep the first model found for each extreme.
            if (maxItem == null || currItem.heartRate > maxItem.heartRate) {
                maxItem = currItem;
            }
            if (minItem == null || currItem.heartRate < minItem.heartRate) {
                minItem = currItem;
            }
        }
        // If all rates are equal, or there is one record or none, min and max are the same model
        // (or both null) and no extreme is flagged. Example: rates 60, 80, 60, 80 flag both 80s as
        // maximum and both 60s as minimum.
        if (minItem != maxItem) {
            minItem.setIsDailyMinimum(true);
            maxItem.setIsDailyMaximum(true);
            for (int i = 0; i < size; i++) {
                HeartRateModel currItem = models.get(i);
                // A rate cannot match both extremes here because they differ, so the else branch
                // loses nothing.
                if (currItem.heartRate == maxItem.heartRate) {
                    currItem.setIsDailyMaximum(true);
                } else if (currItem.heartRate == minItem.heartRate) {
                    currItem.setIsDailyMinimum(true);
                }
            }
        }
        return models;
    }

    private long givenDateWithHour(long date, int hour) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);
        c.set(Calendar.HOUR_OF_DAY, hour);
        return c.getTimeInMillis();
    }

    @Nullable
    private ActivityHourlyInterval findIntervalAt(int hour, List<ActivityHourlyInterval> list) {
        ActivityHourlyInterval cur = null;
        Calendar calendar = Calendar.getInstance();
        for (ActivityHourlyInterval item : list) {
            calendar.setTimeInMillis(item.getTimestamp());
            if (calendar.get(Calendar.HOUR_OF_DAY) == hour) {
                cur = item;
                break;
            }
        }
        return cur;
    }
}
