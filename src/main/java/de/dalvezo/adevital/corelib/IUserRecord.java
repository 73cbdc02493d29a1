/*
 * Read-only user profile of name, gender, age held in a byte (at most 127), height, weight and
 * body constitution.
 */
package de.dalvezo.adevital.corelib;

import android.support.annotation.NonNull;

public abstract class IUserRecord {
    @NonNull
    public abstract String getName();

    @NonNull
    public abstract UserGender getGender();

    public abstract byte getAge();

    public abstract float getHeight();

    public abstract float getWeight();

    @NonNull
    public abstract BodyConstitution getConstitution();
}
