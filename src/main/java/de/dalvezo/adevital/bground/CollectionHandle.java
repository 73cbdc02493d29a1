/*
 * Forwards app lifecycle events to a CollectionInteractor through a Binder and keeps a
 * previous/current State pair so that leaving pairing restores the state that came before it. Each
 * transition method updates that pair and then passes the new current state to reflectStateChange.
 * The other methods delegate directly.
 */
package de.dalvezo.adevital.bground;

import android.os.Binder;

import javax.inject.Inject;

public class CollectionHandle extends Binder {

    enum State {
        FOREGROUND, BACKGROUND, PAIRING_ACTIVE
    }

    private final CollectionInteractor interactor;

    private State previousState;
    private State currentState;


    public void onStop() {
        interactor.pause();
    }

    public void onResume() {
        interactor.resume();
    }

    public void stop() {
        // Scanning is stopped before release frees pending operations and receivers.
        interactor.stop();
        interactor.release();
    }

    @Inject
    CollectionHandle(CollectionInteractor interactor) {
        this.interactor = interactor;
    }

    public void onAppEnteredForeground() {
        // After onAppLeftPairing the previous state is PAIRING_ACTIVE, so this branch makes
        // pairing current again and stores FOREGROUND for the next onAppLeftPairing to restore.
        if (previousState == State.PAIRING_ACTIVE) {
            previousState = State.FOREGROUND;
            currentState = State.PAIRING_ACTIVE;
        } else {
            previousState = State.BACKGROUND;
            currentState = State.FOREGROUND;
        }
        interactor.reflectStateChange(currentState);
    }

    public void onBleBecameAvailable() {
        // Pairing has already stopped scanning, so no restart is made while it lasts.
        if (currentState != State.PAIRING_ACTIVE) {
            interactor.restart();
        }
    }

    public void onAppEnteredBackground() {
        previousState = currentState;
        currentState = State.BACKGROUND;
        interactor.reflectStateChange(currentState);
    }

    public void onAppEnteredPairing() {
        previousState = currentState;
        currentState = State.PAIRING_ACTIVE;
        interactor.reflectStateChange(currentState);
    }

    public void onAppLeftPairing() {
        // Restores the state saved by onAppEnteredPairing: going from background to pairing and
        // then leaving gives BACKGROUND again.
        currentState = previousState;
        previousState = State.PAIRING_ACTIVE;
        interactor.reflectStateChange(currentState);
    }

    public void syncNamedReminders(){
        interactor.syncNamedReminders();
    }

    public void syncAlarms() {
        interactor.syncAlarms();
    }

    public void cancelOperations(String deviceAddress) {
        interactor.cancelOperations(deviceAddress);
    }
}
