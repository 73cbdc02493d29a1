/*
 * Snapshots a user record and its preferences into immutable values for the profile create and
 * update calls, encoding each in the backend's units and strings.
 */
package de.dalvezo.adevital.api.models;

import de.dalvezo.adevital.corelib.BodyConstitution;
import de.dalvezo.adevital.corelib.BpmUnit;
import de.dalvezo.adevital.corelib.TimeFormat;
import de.dalvezo.adevital.corelib.UnitSystem;
import de.dalvezo.adevital.corelib.UserGender;
import de.dalvezo.adevital.dao.UserRecord;
import de.dalvezo.adevital.db.UserPreferences;

public class ProfileRequestModel {

    /**
     * Each field corresponds to one form field of IAdeAPI.createProfile and updateProfile.
     */
    public final String email;
    public final String password;
    public final String name;
    public final int height;
    public final int weight;
    public final String gender;
    public final String constitution;
    public final long birthday;
    public final String bpmFormat;
    public final String timeFormat;
    public final String unitSystem;
    public final boolean subscribed;

    /**
     * The casts truncate rather than round, e.g. 1.755 m gives 175 cm and 72.3456 kg gives 72345
     * g; birthday goes from milliseconds to epoch seconds.
     */
    public ProfileRequestModel(String email, String password, UserRecord userRecord, UserPreferences preferences) {
        this.email = email;
        this.password = password;
        name = userRecord.getName();
        //Send as centimeters without rounding
        height = (int)(userRecord.getHeight() * 100);
        //Send as grams without rounding
        weight = (int)(userRecord.getWeight() * 1000);
        // Any gender other than MALE, including null, is sent as "f".
        gender = userRecord.getGender() == UserGender.MALE ? "m" : "f";
        constitution = userRecord.getConstitution() == BodyConstitution.ATHLETIC ? "athlete" : "normal";
        birthday = userRecord.getBirthday() / 1000;
        // Each setting maps one enum value to its string and every other value, null included, to
        // the alternative; these are the strings SettingsModel reads back.
        bpmFormat = preferences.getBloodPressureUnit() == BpmUnit.MMHG ? "MMHG" : "KPA";
        timeFormat = preferences.getTimeFormat() == TimeFormat.H24 ? "h24" : "h12";
        unitSystem = preferences.getUnitSystem() == UnitSystem.METRIC ? "metric" : "imperial";
        subscribed = userRecord.getIsSubscribedToNewsletter();
    }
}
