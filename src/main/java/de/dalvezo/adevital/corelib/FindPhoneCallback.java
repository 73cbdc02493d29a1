/*
 * Single-hook listener registered through FindPhoneGateway.setFindPhoneCallback; onFindPhone takes
 * no arguments.
 */
package de.dalvezo.adevital.corelib;

public abstract class FindPhoneCallback {

    public abstract void onFindPhone();
}
