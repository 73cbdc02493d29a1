package de.dalvezo.adevital.dao.custom;

/**
 * Five kinds of record, stored by RecordTypeConverter as the codes 0 to 4 in this order.
 */
public enum RecordType {
    ACTIVITY, BPM, SLEEP, WEIGHT,HEART_RATE
}
