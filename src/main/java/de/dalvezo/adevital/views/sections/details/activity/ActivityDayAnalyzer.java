/*
 * Turns one day's hourly activity intervals into display models, joining consecutive hours whose
 * step count meets a threshold into one shared session. analyze works in two passes. The first
 * builds one ActivityIntervalModel per interval, in input order, with heart-rate figures looked up
 * from HeartRateSource for that hour and a session object attached. The second pass compares
 * neighbouring models' sessions by identity to mark where each session ends, and those marks
 * decide the row dividers.
 */
package de.dalvezo.adevital.views.sections.details.activity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.dalvezo.adevital.dao.ActivityHourlyInterval;
import de.dalvezo.adevital.db.measurements.HeartRateSource;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class ActivityDayAnalyzer {

  /**
   * Queried three times per hour (average, max, min), keyed by the interval's own timestamp.
   */
  private final HeartRateSource heartRateSource;

  @Inject
  public ActivityDayAnalyzer(HeartRateSource heartRateSource) {
    this.heartRateSource = heartRateSource;
  }

  /**
   * Returns one model per input interval in the same order. Session ids count up from 0 in
   * creation order, and every below-threshold hour uses one up. Example with threshold 1000 and
   * steps [1200, 1500, 300, 2000]: the first two hours share session 0 (two hours), the 300-step
   * hour gets session 1 (zero hours), and the last hour gets session 2 (one hour).
   */
  public List<ActivityIntervalModel> analyze(long timestampDate,
                                             List<ActivityHourlyInterval> hourlyIntervals,
                                             int minSessionSteps) {
    int sessionId = 0;
    List<ActivityIntervalModel> models = new ArrayList<>();
    ActivityIntervalModel currentItem;
    ActivityHourlyInterval currentInterval;
    // Holds the session that is still running while hours keep meeting the threshold; null means
    // the next qualifying hour opens a new session.
    ActivitySessionInfo lastSession = null;

    int size = hourlyIntervals.size();
    for (int i = 0; i < size; i++) {
      currentInterval = hourlyIntervals.get(i);

      ActivitySessionInfo currentSession;
      if (willIntervalBelongToSession(currentInterval, minSessionSteps)) {
        if (lastSession == null) {
          lastSession = new ActivitySessionInfo(sessionId++);
        }
        currentSession = lastSession;
        // Only qualifying hours add to the totals, so a session made for a below-threshold hour
        // stays empty with zero hours.
        currentSession.addHour(currentInterval.getSteps(), currentInterval.getCalories(),
                currentInterval.getDistance());
      } else {
        // An hour below the threshold gets its own session and ends the running one
        currentSession = new ActivitySessionInfo(sessionId++);
        lastSession = null;
      }

      //Heart rate
      long hourTimestamp = currentInterval.getTimestamp();
      // Three separate lookups per hour; the model keeps whatever values the source returns, and
      // zeros later count as missing data.
      currentItem = new ActivityIntervalModel(
        currentInterval.getTimestamp(),
        currentInterval.getDistance(),
        currentInterval.getSteps(),
        currentInterval.getCalories(),
        currentInterval.getType(),
        heartRateSource.getAverageHeartRateForHour(hourTimestamp),
        heartRateSource.getMaxHeartRateForHour(hourTimestamp),
        heartRateSource.getMinHeartRateForHour(hourTimestamp)
      );

      currentItem.setSession(currentSession);
      models.add(currentItem);
    }

    // Set additional "hints" for the models
    ActivitySessionInfo sessionCur;
    ActivityIntervalModel prevItem;
    // Starts at 1 because each step looks back at the previous model. A change of session instance
    // marks the previous model as last in its session. It is also marked last-before-next only if
    // the following session spans more than one hour. In the example above, the 1500-step hour is
    // last in session 0, but the next session has zero hours, so it stays false.
    for (int i = 1; i < size; i++) {
      sessionCur = models.get(i).getSession();
      prevItem = models.get(i - 1);

      if (prevItem.getSession() != sessionCur) {
        prevItem.setLastBeforeNextSession(!sessionCur.isOneHourSessionOrLess());
        prevItem.setLastInSession(true);
      }
    }
    // The guard covers empty input. The final model is always marked last-before-next, so the view
    // holder draws no divider under it.
    if (size > 0) {
      models.get(size - 1).setLastBeforeNextSession(true);
    }

    return models;
  }

  private boolean willIntervalBelongToSession(@NonNull ActivityHourlyInterval currentInterval,
                                              int threshold) {
    // The comparison is inclusive, so an hour with exactly the threshold number of steps joins a
    // session.
    return currentInterval.getSteps() >= threshold;
  }

  /**
   * Keeps the minutes, seconds and milliseconds of date and replaces only the hour-of-day, using
   * the default time zone.
   */
  private long givenDateWithHour(long date, int hour) {
    Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(date);
    cal.set(Calendar.HOUR_OF_DAY, hour);
    return cal.getTimeInMillis();
  }

  /**
   * Returns the first interval whose timestamp falls in the given hour of the day in the default
   * time zone, or null when none matches or the list is empty.
   */
  @Nullable
  private ActivityHourlyInterval findIntervalAt(int hour, List<ActivityHourlyInterval> list) {
    ActivityHourlyInterval result = null;
    Calendar cal = Calendar.getInstance();

    for (ActivityHourlyInterval interval : list) {
      cal.setTimeInMillis(interval.getTimestamp());
      if (cal.get(Calendar.HOUR_OF_DAY) == hour) {
        result = interval;
        break;
      }
    }
    return result;
  }

}
