/*
 * Runs on the IntentService worker thread: it injects its database, asks whether any weight
 * measurements are still unverified and, if so, sends a request through Events so they get
 * handled.
 */
package de.dalvezo.adevital.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.events.Events;

import javax.inject.Inject;

public class UnverifiedWeightChecker extends IntentService {

    @Inject
    DbImpl db;

    public UnverifiedWeightChecker() {
        super("UnverifiedWeightChecker");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Injection must come before db is read and repeats for every handled intent.
        AdeApp.getAppComponent(this).inject(this);
        if (db.weight().hasUnverifiedMeasurements()){
            Events.sendRequestToHandleUnverifiedMeasurements();
        }
    }

    public static void scheduleCheck(Context context){
        context.startService(new Intent(context, UnverifiedWeightChecker.class));
    }

}
