/*
 * Runs a backend sync pass on IntentService's worker thread and then notifies the rest of the app.
 * launch() starts the service, and onCreate() injects the BackendDataSyncer. onHandleIntent() then
 * runs the sync and posts section change events for sleep, weight, blood pressure, activity and
 * heart rate. Last, it posts a sync-completed event and schedules WearDataTransferService.
 */
package de.dalvezo.adevital.backend_sync;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.events.Events;
import de.dalvezo.adevital.service.WearDataTransferService;
import de.dalvezo.adevital.views.main_screen.viewholders.AssociatedScreen;

import javax.inject.Inject;

public class BackendSyncService extends IntentService {

    @Inject
    BackendDataSyncer dataSyncer;

    public BackendSyncService() {
        super("BackendSyncService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AdeApp.getAppComponent(this).inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        dataSyncer.sync();
        Events.sendSectionChangeEvent(AssociatedScreen.SLEEP_SECTION);
        Events.sendSectionChangeEvent(AssociatedScreen.WEIGHT_SECTION);
        Events.sendSectionChangeEvent(AssociatedScreen.BLOOD_PRESSURE_SECTION);
        Events.sendSectionChangeEvent(AssociatedScreen.ACTIVITY_SECTION);
        Events.sendSectionChangeEvent(AssociatedScreen.HEART_RATE_SECTION);
        Events.sendBackendSyncCompletedEvent();
        WearDataTransferService.schedule(this);
    }

    public static void launch(Context context) {
        context.startService(new Intent(context, BackendSyncService.class));
    }

}
