/*
 * Holds one user's gender, age and optional weekly averages of blood pressure, pulse, steps, BMI
 * and sleep, filled in through the nested Builder and read back per Parameter. Builder.build
 * refuses to create an instance without a gender and an age other than -1, while the averages may
 * stay null. getParameterValue returns each value as a long and throws when an absent average is
 * requested, so callers check requiredParamIsPresent for the same Parameter first.
 */
package de.dalvezo.adevital.db;

import android.support.annotation.Nullable;

import de.dalvezo.adevital.corelib.UserGender;
import de.dalvezo.adevital.dao.habit.Parameter;
import de.dalvezo.adevital.dao.habit.UserGendersAsInt;

/**
 * Class aggregating information about the user's average weekly parameters.
 */
class WeeklyAvgHealthIndicators {

  final UserGender gender;
  final int age;
  /**
   * Null means no average was available; requiredParamIsPresent reports false for it and
   * getParameterValue throws.
   */
  @Nullable
  final Long systolicAveragePerWeek;
  @Nullable
  final Long diastolicAveragePerWeek;
  @Nullable
  final Long pulseAveragePerWeek;
  @Nullable
  final Long stepsAvgPerWeek;
  @Nullable
  final Long bmiAvgPerWeek;
  @Nullable
  final Long sleepAvgPerWeek;

  private WeeklyAvgHealthIndicators(UserGender gender, int age, @Nullable final Long systolicAveragePerWeek, @Nullable final Long diastolicAveragePerWeek,
                                    @Nullable final Long pulseAveragePerWeek, @Nullable final Long stepsAvgPerWeek, @Nullable final Long bmiAvgPerWeek, @Nullable final Long sleepAvgPerWeek) {

    this.gender = gender;
    this.age = age;
    this.systolicAveragePerWeek = systolicAveragePerWeek;
    this.diastolicAveragePerWeek = diastolicAveragePerWeek;
    this.pulseAveragePerWeek = pulseAveragePerWeek;
    this.stepsAvgPerWeek = stepsAvgPerWeek;
    this.bmiAvgPerWeek = bmiAvgPerWeek;
    this.sleepAvgPerWeek = sleepAvgPerWeek;
  }

  public long getParameterValue(final Parameter pm) {
    switch (pm) {
      // Gender cannot be null here because build rejects a null gender; it maps to the
      // UserGendersAsInt constants, and any gender other than FEMALE or MALE falls through to the
      // exception.
      case GENDER:
        switch (gender) {
          case FEMALE:
            return UserGendersAsInt.FEMALE;
          case MALE:
            return UserGendersAsInt.MALE;
        }
        throw new UnsupportedOperationException("WTF?");
      case AGE:
        return age;
      case SYSTOLIC:
        // An unset average throws IllegalArgumentException instead of returning a placeholder
        // value.
        if (systolicAveragePerWeek == null) {
          throw new IllegalArgumentException("This parameter is not set");
        }
        return systolicAveragePerWeek;
      case DIASTOLIC:
        if (diastolicAveragePerWeek == null) {
          throw new IllegalArgumentException("This parameter is not set");
        }
        return diastolicAveragePerWeek;
      case PULSE:
        if (pulseAveragePerWeek == null) {
          throw new IllegalArgumentException("This parameter is not set");
        }
        return pulseAveragePerWeek;
      case SLEEP_TOTAL:
        if (sleepAvgPerWeek == null) {
          throw new IllegalArgumentException("This parameter is not set");
        }
        return sleepAvgPerWeek;
      case BMI:
        if (bmiAvgPerWeek == null) {
          throw new IllegalArgumentException("This parameter is not set");
        }
        // BMI alone is scaled by 1000 before being returned: a stored average of 23 comes back as
        // 23000.
        return 1000L * bmiAvgPerWeek;
      case STEPS:
        if (stepsAvgPerWeek == null) {
          throw new IllegalArgumentException("This parameter is not set");
        }
        return stepsAvgPerWeek;
      // Parameter constants not handled above are rejected here and in requiredParamIsPresent
      // alike.
      default:
        throw new UnsupportedOperationException("Parameter unknown: " + pm);
    }
  }

  boolean requiredParamIsPresent(final Parameter parameter) {
    switch (parameter) {
      case GENDER:
        // Gender and age are always present because build requires both.
        return true;
      case AGE:
        return true;
      case SYSTOLIC:
        return systolicAveragePerWeek != null;
      case DIASTOLIC:
        return diastolicAveragePerWeek != null;
      case PULSE:
        return pulseAveragePerWeek != null;
      case SLEEP_TOTAL:
        return sleepAvgPerWeek != null;
      case BMI:
        return bmiAvgPerWeek != null;
      case STEPS:
        return stepsAvgPerWeek != null;
      default:
        throw new UnsupportedOperationException("Parameter unknown: " + parameter);
    }
  }

  public static class Builder {
    UserGender gender = null;
    /**
     * -1 marks an age not yet set; build checks for exactly -1, so other negative ages pass.
     */
    int age = -1;
    Long systolicAveragePerWeek = null;
    Long diastolicAveragePerWeek = null;
    Long pulseAveragePerWeek = null;
    Long stepsAvgPerWeek = null;
    Long bmiAvgPerWeek = null;
    Long sleepAvgPerWeek = null;

    public void setGender(final UserGender gender) {
      this.gender = gender;
    }

    public void setAge(final int age) {
      this.age = age;
    }

    /**
     * Setters accept null to leave an average absent, and each call overwrites the previous value.
     */
    public void setSystolicAveragePerWeek(final Long systolicAveragePerWeek) {
      this.systolicAveragePerWeek = systolicAveragePerWeek;
    }

    public void setDiastolicAveragePerWeek(final Long diastolicAveragePerWeek) {
      this.diastolicAveragePerWeek = diastolicAveragePerWeek;
    }

    public void setPulseAveragePerWeek(final Long pulseAveragePerWeek) {
      this.pulseAveragePerWeek = pulseAveragePerWeek;
    }

    public void setStepsAvgPerWeek(final Long stepsAvgPerWeek) {
      this.stepsAvgPerWeek = stepsAvgPerWeek;
    }

    public void setBmiAvgPerWeek(final Long bmiAvgPerWeek) {
      this.bmiAvgPerWeek = bmiAvgPerWeek;
    }

    public void setSleepAvgPerWeek(final Long sleepAvgPerWeek) {
      this.sleepAvgPerWeek = sleepAvgPerWeek;
    }

    public WeeklyAvgHealthIndicators build() {
      // A builder with a gender set but setAge never called still holds age -1 and throws
      // IllegalStateException here.
      if (gender == null || age == -1) {
        throw new IllegalStateException("Should have provided age and gender, at least");
      }
      return new WeeklyAvgHealthIndicators(gender, age, systolicAveragePerWeek, diastolicAveragePerWeek, pulseAveragePerWeek, stepsAvgPerWeek, bmiAvgPerWeek, sleepAvgPerWeek);
    }
  }

}
