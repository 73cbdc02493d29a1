/*
 * Holds mutable settings for one habit notification: whether it is enabled, the last time it
 * fired, a percent, and a WEEKLY or DAILY type. Equality and hash code cover all four fields.
 * Calling any setter after the instance is in a hash-based collection changes its hash there.
 */
package de.dalvezo.adevital.dao.habit;

public class HabitNotification {

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HabitNotification that = (HabitNotification) o;

        // Primitives and the enum compare by value with !=. The type field may be null, and two
        // nulls count as equal.
        if (enabled != that.enabled) return false;
        if (lastTimeNotified != that.lastTimeNotified) return false;
        if (percent != that.percent) return false;
        if (type != that.type) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        result = (enabled ? 1 : 0);
        // Folds the 64-bit timestamp into 32 bits by XORing its high and low halves. For example,
        // 1L<<32 yields 1.
        result = 31 * result + (int) (lastTimeNotified ^ (lastTimeNotified >>> 32));
        result = 31 * result + percent;
        // A null type contributes 0, which matches equals treating two null types as equal.
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    public enum Type {
        WEEKLY, DAILY
    }

    private boolean enabled;
    private long lastTimeNotified;
    private int percent;
    private Type type;

    /**
     * Stores the arguments as given. Nothing is validated, and type may be null.
     */
    public HabitNotification(boolean isEnabled, long lastTimeNotified, int percent, Type type) {
        this.enabled = isEnabled;
        this.lastTimeNotified = lastTimeNotified;
        this.percent = percent;
        this.type = type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public long getLastTimeNotified() {
        return lastTimeNotified;
    }

    public void setLastTimeNotified(long lastTimeNotified) {
        this.lastTimeNotified = lastTimeNotified;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
