package de.dalvezo.adevital.views.settings.units_settings;

/**
 * Event sent when the user changes the units the values are shown in.
 */
public class UpdateMainUnitsEvent {
}
