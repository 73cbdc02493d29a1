/*
 * Stores DisplayedUnit as integer codes grouped by kind. Weight units start at 0, pressure units
 * start at 10, and the two non-unit states sit at 20 and 30. Both directions throw
 * UnsupportedOperationException, with no message, for anything unmapped, so a fallback unit is
 * never substituted.
 */
package de.dalvezo.adevital.dao.custom;

import de.dalvezo.adevital.corelib.DisplayedUnit;
import de.greenrobot.dao.converter.PropertyConverter;

public class DisplayedUnitConverter implements PropertyConverter<DisplayedUnit, Integer> {

    /**
     * Weight units use the codes 0 to 2.
     */
    private static final int KG = 0;
    private static final int LB = 1;
    private static final int ST = 2;
    /**
     * Pressure units start at 10, so the codes 3 to 9 are not mapped and fail to decode.
     */
    private static final int MMHG = 10;
    private static final int KPA = 11;
    /**
     * The two non-unit states take 20 and 30, so codes between the groups, such as 25, are not
     * mapped.
     */
    private static final int DEFINED_BY_PREFERENCES = 20;
    private static final int UNDEFINED_YET = 30;

    @Override
    public DisplayedUnit convertToEntityProperty(Integer databaseValue) {
        DisplayedUnit entityProperty;
        // A null Integer throws NullPointerException when it is unboxed here, before any case is
        // tried.
        switch (databaseValue) {
            case KG:
                entityProperty = DisplayedUnit.KG;
                break;
            case LB:
                entityProperty = DisplayedUnit.LB;
                break;
            case ST:
                entityProperty = DisplayedUnit.ST;
                break;
            case MMHG:
                entityProperty = DisplayedUnit.MMHG;
                break;
            case KPA:
                entityProperty = DisplayedUnit.KPA;
                break;
            case DEFINED_BY_PREFERENCES:
                entityProperty = DisplayedUnit.DEFINED_BY_PREFERENCES;
                break;
            case UNDEFINED_YET:
                entityProperty = DisplayedUnit.UNDEFINED_YET;
                break;
            default:
                // Any code outside the seven listed, such as 12, fails the entity load with this
                // exception. Because the exception has no message, the failing value does not
                // appear in it.
                throw new UnsupportedOperationException();
        }
        return entityProperty;
    }

    @Override
    public Integer convertToDatabaseValue(DisplayedUnit entityProperty) {
        int databaseValue;
        // A null DisplayedUnit throws NullPointerException at this switch.
        switch (entityProperty) {
            case KG:
                databaseValue = KG;
                break;
            case LB:
                databaseValue = LB;
                break;
            case ST:
                databaseValue = ST;
                break;
            case MMHG:
                databaseValue = MMHG;
                break;
            case KPA:
                databaseValue = KPA;
                break;
            case DEFINED_BY_PREFERENCES:
                databaseValue = DEFINED_BY_PREFERENCES;
                break;
            case UNDEFINED_YET:
                databaseValue = UNDEFINED_YET;
                break;
            default:
                // A unit constant missing from the cases cannot be saved.
                throw new UnsupportedOperationException();
        }
        return databaseValue;
    }
}
