/*
 * Loads, shows and saves the weight chart settings and the app's unit system. takeView records the
 * initial display level, normal-zone flag and unit system, and pushes them to the view, building
 * the units spinner from a string array. apply saves the new choices and closes the screen with
 * 101 for a unit change, 102 for other changes or 100 for none. The other methods start weight
 * creation or share all scale records as CSV. takeView must run before apply, which compares
 * against its snapshot.
 */
package de.dalvezo.adevital.views.manual_settings.weight;

import de.dalvezo.adevital.CsvSerializer;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.corelib.UnitSystem;
import de.dalvezo.adevital.dao.custom.ChartDisplayLevel;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.utils.ShareManager;
import de.dalvezo.adevital.views.manual_settings.ISectionSettingsView;
import de.dalvezo.adevital.views.manual_settings.SectionSettingsNavigator;
import de.dalvezo.adevital.views.manual_settings.SectionSettingsSpinnerAdapter;

import java.util.Arrays;

import javax.inject.Inject;

public class SectionSettingsPresenter_Weight extends BasePresenter<ISectionSettingsView> {

    private final SectionSettingsNavigator navigator;
    private final DbImpl dbApi;
    private final CsvSerializer csvSerializer;
    private final ShareManager shareManager;
    /**
     * Read in takeView from dbApi.getPreferences() rather than from the injected preferences,
     * while apply writes the new value through preferences.
     */
    private UnitSystem initialUnitSystem;
    private ChartDisplayLevel initialDisplayLevel;
    private boolean initialNormalZoneFlag;
    private final UserPreferences preferences;

    @Inject
    public SectionSettingsPresenter_Weight(SectionSettingsNavigator navigator,
                                           DbImpl dbApi,
                                           CsvSerializer csvSerializer,
                                           ShareManager shareManager,
                                           UserPreferences preferences) {
        this.navigator = navigator;
        this.csvSerializer = csvSerializer;
        this.shareManager = shareManager;
        this.dbApi = dbApi;
        this.preferences = preferences;
    }

    @Override
    public void takeView(ISectionSettingsView view) {
        super.takeView(view);

        // Each initial value is stored before being shown, so apply compares against what was
        // loaded and not against later widget state.
        initialDisplayLevel = preferences.getWeightChartDisplayLevel();
        getView().showChartDisplayLevel(initialDisplayLevel);

        initialNormalZoneFlag = preferences.getWeightChartNormalZoneNeeded();
        getView().displayUseNormalZone(initialNormalZoneFlag);

        // The spinner maps position 0 to metric and 1 to imperial here and in apply, so the
        // weight_units array must list its entries in that order.
        String[] units = getView().getStringArray(R.array.weight_units);
        SectionSettingsSpinnerAdapter spinnerAdapter = SectionSettingsSpinnerAdapter.newInstance(
            getView().getWrappedContext(),
            Arrays.asList(units));

        initialUnitSystem = dbApi.getPreferences().getUnitSystem();
        // Switching on a null unit system throws NullPointerException. For a constant other than
        // METRIC or IMPERIAL, displayUnits is never called, so the spinner gets no adapter.
        switch (initialUnitSystem) {
            case METRIC:
                getView().displayUnits(spinnerAdapter, 0);
                break;
            case IMPERIAL:
                getView().displayUnits(spinnerAdapter, 1);
                break;
            default:
                break;
        }
    }

    public void openWeightCreation() {
        navigator.navigateToCreateWeight();
    }

    public void apply(ChartDisplayLevel chartDisplayLevel, boolean useNormalZone, int selectedUnitPosition) {
        // Both chart values are saved before the unit position is checked, so they stay saved even
        // when the switch below throws.
        preferences.setWeightChartDisplayLevel(chartDisplayLevel);
        preferences.setWeightChartNormalZoneNeeded(useNormalZone);

        UnitSystem newUnitSystem;
        switch (selectedUnitPosition) {
            case 0:
                newUnitSystem = UnitSystem.METRIC;
                break;
            case 1:
                newUnitSystem = UnitSystem.IMPERIAL;
                break;
            default:
                // Reached for any position other than 0 or 1, such as -1 from a spinner with no
                // selection. The unit system is then left unchanged and the screen stays open.
                throw new IllegalArgumentException();
        }
        preferences.setUnitSystem(newUnitSystem);

        // result codes: 100 nothing changed, 101 unit system changed, 102 parameters changed
        if (newUnitSystem != initialUnitSystem) {
            navigator.finish(101);
        } else if (chartDisplayLevel != initialDisplayLevel) {
            navigator.finish(102);
        } else if (useNormalZone != initialNormalZoneFlag) {
            navigator.finish(102);
        } else {
            navigator.finish(100);
        }
    }

    public void exportToCsv() {
        // Serializes every scale record to CSV and hands the text to the share manager in one
        // synchronous call on the caller's thread.
        shareManager.shareCSV(csvSerializer.serializeScaleRecords());
    }
}
