/*
 * Holds chart data positionally: per graph, one point list for each zoom level, plus one line
 * config and an optional normality zone per graph. An entry is appended when its index is past the
 * end and replaced otherwise. ChartDataset reads it through the getters.
 */
package de.dalvezo.adevital.views.graphs.section_chart;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChartModel {

    /**
     * Indexed as points[graph][zoomLevel].
     */
    final List<List<List<PointF>>> points = new ArrayList<>();
    final List<LineConfig> lineConfigs = new ArrayList<>();
    final List<NormalityZoneConfig> normalityZones = new ArrayList<>();

    /**
     * Sorts the line in place with the x comparator before storing it. Only one graph slot and one
     * level slot are appended per call, so indices must be filled in order.
     */
    void setLine(int graphIdx, int zoomLevel, List<PointF> line, LineConfig config) {
        Collections.sort(line, RectUtils.POINTS_COMPARATOR_X_ASCENDING);
        if (graphIdx >= points.size()) {
            points.add(new ArrayList<List<PointF>>());
        }
        if (zoomLevel >= points.get(graphIdx).size()) {
            points.get(graphIdx).add(line);
        } else {
            points.get(graphIdx).set(zoomLevel, line);
        }
        if (graphIdx >= lineConfigs.size()) {
            lineConfigs.add(config);
        } else {
            lineConfigs.set(graphIdx, config);
        }
    }

    /**
     * Follows the same append-or-replace rule as setLine.
     */
    void addNormalityZone(int graphIdx, NormalityZoneConfig config) {
        if (graphIdx >= normalityZones.size()) {
            normalityZones.add(config);
        } else {
            normalityZones.set(graphIdx, config);
        }
    }

    List<PointF> getLine(int graphIdx, int zoomLevel) {
        return points.get(graphIdx).get(zoomLevel);
    }

    public NormalityZoneConfig getNormalityZoneConfigFor(int graphIdx) {
        return normalityZones.get(graphIdx);
    }

    public LineConfig getLineConfig(int graphIdx) {
        return lineConfigs.get(graphIdx);
    }

    public int countNormalityZones() {
        return normalityZones.size();
    }

    public int countCharts() {
        return points.size();
    }

    public int countPointsInLine(int graphIdx, int zoomLevel) {
        return points.get(graphIdx).get(zoomLevel).size();
    }

    /**
     * Checks only graph 0 at zoom level 0.
     */
    public boolean isEmpty() {
        return points.isEmpty() || countPointsInLine(0, 0) == 0;

    }
}
