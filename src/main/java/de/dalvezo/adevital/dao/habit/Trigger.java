/*
 * An immutable condition that compares one Parameter with a single long value using an Operator.
 */
package de.dalvezo.adevital.dao.habit;

public class Trigger {
    public final Parameter param;
    public final Operator condition;
    public final long value;

    /**
     * The param and condition arguments are required because equals and hashCode use them
     * directly. The value is not range-checked.
     */
    public Trigger(Parameter param, Operator condition, long value) {
        if (param == null || condition == null)
            throw new IllegalArgumentException("One of the arguments is null");
        this.param = param;
        this.condition = condition;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        Trigger trigger = (Trigger) o;

        if (value != trigger.value)
            return false;
        if (param != trigger.param)
            return false;
        return condition == trigger.condition;
    }

    @Override
    public int hashCode() {
        int result = param.hashCode();
        result = 31 * result + condition.hashCode();
        // Folds the long to an int by XORing its two halves. For example, a value of -1
        // contributes 0.
        result = 31 * result + (int) (value ^ (value >>> 32));
        return result;
    }
}
