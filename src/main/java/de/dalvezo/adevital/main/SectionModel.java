/*
 * Immutable row model for the main list. It holds a type code, date, text, clickable flag and an
 * optional habit list. Regular sections use the public constructor with a null habit list;
 * createHabitSection builds the habits row as clickable, with no date or text. SectionType, with
 * source retention, lets lint check int arguments against the six codes.
 */
package de.dalvezo.adevital.main;

import android.support.annotation.IntDef;
import android.support.annotation.Nullable;

import de.dalvezo.adevital.shared.entity.HabitList;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SectionModel {
    public static final int SECTION_ACTIVITY = 0;
    public static final int SECTION_HEART_RATE = 1;
    public static final int SECTION_SLEEP = 2;
    public static final int SECTION_WEIGHT = 3;
    public static final int SECTION_BPM = 4;

    /**
     * The numeric value doesn't set display order; the presenter adds habits first.
     */
    public static final int SECTION_HABITS = 5;

    public final int type;

    public final String date;
    public final String text;
    public final boolean clickable;
    @Nullable
    public final HabitList habitList;

    public static SectionModel createHabitSection(HabitList habitList) {
        return new SectionModel(SECTION_HABITS, null, null, true, habitList);
    }

    /**
     * Leaves habitList null; only createHabitSection sets it.
     */
    public SectionModel(int type, String date, String text, boolean clickable) {
        this(type, date, text, clickable, null);
    }

    private SectionModel(int type, String date, String text, boolean clickable, HabitList habitEntities) {
        this.type = type;
        this.date = date;
        this.text = text;
        this.clickable = clickable;
        this.habitList = habitEntities;
    }

    /**
     * Source retention keeps the annotation out of the bytecode, so it serves only static checks.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SECTION_ACTIVITY, SECTION_HEART_RATE, SECTION_SLEEP, SECTION_WEIGHT, SECTION_BPM, SECTION_HABITS})
    public @interface SectionType { }
}
