/*
 * Keeps one SharedPreferences flag that decides whether to ask about pairing.
 */
package de.dalvezo.adevital.db;

import android.content.SharedPreferences;

import javax.inject.Inject;

public class AviInteractionPreferences {

    private static final String KEY_ASK_FOR_PAIRING = "should_ask_for_pairing";
    private final SharedPreferences prefs;

    @Inject
    public AviInteractionPreferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void dontAskPairingQuestion() {
        prefs.edit().putBoolean(KEY_ASK_FOR_PAIRING, false).apply();
    }

    public boolean shouldAskForPairing() {
        // Defaults to true until dontAskPairingQuestion stores false; this class never sets it
        // back to true.
        return prefs.getBoolean(KEY_ASK_FOR_PAIRING, true);
    }
}
