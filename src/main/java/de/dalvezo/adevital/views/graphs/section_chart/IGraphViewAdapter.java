package de.dalvezo.adevital.views.graphs.section_chart;

import android.graphics.PointF;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import java.util.List;

/**
 * Adapter providing data to fill the graph with
 */
public interface IGraphViewAdapter {

    /**
     * Returns number of graphs to be drawn by graph view
     *
     * @return number of graphs
     */
    int numberOfGraphsInGraphView();

    /**
     * Returns all points for graph in graph view
     *
     * @param graphIndex    index of graph to be drawn
     * @param minX          left side of currently visible area on graph view
     * @param maxX          right side of currently visible area on graph view
     * @param zoomLevelX    specifies style of points for graph - number of points per px and label format (if it includes graph dimension)
     * @return              visible list of points
     */
    List<PointF> pointsForGraphAtIndex(int graphIndex, float minX, float maxX, int zoomLevelX);

    /**
     * Returns line config for given graph
     *
     * @param graphIndex    index of graph to be drawn
     * @return              line config for the given graph
     */
    LineConfig getLineConfigFor(int graphIndex);

    /**
     * Graph view may display local values and it may be noted as normality zones that will be visible on graph
     * Normality zone is a background area with constant color
     * @return the number of local values
     */
    int numberOfLocalAreasInGraphView();

    /**
     * Returns the normality zone config for local area
     * Normality zone is a background area with constant color
     *
     * @param localAreaIndex    index of local area
     * @return                  normality zone config for local area at given index
     */
    @NonNull NormalityZoneConfig localAreaAtIndex(int localAreaIndex);

    /**
     * Returns color for local area at given index
     * @param localAreaIndex   index of local area
     * @return                  color for the given local area
     */
    int colorForLocalAreaAtIndex(int localAreaIndex);

    /**
     * Returns all label values for axis X for given range and density
     *
     * @param from      beginning of visible range
     * @param to        end of visible range
     * @param density   pixels per axis X value
     * @return          coordinates for label to calculate number of labels and where they should be put onto canvas
     */
    List<Float> axisValuesFromX(float from, float to, int density);


    /**
     * Returns a minimum value of points displayed on graph for axis X
     * @return minimum value
     */
    float getMinValueX();

    /**
     * Returns a maximum value of points displayed on graph for axis X
     * @return maximum value
     */
    float getMaxValueX();

    /**
     * Returns label text for value on axis X
     * @param valueX            axis X value of the label
     * @param zoomLevelX        specifies label format (if it includes graph dimension)
     * @return                  prepared label
     */
    String labelForValueX(float valueX, int zoomLevelX);

    /**
     * Should label for valueX be drawn centered or from left
     */
    boolean shouldCenterLabelForValueX(float valueX, int zoomLevelX);

    /**
     * Returns minimum value for axis Y
     * @return minimum value
     */
    float getMinValueY();

    /**
     * Returns maximum value for axis Y
     * @return maximum value
     */
    float getMaxValueY();

    /**
     * Undocumented switch that is queried separately from numberOfLocalAreasInGraphView and
     * localAreaAtIndex.
     */
    boolean useNormalityZones();

    /**
     * Returns value for axis Y on the top
     * @return last axis Y value
     */
    float getLastValueY();

    /**
     * Undocumented, like yStepSize below; only implementations define its units.
     */
    float ySpan();

    float yStepSize();

    /**
     *
     * Returns grid tag info for value valueX
     *
     * @param valueX            axis X value
     * @param zoomLevel         specifies format for grid tag
     * @return the grid tag to be drawn on vertical line on valueX
     */
    String gridTagForValueX(float valueX, int zoomLevel);

    /**
     * Returns true if the axis X value should be highlighted for zoom level
     * @param valueX            axis X value
     * @param zoomLevel         zoom level
     * @return true if the value is highlighted, false if not
     */
    boolean isValueHighlightedX(float valueX, int zoomLevel);

    /**
     * Returns true if the axis Y value should be highlighted for zoom level
     * @param valueY            axis Y value
     * @param zoomLevel         zoom level
     * @return true if the value is highlighted, false if not
     */
    boolean isValueHighlightedY(float valueY, int zoomLevel);

    /**
     * Returns number of points for zoom level for specified line in graph
     *
     * @param zoomLevel         zoom level - number of points per px in horizontal range
     * @param graphIndex        index of the line for other params to be read from
     * @return                  the number of points
     */
    int countPointsInLine(int zoomLevel, int graphIndex);

    /**
     *
     * Returns number of zoom levels
     * @return number of zoom levels
     */
    int numberOfZoomLevelsInGraphView();

    /**
     * Returns default zoom level for user to see first
     *
     * @return default zoom level index
     */
    int getDefaultZoomLevel();

    /**
     * Fires after zoom level change
     * @param newZoomLevel      index of currently set zoom level
     */
    void onZoomLevelChanged(int newZoomLevel);

    /**
     * Returns true only if there is no points drawn by graph view, otherwise false
     *
     * @return true if empty, false if not
     */
    boolean isEmpty();

    /**
     * Takes the same zoom level index as getDefaultZoomLevel and onZoomLevelChanged. It returns a
     * float, while axisValuesFromX takes its density as an int.
     */
    float densityYForZoomLevel(int zoomLevelIndex);

    /**
     * Horizontal counterpart of densityYForZoomLevel, indexed the same way.
     */
    float densityXForZoomLevel(int zoomLevelIndex);

    GraphViewViewportConfig getViewportConfig(RectF bounds);

    /**
     * Returns y axis value as string
     * @param valueY        the value
     * @param densityY      specifies number of labels per unit in vertical range
     * @param zoomLevelY    specifies label format (if it includes graph dimension)
     * @return label formatted String
     */
    String labelForValueY(float valueY, float densityY, int zoomLevelY);

    /**
     * Counterpart of axisValuesFromX, but the third argument is a zoom level index, not a pixel
     * density.
     */
    List<Float> axisValuesFromY(float minY, float maxY, int zoomLevelY);

    /**
     * Overload without densityY, so implementations must supply both versions. A call with a float
     * third argument resolves to the three-argument version.
     */
    String labelForValueY(float valueY, int zoomLevelY);
}
