/*
 * Stores UserGender as 0 for FEMALE and 1 for everything else, which agrees with
 * UserGendersAsInt.FEMALE and MALE.
 */
package de.dalvezo.adevital.dao.custom;

import de.dalvezo.adevital.corelib.UserGender;
import de.greenrobot.dao.converter.PropertyConverter;

public class UserGenderConverter implements PropertyConverter<UserGender, Integer> {
    @Override
    public UserGender convertToEntityProperty(Integer databaseValue) {
        // Any stored value other than 0, including UserGendersAsInt.ANY (2), reads back as MALE.
        if (databaseValue == 0) {
            return UserGender.FEMALE;
        } else {
            return UserGender.MALE;
        }
    }

    @Override
    public Integer convertToDatabaseValue(UserGender entityProperty) {
        if (entityProperty == UserGender.FEMALE) {
            return 0;
        } else {
            return 1;
        }
    }
}
