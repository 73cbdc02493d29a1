package de.dalvezo.adevital.views.walkthrough.step_9;

import de.dalvezo.adevital.BleUtility;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.base.IView;
import de.dalvezo.adevital.views.walkthrough.WalkthroughNavigator;

import javax.inject.Inject;

/**
 * Last step: gets Bluetooth ready for the devices (Bluetooth on, then the location permission and
 * location that scanning needs), one request at a time, then ends the walkthrough.
 */
public class StepNinePresenter extends BasePresenter<IView> {

    private final BleUtility utility;
    private final BaseActivity activity;
    private final WalkthroughNavigator navigator;

    @Inject
    public StepNinePresenter(BleUtility utility, BaseActivity activity, WalkthroughNavigator navigator) {
        this.utility = utility;
        this.activity = activity;
        this.navigator = navigator;
    }

    /**
     * Called by the button and again after each request has been answered.
     */
    public void enableBluetooth() {
        if (utility.isBleReady(activity)) {
            navigator.finishWalkthrough();
        } else if (!utility.isBluetoothOn()) {
            utility.requestTurnOnBluetooth(activity);
        } else if (!utility.isGeolocationPermissionGranted(activity)) {
            utility.requestLocationPermission(activity);
        } else {
            utility.requestTurnOnLocation(activity);
        }
    }

    public void skipStep() {
        navigator.finishWalkthrough();
    }
}
