/*
 * Runs HabitOfferAlarms.update() on the IntentService's worker thread each time the service is
 * started through start(); injection happens in onCreate, so the field is set before any intent is
 * handled.
 */
package de.dalvezo.adevital.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import de.dalvezo.adevital.AdeApp;

import javax.inject.Inject;

public class HabitOfferService extends IntentService {

    @Inject HabitOfferAlarms habitOfferAlarms;

    public HabitOfferService() {
        super("HabitOfferService");

    }

    @Override
    public void onCreate() {
        super.onCreate();
        AdeApp.getAppComponent(this).inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        habitOfferAlarms.update();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, HabitOfferService.class);
        context.startService(intent);
    }
}
