/*
 * Navigation helper for the section settings activity. It swaps the settings fragment for a
 * section type into the dialog container, starts the manual entry screens for weight and blood
 * pressure, and finishes the activity with a result code. It keeps the injected fragment manager
 * and activity.
 */
package de.dalvezo.adevital.views.manual_settings;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.views.manual.bpm.BpmManualActivity;
import de.dalvezo.adevital.views.manual.weight.WeightManualActivity;
import de.dalvezo.adevital.views.manual_settings.activity.SectionSettingsFragment_Activity;
import de.dalvezo.adevital.views.manual_settings.bpm.SectionSettingsFragment_Bpm;
import de.dalvezo.adevital.views.manual_settings.heart_rate.SectionSettingsFragment_HeartRate;
import de.dalvezo.adevital.views.manual_settings.sleep.SectionSettingsFragment_Sleep;
import de.dalvezo.adevital.views.manual_settings.weight.SectionSettingsFragment_Weight;

import javax.inject.Inject;

public class SectionSettingsNavigator {

    private final FragmentManager manager;
    private final BaseActivity activity;

    @Inject
    public SectionSettingsNavigator(FragmentManager manager, BaseActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    /**
     * Each call replaces whatever fragment is in R.id.dialogContainer with a new instance. It adds
     * no back stack entry, so back does not return to the previous section. A null type would
     * throw NullPointerException at the switch.
     */
    public void openDialogByType(@NonNull SectionSettingsType type) {
        switch (type) {
            case BPM:
                // commit schedules the transaction instead of running it at once. As with any
                // fragment commit, calling it after the activity has saved its state throws
                // IllegalStateException.
                manager.beginTransaction()
                        .replace(R.id.dialogContainer, new SectionSettingsFragment_Bpm())
                        .commit();
                break;
            case WEIGHT:
                manager.beginTransaction()
                        .replace(R.id.dialogContainer, new SectionSettingsFragment_Weight())
                        .commit();
                break;
            case ACTIVITY:
                manager.beginTransaction()
                        .replace(R.id.dialogContainer, new SectionSettingsFragment_Activity())
                        .commit();
                break;
            case SLEEP:
                manager.beginTransaction()
                        .replace(R.id.dialogContainer, new SectionSettingsFragment_Sleep())
                        .commit();
                break;
            case HEART_RATE:
                manager.beginTransaction()
                        .replace(R.id.dialogContainer, new SectionSettingsFragment_HeartRate())
                        .commit();
                break;
        }
    }

    public void navigateToCreateWeight() {
        WeightManualActivity.showCreate(activity);
    }

    public void navigateToCreateBpm() {
        BpmManualActivity.startAddNewBpmEntry(activity);
    }

    /**
     * Sets only a result code with no data intent before finishing.
     */
    public void finish(int code) {
        activity.setResult(code);
        activity.finish();
    }
}
