package de.dalvezo.adevital.views.walkthrough.step_4;

import android.support.annotation.Nullable;

import de.dalvezo.adevital.corelib.UserGender;

/**
 * Body data read from a fitness service. 0 or null means the service does not know the value.
 */
public class UserFitnessProfile {

    /** In kilograms. */
    public final float weight;
    /** In meters. */
    public final float height;
    @Nullable
    public final UserGender gender;
    /** Epoch milliseconds. */
    public final long birthdate;

    public UserFitnessProfile(float weight, float height, @Nullable UserGender gender, long birthdate) {
        this.weight = weight;
        this.height = height;
        this.gender = gender;
        this.birthdate = birthdate;
    }
}
