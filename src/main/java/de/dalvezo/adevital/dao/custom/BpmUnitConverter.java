/*
 * Maps BpmUnit to the greenDAO integer codes 0 and 1, and falls back to MMHG for any code or
 * constant it does not recognise, so neither direction throws on a known-typed value.
 */
package de.dalvezo.adevital.dao.custom;

import de.dalvezo.adevital.corelib.BpmUnit;
import de.greenrobot.dao.converter.PropertyConverter;

public class BpmUnitConverter implements PropertyConverter<BpmUnit, Integer> {

    /**
     * These codes are public, so code outside this converter can compare against the stored
     * values.
     */
    public static final int MMHG = 0;
    public static final int KPA = 1;

    @Override
    public BpmUnit convertToEntityProperty(Integer databaseValue) {
        BpmUnit entityProperty;
        // A null Integer throws NullPointerException when it is unboxed for this switch.
        switch (databaseValue) {
            case MMHG:
                entityProperty = BpmUnit.MMHG;
                break;
            case KPA:
                entityProperty = BpmUnit.KPA;
                break;
            // An unknown code such as 3 decodes as MMHG rather than throwing.
            default:
                entityProperty = BpmUnit.MMHG;
                break;
        }
        return entityProperty;
    }

    @Override
    public Integer convertToDatabaseValue(BpmUnit entityProperty) {
        int databaseValue;
        switch (entityProperty) {
            case MMHG:
                databaseValue = MMHG;
                break;
            case KPA:
                databaseValue = KPA;
                break;
            // A constant not listed above is written as 0, so it reads back as MMHG.
            default:
                databaseValue = MMHG;
                break;
        }
        return databaseValue;
    }
}
