package de.dalvezo.adevital.api.models;

/**
 * An alarm inside the backend's profile. The app keeps its alarms locally and reads no field of
 * these, so the wire fields are left to Gson to skip.
 */
public class AlarmModel {
}
