package de.dalvezo.adevital.widgets.user_info.models;

/**
 * The profile rows, each with its own editor.
 */
public enum UserSettingsType {
    NAME, GENDER, BIRTHDAY, HEIGHT, WEIGHT, GOAL
}
