package de.dalvezo.adevital.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import de.dalvezo.adevital.AdeApp;

import javax.inject.Inject;

public class HabitReminderRefresherService extends IntentService {

    @Inject HabitAlarms alarms;

    public HabitReminderRefresherService() {
        super("HabitReminderRefresherService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection has to happen here, before onHandleIntent reads alarms on the worker thread.
        AdeApp.getAppComponent(this).inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Runs on the IntentService worker thread, one start intent at a time.
        alarms.update();
    }

    public static void refresh(Context context) {
        Intent i = new Intent(context, HabitReminderRefresherService.class);
        context.startService(i);
    }

}
