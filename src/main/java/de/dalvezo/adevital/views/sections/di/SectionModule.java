/*
 * Dagger module that binds the per-section objects for one SectionActivity. The Section passed at
 * construction decides which adapter, chart dataset, datasource and primary item get built, so one
 * module instance serves exactly one section. The activity doubles as the TabSelectedListener and
 * is passed into every adapter. None of the provides methods has a scope annotation, so each
 * request runs the method again and builds a new object.
 */
package de.dalvezo.adevital.views.sections.di;

import android.content.Context;
import android.support.annotation.Nullable;

import dagger.Provides;

import de.dalvezo.adevital.dao.UserRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.fit.FitnessDatasource;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.AbstractSectionDatasource;
import de.dalvezo.adevital.views.graphs.section_chart.ChartDataset;
import de.dalvezo.adevital.views.sections.SectionActivity;
import de.dalvezo.adevital.views.sections.SectionUtils;
import de.dalvezo.adevital.views.sections.TabSelectedListener;
import de.dalvezo.adevital.views.sections.base_classes.SectionAdapter;
import de.dalvezo.adevital.views.sections.blood_pressure.BloodPressureAdapter;
import de.dalvezo.adevital.views.sections.blood_pressure.BloodPressureDatasource;
import de.dalvezo.adevital.views.sections.blood_pressure.BpmChartDataset;
import de.dalvezo.adevital.views.sections.heart_rate.HeartRateAdapter;
import de.dalvezo.adevital.views.sections.heart_rate.HeartRateChartDataset;
import de.dalvezo.adevital.views.sections.heart_rate.HeartRateDatasource;
import de.dalvezo.adevital.views.sections.models.PrimaryItem;
import de.dalvezo.adevital.views.sections.models.Section;
import de.dalvezo.adevital.views.sections.sleep.SleepChartDataset;
import de.dalvezo.adevital.views.sections.sleep.SleepSectionAdapter;
import de.dalvezo.adevital.views.sections.sleep.SleepSectionDatasource;
import de.dalvezo.adevital.views.sections.tracker.ActivityChartDataset;
import de.dalvezo.adevital.views.sections.tracker.ActivitySectionAdapter;
import de.dalvezo.adevital.views.sections.tracker.ActivitySectionDatasource;
import de.dalvezo.adevital.views.sections.weight.WeightAdapter;
import de.dalvezo.adevital.views.sections.weight.WeightChartDataset;
import de.dalvezo.adevital.views.sections.weight.WeightSectionDatasource;

@dagger.Module
public class SectionModule {

    /**
     * Both fields are fixed for the module's life. The activity is handed out as the listener and
     * is also passed into each adapter.
     */
    private final SectionActivity activity;
    private final Section section;

    /**
     * Neither argument is checked here. A null section would make each switch below throw
     * NullPointerException at injection time.
     */
    public SectionModule(SectionActivity activity, Section section) {
        this.activity = activity;
        this.section = section;
    }

    @Provides
    protected UserRecord user(DbImpl api) {
        return api.getCurrentUser();
    }

    @Provides
    protected TabSelectedListener listener() {
        return activity;
    }

    @Provides
    public SectionAdapter adapter(ValueFormatter formatter, NormalityZoneProvider zoneProvider, @Nullable PrimaryItem item, SectionUtils utils, TabSelectedListener tabSelectedListener) {
        SectionAdapter adapter;
        // The accent is looked up before the switch, so an unsupported section still calls
        // getSectionAccentFor before throwing.
        int sectionAccent = utils.getSectionAccentFor(section);
        switch (section) {
            case WEIGHT:
                adapter = new WeightAdapter(formatter, zoneProvider, item, activity, sectionAccent, tabSelectedListener);
                break;
            case ACTIVITY:
                adapter = new ActivitySectionAdapter(formatter, zoneProvider, item, activity, sectionAccent, tabSelectedListener);
                break;
            case SLEEP:
                adapter = new SleepSectionAdapter(formatter, zoneProvider, item, activity, sectionAccent, tabSelectedListener);
                break;
            case BLOOD_PRESSURE:
                adapter = new BloodPressureAdapter(formatter, zoneProvider, item, activity, sectionAccent, tabSelectedListener);
                break;
            case HEART_RATE:
                adapter = new HeartRateAdapter(formatter, zoneProvider, item, activity, sectionAccent, tabSelectedListener);
                break;
            // A Section constant not listed above fails at injection time with
            // UnsupportedOperationException.
            default:
                throw new UnsupportedOperationException();
        }
        return adapter;
    }

    @Provides
    String sectionName(SectionUtils utils) {
        return utils.getSectionName(section);
    }

    @Provides
    ChartDataset chartDataset(Section section, Context context, DbImpl db) {
        ChartDataset dataset;
        switch (section) {
            case WEIGHT:
                dataset = new WeightChartDataset(context, db);
                break;
            case ACTIVITY:
                dataset = new ActivityChartDataset(context, db);
                break;
            case SLEEP:
                dataset = new SleepChartDataset(context, db);
                break;
            case BLOOD_PRESSURE:
                dataset = new BpmChartDataset(context, db);
                break;
            case HEART_RATE:
                dataset = new HeartRateChartDataset(context, db);
                break;
            default:
                throw new UnsupportedOperationException();
        }
        return dataset;
    }

    @Provides
    public Section section() {
        return section;
    }

    @Provides
    public AbstractSectionDatasource datasource(DbImpl db, FitnessDatasource fitnessDatasource) {
        AbstractSectionDatasource datasource;
        switch (section) {
            case WEIGHT:
                datasource = new WeightSectionDatasource(db, fitnessDatasource);
                break;
            case ACTIVITY:
                datasource = new ActivitySectionDatasource(db, fitnessDatasource);
                break;
            case SLEEP:
                datasource = new SleepSectionDatasource(db, fitnessDatasource);
                break;
            case BLOOD_PRESSURE:
                datasource = new BloodPressureDatasource(db, fitnessDatasource);
                break;
            case HEART_RATE:
                datasource = new HeartRateDatasource(db, fitnessDatasource);
                break;
            default:
                throw new UnsupportedOperationException();
        }
        return datasource;
    }

    @Provides
    @Nullable
    public PrimaryItem primaryItem() {
        PrimaryItem item = null;
        switch (section) {
            case WEIGHT:
                item = PrimaryItem.WEIGHT_WEIGHT;
                break;
            case ACTIVITY:
                item = PrimaryItem.TRACKER_STEPS;
                break;
            case SLEEP:
                item = PrimaryItem.SLEEP_TOTAL;
                break;
            // No primary item for this section, so item stays null.
            case BLOOD_PRESSURE:
                break;
            case HEART_RATE:
                break;
            default:
                throw new UnsupportedOperationException();
        }
        return item;
    }


}
