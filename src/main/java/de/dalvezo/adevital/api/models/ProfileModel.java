/*
 * Holds the profile the backend returns and decodes its raw fields into app units and enums,
 * falling back to a default whenever a value is missing or unrecognised.
 */
package de.dalvezo.adevital.api.models;

import de.dalvezo.adevital.corelib.BodyConstitution;
import de.dalvezo.adevital.corelib.UserGender;

import org.joda.time.DateTime;

public class ProfileModel {

    private int id;
    private String email;
    private String name;
    private int height;
    private int weight;
    private String gender;
    private String constitution;
    /**
     * Epoch seconds.
     */
    private long birthday;
    private SettingsModel settings;
    private AlarmModel[] alarms;
    private boolean subscribed;

    public int getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    /**
     * For example, 180 becomes 1.8, so the result is in meters.
     */
    public float getHeight() {
        //Backend sends centimeters
        return height / 100f;
    }

    /**
     * For example, 72500 becomes 72.5 kilograms.
     */
    public float getWeight() {
        //Backend sends grams
        return weight / 1000f;
    }

    /**
     * Only "f" maps to FEMALE; null, "m" or any other string yields MALE.
     */
    public UserGender getGender() {
        UserGender genderEn;
        if (gender == null) {
            genderEn = UserGender.MALE;
        } else {
            switch (gender) {
                case "f":
                    genderEn = UserGender.FEMALE;
                    break;
                case "m":
                default:
                    genderEn = UserGender.MALE;
                    break;
            }
        }
        return genderEn;
    }

    /**
     * Only "athlete" maps to ATHLETIC; null or any other string yields NORMAL.
     */
    public BodyConstitution getConstitution() {
        BodyConstitution bodyConstitutionEn;
        if (constitution == null) {
            bodyConstitutionEn = BodyConstitution.NORMAL;
        } else {
            switch (constitution) {
                case "athlete":
                    bodyConstitutionEn = BodyConstitution.ATHLETIC;
                    break;
                case "normal":
                default:
                    bodyConstitutionEn = BodyConstitution.NORMAL;
                    break;
            }
        }
        return bodyConstitutionEn;
    }

    /**
     * Multiplying the epoch seconds by 1000 gives the milliseconds DateTime expects, read in the
     * default time zone.
     */
    public DateTime getBirthday() {
        return new DateTime(birthday * 1000);
    }

    public SettingsModel getSettings() {
        return settings;
    }

    public AlarmModel[] getAlarms() {
        return alarms;
    }

    public boolean isSubscribed() {
        return subscribed;
    }
}
