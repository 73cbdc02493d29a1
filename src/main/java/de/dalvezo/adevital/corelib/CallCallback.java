/*
 * Listener passed to CallGateway.startCall, with hooks for call start and finish.
 */
package de.dalvezo.adevital.corelib;

public abstract class CallCallback {

    public abstract void onCallStarted();

    public abstract void onCallFinished();
}
