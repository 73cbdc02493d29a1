/*
 * Stores SportType in a greenDAO text column as lower-case words and reads them back. Most words
 * are the constant name in lower case, such as "rope_skipping" for ROPE_SKIPPING. The two switches
 * must mirror each other: every constant needs a case in convertToDatabaseValue, and its string
 * needs a case in convertToEntityProperty, or a saved value cannot be loaded. Anything unmapped
 * throws IllegalArgumentException naming the value, so neither direction falls back to a default
 * sport.
 */
package de.dalvezo.adevital.dao.custom;

import de.dalvezo.adevital.corelib.SportType;
import de.greenrobot.dao.converter.PropertyConverter;

/**
 * The database side is a String, so each value is stored as a word rather than a number. Changing
 * one of these strings changes how existing rows decode.
 */
public class SportTypeConverter implements PropertyConverter<SportType, String> {

    /**
     * Each string is the stored form of the SportType constant with the matching name. Matching
     * uses String.equals, so case must agree exactly: "Walking" would not match "walking".
     */
    private static final String SLEEP = "sleep";
    private static final String WALKING = "walking";
    private static final String ROPE_SKIPPING = "rope_skipping";
    private static final String MOUNTAINEERING = "mountaineering";
    private static final String RUNNING = "running";
    private static final String BADMINTON = "badminton";
    private static final String BASKETBALL = "basketball";
    private static final String FOOTBALL = "football";
    private static final String SWIM = "swim";
    private static final String VOLLEYBALL = "volleyball";
    private static final String TABLE_TENNIS = "table_tennis";
    private static final String BOWLING = "bowling";
    private static final String TENNIS = "tennis";
    private static final String CYCLING = "cycling";
    private static final String SKI = "ski";
    private static final String SKATE = "skate";
    private static final String ROCK_CLIMBING = "rock_climbing";
    private static final String GYM = "gym";
    private static final String DANCE = "dance";
    /**
     * The constant name is TABLET_SUPPORT but the stored string is "table_support", so here the
     * stored text does not follow the constant name.
     */
    private static final String TABLET_SUPPORT = "table_support";
    private static final String GYM_EXERCISE = "gym_exercise";
    private static final String YOGA = "yoga";
    private static final String SHUTTLECOCK = "shuttlecock";
    /**
     * ALLBALL is stored as "allball", with no underscore.
     */
    private static final String ALLBALL = "allball";
    /**
     * UNKNOWN has its own stored string, so an unknown sport is a valid value that round-trips,
     * unlike text with no case.
     */
    private static final String UNKNOWN = "unknown";

    @Override
    public SportType convertToEntityProperty(String databaseValue) {
        SportType entityProperty;
        // A null stored value throws NullPointerException at this switch before any case is tried.
        switch (databaseValue) {
            case SLEEP:
                entityProperty = SportType.SLEEP;
                break;
            case WALKING:
                entityProperty = SportType.WALKING;
                break;
            case ROPE_SKIPPING:
                entityProperty = SportType.ROPE_SKIPPING;
                break;
            case MOUNTAINEERING:
                entityProperty = SportType.MOUNTAINEERING;
                break;
            case RUNNING:
                entityProperty = SportType.RUNNING;
                break;
            case BADMINTON:
                entityProperty = SportType.BADMINTON;
                break;
            case BASKETBALL:
                entityProperty = SportType.BASKETBALL;
                break;
            case FOOTBALL:
                entityProperty = SportType.FOOTBALL;
                break;
            case SWIM:
                entityProperty = SportType.SWIM;
                break;
            case VOLLEYBALL:
                entityProperty = SportType.VOLLEYBALL;
                break;
            case TABLE_TENNIS:
                entityProperty = SportType.TABLE_TENNIS;
                break;
            case BOWLING:
                entityProperty = SportType.BOWLING;
                break;
            case TENNIS:
                entityProperty = SportType.TENNIS;
                break;
            case CYCLING:
                entityProperty = SportType.CYCLING;
                break;
            case SKI:
                entityProperty = SportType.SKI;
                break;
            case SKATE:
                entityProperty = SportType.SKATE;
                break;
            case ROCK_CLIMBING:
                entityProperty = SportType.ROCK_CLIMBING;
                break;
            case GYM:
                entityProperty = SportType.GYM;
                break;
            case DANCE:
                entityProperty = SportType.DANCE;
                break;
            case TABLET_SUPPORT:
                // The stored text "table_support" decodes back to TABLET_SUPPORT.
                entityProperty = SportType.TABLET_SUPPORT;
                break;
            case GYM_EXERCISE:
                entityProperty = SportType.GYM_EXERCISE;
                break;
            case YOGA:
                entityProperty = SportType.YOGA;
                break;
            case SHUTTLECOCK:
                entityProperty = SportType.SHUTTLECOCK;
                break;
            case ALLBALL:
                entityProperty = SportType.ALLBALL;
                break;
            case UNKNOWN:
                // Only the exact text "unknown" decodes as UNKNOWN, and other unrecognised text
                // does not fall back to it.
                entityProperty = SportType.UNKNOWN;
                break;
            default:
                // Any other text, for example "hiking", throws "Unsupported arg: hiking", so the
                // entity holding that row fails to load.
                throw new IllegalArgumentException("Unsupported arg: " + databaseValue);
        }

        return entityProperty;
    }

    /**
     * Encodes with the same string constants used for decoding, so each mapped value reads back as
     * the same constant.
     */
    @Override
    public String convertToDatabaseValue(SportType entityProperty) {
        String databaseValue;
        // A null SportType throws NullPointerException here, because the switch needs a non-null
        // constant.
        switch (entityProperty) {
            case SLEEP:
                databaseValue = SLEEP;
                break;
            case WALKING:
                databaseValue = WALKING;
                break;
            case ROPE_SKIPPING:
                databaseValue = ROPE_SKIPPING;
                break;
            case MOUNTAINEERING:
                databaseValue = MOUNTAINEERING;
                break;
            case RUNNING:
                databaseValue = RUNNING;
                break;
            case BADMINTON:
                databaseValue = BADMINTON;
                break;
            case BASKETBALL:
                databaseValue = BASKETBALL;
                break;
            case FOOTBALL:
                databaseValue = FOOTBALL;
                break;
            case SWIM:
                databaseValue = SWIM;
                break;
            case VOLLEYBALL:
                databaseValue = VOLLEYBALL;
                break;
            case TABLE_TENNIS:
                databaseValue = TABLE_TENNIS;
                break;
            case BOWLING:
                databaseValue = BOWLING;
                break;
            case TENNIS:
                databaseValue = TENNIS;
                break;
            case CYCLING:
                databaseValue = CYCLING;
                break;
            case SKI:
                databaseValue = SKI;
                break;
            case SKATE:
                databaseValue = SKATE;
                break;
            case ROCK_CLIMBING:
                databaseValue = ROCK_CLIMBING;
                break;
            case GYM:
                databaseValue = GYM;
                break;
            case DANCE:
                databaseValue = DANCE;
                break;
            case TABLET_SUPPORT:
                // TABLET_SUPPORT is written as "table_support", which matches the decode case
                // above.
                databaseValue = TABLET_SUPPORT;
                break;
            case GYM_EXERCISE:
                databaseValue = GYM_EXERCISE;
                break;
            case YOGA:
                databaseValue = YOGA;
                break;
            case SHUTTLECOCK:
                databaseValue = SHUTTLECOCK;
                break;
            case ALLBALL:
                databaseValue = ALLBALL;
                break;
            case UNKNOWN:
                // UNKNOWN is written as the literal "unknown" rather than being rejected.
                databaseValue = UNKNOWN;
                break;
            default:
                // A SportType constant without a case ends up here, and the save fails with a
                // message naming it.
                throw new IllegalArgumentException("Unsupported arg: " + entityProperty);
        }

        return databaseValue;
    }
}
