/*
 * Holds one heart-rate reading for the daily details list. It also feeds the heart-rate graph,
 * which draws it as a bar from zero up to the reading, placed by hour of day. The reading and
 * timestamp are fixed at construction. The daily-extreme flags, the two session-boundary flags and
 * the owning session are filled in afterwards through the package-private setters and setSession.
 * The divider queries combine those flags with the session's measurement count, so the session
 * must be set before any of them is called.
 */
package de.dalvezo.adevital.views.sections.details.heart_rate;

import android.graphics.Color;
import android.support.annotation.NonNull;

import de.dalvezo.adevital.base.ViewModel;
import de.dalvezo.adevital.views.graphs.heartrate_graphview.IHeartRateGraphData;

import org.joda.time.DateTime;

public class HeartRateModel implements ViewModel, IHeartRateGraphData {

    /**
     * Epoch milliseconds, package-private so code in this package can read it directly, while
     * getTimestamp exposes it through the graph interface.
     */
    final long timestamp;
    public final int heartRate;

    private boolean isDailyMaximum;
    private boolean isDailyMinimum;
    private boolean isLastBeforeNextSession;
    private boolean isLastInSession;

    private HeartRateSessionInfo session;

    public HeartRateModel(long timestamp, int heartRate) {
        this.timestamp = timestamp;
        this.heartRate = heartRate;
    }

    public boolean isDailyMaximum() {
        return isDailyMaximum;
    }

    public boolean isDailyMinimum() {
        return isDailyMinimum;
    }

    /**
     * Highest priority of the three divider queries: when this is true the view holder hides both
     * dividers, whatever the full-divider rule says.
     */
    public boolean shouldNotDrawDivider() {
        return isLastBeforeNextSession;
    }

    /**
     * Dereferences the session, so calling this before setSession throws NullPointerException. A
     * session with zero or one measurement always gets a full divider.
     */
    public boolean shouldDrawFullDivider() {
        return session.isOneMeasurementSessionOrLess() || isLastInSession;
    }

    /**
     * True only when neither of the other two rules applies, so exactly one of the three divider
     * queries is true for any model.
     */
    public boolean shouldDrawHalfDivider() {
        return !shouldNotDrawDivider() && !shouldDrawFullDivider();
    }

    void setIsDailyMaximum(boolean dailyMaximum) {
        isDailyMaximum = dailyMaximum;
    }

    void setIsDailyMinimum(boolean dailyMinimum) {
        isDailyMinimum = dailyMinimum;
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
    public HeartRateSessionInfo getSession() { return session; }

    public void setSession(@NonNull  HeartRateSessionInfo session) {
        this.session = session;
    }

    @Override
    public int getHour() {
        // Joda's DateTime(long) reads the instant in the default time zone, so the hour, 0 to 23,
        // follows the device setting.
        DateTime time = new DateTime(timestamp);
        return time.getHourOfDay();
    }

    @Override
    public int getColor() {
        return Color.parseColor("#D587E8");
    }

    /**
     * The graph draws the bar from a fixed zero baseline up to the reading returned by getEnd.
     */
    @Override
    public float getStart() {
        return 0;
    }

    @Override
    public float getEnd() {
        return heartRate;
    }

    /**
     * Compares every field, flags and session included, so two readings with the same time and
     * value are unequal if their boundary or extreme flags differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HeartRateModel model = (HeartRateModel) o;

        if (timestamp != model.timestamp) return false;
        if (heartRate != model.heartRate) return false;
        if (isDailyMaximum != model.isDailyMaximum) return false;
        if (isDailyMinimum != model.isDailyMinimum) return false;
        if (isLastBeforeNextSession != model.isLastBeforeNextSession) return false;
        if (isLastInSession != model.isLastInSession) return false;
        return !(session != null ? !session.equals(model.session) : model.session != null);

    }

    @Override
    public int hashCode() {
        int result = (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (session != null ? session.hashCode() : 0);
        result = 31 * result + (heartRate ^ (heartRate >>> 32));
        result = 31 * result + (isDailyMaximum ? 1 : 0);
        result = 31 * result + (isDailyMinimum ? 1 : 0);
        result = 31 * result + (isLastBeforeNextSession ? 1 : 0);
        result = 31 * result + (isLastInSession ? 1 : 0);
        return result;
    }
}
