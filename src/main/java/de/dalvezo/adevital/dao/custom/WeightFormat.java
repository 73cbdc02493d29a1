/*
 * Three weight display formats, which WeightFormatConverter stores as 0, 1 and 2.
 */
package de.dalvezo.adevital.dao.custom;

public enum WeightFormat {
    WEIGHT, BMI, FAT
}
