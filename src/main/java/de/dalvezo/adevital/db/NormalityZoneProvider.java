/*
 * Builds NormalityZone ranges for body, vital-sign, sleep and activity readings, and maps a
 * blood-pressure pair to a string resource id. User-dependent methods read the current user's age
 * and gender from the injected DbImpl on every call and pick a branch from hard-coded age tables.
 * Most of them return a fixed fallback zone when no user is set. Activity zones instead put a
 * weekly average from the activity source into both inner bounds and mark the zone as an average
 * line. Sleep-phase zones scale a total sleep duration by age-dependent factors.
 */
package de.dalvezo.adevital.db;

import android.support.annotation.StringRes;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.corelib.UserGender;
import de.dalvezo.adevital.db.measurements.ActivitySource;
import de.dalvezo.adevital.utils.MetricUtils;

import javax.inject.Inject;

public class NormalityZoneProvider {

    /**
     * The only state held here; it supplies the current user, the activity source and the
     * preferences. Nothing is cached, so each call reflects whatever user the database reports at
     * that moment.
     */
    final DbImpl db;

    /**
     * Filled by the injection framework through javax.inject; no other setup is needed before the
     * zone methods are called.
     */
    @Inject
    public NormalityZoneProvider(DbImpl db) {
        this.db = db;
    }

    /**
     * Body-fat zone: inner bounds come from an age table per gender, and outer bounds from coarser
     * age cut-offs. Only UserGender.MALE takes the first table; every other gender value falls
     * into the else branch.
     */
    public NormalityZone fat() {
        float min;
        float max;
        float normalityMin;
        float normalityMax;

        // With no current user, the zone matches the male table's 60-and-over row with the adult
        // outer range 4 to 40.
        if (db.getCurrentUser() == null) {
            min = 4f;
            max = 40f;
            normalityMin = 20f;
            normalityMax = 29f;
            return new NormalityZone(min, max, normalityMin, normalityMax);
        }

        // The age is read once as a byte and compared against inclusive ranges; inRange widens it
        // to int.
        byte age = db.getCurrentUser().getAge();
        if (db.getCurrentUser().getGender() == UserGender.MALE) {
            // Any age of 10 or less, including values below zero, shares the youngest row.
            if (age <= 10) {
                normalityMin = 12.5f;
                normalityMax = 23f;
            } else if (age == 11) {
                normalityMin = 12.5f;
                normalityMax = 22.5f;
            } else if (age == 12) {
                normalityMin = 12f;
                normalityMax = 22.5f;
            } else if (age == 13) {
                normalityMin = 12f;
                normalityMax = 22f;
            } else if (age == 14) {
                normalityMin = 11f;
                normalityMax = 21f;
            } else if (age == 15) {
                normalityMin = 10.5f;
                normalityMax = 21f;
            } else if (age == 16) {
                normalityMin = 10f;
                normalityMax = 20.5f;
            } else if (age == 17) {
                normalityMin = 10f;
                normalityMax = 20f;
            } else if (inRange(age, 18, 19)) {
                normalityMin = 14f;
                normalityMax = 25f;
            } else if (inRange(age, 20, 24)) {
                normalityMin = 10f;
                normalityMax = 23f;
            } else if (inRange(age, 25, 29)) {
                normalityMin = 12f;
                normalityMax = 24f;
            } else if (inRange(age, 30, 34)) {
                normalityMin = 14f;
                normalityMax = 25f;
            } else if (inRange(age, 35, 39)) {
                normalityMin = 16f;
                normalityMax = 26f;
            } else if (inRange(age, 40, 44)) {
                normalityMin = 17f;
                normalityMax = 27f;
            } else if (inRange(age, 45, 49)) {
                normalityMin = 18f;
                normalityMax = 28f;
            } else if (inRange(age, 50, 59)) {
                normalityMin = 19f;
                normalityMax = 29f;
            } else {
                normalityMin = 20f;
                normalityMax = 29f;
            }

            // The outer range does not follow the inner table rows; it switches at 17, so a
            // 17-year-old gets 1 to 35 and an 18-year-old gets 4 to 40.
            min = age <= 17 ? 1f : 4f;
            max = age <= 17 ? 35f : 40f;
        } else {
            // Ages 11 to 13 and 15 to 17 share rows here, unlike the male table, which has one row
            // per age in that span.
            if (age <= 10) {
                normalityMin = 16f;
                normalityMax = 28f;
            } else if (inRange(age, 11, 13)) {
                normalityMin = 16f;
                normalityMax = 29f;
            } else if (age == 14) {
                normalityMin = 16f;
                normalityMax = 29.5f;
            } else if (inRange(age, 15, 17)) {
                normalityMin = 15.5f;
                normalityMax = 30f;
            } else if (age == 18) {
                normalityMin = 15.5f;
                normalityMax = 31f;
            } else if (age == 19) {
                normalityMin = 20f;
                normalityMax = 31f;
            } else if (inRange(age, 20, 29)) {
                normalityMin = 18f;
                normalityMax = 30f;
            } else if (inRange(age, 30, 34)) {
                normalityMin = 19f;
                normalityMax = 31f;
            } else if (inRange(age, 35, 39)) {
                normalityMin = 20f;
                normalityMax = 32f;
            } else if (inRange(age, 40, 44)) {
                normalityMin = 22f;
                normalityMax = 33f;
            } else if (inRange(age, 45, 49)) {
                normalityMin = 24f;
                normalityMax = 34f;
            } else if (inRange(age, 50, 59)) {
                normalityMin = 26f;
                normalityMax = 36f;
            } else {
                normalityMin = 27f;
                normalityMax = 37f;
            }

            // The female outer minimum switches at 17, but the maximum has three steps. For
            // example, age 18 gives 10 to 35, age 19 gives 10 to 40, and age 20 gives 10 to 45.
            min = age <= 17 ? 5f : 10f;
            max = age <= 18 ? 35f : (age == 19 ? 40f : 45f);
        }

        return new NormalityZone(min, max, normalityMin, normalityMax);
    }

    /**
     * Weight zone: ages up to 19 use fixed per-age rows, while older users get bounds derived from
     * the stored height.
     */
    public NormalityZone weight() {
        float min;
        float max;
        float normalityMin;
        float normalityMax;

        // The no-user fallback repeats the male age-19 row exactly.
        if (db.getCurrentUser() == null) {
            min = 48;
            max = 101;
            normalityMin = 61f;
            normalityMax = 74f;
            return new NormalityZone(min, max, normalityMin, normalityMax);
        }

        byte age = db.getCurrentUser().getAge();

        if (db.getCurrentUser().getGender() == UserGender.MALE) {
            // Each row sets all four values; the inner band always lies inside the outer range for
            // these rows.
            if (age <= 10) {
                min = 20;
                max = 55;
                normalityMin = 26;
                normalityMax = 34;
            } else if (age == 11) {
                min = 22;
                max = 62;
                normalityMin = 30f;
                normalityMax = 37f;
            } else if (age == 12) {
                min = 24;
                max = 68;
                normalityMin = 33f;
                normalityMax = 41f;
            } else if (age == 13) {
                min = 26;
                max = 75;
                normalityMin = 37f;
                normalityMax = 47f;
            } else if (age == 14) {
                min = 30;
                max = 84;
                normalityMin = 42f;
                normalityMax = 53f;
            } else if (age == 15) {
                min = 34;
                max = 90;
                normalityMin = 48f;
                normalityMax = 60f;
            } else if (age == 16) {
                min = 40;
                max = 95;
                normalityMin = 53f;
                normalityMax = 66f;
            } else if (age == 17) {
                min = 44;
                max = 97;
                normalityMin = 57f;
                normalityMax = 70f;
            } else if (age == 18) {
                min = 46;
                max = 100;
                normalityMin = 60f;
                normalityMax = 72f;
            } else if (age == 19) {
                min = 48;
                max = 101;
                normalityMin = 61f;
                normalityMax = 74f;
            } else {
                // The adult bounds are built from getHeight() times 100, minus 100. For example, a
                // height of 1.80 gives 80, so min is 48, the inner band is 64 to 80, and max stays
                // at 180. The upper normal bound equals that derived value itself.
                float height = db.getCurrentUser().getHeight() * 100 - 100;
                min = height - (height * 0.40f);
                // Unlike the other bounds, the outer maximum does not depend on height.
                max = 180f;
                normalityMin = height - (height * 0.20f);
                normalityMax = height;
            }
        } else {
            if (age <= 10) {
                min = 25;
                max = 48;
                normalityMin = 29;
                normalityMax = 38;
            } else if (age == 11) {
                min = 28;
                max = 55;
                normalityMin = 33f;
                normalityMax = 43f;
            } else if (age == 12) {
                min = 31;
                max = 61;
                normalityMin = 36f;
                normalityMax = 48f;
            } else if (age == 13) {
                min = 34;
                max = 67;
                normalityMin = 40f;
                normalityMax = 53f;
            } else if (age == 14) {
                min = 38;
                max = 72;
                normalityMin = 44f;
                normalityMax = 57f;
            } else if (age == 15) {
                min = 41;
                max = 76;
                normalityMin = 47f;
                normalityMax = 59f;
            } else if (age == 16) {
                min = 43;
                max = 78;
                normalityMin = 48f;
                normalityMax = 61f;
            } else if (age == 17) {
                min = 44;
                max = 80;
                normalityMin = 50f;
                normalityMax = 62f;
            } else if (age == 18) {
                min = 45;
                max = 81;
                normalityMin = 51f;
                normalityMax = 63f;
            } else if (age == 19) {
                min = 46;
                max = 82;
                normalityMin = 52f;
                normalityMax = 65f;
            } else {
                // Same height formula as the male adult branch, with a lower fixed max of 150 and
                // a 25% reduction for the inner minimum. A value of 1.65 gives 65, so min is 39
                // and the inner band is 48.75 to 65.
                float height = db.getCurrentUser().getHeight() * 100 - 100;
                min = height - (height * 0.40f);
                max = 150f;
                normalityMin = height - (height * 0.25f);
                normalityMax = height;
            }
        }

        return new NormalityZone(min, max, normalityMin, normalityMax);
    }

    /**
     * BMI zone: one row per age up to 19, then wider age bands for adults. Males get adult outer
     * bounds of 16 to 40; females get 14.5 to 40.
     */
    public NormalityZone bmi() {
        float min;
        float max;
        float normalityMin;
        float normalityMax;

        // The fallback equals the male row for ages 60 and above.
        if (db.getCurrentUser() == null) {
            min = 16f;
            max = 40f;
            normalityMin = 22.5f;
            normalityMax = 29.9f;
            return new NormalityZone(min, max, normalityMin, normalityMax);
        }

        byte age = db.getCurrentUser().getAge();

        if (db.getCurrentUser().getGender() == UserGender.MALE) {
            if (age <= 10) {
                min = 13f;
                max = 26f;
                normalityMin = 14f;
                normalityMax = 18.5f;
            } else if (age == 11) {
                min = 13f;
                max = 28f;
                normalityMin = 15.5f;
                normalityMax = 19f;
            } else if (age == 12) {
                min = 13.5f;
                max = 30f;
                normalityMin = 16f;
                normalityMax = 20f;
            } else if (age == 13) {
                min = 14f;
                max = 31.5f;
                normalityMin = 16.5f;
                normalityMax = 21f;
            } else if (age == 14) {
                min = 14.5f;
                max = 33f;
                normalityMin = 17f;
                normalityMax = 22f;
            } else if (age == 15) {
                min = 14.5f;
                max = 34f;
                normalityMin = 17.5f;
                normalityMax = 22.5f;
            } else if (age == 16) {
                min = 15f;
                max = 35f;
                normalityMin = 18.5f;
                normalityMax = 23.5f;
            } else if (age == 17) {
                min = 15.5f;
                max = 35f;
                normalityMin = 19f;
                normalityMax = 24.5f;
            } else if (age == 18) {
                min = 15.5f;
                max = 35.5f;
                normalityMin = 19f;
                normalityMax = 25f;
            } else if (age == 19) {
                min = 16f;
                max = 35.5f;
                normalityMin = 19.5f;
                normalityMax = 25.5f;
            } else if (inRange(age, 20, 24)) {
                min = 16f;
                max = 40f;
                normalityMin = 18.5f;
                normalityMax = 24.9f;
            } else if (inRange(age, 25, 34)) {
                min = 16f;
                max = 40f;
                normalityMin = 19.5f;
                normalityMax = 25.9f;
            } else if (inRange(age, 35, 44)) {
                min = 16f;
                max = 40f;
                normalityMin = 20.5f;
                normalityMax = 26.9f;
            } else if (inRange(age, 45, 49)) {
                min = 16f;
                max = 40f;
                normalityMin = 21.5f;
                normalityMax = 27.9f;
            } else if (inRange(age, 50, 59)) {
                min = 16f;
                max = 40f;
                normalityMin = 21.5f;
                normalityMax = 28.9f;
            } else {
                min = 16f;
                max = 40f;
                normalityMin = 22.5f;
                normalityMax = 29.9f;
            }
        } else {
            if (age <= 10) {
                min = 12.5f;
                max = 28.5f;
                normalityMin = 15f;
                normalityMax = 19f;
            } else if (age == 11) {
                min = 13f;
                max = 30f;
                normalityMin = 15.5f;
                normalityMax = 20f;
            } else if (age == 12) {
                min = 13f;
                max = 32f;
                normalityMin = 16f;
                normalityMax = 21f;
            } else if (age == 13) {
                min = 13.5f;
                max = 33.5f;
                normalityMin = 16.5f;
                normalityMax = 22f;
            } else if (age == 14) {
                min = 14f;
                max = 34.5f;
                normalityMin = 17f;
                normalityMax = 22.5f;
            } else if (age == 15) {
                min = 14.5f;
                max = 35.5f;
                normalityMin = 17.5f;
                normalityMax = 23.5f;
            } else if (age == 16) {
                min = 14.5f;
                max = 36f;
                normalityMin = 18f;
                normalityMax = 24f;
            } else if (age == 17) {
                min = 14.5f;
                max = 36.5f;
                normalityMin = 18.5f;
                normalityMax = 24.5f;
            } else if (age == 18) {
                min = 14.5f;
                max = 36.5f;
                normalityMin = 18.5f;
                normalityMax = 25f;
            } else if (age == 19) {
                min = 14.5f;
                max = 36f;
                normalityMin = 18.5f;
                normalityMax = 25f;
            } else if (inRange(age, 20, 24)) {
                min = 14.5f;
                max = 40f;
                normalityMin = 17.5f;
                normalityMax = 23.9f;
            } else if (inRange(age, 25, 34)) {
                min = 14.5f;
                max = 40f;
                normalityMin = 18.5f;
                normalityMax = 24.9f;
            } else if (inRange(age, 35, 44)) {
                min = 14.5f;
                max = 40f;
                normalityMin = 19.5f;
                normalityMax = 25.9f;
            } else if (inRange(age, 45, 49)) {
                min = 14.5f;
                max = 40f;
                normalityMin = 20.5f;
                normalityMax = 26.9f;
            } else if (inRange(age, 50, 59)) {
                min = 14.5f;
                max = 40f;
                normalityMin = 20.5f;
                normalityMax = 27.9f;
            } else {
                min = 14.5f;
                max = 40f;
                normalityMin = 21.5f;
                normalityMax = 28.9f;
            }
        }

        return new NormalityZone(min, max, normalityMin, normalityMax);
    }

    /**
     * Body-water zone in three or four coarse age bands; the no-user fallback equals the under-19
     * row.
     */
    public NormalityZone water() {
        float min;
        float max;
        float normalityMin;
        float normalityMax;

        if (db.getCurrentUser() == null) {
            min = 50;
            max = 80;
            normalityMin = 60;
            normalityMax = 75;
            return new NormalityZone(min, max, normalityMin, normalityMax);
        }

        byte age = db.getCurrentUser().getAge();
        if (db.getCurrentUser().getGender() == UserGender.MALE) {
            // Inclusive on both ends, so a user aged exactly 18 still gets the youngest band.
            if (inRange(age, 0, 18)) {
                min = 50;
                max = 80;
                normalityMin = 60;
                normalityMax = 75;
            } else if (inRange(age, 19, 59)) {
                min = 50;
                max = 75;
                normalityMin = 60;
                normalityMax = 65;
            } else {
                min = 40;
                max = 75;
                normalityMin = 50;
                normalityMax = 65;
            }
        } else {
            if (inRange(age, 0, 18)) {
                min = 50;
                max = 80;
                normalityMin = 60;
                normalityMax = 75;
            } else if (age == 19) {
                min = 50;
                max = 75;
                normalityMin = 60;
                normalityMax = 65;
            } else if (inRange(age, 20, 59)) {
                min = 40;
                max = 65;
                normalityMin = 50;
                normalityMax = 55;
            } else {
                min = 35;
                max = 65;
                normalityMin = 45;
                normalityMax = 55;
            }
        }

        return new NormalityZone(min, max, normalityMin, normalityMax);
    }

    /**
     * Checks run in order and the first match wins, so the position of each check matters as much
     * as its bounds. Adults only: a missing user or any age under 18 yields the unknown state
     * before the readings are looked at.
     */
    @StringRes
    public int bloodPressureStateToDisplay(int systolic, int diastolic) {
        if (db.getCurrentUser() == null || db.getCurrentUser().getAge() < 18) {
            return R.string.normality_blood_pressure_state_unknown;
        }

        // These two isolated checks come first. Past them, either both readings are raised
        // (systolic at least 140 and diastolic at least 90) or both are below those limits, and
        // the later checks rely on that.
        if (systolic >= 140 && diastolic < 90) {
            return R.string.normality_blood_pressure_state_isolated_systolic;
        }

        if (systolic < 140 && diastolic >= 90) {
            return R.string.normality_blood_pressure_state_isolated_diastolic;
        }

        // Both readings must fit. For example, 110/70 returns optimal, while 110/85 skips this
        // check and the next one, then matches high normal through its diastolic value.
        if (inRange(systolic, 90, 119) &&
                inRange(diastolic, 60, 80)) {
            return R.string.normality_blood_pressure_state_optimal;
        }

        if (inRange(systolic, 120, 129) &&
                inRange(diastolic, 80, 84)) {
            return R.string.normality_blood_pressure_state_normal;
        }

        // Either reading alone is enough here. Because of the earlier checks, both readings are
        // below 140/90 at this point.
        if ((inRange(systolic, 130, 139) ||
                inRange(diastolic, 85, 89))) {
            return R.string.normality_blood_pressure_state_high_normal;
        }

        // Reached only when both readings are raised. For example, 150/95 gives stage 1, while
        // 150/105 misses this check and matches stage 2 through its diastolic value.
        if (inRange(systolic, 140, 159) &&
                inRange(diastolic, 90, 99)) {
            return R.string.normality_blood_pressure_state_hyper_stage_1;
        }

        if (inRange(systolic, 160, 179) ||
                inRange(diastolic, 100, 109)) {
            return R.string.normality_blood_pressure_state_hyper_stage_2;
        }

        // A raised pair outside the stage 1 and stage 2 ranges lands here. For example, 185/95
        // misses both earlier stage checks and returns stage 3.
        if (systolic >= 180 || diastolic >= 110) {
            return R.string.normality_blood_pressure_state_hyper_stage_3;
        }

        // Reached only for low pairs that matched none of the bands above. For example, 95/50
        // fails optimal because 50 is below 60, and ends here.
        if (systolic < 100) {
            return R.string.normality_blood_pressure_state_hypotension;
        }

        // Some low pairs match no band, and they fall through to here. For example, 125/70 fails
        // optimal because 125 is over 119, fails normal because 70 is under 80, and is not high
        // normal, so it returns unknown.
        return R.string.normality_blood_pressure_state_unknown;
    }

    /**
     * Inclusive at both ends; byte ages and int readings both widen to int here.
     */
    private boolean inRange(int val, int min, int max) {
        return val <= max && val >= min;
    }

    /**
     * Heart-rate zone: the inner band comes from age bands, and the outer maximum falls with age.
     */
    public NormalityZone heartRate() {
        float min;
        float max;
        float normalityMin;
        float normalityMax;

        if (db.getCurrentUser() == null) {
            min = 35;
            max = 220;
            normalityMin = 60;
            normalityMax = 100;
            return new NormalityZone(min, max, normalityMin, normalityMax);
        }

        byte age = db.getCurrentUser().getAge();
        // For example, age 30 gives 220 - 30 = 190 as the outer maximum, and this value is used in
        // every age branch below.
        float ageMax = (220 - age);

        if (inRange(age, 0, 12)) {
            min = 60f;
            max = ageMax;
            normalityMin = 80f;
            normalityMax = 120f;
        } else if (inRange(age, 13, 18)) {
            min = 40f;
            max = ageMax;
            normalityMin = 60f;
            normalityMax = 100f;
        } else if (age == 19) {
            min = 35f;
            max = ageMax;
            normalityMin = 60f;
            normalityMax = 100f;
        } else if (inRange(age, 20, 59)) {
            min = 35f;
            max = ageMax;
            normalityMin = 50f;
            normalityMax = 100f;
        } else {
            min = 35f;
            max = ageMax;
            normalityMin = 60f;
            normalityMax = 100f;
        }

        return new NormalityZone(min, max, normalityMin, normalityMax);
    }

    /**
     * Muscle-mass percentage zone with three age bands per gender; gender is read once and reused.
     */
    public NormalityZone muscleMassPercentage() {
        float min;
        float max;
        float normalityMin;
        float normalityMax;

        if (db.getCurrentUser() == null) {
            min = 30;
            max = 70;
            normalityMin = 42f;
            normalityMax = 54f;
            return new NormalityZone(min, max, normalityMin, normalityMax);
        }

        byte age = db.getCurrentUser().getAge();
        UserGender gender = db.getCurrentUser().getGender();

        if (gender == UserGender.MALE) {
            if (age <= 14) {
                min = 25f;
                max = 60f;
                normalityMin = 30f;
                normalityMax = 47f;
            } else if (inRange(age, 15, 19)) {
                min = 30f;
                max = 70f;
                normalityMin = 43;
                normalityMax = 56f;
            } else {
                min = 30f;
                max = 70f;
                normalityMin = 42f;
                normalityMax = 54f;
            }
        } else {
            if (age <= 14) {
                min = 20f;
                max = 50f;
                normalityMin = 29f;
                normalityMax = 35f;
            } else if (inRange(age, 15, 19)) {
                min = 25f;
                max = 60f;
                normalityMin = 35f;
                normalityMax = 41f;
            } else {
                min = 20f;
                max = 60f;
                normalityMin = 27f;
                normalityMax = 41f;
            }
        }

        return new NormalityZone(min, max, normalityMin, normalityMax);
    }

    /**
     * Fixed 0 to 10 zone built with the two-argument constructor, so no inner bounds are passed
     * and the user is not consulted.
     */
    public NormalityZone boneMassPercentage() {
        float min = 0f;
        float max = 10f;
        return new NormalityZone(min, max);
    }

    /**
     * Decides whether a sleep duration is too short for the phase zones to be built from it. Users
     * under 18 need at least 4 whole hours; everyone else, including the no-user case, needs 3.
     */
    private boolean isSleepTooShort(long sleepMs) {
        // Each division is whole-number division on the already truncated value, so partial hours
        // are dropped. For example, 14,340,000 ms becomes 14,340 s, then 239 min, then 3 h. That
        // counts as too short for a 10-year-old but not for a 30-year-old.
        int sleepSec = Math.round(sleepMs / 1000);
        int sleepMin = Math.round(sleepSec / 60);
        int sleepHours = Math.round(sleepMin / 60);

        if (db.getCurrentUser() == null) {
            return sleepHours < 3;
        }

        byte age = db.getCurrentUser().getAge();

        if (inRange(age, 0, 17)) {
            return sleepHours < 4;
        }

        return sleepHours < 3;
    }

    /**
     * Light-sleep zone in milliseconds, scaled from the given total. Too-short sleep and a missing
     * user both give an empty 0 to 0 zone.
     */
    public NormalityZone shallowSleepMs(long sleepMs) {
        if (isSleepTooShort(sleepMs)) {
            return new NormalityZone(0f, 0f);
        }

        // Reached with no user only when the duration passed the 3-hour check; that case still
        // returns the empty zone.
        if (db.getCurrentUser() == null) {
            return new NormalityZone(0f, 0f);
        }

        byte age = db.getCurrentUser().getAge();

        if (inRange(age, 0, 14)) {
            // For example, 8 hours is 28,800,000 ms, and age 30 uses the next row's factors. That
            // gives min 4,320,000, max 14,400,000 and an inner band of 5,760,000 to 11,520,000.
            return normalityZoneWithFactors(sleepMs, 0.1f, 0.4f, 0.15f, 0.35f);
        } else if (inRange(age, 15, 44)) {
            return normalityZoneWithFactors(sleepMs, 0.15f, 0.5f, 0.2f, 0.4f);
        } else if (inRange(age, 45, 59)) {
            return normalityZoneWithFactors(sleepMs, 0.2f, 0.6f, 0.3f, 0.5f);
        }
        return normalityZoneWithFactors(sleepMs, 0.3f, 0.7f, 0.4f, 0.6f);
    }

    /**
     * Same structure as the light-sleep zone, with larger factors for younger users; the 60-plus
     * row uses the same factors as light sleep.
     */
    public NormalityZone deepSleepMs(long sleepMs) {
        if (isSleepTooShort(sleepMs)) {
            return new NormalityZone(0f, 0f);
        }

        if (db.getCurrentUser() == null) {
            return new NormalityZone(0f, 0f);
        }

        byte age = db.getCurrentUser().getAge();

        if (inRange(age, 0, 14)) {
            return normalityZoneWithFactors(sleepMs, 0.6f, 0.9f, 0.65f, 0.85f);
        } else if (inRange(age, 15, 44)) {
            return normalityZoneWithFactors(sleepMs, 0.5f, 0.85f, 0.6f, 0.8f);
        } else if (inRange(age, 45, 59)) {
            return normalityZoneWithFactors(sleepMs, 0.4f, 0.8f, 0.5f, 0.7f);
        }
        return normalityZoneWithFactors(sleepMs, 0.3f, 0.7f, 0.4f, 0.6f);
    }

    /**
     * Multiplies the base by each factor in turn, producing min, max, inner min and inner max in
     * the base's unit. The long-times-float products are float values, so large millisecond totals
     * keep only float precision.
     */
    private NormalityZone normalityZoneWithFactors(long base,
                                                   float minF,
                                                   float maxF,
                                                   float normalityMinF,
                                                   float normalityMaxF) {

        return new NormalityZone(base * minF,
                base * maxF,
                base * normalityMinF,
                base * normalityMaxF);
    }

    /**
     * Steps have no fixed range. Both inner bounds are set to the weekly average as of the current
     * time, and the zone is flagged as an average line, with outer bounds of zero.
     */
    public NormalityZone steps() {
        ActivitySource source = db.activity();
        long average = source.averageStepsPerWeek(System.currentTimeMillis());
        NormalityZone zone = new NormalityZone(0f, 0f, average, average);
        zone.setAverageLine(true);
        return zone;
    }

    /**
     * Same pattern as steps, using the weekly calorie average.
     */
    public NormalityZone calories() {
        ActivitySource source = db.activity();
        float average = source.averageCaloriesPerWeek(System.currentTimeMillis());
        NormalityZone zone = new NormalityZone(0f, 0f, average, average);
        zone.setAverageLine(true);
        return zone;
    }

    /**
     * Same average-line pattern. The weekly average is divided by 1000 and then converted with
     * kmToMiles when the preference is IMPERIAL.
     */
    public NormalityZone distance() {
        ActivitySource source = db.activity();
        float average = source.averageDistancePerWeek(System.currentTimeMillis()) / 1000f;
        NormalityZone zone;
        // Any unit system other than IMPERIAL takes the default branch and keeps the divided value
        // unchanged.
        switch (db.getPreferences().getUnitSystem()) {
            case IMPERIAL:
                zone = new NormalityZone(0f, 0f, MetricUtils.kmToMiles(average), MetricUtils.kmToMiles(average));
                break;
            default:
                zone = new NormalityZone(0f, 0f, average, average);
        }
        zone.setAverageLine(true);
        return zone;
    }

    /**
     * Total sleep in hours, set directly per age band; the no-user fallback equals the 60-and-over
     * row.
     */
    public NormalityZone sleepTotalHours() {
        if (db.getCurrentUser() == null) {
            return new NormalityZone(3f, 14f, 5f, 9f);
        }
        final byte age = db.getCurrentUser().getAge();

        if (inRange(age, 0, 13)) {
            return new NormalityZone(4f, 15f, 7f, 12f);
        } else if (inRange(age, 14, 17)) {
            return new NormalityZone(4f, 14f, 7f, 11f);
        } else if (inRange(age, 18, 24)) {
            return new NormalityZone(3f, 14f, 6f, 11f);
        } else if (inRange(age, 25, 59)) {
            return new NormalityZone(3f, 14f, 6f, 10f);
        }
        return new NormalityZone(3f, 14f, 5f, 9f);
    }

    /**
     * This method and sleepDeepHours return an empty two-value zone regardless of user or input.
     */
    public NormalityZone sleepShallowHours() {
        return new NormalityZone(0f, 0f);
    }

    public NormalityZone sleepDeepHours() {
        return new NormalityZone(0f, 0f);
    }

    /**
     * Systolic zone from per-gender age rows; adults of either gender share the 80 to 180 range
     * with an inner band of 90 to 139.
     */
    public NormalityZone systolic() {
        float min, max, normalityMin, normalityMax;

        if (db.getCurrentUser() == null) {
            // Fallback when no user is logged in:
            // (80 - 180) - (90 - 139)
            return new NormalityZone(80f, 180f, 90f, 139f);
        }

        byte age = db.getCurrentUser().getAge();

        if (db.getCurrentUser().getGender() == UserGender.MALE) {
            if (age <= 10) {
                min = 70f;
                max = 160f;
                normalityMin = 97f;
                normalityMax = 114f;
            } else if (age == 11) {
                min = 70f;
                max = 160f;
                normalityMin = 97f;
                normalityMax = 120f;
            } else if (age == 12) {
                min = 70f;
                max = 160f;
                normalityMin = 100f;
                normalityMax = 120f;
            } else if (age == 13) {
                min = 70f;
                max = 160f;
                normalityMin = 104f;
                normalityMax = 124f;
            } else if (age == 14) {
                min = 70f;
                max = 170f;
                normalityMin = 104f;
                normalityMax = 129f;
            } else if (inRange(age, 15, 16)) {
                min = 80f;
                max = 170f;
                normalityMin = 109f;
                normalityMax = 139f;
            } else if (inRange(age, 17, 19)) {
                min = 90f;
                max = 180f;
                normalityMin = 120f;
                normalityMax = 139f;
            } else {
                min = 80f;
                max = 180f;
                normalityMin = 90f;
                normalityMax = 139f;
            }
        } else {
            if (inRange(age, 0, 11)) {
                min = 70f;
                max = 160f;
                normalityMin = 97f;
                normalityMax = 120f;
            } else if (age == 12) {
                min = 70f;
                max = 160f;
                normalityMin = 100f;
                normalityMax = 120f;
            } else if (age == 13) {
                min = 70f;
                max = 160f;
                normalityMin = 104f;
                normalityMax = 124f;
            } else if (age == 14) {
                min = 70f;
                max = 170f;
                normalityMin = 104f;
                normalityMax = 129f;
            } else if (inRange(age, 15, 16)) {
                min = 80f;
                max = 170f;
                normalityMin = 109f;
                normalityMax = 129f;
            } else if (inRange(age, 17, 18)) {
                min = 90f;
                max = 180f;
                normalityMin = 120f;
                normalityMax = 129f;
            } else if (age == 19) {
                min = 90f;
                max = 180f;
                normalityMin = 120f;
                normalityMax = 139f;
            } else {
                min = 80f;
                max = 180f;
                normalityMin = 90f;
                normalityMax = 139f;
            }
        }
        return new NormalityZone(min, max, normalityMin, normalityMax);
    }

    /**
     * Diastolic zone with the same layout as the systolic one. Both gender tables are identical up
     * to age 16 and differ only at 17 to 19.
     */
    public NormalityZone diastolic() {
        float min, max, normalityMin, normalityMax;

        if (db.getCurrentUser() == null) {
            // Fallback when no user is logged in:
            // (50 - 110) - (60 - 89)
            return new NormalityZone(50f, 110f, 60f, 89f);
        }

        byte age = db.getCurrentUser().getAge();

        if (db.getCurrentUser().getGender() == UserGender.MALE) {
            if (inRange(age, 0, 11)) {
                min = 40f;
                max = 100f;
                normalityMin = 58f;
                normalityMax = 75f;
            } else if (age == 12) {
                min = 40f;
                max = 100f;
                normalityMin = 61f;
                normalityMax = 80f;
            } else if (inRange(age, 13, 14)) {
                min = 40f;
                max = 100f;
                normalityMin = 66f;
                normalityMax = 80f;
            } else if (inRange(age, 15, 16)) {
                min = 50f;
                max = 100f;
                normalityMin = 70f;
                normalityMax = 84f;
            } else if (inRange(age, 17, 19)) {
                min = 60f;
                max = 110f;
                normalityMin = 80f;
                normalityMax = 89f;
            } else {
                min = 50f;
                max = 110f;
                normalityMin = 60f;
                normalityMax = 89f;
            }
        } else {
            if (inRange(age, 0, 11)) {
                min = 40f;
                max = 100f;
                normalityMin = 58f;
                normalityMax = 75f;
            } else if (age == 12) {
                min = 40f;
                max = 100f;
                normalityMin = 61f;
                normalityMax = 80f;
            } else if (inRange(age, 13, 14)) {
                min = 40f;
                max = 100f;
                normalityMin = 66f;
                normalityMax = 80f;
            } else if (inRange(age, 15, 16)) {
                min = 50f;
                max = 100f;
                normalityMin = 70f;
                normalityMax = 84f;
            } else if (inRange(age, 17, 18)) {
                // Females aged 17 to 18 get a lower inner band of 74 to 84; age 19 then matches
                // the male 17-to-19 row.
                min = 60;
                max = 110f;
                normalityMin = 74f;
                normalityMax = 84f;
            } else if (age == 19) {
                min = 60f;
                max = 110f;
                normalityMin = 80f;
                normalityMax = 89f;
            } else {
                min = 50f;
                max = 110f;
                normalityMin = 60f;
                normalityMax = 89f;
            }
        }

        return new NormalityZone(min, max, normalityMin, normalityMax);
    }
}
