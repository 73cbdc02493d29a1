/*
 * Maps SupportedDeviceModel constants to and from fixed integer codes so a greenDAO entity can
 * store the model in an integer column through PropertyConverter. The two switches mirror each
 * other, so each listed code round-trips to the same constant. Any code or constant that has no
 * case is rejected with IllegalArgumentException rather than replaced by a default.
 */
package de.dalvezo.adevital.dao.custom;

import de.dalvezo.adevital.corelib.SupportedDeviceModel;
import de.greenrobot.dao.converter.PropertyConverter;

public class SupportedDeviceModelConverter implements PropertyConverter<SupportedDeviceModel, Integer> {

    /**
     * These are the stored codes. Each constant has its own fixed number that does not depend on
     * the enum's declaration order, so rows already written keep their meaning. Renumbering or
     * reusing a code would make old rows read as a different model. Codes 14 to 99 are unassigned.
     */
    private static final int AM1400 = 0;
    private static final int AM1401 = 1;
    private static final int BA1400 = 2;
    private static final int BA1401 = 3;
    private static final int BE1512 = 4;
    private static final int BE1511 = 5;
    private static final int BA1502 = 6;
    private static final int BA1501 = 7;
    private static final int BPM1400 = 8;
    private static final int BPM1401 = 9;
    private static final int BE1615 = 10;
    private static final int BE1615_REBRAND = 11;
    private static final int I6HR = 12;
    private static final int I6PRO = 13;
    private static final int UNKNOWN = 100;

    @Override
    public SupportedDeviceModel convertToEntityProperty(Integer databaseValue) {
        // Unboxing a null databaseValue here throws NullPointerException. A stored code with no
        // case, such as 14, throws IllegalArgumentException.
        switch (databaseValue) {
            case AM1400:
                return SupportedDeviceModel.AM1400;
            case AM1401:
                return SupportedDeviceModel.AM1401;
            case BA1400:
                return SupportedDeviceModel.BA1400;
            case BA1401:
                return SupportedDeviceModel.BA1401;
            case BE1512:
                return SupportedDeviceModel.BE1512;
            case BE1511:
                return SupportedDeviceModel.BE1511;
            case BA1502:
                return SupportedDeviceModel.BA1502;
            case BA1501:
                return SupportedDeviceModel.BA1501;
            case BPM1400:
                return SupportedDeviceModel.BPM1400;
            case BPM1401:
                return SupportedDeviceModel.BPM1401;
            case BE1615:
                return SupportedDeviceModel.BE1615;
            case BE1615_REBRAND:
                return SupportedDeviceModel.BE1615_REBRAND;
            case UNKNOWN:
                return SupportedDeviceModel.UNKNOWN;
            case I6HR:
                return SupportedDeviceModel.I6HR;
            case I6PRO:
                return SupportedDeviceModel.I6PRO;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public Integer convertToDatabaseValue(SupportedDeviceModel entityProperty) {
        // A constant with no case here throws on write, and a null property throws
        // NullPointerException in the enum switch. For example, BE1615_REBRAND is written as 11,
        // and convertToEntityProperty reads 11 back as BE1615_REBRAND.
        switch (entityProperty) {
            case AM1400:
                return AM1400;
            case AM1401:
                return AM1401;
            case BA1400:
                return BA1400;
            case BA1401:
                return BA1401;
            case BE1512:
                return BE1512;
            case BE1511:
                return BE1511;
            case BA1502:
                return BA1502;
            case BA1501:
                return BA1501;
            case BPM1400:
                return BPM1400;
            case BPM1401:
                return BPM1401;
            case BE1615:
                return BE1615;
            case BE1615_REBRAND:
                return BE1615_REBRAND;
            case I6HR:
                return I6HR;
            case I6PRO:
                return I6PRO;
            case UNKNOWN:
                return UNKNOWN;
            default:
                throw new IllegalArgumentException();
        }
    }
}
