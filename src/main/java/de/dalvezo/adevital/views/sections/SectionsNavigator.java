/*
 * Opens the screens reached from a section view, always launched from the injected activity. The
 * edit methods pass a record timestamp to a manual-entry activity. navigateToAddHeartRateRecord
 * opens the heart rate entry screen with no timestamp. Each settings method opens
 * SectionSettingsActivity with the SectionSettingsType of one section.
 */
package de.dalvezo.adevital.views.sections;

import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.views.manual.bpm.BpmManualActivity;
import de.dalvezo.adevital.views.manual.heart_rate.HeartRateManualActivity;
import de.dalvezo.adevital.views.manual.weight.WeightManualActivity;
import de.dalvezo.adevital.views.manual_settings.SectionSettingsActivity;
import de.dalvezo.adevital.views.manual_settings.SectionSettingsType;

import javax.inject.Inject;

public class SectionsNavigator {

    /**
     * Activity used as the launch context for every navigation call.
     */
    private final BaseActivity activity;

    @Inject
    public SectionsNavigator(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The timestamp is what the target activity receives to pick the record to edit.
     */
    public void navigateToManualEditBpm(long timestamp) {
        BpmManualActivity.startEditFor(activity, timestamp);
    }

    public void navigateToEditWeight(long timestamp) {
        WeightManualActivity.showEdit(activity, timestamp);
    }

    public void navigateToEditHeartRate(long timestamp){
        HeartRateManualActivity.startEditFor(activity, timestamp);
    }

    /**
     * Unlike the edit methods, this passes no timestamp.
     */
    public void navigateToAddHeartRateRecord(){
        HeartRateManualActivity.showCreate(activity);
    }

    public void navigateToWeightManualSettings() {
        SectionSettingsActivity.start(activity, SectionSettingsType.WEIGHT);
    }

    public void navigateToActivitySettings() {
        SectionSettingsActivity.start(activity, SectionSettingsType.ACTIVITY);
    }

    public void navigateToSleepSettings() {
        SectionSettingsActivity.start(activity, SectionSettingsType.SLEEP);
    }

    public void navigateToBpmManualSettings() {
        SectionSettingsActivity.start(activity, SectionSettingsType.BPM);
    }

    public void navigateToHeartRateManualSettings() {
        SectionSettingsActivity.start(activity, SectionSettingsType.HEART_RATE);
    }
}
