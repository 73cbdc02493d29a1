/*
 * Reuses the power nap screen but overrides its first-screen step to open the sync-alarm screen;
 * start() launches it from any context.
 */
package de.dalvezo.adevital.views.alarms_sync;

import android.content.Context;
import android.content.Intent;

import de.dalvezo.adevital.views.power_nap.PowerNapActivity;

public class AlarmsSyncActivity extends PowerNapActivity {

    @Override
    protected void maybeNavigateToFirstScreen() {
        navigator.navigateToSyncAlarm();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, AlarmsSyncActivity.class);
        context.startActivity(starter);
    }
}
