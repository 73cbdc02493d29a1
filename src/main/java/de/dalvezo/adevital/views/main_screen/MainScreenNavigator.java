/*
 * Turns main-screen user actions into effects on the injected BaseActivity. Most methods start
 * another activity, either through an Intent or through the target activity's static starter. A
 * few instead post an event, show a toast or finish the activity. The class keeps no state beyond
 * that activity, so its methods can be called in any order.
 */
package de.dalvezo.adevital.views.main_screen;

import android.content.Intent;
import android.widget.Toast;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.corelib.DeviceType;
import de.dalvezo.adevital.events.Events;
import de.dalvezo.adevital.views.alarms_sync.AlarmsListActivity;
import de.dalvezo.adevital.views.main_screen.avi_states_slideshow.AviStatesSlideShowActivity;
import de.dalvezo.adevital.views.main_screen.models.MainScreenViewModel;
import de.dalvezo.adevital.views.manual.bpm.BpmManualActivity;
import de.dalvezo.adevital.views.manual.weight.WeightManualActivity;
import de.dalvezo.adevital.views.named_reminders.NamedRemindersActivity;
import de.dalvezo.adevital.views.pairing.PairingActivity;
import de.dalvezo.adevital.views.pairing_landing.PairingLandingActivity;
import de.dalvezo.adevital.views.power_nap.PowerNapActivity;
import de.dalvezo.adevital.views.sections.SectionActivity;
import de.dalvezo.adevital.views.sections.models.Section;
import de.dalvezo.adevital.views.settings.SettingsActivity;

import javax.inject.Inject;

public class MainScreenNavigator {
    private final BaseActivity activity;

    @Inject
    public MainScreenNavigator(BaseActivity activity) {
        this.activity = activity;
    }

    public void navigateToSettings() {
        Intent settingsIntent = new Intent(activity, SettingsActivity.class);
        activity.startActivity(settingsIntent);
    }

    public void navigateToReminders() {
        Intent intent = new Intent(activity, NamedRemindersActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Maps each banner type to the device type that its pairing landing screen opens for; any
     * other MainScreenViewModel.Type reaches the default branch and does nothing, with no error.
     */
    public void navigateToPairingLanding(MainScreenViewModel.Type invitation) {
        switch (invitation) {
            case BANNER_TRACKER:
                PairingLandingActivity.start(activity, DeviceType.TRACKER);
                break;
            case BANNER_SCALE:
                PairingLandingActivity.start(activity, DeviceType.ANALYSIS_SCALES);
                break;
            case BANNER_BPM:
                PairingLandingActivity.start(activity, DeviceType.BPM);
                break;
            default:
                // ignored
        }
    }

    public void navigateToPairing() {
        activity.startActivity(new Intent(activity, PairingActivity.class));
    }

    public void navigateToPowerNap() {
        activity.startActivity(new Intent(activity, PowerNapActivity.class));
    }

    /**
     * Both alarm methods go to AlarmsListActivity: this one through its addAlarm entry point,
     * navigateToViewAlarms through showAlarms.
     */
    public void navigateToSetAlarm() {
        AlarmsListActivity.addAlarm(activity);
    }

    public void navigateToViewAlarms() {
        AlarmsListActivity.showAlarms(activity);
    }

    public void navigateToManualBpmInput() {
        BpmManualActivity.startAddNewBpmEntry(activity);
    }

    public void navigateToManualWeightInput() {
        WeightManualActivity.showCreate(activity);
    }

    public void navigateToSection(Section section) {
        SectionActivity.start(activity, section);
    }

    /**
     * Starts no screen: it only sends a suggestion request through Events, which
     * MainScreenPresenter handles in onRequestToSuggestHabit while it is registered between
     * onStart and onStop.
     */
    public void navigateToHabitSuggestion() {
        Events.sendRequestToSuggestHabit();
    }

    public void showAviStates() {
        AviStatesSlideShowActivity.show(activity);
    }

    /**
     * Ends the host activity itself, not a screen started from it.
     */
    public void finish() {
        activity.finish();
    }

    /**
     * Despite the navigate prefix, this only shows a short toast on the current activity.
     */
    public void navigateToCannotSuggestHabit() {
        Toast.makeText(activity, R.string.too_much_active_habits, Toast.LENGTH_SHORT).show();
    }
}
