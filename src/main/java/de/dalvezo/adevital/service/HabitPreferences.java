/*
 * Decides from two timestamps in SharedPreferences whether a habit suggestion may be shown. The
 * first call to canSuggestHabitNow only records the first-run time and answers false. Later calls
 * allow a suggestion 3 minutes after the first run while no offer has been recorded, or 7 days
 * after the last offer stored through setLastOfferTime.
 */
package de.dalvezo.adevital.service;

import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class HabitPreferences {
    
    static final long MIN_MILLIS_SINCE_FIRST_RUN = TimeUnit.MINUTES.toMillis(3);

    static final long MIN_MILLIS_SINCE_LAST_OFFER = TimeUnit.DAYS.toMillis(7);

    final SharedPreferences pref;

    private static final String KEY_LAST_OFFER_TIME = "habit.last_offer_time";

    private static final String KEY_FIRST_RUN_TIME = "habit.first_run_time";

    /**
     * 0 is both the "no offer yet" marker and the default returned when a key is absent.
     */
    private static final long NEVER = 0;

    @Inject
    public HabitPreferences(SharedPreferences pref) {
        this.pref = pref;
    }

    public boolean canSuggestHabitNow(long now) {
        boolean canSuggest = true;
        if (isFirstRun()) {
            setFirstRunTimeIfNotYet(now);
            canSuggest = false;
        } else {
            long lastOfferTime = getLastOfferTime();
            // Example: with the first run at T, a call at T+2 min returns false and one at T+3 min
            // returns true; after setLastOfferTime(L), calls return false until L+7 days.
            if (lastOfferTime == NEVER) {
                long firstRunTime = getFirstRunTime();
                if ((now - firstRunTime) < MIN_MILLIS_SINCE_FIRST_RUN ) {
                    canSuggest = false;
                }
            } else {
                if ((now - lastOfferTime) < MIN_MILLIS_SINCE_LAST_OFFER) {
                    canSuggest = false;
                }
            }
        }
        return canSuggest;
    }

    private long getLastOfferTime() {
        return pref.getLong(KEY_LAST_OFFER_TIME, NEVER);
    }

    void setLastOfferTime(long now) {
        pref.edit().putLong(KEY_LAST_OFFER_TIME, now).apply();
    }

    private boolean isFirstRun() {
        // The first run is judged by whether the key exists, not by its value, so any stored time,
        // even 0, ends the first run.
        return !pref.contains(KEY_FIRST_RUN_TIME);
    }

    private long getFirstRunTime() {
        return pref.getLong(KEY_FIRST_RUN_TIME, NEVER);
    }

    private void setFirstRunTimeIfNotYet(long now){
        if (!pref.contains(KEY_FIRST_RUN_TIME)) {
            pref.edit().putLong(KEY_FIRST_RUN_TIME, now).apply();
        }
    }

}
