/*
 * Runs the state analysis on the IntentService worker thread. schedule starts the service; each
 * intent is then handled by injecting the analyzer, computing the current avatar states, and
 * publishing them through Events.sendAviStates.
 */
package de.dalvezo.adevital.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.events.Events;
import de.dalvezo.adevital.views.avi.appearance.states.BaseState;

import java.util.List;

import javax.inject.Inject;

public class AviStatesAnalyzerService extends IntentService {

    @Inject AviStatesAnalyzer analyzer;

    public AviStatesAnalyzerService() {
        super("AviStatesAnalyzerService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // analyzer stays null until this injection runs, so it must come before getAviStates.
        AdeApp.getAppComponent(this).inject(this);

        List<BaseState> aviStates = analyzer.getAviStates();

        Events.sendAviStates(aviStates);

    }

    public static void schedule(Context context) {
        context.startService(new Intent(context, AviStatesAnalyzerService.class));
    }
}
