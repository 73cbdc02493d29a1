/*
 * Supplies one timed sleep segment, with its start, end and sleep type, for the sleep graph to
 * plot.
 */
package de.dalvezo.adevital.views.graphs.sleep_graphview;

import de.dalvezo.adevital.corelib.SleepType;

import org.joda.time.DateTime;

public interface ISleepGraphData {
    DateTime getStart();

    DateTime getEnd();

    SleepType getSleepType();
}
