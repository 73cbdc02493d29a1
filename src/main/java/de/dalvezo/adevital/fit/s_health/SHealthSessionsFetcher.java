/*
 * Loads hourly step, distance and calorie totals from the S Health step count data for a time
 * window and returns them as ActivityHourlyInterval records. maybeConnect starts connectService
 * and blocks on a CountDownLatch until onConnected or onConnectionFailed counts it down, and the
 * connected flag records the outcome. loadFitnessSessions then runs an aggregate query, waits for
 * its result synchronously and converts each row of the result cursor. Both the connection wait
 * and the query block the calling thread. destroy disconnects the store.
 */
package de.dalvezo.adevital.fit.s_health;

import android.content.Context;
import android.database.Cursor;

import com.samsung.android.sdk.healthdata.HealthConnectionErrorResult;
import com.samsung.android.sdk.healthdata.HealthDataResolver;
import com.samsung.android.sdk.healthdata.HealthDataService;
import com.samsung.android.sdk.healthdata.HealthDataStore;

import de.dalvezo.adevital.corelib.SportType;
import de.dalvezo.adevital.dao.ActivityHourlyInterval;
import de.dalvezo.adevital.fit.FitnessSessionFetcher;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class SHealthSessionsFetcher implements FitnessSessionFetcher, HealthDataStore.ConnectionListener {
    private final Context activity;
    private HealthDataStore healthDataStore;
    private boolean connected;
    private CountDownLatch countDownLatch = new CountDownLatch(1);

    @Inject
    public SHealthSessionsFetcher(Context activity) {
        this.activity = activity;
        HealthDataService healthDataService = new HealthDataService();
        healthDataService.initialize(activity);
        healthDataStore = new HealthDataStore(activity, this);
    }

    @Override
    public List<ActivityHourlyInterval> loadFitnessSessions(long timeFromMillis, long timeToMillis) {
        maybeConnect();
        List<ActivityHourlyInterval> result;
        // A failed connection is not reported as an error; the caller simply receives an empty
        // list.
        if (!connected) {
            result = new ArrayList<>();
        } else {
            result = new ArrayList<>();
            HealthDataResolver healthDataResolver = new HealthDataResolver(healthDataStore, null);
            // Only samples whose start_time is at or after timeFromMillis and whose end_time is at
            // or before timeToMillis are summed, so a sample straddling either edge of the window
            // is left out.
            HealthDataResolver.Filter filter = HealthDataResolver.Filter.and(HealthDataResolver.Filter.greaterThanEquals("start_time", timeFromMillis),
                    HealthDataResolver.Filter.lessThanEquals("end_time", timeToMillis));
            // Sums count, distance and calorie per one-hour bucket grouped on start_time, exposing
            // the sums as steps, distance and calories and the bucket label as timestamp.
            HealthDataResolver.AggregateRequest request = new HealthDataResolver.AggregateRequest.Builder()
                    .setDataType("com.samsung.health.step_count")
                    .addFunction(HealthDataResolver.AggregateRequest.AggregateFunction.SUM, "count", "steps")
                    .addFunction(HealthDataResolver.AggregateRequest.AggregateFunction.SUM, "distance", "distance")
                    .addFunction(HealthDataResolver.AggregateRequest.AggregateFunction.SUM, "calorie", "calories")
                    .setTimeGroup(HealthDataResolver.AggregateRequest.TimeGroupUnit.HOURLY, 1, "start_time", "timestamp")
                    .setFilter(filter)
                    .build();
            // await blocks until the aggregation has finished.
            HealthDataResolver.AggregateResult aggregateResult = healthDataResolver.aggregate(request).await();
            Cursor c = null;
            try {
                c = aggregateResult.getResultCursor();
                if (c != null) {
                    while (c.moveToNext()) {
                        int steps = c.getInt(c.getColumnIndex("steps"));
                        float distance = c.getFloat(c.getColumnIndex("distance"));
                        float calories = c.getFloat(c.getColumnIndex("calories"));
                        String stringTime = c.getString(c.getColumnIndex("timestamp"));
                        // The bucket label has the form "yyyy-MM-dd HH", so a label for hour 14 of
                        // a day parses to 14:00 of that day in the default time zone, giving the
                        // interval's start millis.
                        DateTime parsed = DateTimeFormat.forPattern("yyyy-MM-dd HH").parseDateTime(stringTime);
                        long millis = parsed.getMillis();
                        // Each hour becomes a new WALKING interval with a null id, a random UUID
                        // and the three boolean flags true; distance is rounded to a whole number,
                        // e.g. 1234.6 becomes 1235.
                        result.add(new ActivityHourlyInterval(null, millis, steps, calories, Math.round(distance), true, true, true, UUID.randomUUID().toString(), SportType.WALKING));
                    }
                }
            } finally {
                // Closing in finally releases the cursor even if a column read or the date parse
                // throws.
                if (c != null) {
                    c.close();
                }
            }
        }
        return result;
    }

    @Override
    public void destroy() {
        healthDataStore.disconnectService();
    }

    @Override
    public void onConnected() {
        connected = true;
        // The flag is set before the countdown so the thread woken in maybeConnect sees connected
        // as true.
        countDownLatch.countDown();
    }

    @Override
    public void onConnectionFailed(HealthConnectionErrorResult healthConnectionErrorResult) {
        connected = false;
        countDownLatch.countDown();
    }

    @Override
    public void onDisconnected() {
        // Only clears the flag; the next load reconnects through maybeConnect.
        connected = false;
    }

    private void maybeConnect() {
        if (!connected) {
            // A used latch stays at zero, so each attempt gets a new one, installed before
            // connectService so the callback releases this latch.
            countDownLatch = new CountDownLatch(1);
            healthDataStore.connectService();
            try {
                countDownLatch.await();
            } catch (InterruptedException e) {
                // On interruption control returns with connected as it stands, and the load either
                // queries or returns an empty list accordingly.
                e.printStackTrace();
            }
        }
    }
}
