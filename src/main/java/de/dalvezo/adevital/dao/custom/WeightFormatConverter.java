package de.dalvezo.adevital.dao.custom;

import de.greenrobot.dao.converter.PropertyConverter;

/**
 * Codes 0 to 2 are persisted. Unknown stored codes and unmatched constants both fall back to
 * WEIGHT instead of failing.
 */
public class WeightFormatConverter implements PropertyConverter<WeightFormat, Integer> {

    private static final int WEIGHT = 0;
    private static final int BMI = 1;
    private static final int FAT = 2;

    @Override
    public WeightFormat convertToEntityProperty(Integer databaseValue) {
        WeightFormat result;
        // todo дефолтное значение - хрень, лучше бы кидалось исключение, например, во избежание проблем при расширении енумов в будущем
        switch (databaseValue) {
            case WEIGHT: {
                result = WeightFormat.WEIGHT;
                break;
            }
            case BMI: {
                result = WeightFormat.BMI;
                break;
            }
            case FAT: {
                result = WeightFormat.FAT;
                break;
            }
            // A stored code outside 0 to 2, such as one from a later format, reads back as WEIGHT.
            default: {
                result = WeightFormat.WEIGHT;
            }
        }
        return result;
    }

    @Override
    public Integer convertToDatabaseValue(WeightFormat entityProperty) {
        Integer result;
        // todo дефолтное значение - хрень, лучше бы кидалось исключение, например, во избежание проблем при расширении енумов в будущем
        switch (entityProperty) {
            case WEIGHT: {
                result = WEIGHT;
                break;
            }
            case BMI: {
                result = BMI;
                break;
            }
            case FAT: {
                result = FAT;
                break;
            }
            default: {
                result = WEIGHT;
            }
        }
        return result;
    }
}
