/*
 * Stores BodyConstitution in a greenDAO integer column as 0 for NORMAL and 1 for every other
 * value.
 */
package de.dalvezo.adevital.dao.custom;

import de.dalvezo.adevital.corelib.BodyConstitution;
import de.greenrobot.dao.converter.PropertyConverter;

public class BodyConstitutionConverter implements PropertyConverter<BodyConstitution, Integer> {

    private static final int NORMAL = 0;
    private static final int ATHLETE = 1;

    @Override
    public BodyConstitution convertToEntityProperty(Integer databaseValue) {
        // Only 0 decodes as NORMAL, and any other code, for example 5, decodes as ATHLETIC. A null
        // Integer throws when it is unboxed for the comparison.
        return databaseValue == NORMAL ? BodyConstitution.NORMAL : BodyConstitution.ATHLETIC;
    }

    @Override
    public Integer convertToDatabaseValue(BodyConstitution entityProperty) {
        return entityProperty == BodyConstitution.NORMAL ? NORMAL : ATHLETE;
    }
}
