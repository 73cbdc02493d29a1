/*
 * Shows the last walkthrough step and receives BleUtility's callbacks. Taps are logged and handed
 * to StepNinePresenter. Each answered Bluetooth, permission or location request calls
 * presenter.enableBluetooth again, so the next unmet condition is requested or the walkthrough
 * ends.
 */
package de.dalvezo.adevital.views.walkthrough.step_9;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import de.dalvezo.adevital.BleUtility;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseFragment;
import de.dalvezo.adevital.base.IView;
import de.dalvezo.adevital.utils.Analytics;

import javax.inject.Inject;

/**
 * Receives the Bluetooth and location answers that BaseActivity hands to its fragments.
 */
public class WalkthroughStepNineFragment extends BaseFragment implements IView, BleUtility.BleUtilityCallbacks {

    @Inject StepNinePresenter presenter;
    @Inject Analytics analytics;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_walkthrough_step_9;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        createFragmentComponent().inject(this);
        presenter.takeView(this);
    }

    @OnClick(R.id.enableBluetooth)
    void enableBluetooth() {
        analytics.event(R.string.screen_walkthrough, R.string.event_wt_bluetooth_enable);
        // Example with Bluetooth off and no location permission: this tap asks to turn Bluetooth
        // on. onBluetoothActivated then re-enters and asks for the permission.
        // onLocationPermissionGranted re-enters again and either ends the walkthrough, if BLE is
        // now ready, or asks to turn location on.
        presenter.enableBluetooth();
    }

    @OnClick(R.id.skipStep)
    void skipStep() {
        analytics.event(R.string.screen_walkthrough, R.string.event_wt_bluetooth_skip);
        presenter.skipStep();
    }

    @Override
    public void onBleEnableError(String message) {
        // An enable error only shows a short toast; the step stays open for another try or a skip.
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLocationActivated() {
        presenter.enableBluetooth();
    }

    @Override
    public void onBluetoothActivated() {
        presenter.enableBluetooth();
    }

    @Override
    public void onLocationPermissionGranted() {
        presenter.enableBluetooth();
    }
}
