/*
 * Main settings screen showing the paired devices and pairing invitations in a list, plus the
 * sounds switch, the debug settings panel and rows that lead to sub-screens. onViewCreated injects
 * dependencies, sets up the list and attaches itself to the presenter. Each onResume empties the
 * list, and the presenter refills it through addDeviceInfoModel and addPairingInvitation, then
 * sets the switch and the panel's visibility. Row taps go to the presenter. onDestroyView detaches
 * the panel and the presenter.
 */
package de.dalvezo.adevital.views.settings.main_settings;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseFragment;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.views.main_screen.models.PairingInvitationModel;
import de.dalvezo.adevital.views.settings.main_settings.models.DeviceInfoModel;

import javax.inject.Inject;

public class MainSettingsFragment extends BaseFragment implements IMainSettingsView {

    @Inject MainSettingsPresenter presenter;
    @Inject DevicesAdapter adapter;
    @Inject Analytics analytics;

    @Bind(R.id.devicesList) RecyclerView devicesList;
    @Bind(R.id.soundsEnabled) SwitchCompat soundsEnabled;
    @Bind(R.id.debugSettings) DebugSettingsView debugSettings;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_settings;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.settings_title);
        // Injection has to run before the following lines, which use the injected adapter and
        // presenter.
        createFragmentComponent().inject(this);
        devicesList.setLayoutManager(new LinearLayoutManager(getContext()));
        devicesList.setNestedScrollingEnabled(false);
        devicesList.setAdapter(adapter);
        debugSettings.setPresenter(presenter);
        presenter.takeView(this);
    }

    /**
     * Rebuilt on every return, since devices may have been paired or removed meanwhile.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Clearing first matters because updateView only appends. Without it, every resume would
        // add each device and invitation again.
        adapter.clear();
        presenter.updateView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The panel's presenter reference is dropped before the presenter is released, so the
        // panel does not keep it past the view's life.
        debugSettings.setPresenter(null);
        presenter.onDestroy();
    }

    @OnClick(R.id.addDevice)
    void addDevice() {
        // Of the five row taps, only adding a device is logged to analytics.
        analytics.event(R.string.screen_settings, R.string.event_settings_add_device);
        presenter.pairNewDevice();
    }

    @OnClick(R.id.userInfo)
    void openUserInfo() {
        presenter.openUserInfo();
    }

    @OnClick(R.id.units)
    void openUnits() {
        presenter.openUnitsSettings();
    }

    @OnClick(R.id.passcodeFingerprint)
    void openPasscodeFingerprint() {
        presenter.openPasscodeFingerprintSettings();
    }

    @OnClick(R.id.notifications)
    void openNotifications() {
        presenter.openNotificationSettings();
    }

    @Override
    public void addPairingInvitation(PairingInvitationModel model) {
        adapter.add(model);
    }

    @Override
    public void addDeviceInfoModel(DeviceInfoModel model) {
        adapter.add(model);
    }

    @Override
    public void setDeveloperOptionsEnabled(boolean developerOptionsEnabled) {
        debugSettings.setVisibility(developerOptionsEnabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void displaySoundsEnabled(boolean enabled) {
        // The listener is removed before setChecked so that showing the stored value does not fire
        // onCheckedChanged and write it straight back through setSoundsEnabled. It is then
        // re-added so that later user toggles are saved.
        soundsEnabled.setOnCheckedChangeListener(null);
        soundsEnabled.setChecked(enabled);
        soundsEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.setSoundsEnabled(isChecked);
            }
        });
    }
}
