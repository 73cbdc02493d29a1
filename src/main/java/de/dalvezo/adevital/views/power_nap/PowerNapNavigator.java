package de.dalvezo.adevital.views.power_nap;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.views.power_nap.edit_alarm.EditNapAlarmFragment;
import de.dalvezo.adevital.views.power_nap.sync_alarm.SyncAlarmFragment;

import javax.inject.Inject;

/**
 * Swaps the steps of PowerNapActivity in its container. The sync step goes on the back stack when
 * it follows another step, so Back returns there.
 */
public class PowerNapNavigator {
    private final FragmentManager fm;

    @Inject
    public PowerNapNavigator(FragmentManager fm) {
        this.fm = fm;
    }

    public void navigateToEditNapAlarm() {
        fm.beginTransaction().replace(R.id.container, new EditNapAlarmFragment()).commit();
    }

    public void navigateToSyncAlarm() {
        FragmentTransaction transaction = fm.beginTransaction().replace(R.id.container, new SyncAlarmFragment());
        if (fm.findFragmentById(R.id.container) != null) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * The tracker has the alarm: the flow is done and its screen closes.
     */
    public void navigateToSyncFinished() {
        Fragment fragment = fm.findFragmentById(R.id.container);
        if (fragment != null && fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
