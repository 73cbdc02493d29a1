/*
 * View contract for a section settings screen: it shows the unit choices and chart options, and
 * gives the presenter resources and a themed context.
 */
package de.dalvezo.adevital.views.manual_settings;

import android.content.Context;
import android.support.annotation.ArrayRes;

import de.dalvezo.adevital.base.IView;
import de.dalvezo.adevital.dao.custom.ChartDisplayLevel;

public interface ISectionSettingsView extends IView {

    /**
     * selectionIndex is the position in the adapter that is preselected.
     */
    void displayUnits(SectionSettingsSpinnerAdapter adapter, int selectionIndex);

    String[] getStringArray(@ArrayRes int id);

    void showChartDisplayLevel(ChartDisplayLevel chartDisplayLevel);

    void displayUseNormalZone(boolean value);

    Context getWrappedContext();
}
