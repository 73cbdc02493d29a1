/*
 * Configures the shared section chart for weight data: three zoom levels tied to a stored
 * display-level preference, Y-axis labels, and axis span and step sizes. The span and step depend
 * on the user's unit system and the inherited primaryItem. getDefaultZoomLevel and
 * onZoomLevelChanged use the same mapping, 0 for day, 1 for month and 2 for year, so the chart
 * reopens at the zoom last chosen.
 */
package de.dalvezo.adevital.views.sections.weight;

import android.content.Context;

import de.dalvezo.adevital.Utils;
import de.dalvezo.adevital.corelib.UnitSystem;
import de.dalvezo.adevital.dao.custom.ChartDisplayLevel;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.views.graphs.section_chart.ChartDataset;

import javax.inject.Inject;

public class WeightChartDataset extends ChartDataset {
    @Inject
    public WeightChartDataset(Context context, DbImpl db) {
        super(context, db);
    }

    @Override
    public int numberOfZoomLevelsInGraphView() {
        return 3;
    }

    @Override
    public String labelForValueY(float valueY, int zoomLevel) {
        // Multiples of ten are labelled in full and other values by their last digit only; for
        // example 68.6 rounds to 69 and shows as "9", while 70 shows as "70".
        int value = Math.round(valueY);
        return value % 10 == 0 ? String.valueOf(value) : String.valueOf(value % 10);
    }

    @Override
    public int getDefaultZoomLevel() {
        // Any stored level other than year or month, including day, falls back to zoom 0.
        int defaultZoomLevel = 0;
        switch (getPreferences().getWeightChartDisplayLevel()) {
            case YEAR:
                defaultZoomLevel = 2;
                break;
            case MONTH:
                defaultZoomLevel = 1;
                break;
        }
        return defaultZoomLevel;
    }

    @Override
    public boolean useNormalityZones() {
        return getPreferences().getWeightChartNormalZoneNeeded();
    }

    @Override
    public float densityYForZoomLevel(int forZoomLevel) {
        // The same density is returned for every zoom level, the reciprocal of 30 dp in pixels; if
        // 30 dp converts to 90 pixels, the density is 1/90.
        return 1F / Utils.dpToPx(context, 30F);
    }

    @Override
    public float ySpan() {
        // Only non-metric systems change the span: the BMI, fat, water and muscle tabs keep 1,
        // while bone and every other item, including weight, use 3.
        float ySpan = 1;
        if (getPreferences().getUnitSystem() != UnitSystem.METRIC) {
            switch (primaryItem) {
                case WEIGHT_BMI:
                case WEIGHT_FAT:
                case WEIGHT_WATER:
                case WEIGHT_MUSCLE:
                    break;
                case WEIGHT_BONE:
                    ySpan = 3;
                    break;
                default:
                    ySpan = 3;
                    break;
            }
        }
        return ySpan;
    }

    @Override
    public float yStepSize() {
        // Mirrors ySpan: a non-metric bone, weight or other unlisted tab steps by 0.5, every
        // remaining case by 0.1.
        float yStepSize = 0.1f;
        if (getPreferences().getUnitSystem() != UnitSystem.METRIC) {
            switch (primaryItem) {
                case WEIGHT_BMI:
                case WEIGHT_FAT:
                case WEIGHT_WATER:
                case WEIGHT_MUSCLE:
                    break;
                case WEIGHT_BONE:
                    yStepSize = 0.5f;
                    break;
                default:
                    yStepSize = 0.5f;
                    break;
            }
        }
        return yStepSize;
    }

    @Override
    public void onZoomLevelChanged(int zoom) {
        // Zoom values outside 0 to 2 leave the stored preference unchanged.
        switch (zoom) {
            case 0:
                getPreferences().setWeightChartDisplayLevel(ChartDisplayLevel.DAY);
                break;
            case 1:
                getPreferences().setWeightChartDisplayLevel(ChartDisplayLevel.MONTH);
                break;
            case 2:
                getPreferences().setWeightChartDisplayLevel(ChartDisplayLevel.YEAR);
                break;
        }
    }
}
