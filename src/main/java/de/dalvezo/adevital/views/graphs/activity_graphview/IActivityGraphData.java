package de.dalvezo.adevital.views.graphs.activity_graphview;

/**
 * One bar: its column comes from the hour (0-23) and it spans start to end vertically.
 */
public interface IActivityGraphData {
    int getHour();

    float getStart();

    float getEnd();

    int getColor();
}
