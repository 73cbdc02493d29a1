/*
 * Presenter for the blood pressure section settings. takeView loads the unit labels, reads the
 * unit, normal-zone flag and chart display level from UserPreferences, keeps them as initial
 * values and shows them. apply saves the user's choices and finishes with a code that reflects
 * what changed. Two further actions forward to the navigator for record creation and to the share
 * manager for a CSV export of the BPM records.
 */
package de.dalvezo.adevital.views.manual_settings.bpm;

import de.dalvezo.adevital.CsvSerializer;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.corelib.BpmUnit;
import de.dalvezo.adevital.dao.custom.ChartDisplayLevel;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.utils.ShareManager;
import de.dalvezo.adevital.views.manual_settings.ISectionSettingsView;
import de.dalvezo.adevital.views.manual_settings.SectionSettingsNavigator;
import de.dalvezo.adevital.views.manual_settings.SectionSettingsSpinnerAdapter;

import java.util.Arrays;

import javax.inject.Inject;

public class SectionSettingsPresenter_Bpm extends BasePresenter<ISectionSettingsView> {

    private final SectionSettingsNavigator navigator;
    private final DbImpl dbApi;
    private final ShareManager shareManager;
    private final CsvSerializer csvSerializer;
    private final UserPreferences preferences;
    /**
     * These are snapshots taken in takeView; apply needs takeView to have run first, or it
     * compares against null and false.
     */
    private BpmUnit initialBpmUnit;
    private ChartDisplayLevel initialDisplayLevel;
    private boolean initialNormalZoneNeededFlag;

    @Inject
    public SectionSettingsPresenter_Bpm(SectionSettingsNavigator navigator, DbImpl dbApi,
                                        ShareManager shareManager, CsvSerializer csvSerializer, UserPreferences preferences) {
        // The arguments are stored in a different order than they are declared; each field still
        // gets its matching parameter.
        this.navigator = navigator;
        this.shareManager = shareManager;
        this.csvSerializer = csvSerializer;
        this.dbApi = dbApi;
        this.preferences = preferences;
    }

    @Override
    public void takeView(ISectionSettingsView view) {
        super.takeView(view);

        String[] units = getView().getStringArray(R.array.units_pressure_type);
        SectionSettingsSpinnerAdapter adapter =
                SectionSettingsSpinnerAdapter.newInstance(getView().getWrappedContext(), Arrays.asList(units));

        initialBpmUnit = preferences.getBloodPressureUnit();
        // MMHG maps to position 0 and KPA to 1, matching the switch in apply; any other unit skips
        // displayUnits and leaves the spinner without an adapter.
        switch (initialBpmUnit) {
            case MMHG:
                getView().displayUnits(adapter, 0);
                break;
            case KPA:
                getView().displayUnits(adapter, 1);
                break;
        }

        initialNormalZoneNeededFlag = preferences.getBpmChartNormalZoneNeeded();
        getView().displayUseNormalZone(initialNormalZoneNeededFlag);


        initialDisplayLevel = preferences.getBpmChartDisplayLevel();
        getView().showChartDisplayLevel(initialDisplayLevel);
    }

    /**
     * The chart level and normal zone are written before the position is checked, so a bad
     * position throws after those two writes, with no unit saved and no finish call.
     */
    public void apply(ChartDisplayLevel chartDisplayLevel, boolean normalZone, int position) {
        preferences.setBpmChartDisplayLevel(chartDisplayLevel);
        preferences.setBpmChartNormalZoneNeeded(normalZone);

        BpmUnit newBpmUnit;

        // The position follows the spinner order set up in takeView: 0 is MMHG and 1 is KPA;
        // anything else, including -1, throws.
        switch (position) {
            case 0:
                newBpmUnit = BpmUnit.MMHG;
                break;
            case 1:
                newBpmUnit = BpmUnit.KPA;
                break;
            default:
                throw new IllegalArgumentException();
        }

        preferences.setBloodPressureUnit(newBpmUnit);

        // The earliest branch wins: a unit change gives 101 even when other settings changed too,
        // a chart-level or normal-zone change alone gives 102, and no change gives 100. Example:
        // initial KPA, position 1, normal zone toggled → 102.
        if (newBpmUnit != initialBpmUnit) {
            navigator.finish(101);
        } else if (initialDisplayLevel != chartDisplayLevel) {
            navigator.finish(102);
        } else if(normalZone!=initialNormalZoneNeededFlag){
            navigator.finish(102);
        } else{
            navigator.finish(100);
        }
    }

    /**
     * This only delegates to the navigator; no preferences are saved, so unapplied changes on the
     * screen are not stored by this action.
     */
    public void openBpmRecordCreation() {
        navigator.navigateToCreateBpm();
    }

    /**
     * The records are serialized in full before shareCSV is called, so a failure in
     * serializeBpmRecords stops the share from starting.
     */
    public void exportToCsv() {
        shareManager.shareCSV(csvSerializer.serializeBpmRecords());
    }

}
