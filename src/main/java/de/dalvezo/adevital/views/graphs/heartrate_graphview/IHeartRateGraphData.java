/*
 * Supplies one bar: its hour column, its colour, and its start and end values.
 */
package de.dalvezo.adevital.views.graphs.heartrate_graphview;

public interface IHeartRateGraphData {
    int getHour();

    int getColor();

    float getStart();

    float getEnd();
}
