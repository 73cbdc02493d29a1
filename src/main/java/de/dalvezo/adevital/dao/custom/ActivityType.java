package de.dalvezo.adevital.dao.custom;

/**
 * Three activity measures, which ActivityTypeConverter stores as the integers 0, 1 and 2.
 */
public enum ActivityType {
    STEPS, KCAL, DISTANCE
}
