/*
 * Accumulates the totals for a run of consecutive qualifying hours. Each addHour call adds one
 * hour of duration and that hour's steps, calories and distance. The hour count decides whether a
 * session is treated as standalone.
 */
package de.dalvezo.adevital.views.sections.details.activity;

import de.dalvezo.adevital.base.ViewModel;

public class ActivitySessionInfo implements ViewModel {

  /**
   * One hour in milliseconds, added to duration per addHour call.
   */
  private final static long HOUR_MS = 60 * 60 * 1000;
  private final int id;
  private long duration;
  private int steps;
  private long distance;
  private float cal;
  private int totalHours;

  /**
   * Stays true until the first addHour, so a session created for a below-threshold hour reports
   * itself as empty.
   */
  private boolean isEmpty = true;

  public ActivitySessionInfo(int id) {
    this.id = id;
  }

  public void addHour(int steps, float cal, long distance) {
    duration += HOUR_MS;
    totalHours++;

    this.steps += steps;
    this.cal += cal;
    this.distance += distance;

    isEmpty = false;
  }

  public int getId() {
    return id;
  }

  public long getDuration() {
    return duration;
  }

  public int getSteps() {
    return steps;
  }

  public float getCal() {
    return cal;
  }

  public long getDistance() {
    return distance;
  }

  @Override
  public long getTimestamp() {
    // Sessions carry no timestamp; any caller asking for one gets an exception.
    throw new UnsupportedOperationException();
  }

  public boolean isOneHourSessionOrLess() {
    // Also true for empty sessions, which have zero hours.
    return totalHours <= 1;
  }

  public boolean isEmpty() {
    return isEmpty;
  }
}
