package de.dalvezo.adevital.corelib;

import android.support.annotation.Nullable;

/**
 * Scale record consisting not only of weight and height but also basic fatness, muscle content,
 * current verification status. Impedance, muscle mass, bone weight, body water and body fat may be null.
 */
public abstract class IScaleRecord {
    /**
     * Setters for fixed fields take primitives. The five optional fields below use boxed Float so
     * that null can be passed.
     */
    public abstract void setTimestamp(long timestamp);

    public abstract void setWeight(float weight);

    public abstract void setHeight(float height);

    public abstract void setVerifiedByUser(boolean verified);

    public abstract void setImpedance(@Nullable Float val);

    public abstract void setMuscleMass(@Nullable Float val);

    public abstract void setBoneWeight(@Nullable Float val);

    public abstract void setBodyWater(@Nullable Float val);

    public abstract void setBodyFat(@Nullable Float val);
}
