package de.dalvezo.adevital.dao.custom;

/**
 * Three zoom levels a chart can show, stored by ChartDisplayLevelConverter as 0 to 2.
 */
public enum ChartDisplayLevel {
    YEAR, MONTH, DAY
}
