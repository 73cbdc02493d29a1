/*
 * Holds one hour of activity for display: fixed figures set in the constructor, plus a session
 * link and two flags that ActivityDayAnalyzer sets afterwards. The divider queries turn the flags
 * and the session's length into one of three divider states for the row. The graph methods give
 * the hour, colour and bar height to the activity graph.
 */
package de.dalvezo.adevital.views.sections.details.activity;

import android.graphics.Color;
import android.support.annotation.NonNull;

import de.dalvezo.adevital.base.ViewModel;
import de.dalvezo.adevital.corelib.SportType;
import de.dalvezo.adevital.views.graphs.activity_graphview.IActivityGraphData;

import org.joda.time.DateTime;

public class ActivityIntervalModel implements ViewModel, IActivityGraphData {

  final public SportType type;
  /**
   * Timestamp of the hourly interval in milliseconds
   */
  final long timestamp;

  final public long distance;
  final public long steps;
  final public float calories;
  /**
   * A value of zero is read as no data by hasHeartRateData.
   */
  final public int averageHeartRate;
  final public int maxHeartRate;
  final public int minHeartRate;
  /**
   * Set by the analyzer; when true, the row draws no divider at all.
   */
  private boolean isLastBeforeNextSession;
  private boolean isLastInSession;

  /**
   * Stays null until setSession is called. shouldDrawFullDivider dereferences it, so the divider
   * queries need the session set first.
   */
  private ActivitySessionInfo session;

  public ActivityIntervalModel(long timestamp, long distance, long steps,
                               float calories, SportType type, int averageHeartRate,
                               int maxHeartRate, int minHeartRate) {
    this.timestamp = timestamp;
    this.distance = distance;
    this.steps = steps;
    this.calories = calories;
    this.type = type;
    this.averageHeartRate = averageHeartRate;
    this.maxHeartRate = maxHeartRate;
    this.minHeartRate = minHeartRate;
  }

  public boolean hasHeartRateData() {
    // All three values must be nonzero; a single zero counts as missing, and the adapter then
    // picks the layout without heart-rate fields.
    return averageHeartRate != 0 && maxHeartRate != 0 && minHeartRate != 0;
  }

  public boolean shouldNotDrawDivider() {
    return isLastBeforeNextSession;
  }

  /**
   * A full divider separates hours that stand alone (sessions of one hour or less) and closes the
   * last hour of a longer session.
   */
  public boolean shouldDrawFullDivider() {
    return session.isOneHourSessionOrLess() || isLastInSession;
  }

  /**
   * True only when neither of the other two holds. Example: the middle hour of a three-hour
   * session, followed by more hours of the same session, gets a half divider.
   */
  public boolean shouldDrawHalfDivider() {
    return !shouldNotDrawDivider() && !shouldDrawFullDivider();
  }

  void setLastBeforeNextSession(boolean lastBeforeNextSession) {
    isLastBeforeNextSession = lastBeforeNextSession;
  }

  void setLastInSession(boolean lastInSession) {
    isLastInSession = lastInSession;
  }

  @Override
  public long getTimestamp() {
    return timestamp;
  }

  @NonNull
  public ActivitySessionInfo getSession() {
    return session;
  }

  public void setSession(@NonNull ActivitySessionInfo session) {
    this.session = session;
  }


  /* IActivityGraphData implementation */

  @Override
  public int getHour() {
    // Hour-of-day of the timestamp in Joda-Time's default time zone.
    return new DateTime(timestamp).getHourOfDay();
  }

  @Override
  public int getColor() {
    // Walking gets one colour and every other sport type gets the other.
    return type == SportType.WALKING
            ? Color.parseColor("#71D2E1")
            : Color.parseColor("#FFBB5E");
  }

  @Override
  public float getStart() {
    return 0;
  }

  @Override
  public float getEnd() {
    // Bar height in thousands of steps; for example, 2500 steps gives 2.5.
    return steps / 1000f;
  }



  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ActivityIntervalModel that = (ActivityIntervalModel) o;

    if (timestamp != that.timestamp) return false;
    if (distance != that.distance) return false;
    if (steps != that.steps) return false;
    if (Float.compare(that.calories, calories) != 0) return false;
    if (isLastBeforeNextSession != that.isLastBeforeNextSession) return false;
    if (isLastInSession != that.isLastInSession) return false;
    return !(session != null ? !session.equals(that.session) : that.session != null);

  }

  @Override
  public int hashCode() {
    int result = (int) (timestamp ^ (timestamp >>> 32));
    result = 31 * result + (session != null ? session.hashCode() : 0);
    result = 31 * result + (int) (distance ^ (distance >>> 32));
    result = 31 * result + (int) (steps ^ (steps >>> 32));
    // Uses the same fields as equals; +0.0 and -0.0 both add 0.
    result = 31 * result + (calories != +0.0f ? Float.floatToIntBits(calories) : 0);
    result = 31 * result + (isLastBeforeNextSession ? 1 : 0);
    result = 31 * result + (isLastInSession ? 1 : 0);
    return result;
  }
}
