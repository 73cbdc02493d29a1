package de.dalvezo.adevital.views.manual_settings;

/**
 * Sections for which SectionSettingsNavigator.openDialogByType opens a settings fragment, one
 * fragment per constant.
 */
public enum SectionSettingsType {
    BPM,
    WEIGHT,
    ACTIVITY,
    SLEEP,
    HEART_RATE
}
