/*
 * Shows the device that pairing found and lets the user confirm it or search again. create puts a
 * DeviceEntry into the argument bundle, and onStart reads it back through getDevice to fill in the
 * caption and the icon. Both buttons only forward to the presenter supplied by
 * BasePairingFragment.
 */
package de.dalvezo.adevital.views.pairing.scanning;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.Utils;
import de.dalvezo.adevital.views.pairing.BasePairingFragment;
import de.dalvezo.adevital.views.pairing.DeviceEntry;

public class FoundDeviceFragment extends BasePairingFragment {
    public static final String TAG = FoundDeviceFragment.class.getSimpleName();
    public static final String ARG_DEVICE = "device";
    @Bind(R.id.tv_foundDeviceText)
    TextView tvFoundDevice;
    @Bind(R.id.iv_deviceImage)
    ImageView ivDeviceImage;

    @OnClick(R.id.confirmDeviceFound)
    public void onConfirmDeviceFound() {
        presenter().onConfirmDevice();
    }

    @OnClick(R.id.searchAnotherDevice)
    public void onSearchForAnotherDevice() {
        presenter().searchForAnotherDevice();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pairing_found_device;
    }

    /**
     * Use this instead of the constructor, because the device travels in the argument bundle,
     * which Android restores when it recreates the fragment.
     */
    public static FoundDeviceFragment create(DeviceEntry device) {
        FoundDeviceFragment frg = new FoundDeviceFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_DEVICE, device);
        frg.setArguments(args);
        return frg;
    }

    /**
     * Works only on an instance built by create. A bundle with no device under ARG_DEVICE ends in
     * IllegalStateException.
     */
    DeviceEntry getDevice() {
        DeviceEntry deviceEntry = getArguments().getParcelable(ARG_DEVICE);
        if(deviceEntry == null) throw new IllegalStateException("No arg");
        return deviceEntry;
    }

    @Override
    public void onStart() {
        super.onStart();
        DeviceEntry device = getDevice();
        // The device name from Utils is formatted into the string resource's placeholder.
        tvFoundDevice.setText(getString(R.string.pairing_found_device, Utils.getDeviceName(getContext(), device)));
        ivDeviceImage.setImageResource(Utils.getDeviceIcon(device.deviceModel, true));
    }
}
